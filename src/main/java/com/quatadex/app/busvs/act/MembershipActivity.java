/*
 * Shows the shop's members in a paged, pull-to-refresh list with an optional nickname search.
 * Every load goes through getMembershipData. It posts shop_id, the current nickname filter and the
 * page to merchant/membermanage. Depending on the FRIST or LOAD_MORE mode, the reply replaces or
 * extends listBeans, and then the adapter is notified. The page counter and the nickname filter
 * are shared state: refresh resets page to 1, and load-more raises it first and lowers it again
 * when nothing new arrives. The filter changes only on a search action or through the cancel icon,
 * and both of those restart from a refresh.
 */
package com.quatadex.app.busvs.act;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.MembershipEnt;
import com.quatadex.app.databinding.ActivityMembershipBinding;
import com.quatadex.app.util.HideDataUtil;
import com.quatadex.app.util.KeyBordUtil;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//会员管理
public class MembershipActivity extends BBActivity<ActivityMembershipBinding> {
    /**
     * One-based page sent as page_num. For example, if page 3 is asked for and comes back empty or
     * fails, page drops back to 2, so the next pull asks for page 3 again.
     */
    private int page = 1;
    CommonAdapter<MembershipEnt.ListBean> adapter;
    /**
     * This is the filter actually sent, kept apart from the search box so that typing alone never
     * changes the query. An empty value means no nickname parameter is sent.
     */
    private String nickname = "";
    /**
     * This is the adapter's backing list. The callbacks clear or append to this same list in
     * place, then call notifyDataSetChanged.
     */
    List<MembershipEnt.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getMembershipData(Constants.RequestMode.FRIST);
            }
        });
        mBinding.refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getMembershipData(Constants.RequestMode.LOAD_MORE);
            }
        });

        // An empty trimmed keyword shows a prompt and returns false for any action, so a blank
        // search cannot clear the filter. Only IME_ACTION_SEARCH with text is consumed.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (TextUtils.isEmpty(getKeyWord())) {
                showToast("请输入关键字");
            } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBordUtil.hideSoftKeyboard(mBinding.etSearch);
                nickname = getKeyWord();
                // autoRefresh fires the refresh listener above, which resets page to 1 and reloads
                // with the new filter.
                mBinding.refreshlayout.autoRefresh();
                return true;
            }
            return false;
        });
        /*输入关键字文本变化*/
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the raw, untrimmed text, so a box holding only spaces
                // still shows it.
                if (!TextUtils.isEmpty(mBinding.etSearch.getText().toString())) {
                    mBinding.cancelIoc.setVisibility(View.VISIBLE);
                } else {
                    mBinding.cancelIoc.setVisibility(View.GONE);
                }
            }
        });
        mBinding.cancelIoc.setOnClickListener(v -> {
            mBinding.etSearch.setText("");
            nickname = "";
            mBinding.refreshlayout.autoRefresh();
        });
        // The adapter must exist before the first request, because every success callback calls
        // notifyDataSetChanged on it.
        setAdapter();
        getMembershipData(Constants.RequestMode.FRIST);
    }

    private void setAdapter() {
        adapter = new CommonAdapter<MembershipEnt.ListBean>(this, R.layout.item_list_membership, listBeans) {
            @Override
            protected void convert(ViewHolder holder, MembershipEnt.ListBean bean, int position) {
                holder.setText(R.id.ev_user_name, bean.nickname);
                holder.setText(R.id.tv_phone, bean.phone);
                // The raw phone is set first, then replaced with the masked form only when it is
                // non-null and non-empty.
                if (bean.phone != null && !bean.phone.equals(""))
                    holder.setText(R.id.tv_phone, HideDataUtil.hidePhoneNo(bean.phone));
                holder.setText(R.id.tv_num, "消费次数 " + bean.join_num);
                // Only values longer than 10 characters are cut and set. A 19-character value
                // shows its first 10, and a value of 10 or fewer characters is not set at all.
                if (bean.create_at != null && bean.create_at.length() > 10)
                    holder.setText(R.id.create_time, "开通时间 " + bean.create_at.substring(0, 10));
                holder.setText(R.id.xf_money, "消费总额 " + bean.total_sales);
                if (bean.last_at != null && bean.last_at.length() > 10)
                    holder.setText(R.id.last_at, "最近购买时间  " + bean.last_at.substring(0, 10));
                PicasooUtil.setImageResource(bean.headimg, R.mipmap.icon_default_image, holder.getView(R.id.user_img), 360);
            }
        };
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void getMembershipData(Constants.RequestMode mode) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", SPUtils.getShopid(mActivity));
        // nickname is added only when non-empty, and page_num is the current page as text.
        if (nickname != null && !nickname.equals("")) {
            map.put("nickname", nickname);
        }
        map.put("page_num", page + "");
        postData("merchant/membermanage", map).execute(new JsonCallback<Result<MembershipEnt>>() {
            @Override
            public void onSuccess(Result<MembershipEnt> result, Call call, Response response) {
                dismissProgressDialog();
                // Both finish calls run whichever mode started the request, so whichever spinner
                // is active stops.
                mBinding.emptylayout.showContent();
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                if (mode == Constants.RequestMode.FRIST) {
                    // A first-page load always clears the list. If the reply has no items, the
                    // empty view is shown, and the member total is updated only when items arrive.
                    listBeans.clear();
                    if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                        mBinding.totalnum.setText("共有" + result.data.totalnum + "位会员");
                        listBeans.addAll(result.data.list);
                    } else {
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无商品数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                        List<MembershipEnt.ListBean> list = result.data.list;
                        listBeans.addAll(list);
                        mBinding.refreshlayout.finishLoadMore();
                    } else {
                        // No items on a later page marks the end of the data and steps page back.
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        page--;
                        showToast("数据加载完毕");
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                dismissProgressDialog();
                showToast(e.getMessage());
                // Only a failed load-more reverts page, since a refresh had already set it to 1.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                }
                mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
            }
        });
    }

    private String getKeyWord() {
        return mBinding.etSearch.getText().toString().trim();
    }
}
