/*
 * Binds consignment order rows. Each row shows the order number, the first goods entry, the
 * totals, the time, the remark and the shipping address. A status label and an "申请寄卖" button
 * appear depending on the status and consign values. On every bind the address parts are copied
 * into six instance fields, which are reset to empty when the order has no address, and are then
 * read back to build the address line. The button's click is registered through the base adapter's
 * child-click mechanism, so the host screen handles it.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.SpikeRecordEntity;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class NeedConsignmAdapter extends BaseQuickAdapter<SpikeRecordEntity.ListBean, BaseViewHolder> {


    /**
     * These six fields hold only the current row's address. Every convert call overwrites all of
     * them before they are read.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String mAddress = "";
    private String mUserName = "";
    private String mPhone = "";

    public NeedConsignmAdapter(@LayoutRes int layoutResId, @Nullable List<SpikeRecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpikeRecordEntity.ListBean item) {
        LinearLayout layout_btn = helper.getView(R.id.button_layout);
        TextView textView_previous = helper.getView(R.id.tv_btn01);
        // The button text is set on every bind, so a recycled row always shows the same label.
        textView_previous.setText("申请寄卖");

        if (!VerifyUtils.isEmpty(item.getAddrinfo())) {
            // Each missing address part becomes "", so the address line never contains the word
            // "null".
            this.mProvince = VerifyUtils.isEmpty(item.getAddrinfo().getProvince()) ? "" : item.getAddrinfo().getProvince();
            this.mCity = VerifyUtils.isEmpty(item.getAddrinfo().getCity()) ? "" : item.getAddrinfo().getCity();
            this.mArea = VerifyUtils.isEmpty(item.getAddrinfo().getArea()) ? "" : item.getAddrinfo().getArea();
            this.mAddress = VerifyUtils.isEmpty(item.getAddrinfo().getAddress()) ? "" : item.getAddrinfo().getAddress();
            this.mUserName = VerifyUtils.isEmpty(item.getAddrinfo().getUsername()) ? "" : item.getAddrinfo().getUsername();
            this.mPhone = VerifyUtils.isEmpty(item.getAddrinfo().getPhone()) ? "" : item.getAddrinfo().getPhone();
        } else {
            // no address on this order: don't show the previous order's address
            this.mProvince = "";
            this.mCity = "";
            this.mArea = "";
            this.mAddress = "";
            this.mUserName = "";
            this.mPhone = "";
        }
        // Rows without goods show only the order's own fields and hide the goods and button.
        if (!VerifyUtils.isEmpty(item.getOrdergoods()) && item.getOrdergoods().size() > 0) {
            // Only status 1 shows a status label and button. Other statuses clear the label and
            // hide the button.
            if (1 == item.getStatus()) {
                // Consign value 2 shows "寄卖中" with the button hidden. Any other consign value
                // shows "待寄卖" with the button visible.
                if (2 == item.getConsign()) {
                    helper.setText(R.id.tv_order_status, "寄卖中");
                    layout_btn.setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_order_status, "待寄卖");
                    layout_btn.setVisibility(View.VISIBLE);
                    textView_previous.setVisibility(View.VISIBLE);
                }
            } else {
                helper.setText(R.id.tv_order_status, "");
                layout_btn.setVisibility(View.GONE);
            }
            // Only the first goods entry, at index 0, is shown. For example, total 3 gives "数量x3"
            // and an empty total gives "数量". The total price comes from the order's real_price.
            // With address parts A, B, C, D, name E and phone F the address line reads
            // "收货地址：ABCD收货人：E（F）". Without an address it reads "收货地址：收货人：（）". The chain ends by
            // registering tv_btn01 for child clicks.
            helper.setText(R.id.tv_order_no, VerifyUtils.isEmpty(item.getOrder_no()) ? "订单号：" : "订单号：" + item.getOrder_no())
                    .setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getOrdergoods().get(0).getGoods_title()) ? "" : item.getOrdergoods().get(0).getGoods_title())
                    .setText(R.id.tv_goods_price, VerifyUtils.isEmpty(item.getOrdergoods().get(0).getKill_price()) ? "¥ " : "¥ " + item.getOrdergoods().get(0).getKill_price())
                    .setText(R.id.tv_quantity, VerifyUtils.isEmpty(item.getOrdergoods().get(0).getTotal()) ? "数量" : "数量x" + item.getOrdergoods().get(0).getTotal())
                    .setText(R.id.tv_total_price, VerifyUtils.isEmpty(item.getReal_price()) ? "¥ " : "¥ " + item.getReal_price())
                    .setText(R.id.tv_reward_vouchers, VerifyUtils.isEmpty(item.getOrdergoods().get(0).getKill_ticket()) ? "¥ " : "¥ " + item.getOrdergoods().get(0).getKill_ticket())
                    .setText(R.id.tv_order_time, VerifyUtils.isEmpty(item.getCreate_at()) ? "下单时间：" : "下单时间：" + item.getCreate_at())
                    .setText(R.id.tv_remarks, VerifyUtils.isEmpty(item.getMessage()) ? "备注：" : "备注：" + item.getMessage())
                    .setText(R.id.tv_shipping_address, "收货地址：" + mProvince + mCity + mArea + mAddress + "收货人：" + mUserName + "（" + mPhone + "）")
                    .addOnClickListener(R.id.tv_btn01);
        } else {
            // The goods fields are reset to bare labels so that a recycled row shows no goods from
            // an earlier order. No click is registered in this branch.
            helper.setText(R.id.tv_order_status, "")
                    .setText(R.id.tv_order_no, VerifyUtils.isEmpty(item.getOrder_no()) ? "订单号：" : "订单号：" + item.getOrder_no())
                    .setText(R.id.tv_goods_name, "")
                    .setText(R.id.tv_goods_price, "¥ ")
                    .setText(R.id.tv_quantity, "数量")
                    .setText(R.id.tv_total_price, VerifyUtils.isEmpty(item.getReal_price()) ? "¥ " : "¥ " + item.getReal_price())
                    .setText(R.id.tv_reward_vouchers, "¥ ")
                    .setText(R.id.tv_order_time, VerifyUtils.isEmpty(item.getCreate_at()) ? "下单时间：" : "下单时间：" + item.getCreate_at())
                    .setText(R.id.tv_remarks, VerifyUtils.isEmpty(item.getMessage()) ? "备注：" : "备注：" + item.getMessage())
                    .setText(R.id.tv_shipping_address, "收货地址：" + mProvince + mCity + mArea + mAddress + "收货人：" + mUserName + "（" + mPhone + "）");
            // Rows without goods never show the consign button.
            layout_btn.setVisibility(View.GONE);
        }
    }
}
