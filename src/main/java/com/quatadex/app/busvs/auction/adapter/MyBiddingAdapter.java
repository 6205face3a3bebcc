/*
 * Binds each of the user's bid rows: the region joined from its parts, the price after a yuan
 * sign, and the bid time. A null field shows as empty.
 */
package com.quatadex.app.busvs.auction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.auction.entity.MyBiddingList;

import java.util.List;

/** The user's bids: region, bid price and bid time. */
public class MyBiddingAdapter extends BaseQuickAdapter<MyBiddingList.DataBeanX.DataBean, BaseViewHolder> {

    public MyBiddingAdapter(int layoutResId, @Nullable List<MyBiddingList.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBiddingList.DataBeanX.DataBean item) {
        // Province, city and county are joined with no separator: "A", null and "C" gives "AC".
        helper.setText(R.id.tv_region, nullToEmpty(item.province) + nullToEmpty(item.city) + nullToEmpty(item.county));
        helper.setText(R.id.tv_price, "￥" + nullToEmpty(item.price));
        helper.setText(R.id.tv_time, nullToEmpty(item.create_time));
    }

    /**
     * Keeps a missing field from printing as "null".
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
