/*
 * Binds each flash-sale order row in a list: it picks the action buttons by order status, runs up
 * to two countdowns, fills the order text fields and nests a vertical list of the order's goods.
 * convert runs for every row bind with a holder that may still show an earlier order, so it resets
 * btn03 and btn04 before choosing buttons by status. The address parts live in adapter fields
 * shared by all rows and are overwritten on each bind. Stock and the coupon total come only from
 * the first goods entry, while the nested list shows every entry through SnatchRecordItemAdapter.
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
public class SnatchRecordAdapter extends BaseQuickAdapter<SnatchRecordEntity.ListBean, BaseViewHolder> {


    /**
     * The layout id is inflated for each row, and the list becomes the adapter's data in the
     * library base class.
     */
    public SnatchRecordAdapter(@LayoutRes int layoutResId, @Nullable List<SnatchRecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Address parts are adapter fields, not locals, so they are cleared on each bind before the
     * row's own address info is read.
     */
    private String mProvince = "",mCity = "",mArea = "",mAddress = "",mUserName = "",mPhone = "";

    /**
     * Called for each row bind; every visibility and text below is set again because the holder's
     * views may belong to a previously shown order.
     */
    @Override
    protected void convert(BaseViewHolder helper , SnatchRecordEntity.ListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.item_recycler_view);
        RelativeLayout mDownLayoutTime = helper.getView(R.id.down_layout_time);

        LinearLayout mButtonLayout = helper.getView(R.id.button_layout);
        TextView mTvBtn01 = helper.getView(R.id.tv_btn01);
        TextView mTvBtn02 = helper.getView(R.id.tv_btn02);
        // Both extra buttons start hidden on every row, and only the status-4 branch with stock
        // shows them again, so a recycled row never keeps them from an earlier order.
        helper.setGone(R.id.tv_btn03,false);
        helper.setGone(R.id.tv_btn04,false);
        // Status picks the button bar: -1 and 1 hide it, 0 shows go-to-pay and cancel-order, 2
        // shows view-logistics and confirm-receipt, 4 with stock swaps in btn03 and btn04, and any
        // other status hides it.
        if(-1 == item.getStatus()){
            mButtonLayout.setVisibility(View.GONE);
            mTvBtn01.setVisibility(View.GONE);
            mTvBtn02.setVisibility(View.GONE);
            mTvBtn01.setText("删除订单");
        }else if(item.getStatus() == 0){//待付款
            mButtonLayout.setVisibility(View.VISIBLE);
            mTvBtn01.setVisibility(View.VISIBLE);
            mTvBtn02.setVisibility(View.VISIBLE);
            mTvBtn01.setText("去付款");
            mTvBtn02.setText("取消订单");
        }else if( 1 == item.getStatus()){
            mButtonLayout.setVisibility(View.GONE);
            mTvBtn01.setVisibility(View.GONE);
            mTvBtn02.setVisibility(View.GONE);
        }else if( 2 == item.getStatus()){
            mButtonLayout.setVisibility(View.VISIBLE);
            mTvBtn01.setVisibility(View.VISIBLE);
            mTvBtn02.setVisibility(View.VISIBLE);
            mTvBtn01.setText("查看物流");
            mTvBtn02.setText("确认收货");
        } else if( item.getStatus() == 4){
            // Only the first goods entry is read; an empty goods list counts as no stock.
            if(item.getOrdergoods().size()>0&&item.getOrdergoods().get(0).stock_num>0){
                mButtonLayout.setVisibility(View.VISIBLE);
                mTvBtn01.setVisibility(View.GONE);
                mTvBtn02.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_btn03,true);
                helper.setVisible(R.id.tv_btn04,true);
                helper.setVisible(R.id.tv_btn05,false);
            }else {
                mButtonLayout.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_btn03,false);
                helper.setVisible(R.id.tv_btn04,false);
            }
        }else {
            mButtonLayout.setVisibility(View.GONE);

            helper.setVisible(R.id.tv_btn03,false);
            helper.setVisible(R.id.tv_btn04,false);
        }

        CountdownView downCountdownView = helper.getView(R.id.dowm_countdown_view);

        mDownLayoutTime.setVisibility(View.GONE);

        // The second countdown runs only for status 4 with stock in the first goods entry and a
        // positive seven_after, and it measures from the row's own cur_time rather than the device
        // clock.
        if( item.getStatus() == 4&&item.getOrdergoods().size()>0&&item.getOrdergoods().get(0).stock_num>0&&item.seven_after>0){
            long startTime =0;
            if(!VerifyUtils.isEmpty(item.seven_start))
                startTime = item.seven_start * 1000;
            long endTime = 0;
            if(!VerifyUtils.isEmpty(item.seven_after))
                endTime = item.seven_after * 1000;
            // seven_start, seven_after and cur_time are all scaled by 1000, so they must arrive in
            // the same unit for the comparisons below to hold.
            long nowTime = item.cur_time*1000;
            if(VerifyUtils.isEmpty(startTime) || VerifyUtils.isEmpty(endTime)
                    || startTime<=0 || endTime <=0){
            }else{
                downCountdownView.setTag("test4");
                long timestamp = 0;
                // Before start the target is the start, after start it is the end, and exactly at
                // start it is 0, which goes negative below and stops the timer; with start 1000,
                // end 1600 and cur_time 1200, the target is 1,600,000 and 400,000 is left.
                if(nowTime>startTime)
                    timestamp=endTime;
                else if(nowTime<startTime)
                    timestamp=startTime;
                else
                    timestamp=0;

                timestamp =timestamp- (item.cur_time*1000);

                // A zero or negative remainder stops the view and hides its layout instead of
                // starting a countdown that has already passed.
                if (timestamp>0) {//倒计时未结束
                    downCountdownView.start(timestamp);
                    mDownLayoutTime.setVisibility(View.VISIBLE);
                }else {//倒计时结束
                    downCountdownView.stop();
                    mDownLayoutTime.setVisibility(View.GONE);
                }
            }
        }else{
            mDownLayoutTime.setVisibility(View.GONE);
        }

        int isRaise = item.getIs_raise();

        RelativeLayout paymentLayout = helper.getView(R.id.payment_layout);
        CountdownView countdownView = helper.getView(R.id.countdown_view);
        long startTime =0;
        if(!VerifyUtils.isEmpty(item.getStarttime()))
            startTime = item.getStarttime() * 1000;
        long endTime = 0;
        if(!VerifyUtils.isEmpty(item.getEndtime()))
            endTime = item.getEndtime() * 1000;
        // The payment countdown reads the device clock through DateUtils, once to choose the
        // target and again for the remainder, and compares it with start and end values scaled by
        // 1000, so it must use the same unit.
        long nowTime = DateUtils.getTimeStame();

        // With a missing or non-positive bound, nothing is started or stopped on this
        // CountdownView.
        if(VerifyUtils.isEmpty(startTime) || VerifyUtils.isEmpty(endTime)
                || startTime<=0 || endTime <=0){
        }else{
            countdownView.setTag("test3");
            long timestamp = 0;
            if(nowTime>startTime)
                timestamp=endTime;
            else if(nowTime<startTime)
                timestamp=startTime;
            else
                timestamp=0;

            timestamp =timestamp- DateUtils.getTimeStame();

            if (timestamp>0) {//倒计时未结束
                countdownView.start(timestamp);
                paymentLayout.setVisibility(View.VISIBLE);
            }else {//倒计时结束
                countdownView.stop();
                paymentLayout.setVisibility(View.GONE);
            }
        }

        // Status has the final say on the payment area: only pending-payment rows show it,
        // overriding what the countdown block set, so other rows may keep a running countdown that
        // is not visible.
        if(item.getStatus() ==0){//待付款
            paymentLayout.setVisibility(View.VISIBLE);
        }else{
            paymentLayout.setVisibility(View.GONE);
        }


        mProvince = mCity = mArea = mAddress = mUserName = mPhone = "";
        // Each address part falls back to an empty string, and the parts are joined without
        // separators in the shipping line below.
        if(!VerifyUtils.isEmpty(item.getAddrinfo())){
            mProvince = VerifyUtils.isEmpty(item.getAddrinfo().getProvince()) ? "" : item.getAddrinfo().getProvince();
            mCity = VerifyUtils.isEmpty(item.getAddrinfo().getCity()) ? "" : item.getAddrinfo().getCity();
            mArea = VerifyUtils.isEmpty(item.getAddrinfo().getArea()) ? "" : item.getAddrinfo().getArea();
            mAddress = VerifyUtils.isEmpty(item.getAddrinfo().getAddress()) ? "" : item.getAddrinfo().getAddress();
            mUserName = VerifyUtils.isEmpty(item.getAddrinfo().getUsername()) ? "" : item.getAddrinfo().getUsername();
            mPhone = VerifyUtils.isEmpty(item.getAddrinfo().getPhone()) ? "" : item.getAddrinfo().getPhone();
        }

        //订单状态
        String orderStatus = "";
        // Labels cover -1 as cancelled, 0 as pending payment, 4 as awaiting confirmation and 5 as
        // confirmed; statuses 1, 2 and any other value leave the label empty.
        if(VerifyUtils.isEmpty(item.getStatus())){
            orderStatus = "";
        }else if(-1 == item.getStatus()){
            orderStatus = "订单取消";
        }else if(item.getStatus() == 0){
            orderStatus = "待付款";
        }else if(4 == item.getStatus()){
            orderStatus = "待确认";
        }else if(5 == item.getStatus()){
            orderStatus = "已确认";
        }


        // An is_raise of 1 replaces the status label with completed, whatever the status is.
        if(1 == item.getIs_raise()){
            helper.setText(R.id.tv_order_status,"已完成");
        }else{
            helper.setText(R.id.tv_order_status,VerifyUtils.isEmpty(orderStatus) ? "" : orderStatus);
        }


        //秒杀券合计
        double sumTotalPrive = 0;
        // The coupon total uses only the first goods entry, quantity times kill_ticket: total 3
        // and kill_ticket 2.5 give 7.5, and with no goods it stays 0.
        if(!VerifyUtils.isEmpty(item.getOrdergoods())){
            if(item.getOrdergoods().size() >0){
                int  mTotal =  VerifyUtils.isEmpty(item.getOrdergoods().get(0).getTotal()) ? 0 : item.getOrdergoods().get(0).getTotal();
                double mKillTicket = VerifyUtils.isEmpty(item.getOrdergoods().get(0).getKill_ticket()) ? 0 : item.getOrdergoods().get(0).getKill_ticket();
                 sumTotalPrive = mTotal * mKillTicket;
            }
        }
         // The coupon caption and value are shown on every row, whether or not the total is 0.
         helper.setVisible(R.id.tv_spike_coupon_hint,true);
         helper.setVisible(R.id.tv_spike_coupon,true);
        // Each label keeps its caption when its value is missing, and the five button ids are
        // registered for child clicks; since one id stands for different actions under different
        // statuses, a click handler has to check the row's status to know which action was shown.
        helper.setText(R.id.tv_order_no,VerifyUtils.isEmpty(item.getOrder_no())? "订单号：" : "订单号：" + item.getOrder_no())
            .setText(R.id.tv_total_price,VerifyUtils.isEmpty(item.getReal_price()) ? "¥ " : "¥ " + item.getReal_price())
                .setText(R.id.tv_spike_coupon,VerifyUtils.isEmpty(sumTotalPrive) ? "¥ " : "¥ "+ VerifyUtils.toDecimal(sumTotalPrive))
                .setText(R.id.tv_order_time,VerifyUtils.isEmpty(item.getCreate_at()) ? "下单时间：" :"下单时间：" + item.getCreate_at())
                .setText(R.id.tv_remarks,VerifyUtils.isEmpty(item.getMessage()) ? "备注：" : "备注：" + item.getMessage())
                .setText(R.id.tv_shipping_address,"收货地址：" + mProvince + mCity + mArea + mAddress + "收货人：" + mUserName + "（" + mPhone + "）")
                .addOnClickListener(R.id.tv_btn01)
                .addOnClickListener(R.id.tv_btn02)
                .addOnClickListener(R.id.tv_btn03)
                .addOnClickListener(R.id.tv_btn04)
                .addOnClickListener(R.id.tv_btn05);



            // A new layout manager and inner adapter are made on each bind; with no goods, the
            // inner list's adapter is cleared.
            if (!VerifyUtils.isEmpty(item.getOrdergoods()) && item.getOrdergoods().size() > 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                recyclerView.setLayoutManager(mLayoutManager);
                SnatchRecordItemAdapter itemAdapter = new SnatchRecordItemAdapter(R.layout.item_ordinary_order_item_layout, item.getOrdergoods());
                recyclerView.setAdapter(itemAdapter);
            } else {
                recyclerView.setAdapter(null);
            }


    }



}
