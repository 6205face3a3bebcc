/*
 * Binds one order row in the order list. It picks the action buttons from the order status and
 * runs a countdown for orders awaiting payment, awaiting receipt or with a refund request, then
 * writes the status label. For group-buy orders it then reworks the buttons and the label and may
 * start a second countdown. The steps run in a fixed order inside convert, and later steps
 * override earlier ones: the is_raise check decides the button bar, and the group-buy block reads
 * button text set by the status block. The order's goods go into a nested vertical list through
 * OrdinaryOrderItemAdapter.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.OrdinaryOrderEntity;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

/**
 * @describe ：普通订单的适配器
 */
public class OrdinaryOrderAdapter extends BaseQuickAdapter<OrdinaryOrderEntity.ListBean, BaseViewHolder> {

    /**
     * Scratch fields holding the address pieces of the row being bound. Every convert call
     * overwrites all six in either branch below, so a previous row's address never leaks into the
     * text built for this one.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String mAddress = "";
    private String mUserName = "";
    private String mPhone = "";

    /**
     * The layout resource must contain every view id looked up in convert. BaseQuickAdapter
     * accepts a null data list.
     */
    public OrdinaryOrderAdapter(@LayoutRes int layoutResId, @Nullable List<OrdinaryOrderEntity.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each row shown, often on a recycled holder, so each branch sets visibility
     * explicitly instead of relying on layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrdinaryOrderEntity.ListBean item) {

        RecyclerView ordergoodsRecyclerView = helper.getView(R.id.item_recycler_view);
        CountdownView countdownViewA = helper.getView(R.id.countdown_view_a);
        RelativeLayout paymentLayoutA = helper.getView(R.id.payment_layout_a);

        LinearLayout buttonLayout = helper.getView(R.id.button_layout);
        TextView tvBtn01 = helper.getView(R.id.tv_btn01);
        TextView tvBtn02 = helper.getView(R.id.tv_btn02);
        TextView tvBtn03 = helper.getView(R.id.tv_btn03);
        TextView tvBtn04 = helper.getView(R.id.tv_btn04);
        ImageView isPintuanOrderImg = helper.getView(R.id.is_pintuan_order_img);
        TextView tvBtn05 = helper.getView(R.id.tv_btn05);
        TextView tvBtn06 = helper.getView(R.id.tv_btn06);
        // Cancelled orders that are not group-buy hide the whole bar. A cancelled group-buy order
        // falls into the else, where -1 matches no status case and its buttons are hidden there
        // too.
        if ((-1 == item.getStatus()) && item.assembletype != 1) {
            buttonLayout.setVisibility(View.GONE);
            tvBtn01.setVisibility(View.GONE);
            tvBtn02.setVisibility(View.GONE);
            tvBtn03.setVisibility(View.GONE);
            tvBtn01.setText("删除订单");
        } else {
            // The "去付款" and "取消订单" texts set here are matched again by the group-buy block further
            // down.
            if (item.getStatus() == 0) {

                buttonLayout.setVisibility(View.VISIBLE);
                tvBtn01.setVisibility(View.VISIBLE);
                tvBtn02.setVisibility(View.VISIBLE);
                tvBtn03.setVisibility(View.GONE);
                tvBtn01.setText("去付款");
                tvBtn02.setText("取消订单");
            } else if (1 == item.getStatus()) {
                // Status 1 shows only tvBtn03 inside a hidden bar, but the is_raise check below
                // can show the bar again.
                buttonLayout.setVisibility(View.GONE);
                tvBtn01.setVisibility(View.GONE);
                tvBtn02.setVisibility(View.GONE);
                tvBtn03.setVisibility(View.VISIBLE);


            } else if (2 == item.getStatus()) {
                buttonLayout.setVisibility(View.VISIBLE);
                tvBtn01.setVisibility(View.VISIBLE);
                tvBtn02.setVisibility(View.VISIBLE);
                tvBtn03.setVisibility(View.VISIBLE);
                tvBtn01.setText("查看物流");
                tvBtn02.setText("确认收货");
            } else if (3 == item.getStatus()) {
                buttonLayout.setVisibility(View.VISIBLE);
                tvBtn01.setVisibility(View.VISIBLE);
                tvBtn02.setVisibility(View.GONE);
                tvBtn03.setVisibility(View.GONE);
                tvBtn01.setText("去评价");
                tvBtn02.setText("发票申请");
            } else {
                //其他状态
                buttonLayout.setVisibility(View.GONE);
                tvBtn01.setVisibility(View.GONE);
                tvBtn02.setVisibility(View.GONE);
                tvBtn03.setVisibility(View.GONE);
            }
        }
        // This runs after the status branches, so it sets the bar's final visibility. With
        // is_raise of 1 the bar is hidden; otherwise it is shown even if a status branch hid it.
        if (1 == item.getIs_raise()) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }

