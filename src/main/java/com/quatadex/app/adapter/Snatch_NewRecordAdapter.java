/*
 * Binds each order row of an order list whose statuses are 0 awaiting shipment, 1 awaiting receipt
 * and 2 completed. For each row it sets the logistics and confirm buttons, runs the payment
 * countdown, fills the order number, total, formatted order time, remarks and shipping address,
 * and nests the order's goods through SnatchRecordItemAdapter. The address parts are adapter
 * fields overwritten on every bind, and holders come recycled, so convert sets each row's values
 * again. An is_raise of 2 forces the completed label regardless of status.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.SnatchRecordEntity;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

/**
 * 抢购订单
 */
public class Snatch_NewRecordAdapter extends BaseQuickAdapter<SnatchRecordEntity.ListBean, BaseViewHolder> {


    public Snatch_NewRecordAdapter(@LayoutRes int layoutResId, @Nullable List<SnatchRecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Kept as fields and cleared for each row, so a row with no address shows an empty address.
     */
    private String mProvince = "", mCity = "", mArea = "", mAddress = "", mUserName = "", mPhone = "";

    /**
     * Called for each row bind with a holder that may still show an earlier order.
     */
    @Override
    protected void convert(BaseViewHolder helper, SnatchRecordEntity.ListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.item_recycler_view);

        LinearLayout mButtonLayout = helper.getView(R.id.button_layout);
        TextView mTvBtn01 = helper.getView(R.id.tv_btn01);
        TextView mTvBtn02 = helper.getView(R.id.tv_btn02);
        // Status 0 hides the button bar, 1 shows view-logistics and confirm-receipt, 2 shows only
        // view-logistics, and any other status hides btn03, btn04 and the bar.
        if (item.getStatus() == 0) {//待发货
            mButtonLayout.setVisibility(View.GONE);
            mTvBtn01.setVisibility(View.GONE);
            mTvBtn02.setVisibility(View.GONE);
        } else if (1 == item.getStatus()) {//待收货
            mButtonLayout.setVisibility(View.VISIBLE);
            mTvBtn01.setVisibility(View.VISIBLE);
            mTvBtn02.setVisibility(View.VISIBLE);
            mTvBtn01.setText("查看物流");
            mTvBtn02.setText("确认收货");
        } else if (item.getStatus() == 2) {//完成
            mButtonLayout.setVisibility(View.VISIBLE);
            mTvBtn01.setVisibility(View.VISIBLE);
            mTvBtn02.setVisibility(View.GONE);
            mTvBtn01.setText("查看物流");
        } else {
            helper.setVisible(R.id.tv_btn03, false);
            helper.setVisible(R.id.tv_btn04, false);
            mButtonLayout.setVisibility(View.GONE);
        }

        RelativeLayout paymentLayout = helper.getView(R.id.payment_layout);
        CountdownView countdownView = helper.getView(R.id.countdown_view);
        // Start and end are scaled by 1000, and the DateUtils clock compared with them must use
        // the same unit.
        long startTime = 0;
        if (!VerifyUtils.isEmpty(item.getStarttime()))
            startTime = item.getStarttime() * 1000;
        long endTime = 0;
        if (!VerifyUtils.isEmpty(item.getEndtime()))
            endTime = item.getEndtime() * 1000;
        long nowTime = DateUtils.getTimeStame();

        if (VerifyUtils.isEmpty(startTime) || VerifyUtils.isEmpty(endTime)
                || startTime <= 0 || endTime <= 0) {
        } else {
            countdownView.setTag("test3");
            long timestamp = 0;
            // The countdown targets the start before the start time and the end after it, and 0
            // exactly at the start; with start 5000, end 5300 and a clock of 4,900,000, the target
            // is 5,000,000 and 100,000 is left.
            if (nowTime > startTime)
                timestamp = endTime;
            else if (nowTime < startTime)
                timestamp = startTime;
            else
                timestamp = 0;

            timestamp = timestamp - DateUtils.getTimeStame();

            // A zero or negative remainder stops the timer rather than starting one that has
            // already run out.
            if (timestamp > 0) {//倒计时未结束
                countdownView.start(timestamp);
                paymentLayout.setVisibility(View.VISIBLE);
            } else {//倒计时结束
                countdownView.stop();
                paymentLayout.setVisibility(View.GONE);
            }
        }
        paymentLayout.setVisibility(View.GONE);
        // Address parts are cleared first, so a row without address info shows only the captions;
        // each part falls back to empty and is joined without separators.
        mProvince = mCity = mArea = mAddress = mUserName = mPhone = "";
        if (!VerifyUtils.isEmpty(item.getAddrinfo())) {
            mProvince = VerifyUtils.isEmpty(item.getAddrinfo().getProvince()) ? "" : item.getAddrinfo().getProvince();
            mCity = VerifyUtils.isEmpty(item.getAddrinfo().getCity()) ? "" : item.getAddrinfo().getCity();
            mArea = VerifyUtils.isEmpty(item.getAddrinfo().getArea()) ? "" : item.getAddrinfo().getArea();
            mAddress = VerifyUtils.isEmpty(item.getAddrinfo().getAddress()) ? "" : item.getAddrinfo().getAddress();
            mUserName = VerifyUtils.isEmpty(item.getAddrinfo().getUsername()) ? "" : item.getAddrinfo().getUsername();
            mPhone = VerifyUtils.isEmpty(item.getAddrinfo().getPhone()) ? "" : item.getAddrinfo().getPhone();
        }

        //订单状态
        String orderStatus = "";
        // Only statuses 0, 1 and 2 get a label; any other status leaves it empty.
        if (VerifyUtils.isEmpty(item.getStatus())) {
            orderStatus = "";
        } else if (item.getStatus() == 0) {
            orderStatus = "待发货";
        } else if (1 == item.getStatus()) {
            orderStatus = "待收货";
        } else if (2 == item.getStatus()) {
            orderStatus = "已完成";
        }


        // An is_raise of 2 replaces the status label with completed.
        if (2 == item.getIs_raise()) {
            helper.setText(R.id.tv_order_status, "已完成");
        } else {
            helper.setText(R.id.tv_order_status, VerifyUtils.isEmpty(orderStatus) ? "" : orderStatus);
        }


        //秒杀券合计
        double sumTotalPrive = 0;
        if (!VerifyUtils.isEmpty(item.getOrdergoods())) {
            if (item.getOrdergoods().size() > 0) {
                int mTotal = VerifyUtils.isEmpty(item.getOrdergoods().get(0).getTotal()) ? 0 : item.getOrdergoods().get(0).getTotal();
                double mKillTicket = VerifyUtils.isEmpty(item.getOrdergoods().get(0).getKill_ticket()) ? 0 : item.getOrdergoods().get(0).getKill_ticket();
                sumTotalPrive = mTotal * mKillTicket;
            }
        }
        // The total comes from good_price and the order time from create_time through
        // DateUtils.secondToDate with no empty check; only four button ids get child-click
        // listeners here.
        helper.setText(R.id.tv_order_no, VerifyUtils.isEmpty(item.getOrder_no()) ? "订单号：" : "订单号：" + item.getOrder_no())
                .setText(R.id.tv_total_price, VerifyUtils.isEmpty(item.good_price) ? "¥ " : "¥ " + item.good_price)
                .setText(R.id.tv_order_time, "下单时间：" + DateUtils.secondToDate(item.create_time))
                .setText(R.id.tv_remarks, VerifyUtils.isEmpty(item.getMessage()) ? "备注：" : "备注：" + item.getMessage())
                .setText(R.id.tv_shipping_address, "收货地址：" + mProvince + mCity + mArea + mAddress + "收货人：" + mUserName + "（" + mPhone + "）")
                .addOnClickListener(R.id.tv_btn01)
                .addOnClickListener(R.id.tv_btn02)
                .addOnClickListener(R.id.tv_btn03)
                .addOnClickListener(R.id.tv_btn04);


        // The nested goods list gets a fresh vertical layout manager and a new adapter on each
        // bind, and only when the order has goods.
        if (!VerifyUtils.isEmpty(item.getOrdergoods()) && item.getOrdergoods().size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            SnatchRecordItemAdapter itemAdapter = new SnatchRecordItemAdapter(R.layout.item_ordinary_order_item_layout, item.getOrdergoods());
            recyclerView.setAdapter(itemAdapter);
        }


    }


}
