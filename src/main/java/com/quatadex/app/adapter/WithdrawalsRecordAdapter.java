/*
 * Binds one withdrawal-record row. It shows a date taken from the send time or, when that is
 * empty, from the creation time. It also shows the amount, fee, review status and message.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.WithdrawalsRecordEntity;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class WithdrawalsRecordAdapter extends BaseQuickAdapter<WithdrawalsRecordEntity.ListBean, BaseViewHolder> {
    public WithdrawalsRecordAdapter(@LayoutRes int layoutResId, @Nullable List<WithdrawalsRecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalsRecordEntity.ListBean item) {
        String time = "";
        // Uses the send time when it is present and otherwise falls back to the creation time. If
        // both are empty, the time is blank.
        if (VerifyUtils.isEmpty(item.getSendtime())) {
            // The date string is turned into a timestamp string by DateUtils, parsed with
            // Long.parseLong and formatted by secondToDay. A non-numeric result throws
            // NumberFormatException.
            time = VerifyUtils.isEmpty(item.getCreatetime()) ? ""
                    : DateUtils.secondToDay(Long.parseLong(DateUtils.date2TimeStamp(item.getCreatetime())));
        } else {
            time = VerifyUtils.isEmpty(item.getSendtime()) ? ""
                    : DateUtils.secondToDay(Long.parseLong(DateUtils.date2TimeStamp(item.getSendtime())));
        }
        helper.setText(R.id.tv_time, time)
                .setText(R.id.tv_money, VerifyUtils.isEmpty(item.getMoney()) ? "" : item.getMoney())
                .setText(R.id.tv_poundage, VerifyUtils.isEmpty(item.getPoundage()) ? "" : item.getPoundage())
                .setText(R.id.tv_status, VerifyUtils.isEmpty(item.getSh_status()) ? "" : item.getSh_status());


        // msg is set as is, with no empty check, unlike the fields above.
        helper.setText(R.id.tv_msg, item.msg);

    }
}
