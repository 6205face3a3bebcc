/*
 * Shows the notice list as a paged, pull-to-refresh list fed by center/notice_list. getListData
 * sends the current page under the key page. Depending on the FRIST or LOAD_MORE mode, the reply
 * replaces or extends listBeans before the adapter is notified. Refresh resets page to 1 and
 * load-more raises it, and an empty or failed load-more lowers it again.
 */
package com.quatadex.app.busvs.act;

import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.MsgListData;
import com.quatadex.app.databinding.ActivityMessageBinding;
import com.quatadex.app.util.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//消息中心
public class MessageActivity extends BBActivity<ActivityMessageBinding> {
    /**
     * One-based page number. For example, if page 4 is asked for and returns nothing or fails,
     * page goes back to 3, so the next pull repeats page 4.
     */
    private int page = 1;
    /**
     * Shared with the adapter and changed in place by the success callback.
     */
    List<MsgListData.ListBean> listBeans = new ArrayList<>();
    CommonAdapter<MsgListData.ListBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        // The adapter is created before the first request because the callback calls
        // notifyDataSetChanged on it.
        setAdapter();
        getListData(Constants.RequestMode.FRIST);
    }

    private void setAdapter() {
        adapter = new CommonAdapter<MsgListData.ListBean>(this, R.layout.item_messagecenter, listBeans) {
            @Override
            protected void convert(ViewHolder holder, MsgListData.ListBean bean, int position) {
                holder.setText(R.id.msg_title,bean.title);
                holder.setText(R.id.content_title,bean.content);
                holder.setText(R.id.time_tv,DateUtils.secondToDate(bean.create_time));
            }
        };
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void getListData(Constants.RequestMode mode) {
        HashMap<String, String> par = new HashMap<>();
        par.put("page", "" + page);
        showProgressDialog();
        postData("center/notice_list", par).execute(new JsonCallback<Result<MsgListData>>() {
            @Override
            public void onSuccess(Result<MsgListData> result, Call call, Response response) {
                // Both spinners are stopped and the content view is restored before the reply is
                // examined, whichever mode ran.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                mBinding.emptylayout.showContent();
                dismissProgressDialog();
                if (mode == Constants.RequestMode.FRIST) {
                    // A first-page reply replaces the list only when it has items; a null or empty
                    // reply keeps the items already shown.
                    if ((result.data != null) && (result.data.list != null) && (result.data.list.size() > 0)) {
                        if (result.data.list.size() > 0) {
                            listBeans.clear();
                            listBeans.addAll(result.data.list);
                        } else {
                            mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据", null);
                        }
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                        if (result.data.list.size() > 0) {
                            List<MsgListData.ListBean> list = result.data.list;
                            listBeans.addAll(list);
                        }
                    } else {
                        // An empty later page marks the end of the data and steps page back, with
                        // no toast.
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        page--;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only load-more changes page before the request, so only it is reverted on
                // failure.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                }
                dismissProgressDialog();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A failure in either mode swaps the list for the error view, showing the
                // exception message.
                mBinding.emptylayout.showError(R.mipmap.icon_load_error, e.getMessage(), null);
            }
        });
    }

}
