/*
 * Binds one recharge record to each list row: payment method, a formatted payment time, the amount
 * and a one-line sentence built from time, buyer, method and amount. Missing text fields show as
 * empty strings.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.BuyGoldenHorseRecordEntity;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

/**
 * @Introduce:购买金马充值记录
 */
public class BuyGoldenHorseRecordAdapter extends BaseQuickAdapter<BuyGoldenHorseRecordEntity.ListBean, BaseViewHolder> {

    public BuyGoldenHorseRecordAdapter(@LayoutRes int layoutResId, @Nullable List<BuyGoldenHorseRecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyGoldenHorseRecordEntity.ListBean item) {

        String buyerName =  VerifyUtils.isEmpty(item.getBuyer_name()) ?"" : item.getBuyer_name();
        String payMethod =  VerifyUtils.isEmpty(item.getLx()) ?"" : item.getLx();
        // recharge_time is converted by date2TimeStamp into a numeric string, parsed as a long and
        // then formatted by secondToDay. If the converted string is not numeric, Long.parseLong
        // throws NumberFormatException.
        String payTime =  DateUtils.secondToDay(Long.parseLong( DateUtils.date2TimeStamp( item.getRecharge_time())));
        String money =  VerifyUtils.isEmpty(item.getRechargeprice()) ?"" : item.getRechargeprice();

        helper.setText(R.id.tv_pay_method, payMethod)
                .setText(R.id.tv_pay_time, VerifyUtils.isEmpty(payTime) ? "" : payTime)
                .setText(R.id.tv_money, money)
                .setText(R.id.tv_description, "描述：" + item.getRecharge_time()+ " " + buyerName + " 通过"+payMethod+" 充值 " + money);
    }
}
