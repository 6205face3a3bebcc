/*
 * Binds one voucher-change row, showing the balance before and after, a signed amount, the time
 * and a description. The description and sign come from the host activity's type and the item's zt
 * code.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.activity.TicketExpendituActivity;
import com.quatadex.app.entity.VoucherDetailsEntity;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class VoucherDetailsAdapter extends BaseQuickAdapter<VoucherDetailsEntity.ListBean, BaseViewHolder> {
    public VoucherDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<VoucherDetailsEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherDetailsEntity.ListBean item) {
        // This cast assumes the adapter was created with a TicketExpendituActivity as its context.
        // Any other context throws ClassCastException here.
        int type = ((TicketExpendituActivity) mContext).getmTypes();
        String description = "";
        String amount = "";

        // Type 3 always gets the fixed description and a plus sign, whatever zt is.
        if (3 == type) {
            description = "系统赠送秒杀券";
            // With no incomeprice, only the sign is shown.
            amount = VerifyUtils.isEmpty(item.getIncomeprice()) ? "+" : "+" + item.getIncomeprice();
        } else {
            // zt 1 is shown as a credit and zt 2 as a debit. Any other zt leaves the description
            // and amount empty, so the description line shows only its prefix.
            if (1 == item.getZt()) {
                description = "限时秒杀下单消费奖励抵值券";
                amount = VerifyUtils.isEmpty(item.getIncomeprice()) ? "+" : "+" + item.getIncomeprice();
            } else if (2 == item.getZt()) {
                description = "限时秒杀下单消费扣除抵值券";
                amount = VerifyUtils.isEmpty(item.getIncomeprice()) ? "-" : "-" + item.getIncomeprice();
            }
        }

        helper.setText(R.id.tv_before_change, VerifyUtils.isEmpty(item.getBeforeincome()) ? "" : item.getBeforeincome())
                .setText(R.id.tv_amount, amount)
                .setText(R.id.tv_after_change, VerifyUtils.isEmpty(item.getAfterincome()) ? "" : item.getAfterincome())
                .setText(R.id.tv_time, VerifyUtils.isEmpty(item.getCreate_time()) ? "时间：" : "时间：" + item.getCreate_time())
                .setText(R.id.tv_description, "描述：" + description);
    }
}