        RelativeLayout paymentLayout = helper.getView(R.id.payment_layout);
        CountdownView countdownView = helper.getView(R.id.countdown_view);

        // Both times are scaled by 1000 into milliseconds, the unit CountdownView.start takes. An
        // empty value becomes 0, and the check below treats 0 as no countdown.
        long starttime = VerifyUtils.isEmpty(item.getStarttime()) ? 0 : (item.getStarttime() * 1000L);
        long endtime = VerifyUtils.isEmpty(item.getEndtime()) ? 0 : (item.getEndtime() * 1000L);
        long inttime = DateUtils.getTimeStame();
        // The countdown target defaults to the end time.
        long toatime = endtime;
        //待付款、待收货、申请退款状态的倒计时
        if (item.getStatus() == 0) {
            //待付款
            paymentLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_cancel, "付款剩余:");


            // This runs only when both times are positive. Before the start time the target
            // becomes the start; exactly at it the target becomes 0 and the countdown is hidden;
            // after it the target stays at the end. Example: start 1,000,000 ms, end 1,900,000 ms
            // and now 1,200,000 ms leave 700,000 ms.
            if (!VerifyUtils.isEmpty(starttime) && !VerifyUtils.isEmpty(endtime) && starttime > 0 && endtime > 0) {
                countdownView.setTag("test3");
                if (inttime <= starttime) {
                    if (inttime < starttime) {
                        //现在小于开始时间
                        toatime = starttime;
                    } else {
                        toatime = 0;
                    }
                }

                // The clock is read again here rather than reusing inttime. A zero or negative
                // remainder stops the view so a recycled row does not keep ticking.
                long toatime1 = toatime - DateUtils.getTimeStame();
                if (toatime1 > 0) {
                    countdownView.start(toatime1);
                    paymentLayout.setVisibility(View.VISIBLE);
                } else {
                    countdownView.stop();
                    paymentLayout.setVisibility(View.GONE);
                }
            } else {
                paymentLayout.setVisibility(View.GONE);
            }

        } else if (2 == item.getStatus()) {
            //待收货  自动确认收货倒计时
            paymentLayout.setVisibility(View.VISIBLE);
            // confirm_receipt and time are subtracted directly and the gap is scaled by 1000, so
            // both must be seconds on the same clock. For example, 5,600 and 5,000 start a 600,000
            // ms countdown.
            if (item.confirm_receipt > 0 && (item.confirm_receipt - item.time) > 0) {
                countdownView.setTag("test4");
                helper.setText(R.id.tv_cancel, "自动确认收货剩余:");
                countdownView.start((item.confirm_receipt - item.time) * 1000);
            } else {
                countdownView.stop();
                paymentLayout.setVisibility(View.GONE);
            }
        } else if (item.getStatus() == 6) {
            //自动确认退款时间
            paymentLayout.setVisibility(View.VISIBLE);
            // Refund requests (status 6) follow the same rule, using confirm_refund.
            if (item.confirm_refund > 0 && (item.confirm_refund - item.time) > 0) {
                countdownView.setTag("test5");
                helper.setText(R.id.tv_cancel, "自动退款剩余:");
                countdownView.start((item.confirm_refund - item.time) * 1000);
            } else {
                countdownView.stop();
                paymentLayout.setVisibility(View.GONE);
            }
        } else {
            // Every other status hides the countdown area.
            paymentLayout.setVisibility(View.GONE);
        }

        // Each missing address piece becomes an empty string so the concatenated address line
        // never prints null. With no addrinfo all six are cleared.
        if (!VerifyUtils.isEmpty(item.getAddrinfo())) {
            mProvince = VerifyUtils.isEmpty(item.getAddrinfo().getProvince()) ? "" : item.getAddrinfo().getProvince();
            mCity = VerifyUtils.isEmpty(item.getAddrinfo().getCity()) ? "" : item.getAddrinfo().getCity();
            mArea = VerifyUtils.isEmpty(item.getAddrinfo().getArea()) ? "" : item.getAddrinfo().getArea();
            mAddress = VerifyUtils.isEmpty(item.getAddrinfo().getAddress()) ? "" : item.getAddrinfo().getAddress();
            mUserName = VerifyUtils.isEmpty(item.getAddrinfo().getUsername()) ? "" : item.getAddrinfo().getUsername();
            mPhone = VerifyUtils.isEmpty(item.getAddrinfo().getPhone()) ? "" : item.getAddrinfo().getPhone();
        } else {
            mProvince = "";
            mCity = "";
            mArea = "";
            mAddress = "";
            mUserName = "";
            mPhone = "";
        }

        //-1=>订单取消，0=>待付款，1=>待发货，2=>待收货，3=>待评价，6=>申请退款，7=>退款中，8=>退款成功，9=>退款拒绝
        String statusString;
        // Codes outside the listed ones, such as 4 or 5, leave the label empty.
        if (VerifyUtils.isEmpty(item.getStatus())) {
            statusString = "";
        } else if (-1 == item.getStatus()) {
            statusString = "订单取消";
        } else if (item.getStatus() == 0) {
            statusString = "待付款";
        } else if (1 == item.getStatus()) {
            statusString = "待发货";
        } else if (2 == item.getStatus()) {
            statusString = "待收货";
        } else if (3 == item.getStatus()) {
            statusString = "待评价";
        } else if (6 == item.getStatus()) {
            statusString = "申请退款";
        } else if (7 == item.getStatus()) {
            statusString = "退款中";
        } else if (8 == item.getStatus()) {
            statusString = "退款成功";
        } else if (9 == item.getStatus()) {
            statusString = "退款拒绝(查看原因)";
        } else {
            statusString = "";
        }
        // An is_raise of 1 replaces the status label with 已完成, though the group-buy block below
        // may still overwrite it.
        if (1 == item.getIs_raise()) {
            helper.setText(R.id.tv_order_status, "已完成");
        } else {
            helper.setText(R.id.tv_order_status, VerifyUtils.isEmpty(statusString) ? "" : statusString);
        }

        // For group-buy orders, an enddates of 0 is handled as expired. Any other value leads to
        // handling by assemblestatus, which rewrites the label and swaps in buttons 04 to 06.
        if (item.assembletype == 1) //是否是拼团订单
        {
            // 是否超时
            if (item.enddates != 0) //表示没有超时
            {
                // These checks read the text written by the status block above, so that block must
                // run first. They hide the pay and cancel buttons of an unexpired group-buy order.
                if (tvBtn01.getText().toString().contains("去付款")) {
                    tvBtn01.setVisibility(View.GONE);
                }
                if (tvBtn02.getText().toString().contains("取消订单")) {
                    tvBtn02.setVisibility(View.GONE);
                }
                isPintuanOrderImg.setVisibility(View.VISIBLE);
                // Status 1 shows only tvBtn05 among the group-buy buttons and labels the row 等待付款.
                if (item.assemblestatus == 1) {
                    helper.setText(R.id.tv_order_status, "等待付款");
                    //中间按钮不可见
                    tvBtn04.setVisibility(View.GONE);
                    //最后一个按钮可见
                    tvBtn05.setVisibility(View.VISIBLE);
                    tvBtn06.setVisibility(View.GONE);
                    //中间的时间布局不可见
                    paymentLayoutA.setVisibility(View.GONE);
                    tvBtn03.setVisibility(View.GONE);
                } else if (item.assemblestatus == 2) {
                    //拼团中待分享
                    helper.setText(R.id.tv_order_status, "待分享");
                    tvBtn03.setVisibility(View.GONE);
                    //中间按钮可见
                    tvBtn04.setVisibility(View.VISIBLE);
                    tvBtn05.setVisibility(View.GONE);
                    tvBtn06.setVisibility(View.VISIBLE);
                    //拼团剩余时间倒计时
                    if (item.enddates > 0 && item.time > 0) {

                        if ((item.enddates - item.time) > 0) {
                            paymentLayoutA.setVisibility(View.VISIBLE);

                            countdownViewA.start((item.enddates - item.time) * 1000);

                            // The time area is hidden as soon as the countdown reaches zero,
                            // without rebinding the row.
                            countdownViewA.setOnCountdownEndListener(v -> {
                                //倒计时结束隐藏时间布局
                                paymentLayoutA.setVisibility(View.GONE);
                            });
                        } else {
                            countdownViewA.stop();
                            paymentLayoutA.setVisibility(View.GONE);
                        }
                    }
                } else if (item.assemblestatus == 3) {
                    //所有按钮不可见
                    tvBtn04.setVisibility(View.GONE);
                    // Unlike statuses 2 and 4, status 3 leaves tvBtn03 as the status block set it.
                    tvBtn05.setVisibility(View.GONE);
                    tvBtn06.setVisibility(View.GONE);
                    //文字显示订单状态
                    helper.setText(R.id.tv_order_status, VerifyUtils.isEmpty(statusString) ? "" : statusString);
                    paymentLayoutA.setVisibility(View.GONE);
                } else if (item.assemblestatus == 4) {
                    //拼团失败
                    tvBtn03.setVisibility(View.GONE);
                    //中间按钮不可见
                    tvBtn04.setVisibility(View.GONE);
                    tvBtn05.setVisibility(View.GONE);
                    tvBtn06.setVisibility(View.GONE);
                    //订单状态改变
                    helper.setText(R.id.tv_order_status, "拼团失败");
                    //倒计时界面不可见
                    paymentLayoutA.setVisibility(View.GONE);
                }
            } else  //超时
            {
                // Expired group-buy orders hide every extra button and the group countdown area.
                tvBtn03.setVisibility(View.GONE);
                tvBtn04.setVisibility(View.GONE);
                tvBtn05.setVisibility(View.GONE);
                tvBtn06.setVisibility(View.GONE);
                paymentLayoutA.setVisibility(View.GONE);
                helper.setText(R.id.tv_order_status, "拼团超时");
            }
        } else {
            // Ordinary orders hide all group-buy views so a holder recycled from a group-buy row
            // shows none of them.
            tvBtn04.setVisibility(View.GONE);
            tvBtn05.setVisibility(View.GONE);
            tvBtn06.setVisibility(View.GONE);
            paymentLayoutA.setVisibility(View.GONE);
            isPintuanOrderImg.setVisibility(View.GONE);
        }

        // Registering these child ids sends taps on them to the item-child click listener that the
        // owner sets on the adapter. The address parts are joined with no separators between them.
        helper.setText(R.id.tv_order_no, VerifyUtils.isEmpty(item.getOrder_no()) ? "订单号:" : "订单号:" + item.getOrder_no())
                .setText(R.id.tv_total_price, VerifyUtils.isEmpty(item.getReal_price()) ? "¥ " : "¥ " + item.getReal_price())
                .setText(R.id.tv_order_time, VerifyUtils.isEmpty(item.getCreate_at()) ? "下单时间：" : "下单时间：" + item.getCreate_at())
                .setText(R.id.tv_remarks, VerifyUtils.isEmpty(item.getMessage()) ? "备注：" : "备注：" + item.getMessage())
                .setText(R.id.tv_shipping_address, "收货地址：" + mProvince + mCity + mArea + mAddress + "收货人：" + mUserName + "（" + mPhone + "）")
                .addOnClickListener(R.id.tv_btn01)//待付款：去付款；待收货：查看物流；待评价：去评价；
                .addOnClickListener(R.id.tv_btn02)//待付款：取消订单；待收货：确认收货；
                .addOnClickListener(R.id.tv_btn03)
                .addOnClickListener(R.id.tv_order_status)//退款原因
                //拼团
                .addOnClickListener(R.id.tv_btn04)
                .addOnClickListener(R.id.tv_btn05)
                .addOnClickListener(R.id.tv_btn06);

        // The nested list is set up only when the order has goods. A new layout manager and a new
        // OrdinaryOrderItemAdapter are created on every bind.
        if (!VerifyUtils.isEmpty(item.getOrdergoods()) && item.getOrdergoods().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ordergoodsRecyclerView.setLayoutManager(linearLayoutManager);
            OrdinaryOrderItemAdapter adapter = new OrdinaryOrderItemAdapter(R.layout.item_ordinary_order_item_layout, item.getOrdergoods());
            ordergoodsRecyclerView.setAdapter(adapter);
        }
    }
}
