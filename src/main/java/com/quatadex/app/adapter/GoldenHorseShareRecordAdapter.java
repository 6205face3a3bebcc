/*
 * Binds one share-transfer record: the amount, the day, the counterparty phone, and a description
 * built from the transfer time, user id, phone, amount and fee. Empty user id, phone and price
 * become empty strings before the text is put together.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.GoldenHorseShareRecordEntity;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class GoldenHorseShareRecordAdapter extends BaseQuickAdapter<GoldenHorseShareRecordEntity.ListBean.DataBean,BaseViewHolder> {


    public GoldenHorseShareRecordAdapter(@LayoutRes int layoutResId, @Nullable List<GoldenHorseShareRecordEntity.ListBean.DataBean>data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldenHorseShareRecordEntity.ListBean.DataBean item) {
        //转账
        String times = DateUtils.secondToDate(item.transfer_create_time);

        String userId = "";
        if(!VerifyUtils.isEmpty(item.user_id)){
            userId = item.user_id+"";
        }
        String phone = "";
        if(!VerifyUtils.isEmpty(item.phone)){
            phone = item.phone;
        }
        String price = "";
        if(!VerifyUtils.isEmpty(item.price)){
            price = item.price;
        }
        //友邻分享
        if (item.Situation.contains("收入")) {
            helper.setText(R.id.tv_amount,item.actual_price);
        } else {
            helper.setText(R.id.tv_amount,price);
        }
        // The same transfer_create_time gives both the day-only string here and the fuller time
        // used in the description. proportion_price is joined in unchecked, so a null fee prints
        // as null.
        helper.setText(R.id.tv_share_time,DateUtils.secondToDay(item.transfer_create_time))
                .setText(R.id.tv_account,phone)
                .setText(R.id.tv_description,"描述："+times+" "+"用户ID为" + " "+userId+" "+"转账给"+" "+phone+" "+"额度为"+" "+price+" "+"手续费"+" "+item.proportion_price);
    }
}
