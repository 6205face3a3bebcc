/*
 * Fills one flash-sale order row in fixed steps. The order status picks which action buttons show
 * and their labels, then the is_raise and consign flags override the button area. Next a countdown
 * is started or stopped from the order's start and end times, and the first ordered goods supplies
 * the picture, prices, voucher total and address text. Later steps overwrite visibilities set by
 * earlier ones, so reordering blocks changes what the user sees. Taps on tv_btn01 and tv_btn02 go
 * to the adapter's item-child click listener.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.SpikeRecordEntity;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class SpikeRecordAdapter extends BaseQuickAdapter<SpikeRecordEntity.ListBean, BaseViewHolder> {
    /**
     * These six fields are scratch copies of the address parts, shared by all rows. Every bind
     * overwrites all six before they are joined, so each row only shows its own order's address.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String mAddress = "";
    private String mUserName = "";
    private String mPhone = "";

    public SpikeRecordAdapter(@LayoutRes int layoutResId, @Nullable List<SpikeRecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpikeRecordEntity.ListBean item) {
        LinearLayout buttonLayout = helper.getView(R.id.button_layout);

        TextView btn1 = helper.getView(R.id.tv_btn01);
        TextView btn2 = helper.getView(R.id.tv_btn02);


        /*
         * -1取消订单 0待付款 1待发货 2待收货 3待评价
         * */
        if (-1 == item.getStatus()) {
            // A cancelled order hides both buttons. The is_raise check below decides the
            // container's visibility again.
            buttonLayout.setVisibility(View.GONE);
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            btn1.setText("删除订单");
        } else if (item.getStatus() == 0) {
            buttonLayout.setVisibility(View.VISIBLE);
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn1.setText("去付款");
            btn2.setText("取消订单");
        } else if (1 == item.getStatus()) {
            buttonLayout.setVisibility(View.VISIBLE);
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn1.setText("申请发货");
            btn2.setText("申请寄卖");
        } else if (2 == item.getStatus()) {
            buttonLayout.setVisibility(View.VISIBLE);
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            btn1.setText("查看物流");
            btn2.setText("确认收货");
        } else if (3 == item.getStatus()) {
            buttonLayout.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.GONE);
            btn1.setText("去评价");
            // For an order awaiting review, consign 2 also hides the review button, leaving the
            // container with no visible button.
            if (2 == item.getConsign()) {
                btn1.setVisibility(View.GONE);
            } else {
                btn1.setVisibility(View.VISIBLE);
            }
        }

        // This runs after the status block and overrides its container visibility for every
        // status. For example, a cancelled order with is_raise 0 ends with a visible container
        // whose two buttons are both gone.
        if (1 == item.getIs_raise()) {
            buttonLayout.setVisibility(View.GONE);

        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }

        // For orders awaiting shipment this check has the last word. Consign 0 shows both buttons;
        // any other consign hides the whole container even when is_raise was 0.
        if (1 == item.getStatus()) { // 待发货
            if (item.getConsign() == 0) {
                buttonLayout.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
            } else {
                buttonLayout.setVisibility(View.GONE);
            }
        }

        RelativeLayout paymentLayout = helper.getView(R.id.payment_layout);
        CountdownView mCvCountdownView = helper.getView(R.id.countdown_view);

        // Start and end times are multiplied by 1000 so they can be compared with
        // DateUtils.getTimeStame(). A value that VerifyUtils reports empty becomes 0, which skips
        // the countdown branch.
        long startTimer = VerifyUtils.isEmpty(item.getStarttime()) ? 0 : item.getStarttime() * 1000L;
        long endTimer = VerifyUtils.isEmpty(item.getEndtime()) ? 0 : item.getEndtime() * 1000L;
        long nowTimer = DateUtils.getTimeStame();
        if (!VerifyUtils.isEmpty(startTimer) && !VerifyUtils.isEmpty(endTimer) && startTimer > 0 && endTimer > 0) {
            mCvCountdownView.setTag("test3");
            //两个相差时间
            if (nowTimer > startTimer) {
                // Once the start has passed, the countdown targets the end time. For example,
                // start 1000, end 1600 and now 1,200,000 give a target of 1,600,000 and a duration
                // of about 400,000. Before the start the target stays the start time; exactly at
                // the start it becomes 0, so the countdown stops.
                startTimer = endTimer;
            } else if (nowTimer >= startTimer) {
                startTimer = 0;
            }
            long duration = startTimer - DateUtils.getTimeStame();
            if (duration > 0) {
                mCvCountdownView.start(duration);
                paymentLayout.setVisibility(View.VISIBLE);
            } else {
                mCvCountdownView.stop();
                paymentLayout.setVisibility(View.GONE);
            }
        } else {
            paymentLayout.setVisibility(View.GONE);
        }

        // Payment area visibility is set here from status alone, replacing the choice made in the
        // countdown block. The countdown view keeps the start or stop it received above.
        if (item.getStatus() == 0) {
            paymentLayout.setVisibility(View.VISIBLE);
        } else {
            paymentLayout.setVisibility(View.GONE);
        }


        if (!VerifyUtils.isEmpty(item.getAddrinfo())) {
            // Parts that VerifyUtils reports empty become "", so they add nothing to the joined
            // address.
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

        // Only the first ordered goods entry is shown. Without goods, none of the texts below are
        // set and the buttons get no click listeners.
        if (!VerifyUtils.isEmpty(item.getOrdergoods()) && item.getOrdergoods().size() > 0) {
            String orderType = "";
            if (VerifyUtils.isEmpty(item.getStatus())) {
                orderType = "";
            } else if (-1 == item.getStatus()) {
                orderType = "订单取消";
            } else if (item.getStatus() == 0) {
                orderType = "待付款";
            } else if (1 == item.getStatus()) {
                orderType = "待发货";
            } else if (2 == item.getStatus()) {
                orderType = "待收货";
            } else if (3 == item.getStatus()) {
                orderType = "待评价";
            } else {
                orderType = "";
            }
            // An is_raise of 1 labels the order completed whatever its status, but the status-3
            // check below can replace that label.
            if (1 == item.getIs_raise()) {
                helper.setText(R.id.tv_order_status, "已完成");
            } else {
                helper.setText(R.id.tv_order_status, VerifyUtils.isEmpty(orderType) ? "" : orderType);
            }

            if (3 == item.getStatus()) {
                // For an order awaiting review, consign 2 shows completed and any other consign
                // shows the awaiting-review label, even when is_raise was 1.
                if (2 == item.getConsign()) {
                    helper.setText(R.id.tv_order_status, "已完成");
                } else {
                    helper.setText(R.id.tv_order_status, VerifyUtils.isEmpty(orderType) ? "" : orderType);
                }
            }

            PicasooUtil.setImageUrl(mContext, item.getOrdergoods().get(0).getGoods_image(), R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.iv_goods_image));

            // Quantity defaults to 1 and multiplies the per-item kill_ticket. For example,
            // kill_ticket 5 with total 3 gives vouchers 15.0, shown as "¥ 15.0".
            int quantity = 1;//数量
            if (!VerifyUtils.isEmpty(item.getOrdergoods().get(0).getTotal())) {
                quantity = item.getOrdergoods().get(0).getTotal();
            }
            double vouchers = 0.00; //代金券
            if (VerifyUtils.isEmpty((item.getOrdergoods().get(0).getKill_ticket()))) {
                vouchers = 0.00;
            } else {
                vouchers = item.getOrdergoods().get(0).getKill_ticket() * quantity;
            }
            // An empty value leaves just its label prefix. The address line joins province, city,
            // area and street with no separators, followed by the recipient and the phone in
            // full-width parentheses.
            helper.setText(R.id.tv_order_no, VerifyUtils.isEmpty(item.getOrder_no()) ? "订单号：" : "订单号：" + item.getOrder_no())
                    .setText(R.id.tv_reward_vouchers_hint, "秒杀券：")
                    .setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getOrdergoods().get(0).getGoods_title()) ? "" : item.getOrdergoods().get(0).getGoods_title())
                    .setText(R.id.tv_goods_price, VerifyUtils.isEmpty(item.getOrdergoods().get(0).getKill_price()) ? "¥ " : "¥ " + item.getOrdergoods().get(0).getKill_price())
                    .setText(R.id.tv_quantity, VerifyUtils.isEmpty(item.getOrdergoods().get(0).getTotal()) ? "数量" : "数量x" + item.getOrdergoods().get(0).getTotal())
                    .setText(R.id.tv_total_price, VerifyUtils.isEmpty(item.getReal_price()) ? "¥ " : "¥ " + item.getReal_price()).setText(R.id.tv_reward_vouchers, VerifyUtils.isEmpty(vouchers) ? "¥ " : "¥ " + vouchers)
                    .setText(R.id.tv_order_time, VerifyUtils.isEmpty(item.getCreate_at()) ? "下单时间：" : "下单时间：" + item.getCreate_at())
                    .setText(R.id.tv_remarks, VerifyUtils.isEmpty(item.getMessage()) ? "备注：" : "备注：" + item.getMessage())
                    .setText(R.id.tv_shipping_address, "收货地址：" + mProvince + mCity + mArea + mAddress + "收货人：" + mUserName + "（" + mPhone + "）")
                    .addOnClickListener(R.id.tv_btn01)
                    .addOnClickListener(R.id.tv_btn02);
        }
    }
}
