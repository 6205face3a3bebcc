/*
 * Binds one spending record to each list row. The record kind is read from the hosting
 * ConsumerDetailsActivity, and the same three text views are filled differently for kinds 1 to 5.
 * Kind 1 shows order number and amount, kind 2 a transfer, kind 3 an upgrade with the order-number
 * view hidden, kind 4 a shop payment and kind 5 a payment with its channel. Any other kind leaves
 * the views as they were.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.activity.ConsumerDetailsActivity;
import com.quatadex.app.entity.ConsumerDetailsEntity;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class ConsumerDetailsAdapter extends BaseQuickAdapter<ConsumerDetailsEntity.ListBean, BaseViewHolder> {

    public ConsumerDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<ConsumerDetailsEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumerDetailsEntity.ListBean item) {

        TextView tvOrderNo = helper.getView(R.id.tv_order_no);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvDescription = helper.getView(R.id.tv_description);

        // The context is cast to ConsumerDetailsActivity, so this adapter only works inside that
        // activity. Any other context throws ClassCastException.
        int type = ((ConsumerDetailsActivity) mContext).getmTypes();
        if (1 == type) {
            String createAt = VerifyUtils.isEmpty(item.getCreate_at()) ? "" : item.getCreate_at();
            String realPrice = VerifyUtils.isEmpty(item.getReal_price()) ? "" : item.getReal_price();
            String itemType = VerifyUtils.isEmpty(item.getType()) ? "" : item.getType();
            tvOrderNo.setText(VerifyUtils.isEmpty(item.getOrder_no()) ? "订单号：" : "订单号：" + item.getOrder_no());
            // tvTime carries the spend amount here, not a time, and the timestamp appears only in
            // the description.
            tvTime.setText(VerifyUtils.isEmpty(item.getReal_price()) ? "消费金额：" : "消费金额：" + item.getReal_price());
            tvDescription.setText("描述：" + createAt + " " + itemType + "消费 " + realPrice);
        } else if (2 == type) {
            String time = VerifyUtils.isEmpty(item.getTime()) ? "" : item.getTime();
            String outuserPhone = VerifyUtils.isEmpty(item.getOutuser_phone()) ? "" : item.getOutuser_phone();//暂未使用
            String phone = VerifyUtils.isEmpty(item.getPhone()) ? "" : item.getPhone();
            String dzmoney = VerifyUtils.isEmpty(item.getDzmoney()) ? "" : item.getDzmoney();
            // For transfers, the order-number view shows the amount and tvTime shows the time.
            tvOrderNo.setText(VerifyUtils.isEmpty(item.getDzmoney()) ? "转账金额：" : "转账金额：" + item.getDzmoney());
            tvTime.setText(VerifyUtils.isEmpty(item.getTime()) ? "时间：" : "时间：" + item.getTime());
            tvDescription.setText("描述：" + time + " 转账给 " + phone + " 额度为 " + dzmoney);
        } else if (3 == type) {
            String createTime = VerifyUtils.isEmpty(item.getCreatetime()) ? "" : item.getCreatetime();
            String price = VerifyUtils.isEmpty(item.getPrice()) ? "" : item.getPrice();
            String province = VerifyUtils.isEmpty(item.getProvince()) ? "" : item.getProvince();
            String city = VerifyUtils.isEmpty(item.getCity()) ? "" : item.getCity();
            String district = VerifyUtils.isEmpty(item.getDistrict()) ? "" : item.getDistrict();
            String name = VerifyUtils.isEmpty(item.getName()) ? "" : item.getName();
            // Kind 3 has no order number, so its view is removed from the layout rather than left
            // blank.
            tvOrderNo.setVisibility(View.GONE);
            tvTime.setText(VerifyUtils.isEmpty(item.getPrice()) ? "消费金额：" : "消费金额：" + item.getPrice());
            tvDescription.setText("描述：" + createTime + " 升级：" + province + " " + city + " " + district + " " + name + " 支出" + price);
        } else if (4 == type) {
            // A null remark leaves just the label, so the line never shows the word null.
            if(item.pay_remark != null){
                tvOrderNo.setText("消费备注：" + item.pay_remark);
            }else{
                tvOrderNo.setText("消费备注：");
            }

            tvTime.setText("消费金额：" + item.pay_money);
            // pay_time goes through DateUtils.secondToDate. shop_name is concatenated as is, so a
            // null name prints as "null".
            tvDescription.setText("描述：" + DateUtils.secondToDate(item.pay_time) + "在"+item.shop_name+" 消费：" + item.pay_money);
        } else if (5 == type) {
            // Pay-type codes "1", "2" and "6" map to WeChat, Alipay and balance. An empty or other
            // code gives an empty channel.
            String payType = VerifyUtils.isEmpty(item.pay_type) ?"":item.pay_type.equals("1")? "微信":item.pay_type.equals("2")?"支付宝":item.pay_type.equals("6")?"余额":"";
            tvOrderNo.setText("单号：" + item.log_sn);
            tvTime.setText("消费金额：" + item.price);
            tvDescription.setText("描述：" + DateUtils.secondToDate(item.pay_time) + "  "+item.title+",通过: "+payType+" "+item.consumption_type+" "+item.price);
        }
    }
}
