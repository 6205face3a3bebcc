/*
 * Shows a paged list of income flow entries for the shop stored in SPUtils, fetched by POST to
 * "merchant/flowdetails". initView wires pull-to-refresh, which resets the page to 1, and
 * load-more, which advances it. It then builds the adapter and requests the first page. The
 * callback replaces or appends entries in the shared listBeans, which the adapter renders
 * directly. pageno is rolled back when a load-more page fails or comes back empty.
 */
package com.quatadex.app.busvs.act;

import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.BSIncomeDetails_Ent;
import com.quatadex.app.databinding.ActivityTodayIncomeBinding;
import com.quatadex.app.util.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TodayIncomeActivity extends BBActivity<ActivityTodayIncomeBinding> {
    CommonAdapter<BSIncomeDetails_Ent.ListBean> adapter;
    /**
     * Sent as page_num. It is incremented before a load-more request and decremented when that
     * page fails or is empty, so a failed page 2 leaves pageno at 1 and the next load-more asks
     * for page 2 again.
     */
    private int pageno = 1;
    /**
     * The adapter holds this same list instance, so it is only changed in place with clear and
     * addAll, never reassigned.
     */
    List<BSIncomeDetails_Ent.ListBean> listBeans = new ArrayList<>();
    /**
     * Sent as flow_type, unchanged, with every request.
     */
    private int flow_type=4;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_income;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v->finish());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reset before the request, so a refresh always reloads from the first page.
            pageno = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageno++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        setAdapter();
        getListData(Constants.RequestMode.FRIST);
    }


    private void setAdapter() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<BSIncomeDetails_Ent.ListBean>(this, R.layout.item_bs_merchantwallet, listBeans) {

            @Override
            protected void convert(ViewHolder holder, BSIncomeDetails_Ent.ListBean bean, int i) {
                holder.setText(R.id.type_name,bean.nickname);
                holder.setText(R.id.money_tv,"￥"+bean.money);
                holder.setText(R.id.time_tv,bean.create_time);
                // Hides the type label of the shared item layout for this list.
                holder.setVisible(R.id.type_tv,false);
            }
        };
        mBinding.recyclerView.setAdapter(adapter);
    }

    private void getListData(Constants.RequestMode requestMode) {
        HashMap params = new HashMap<>();
        params.put("shop_id", SPUtils.getShopid(mActivity));
        params.put("flow_type", "" + flow_type);
        params.put("page_num", "" + pageno);
        // Shown for every request and dismissed in both onSuccess and onError.
        showProgressDialog();
        postData("merchant/flowdetails",params).execute(new JsonCallback<Result<BSIncomeDetails_Ent>>() {
            @Override
            public void onSuccess(Result<BSIncomeDetails_Ent> result, Call call, Response response) {
                // Runs first, so the showEmpty call below can still replace it when the first page
                // has no data.
                mBinding.emptyLayout.showContent();
                dismissProgressDialog();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (requestMode == Constants.RequestMode.FRIST) {
                    // Cleared before the null check, so an empty first page leaves no stale rows
                    // behind the empty view.
                    listBeans.clear();
                    if (result.data == null || result.data.list == null) {
                        mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, "今日暂无收益");
                    } else {
                        listBeans.addAll(result.data.list);
                    }
                } else {
                    if (requestMode == Constants.RequestMode.LOAD_MORE) {
                        if (result.data == null || result.data.list == null) {
                            // The empty page was never added, so the counter returns to the last
                            // page that loaded.
                            pageno--;
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            List<BSIncomeDetails_Ent.ListBean> list = result.data.list;
                            listBeans.addAll(list);
                        }
                    }
                }
                // Runs on every success path, including after a clear with no new data.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                dismissProgressDialog();
                // First-mode requests need no rollback because refresh already set pageno to 1.
                if (requestMode == Constants.RequestMode.LOAD_MORE) {
                    pageno--;
                }
                // Replaces the content with the error message even when earlier pages had loaded.
                mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
            }
        });
    }

}
