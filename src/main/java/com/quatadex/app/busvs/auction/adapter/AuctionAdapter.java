/*
 * Binds each auction row. The region label is the province, city and county joined with no
 * separator, and the price is shown after a yuan sign.
 */
package com.quatadex.app.busvs.auction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.auction.entity.AuctionEntList;

import java.util.List;

/** One auctioned region per row: the region and its current price. */
public class AuctionAdapter extends BaseQuickAdapter<AuctionEntList.DataBeanX.DataBean, BaseViewHolder> {

    public AuctionAdapter(int layoutResId, @Nullable List<AuctionEntList.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionEntList.DataBeanX.DataBean item) {
        // Missing parts become empty: province "A", city null and county "C" gives "AC".
        helper.setText(R.id.tv_region, nullToEmpty(item.province) + nullToEmpty(item.city) + nullToEmpty(item.county));
        helper.setText(R.id.tv_price, "￥" + nullToEmpty(item.price));
    }

    /**
     * Keeps a missing field from printing as "null".
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
