/*
 * Binds one release-record row. The creation time is turned into a timestamp and formatted through
 * DateUtils. Six labelled lines show the gold and silver amounts before, during and after the
 * change, and each keeps its label when the value is empty.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.EarningsDetailEntity;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

/**
 * @describe：下放记录的适配器
 */
public class ReleaseRecordAdapter extends BaseQuickAdapter<EarningsDetailEntity.ListBean, BaseViewHolder> {


    public ReleaseRecordAdapter(@LayoutRes int layoutResId, @Nullable List<EarningsDetailEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsDetailEntity.ListBean item) {
        String timeStamp = "";
        if (VerifyUtils.isEmpty(item.getCtime())) {
            timeStamp = "";
        } else {
            // date2TimeStamp returns a string, which is parsed to a long before secondToDay
            // formats it. Long.parseLong throws NumberFormatException if that string is not a
            // plain integer.
            long h = Long.parseLong(DateUtils.date2TimeStamp(item.getCtime()));
            timeStamp = DateUtils.secondToDay(h);
        }
        helper.setText(R.id.tv_time, VerifyUtils.isEmpty(timeStamp) ? "" : timeStamp)
                .setText(R.id.tv_gold_before_change, VerifyUtils.isEmpty(item.getBeforegold()) ? "变动前：" : "变动前：" + item.getBeforegold())
                .setText(R.id.tv_gold_change, VerifyUtils.isEmpty(item.getGoldmoney()) ? "变\u2000动：" : "变\u2000动：" + item.getGoldmoney())
                .setText(R.id.tv_gold_after_change, VerifyUtils.isEmpty(item.getAfteregold()) ? "变动后：" : "变动后：" + item.getAfteregold())
                .setText(R.id.tv_silver_before_change, VerifyUtils.isEmpty(item.getBeforesilver()) ? "变动前：" : "变动前：" + item.getBeforesilver())
                .setText(R.id.tv_silver_change, VerifyUtils.isEmpty(item.getSilvermoney()) ? "变\u2000动：" : "变\u2000动：" + item.getSilvermoney())
                .setText(R.id.tv_silver_after_change, VerifyUtils.isEmpty(item.getAftersilver()) ? "变动后：" : "变动后：" + item.getAftersilver());
    }
}
