/*
 * Lists refund records in pages from the Rushbuy/refund_record endpoint, with pull-to-refresh and
 * load-more. page is the only paging state. Refresh resets it to 1 and asks for the first page,
 * and load-more increments it first. A load-more that returns nothing or fails steps it back, so
 * the same page is requested next time. Each response is merged into beanList, the list the
 * adapter is built on, and notifyDataSetChanged redraws it.
 */
package com.quatadex.app.busvs.act;

import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.util.DateUtil;
import com.quatadex.app.busvs.entity.RefundRecordEnt;
import com.quatadex.app.databinding.ActivityRefundRecordBinding;
import com.quatadex.app.util.VerifyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 退款记录
 */
public class RefundRecordActivity extends BBActivity<ActivityRefundRecordBinding> {

    CommonAdapter<RefundRecordEnt.ListBean.DataBean> adapter;
    /**
     * Shared by the adapter and the callbacks, which change it in place so the adapter keeps
     * seeing the same list.
     */
    List<RefundRecordEnt.ListBean.DataBean> beanList = new ArrayList<>();
    /**
     * 1-based page requested next; for example, after two successful load-mores it is 3.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();

        mBinding.metitle.setlImgClick(view -> finish());
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));

        // 下拉刷新
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListData(Constants.RequestMode.FRIST);
        });

        // 上拉加载
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so a load-more from page 2 asks for page 3.
            page++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });

        setAdapter();
        // The first request runs after setAdapter, so the callback finds adapter already assigned.
        getListData(Constants.RequestMode.FRIST);
    }

    private void setAdapter() {
        adapter = new CommonAdapter<RefundRecordEnt.ListBean.DataBean>(this, R.layout.item_list_coupondetaile, beanList) {
            @Override
            protected void convert(ViewHolder holder, RefundRecordEnt.ListBean.DataBean bean, int position) {

                // zf picks the refund route label: 1 balance, 2 WeChat original route, 3 Alipay
                // original route. Any other value, or one VerifyUtils.isEmpty treats as empty,
                // leaves the label blank.
                String payName = "";
                String consumptionPattern = "";
                if (!VerifyUtils.isEmpty(bean.zf)) {
                    if (1 == (bean.zf)) {
                        payName = "余额退回";
                    } else if (2 == (bean.zf)) {
                        payName = "微信原路退回";
                    } else if (3 == (bean.zf)) {
                        payName = "支付宝原路退回";

                    }
                }

                // type 0 is labelled a normal goods refund and 1 a group-buy refund; any other
                // value shows no label.
                if (!VerifyUtils.isEmpty(bean.type)) {
                    if (bean.type == 0) {
                        consumptionPattern = "普通商品退款";
                    } else if (1 == (bean.type)) {
                        consumptionPattern = "团购退款";
                    }

                }


                holder.setText(R.id.tv_order_no, "订单ID" + bean.order_id);
                holder.setText(R.id.tv_time, "+" + bean.price);
                // For example, type 1, zf 2 and price 10 give "描述:<time>  团购退款  微信原路退回10", where
                // addtime is formatted by DateUtil.formatSeconds.
                holder.setText(R.id.tv_description, "描述" + ":"
                        + DateUtil.formatSeconds(bean.addtime, "yyyy-MM-dd HH:mm:ss")
                        + "  " + consumptionPattern + "  " + payName + bean.price);
            }
        };
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void getListData(Constants.RequestMode mode) {

        HashMap<String, String> map = new HashMap<>();
        // Sends the user id from getUserId_2 and the current page as text.
        map.put("uid", getUserId_2());
        map.put("page", "" + page);

        postData("Rushbuy/refund_record", map)
                .execute(new JsonCallback<Result<RefundRecordEnt>>() {
                    @Override
                    public void onSuccess(Result<RefundRecordEnt> result, Call call, Response response) {
                        // Both indicators are stopped regardless of mode, so neither spinner is
                        // left running.
                        mBinding.refreshlayout.finishRefresh();
                        mBinding.refreshlayout.finishLoadMore();
                        mBinding.emptylayout.showContent();

                        if (mode == Constants.RequestMode.FRIST) {
                            if (result.data != null && result.data.list != null && result.data.list.data != null && result.data.list.data.size() > 0) {
                                // Only a non-empty first page replaces the list; an empty one
                                // shows the empty view and leaves beanList as it was.
                                beanList.clear();

                                beanList.addAll(result.data.list.data);
                            } else {
                                mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据!");
                            }
                        } else if (mode == Constants.RequestMode.LOAD_MORE) {
                            if (result.data != null && result.data.list != null && result.data.list.data != null && result.data.list.data.size() > 0) {
                                if (result.data.list.data.size() > 0) {
                                    List<RefundRecordEnt.ListBean.DataBean> data = result.data.list.data;
                                    // Pages are appended after the existing items in the order
                                    // they arrive.
                                    beanList.addAll(data);
                                }
                            } else {
                                mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                                // Undoes the load-more increment; for example, if page 4 comes
                                // back empty, page returns to 3.
                                page--;
                            }
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mode == Constants.RequestMode.LOAD_MORE) {
                            // A failed load-more is undone the same way, while a failed refresh
                            // leaves page at 1.
                            page--;
                        }
                        mBinding.refreshlayout.finishRefresh();
                        mBinding.refreshlayout.finishLoadMore();
                        // The error view is shown for either mode.
                        mBinding.emptylayout.showError();
                    }

                });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_record;
    }

}
