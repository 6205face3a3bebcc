/*
 * Binds each payment record of Market_orderDetList to one list row: order number, payment-method
 * label, signed amount and a description line. A row counts as income or expense by comparing its
 * mid with the openid read through SPUtils.
 */
package com.quatadex.app.busvs.horsefair.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.horsefair.entity.Market_orderDetList;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.SPUtils;

import java.util.List;

public class MarketBudgetAdapter extends BaseQuickAdapter<Market_orderDetList.ListBean.DataBean, BaseViewHolder> {


    public MarketBudgetAdapter(@LayoutRes int layoutResId, @Nullable List<Market_orderDetList.ListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Market_orderDetList.ListBean.DataBean item) {

        helper.setText(R.id.tv_share_time, "单号:" + item.main_order_no);

        String accounts = null;
        // Only pay types 0, 1 and 2 get a label. Any other value leaves accounts null, and the
        // concatenation below then writes "null" into the description.
        switch (item.pay_type) {
            case 0:
                accounts = "余额支付";
                break;
            case 1:
                accounts = "银马支付";
                break;
            case 2:
                accounts = "现金支付";
                break;
        }

        helper.setText(R.id.tv_account,accounts);


        String income_state = null;//收入状态
        String income ;//金额
        // mid must be non-null because equals is called on it. Example: real_price "12.50" shows
        // as "+12.50" with 收入 when mid matches the stored openid, otherwise as "-12.50" with 支出.
        if(item.mid.equals(SPUtils.getOpenid(mContext))){
            income_state = "收入";
            income = "+"+item.real_price;
        }else{
            income_state = "支出";
            income = "-"+item.real_price;
        }

        helper.setText(R.id.tv_amount, income);
        // The description repeats the price without a sign, after the pay time formatted by
        // DateUtils and the label joined to the income state.
        helper.setText(R.id.tv_description, "描述:"
                + DateUtils.secondToDate(item.pay_time) + " " + accounts + income_state + " " + item.real_price);

    }
}
