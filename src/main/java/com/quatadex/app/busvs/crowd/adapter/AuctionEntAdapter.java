/*
 * Fills one list row per auction record, writing each field of the record straight into its text
 * view; the base class supplies the row layout given to the constructor and calls convert once for
 * each row it shows.
 */
package com.quatadex.app.busvs.crowd.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.crowd.entity.AuctionEnt;
import com.quatadex.app.util.DateUtils;

import java.util.List;

public class AuctionEntAdapter extends BaseQuickAdapter<AuctionEnt.DataBean, BaseViewHolder> {

    public AuctionEntAdapter(int layoutResId, @Nullable List<AuctionEnt.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AuctionEnt.DataBean data) {
        viewHolder.setText(R.id.cate_tv, data.incomename);
        // Price, source and description get fixed prefixes, and string concatenation turns a null
        // field into the text null rather than failing.
        viewHolder.setText(R.id.price_tv,"￥"+data.incomeprice);
        viewHolder.setText(R.id.time_tv, DateUtils.secondToDatemm(data.add_time));
        viewHolder.setText(R.id.laiyuan_tv,"来源："+data.nickname);
        viewHolder.setText(R.id.describe_tv,"描述："+data.describe);
    }
}
