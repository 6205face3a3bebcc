/*
 * Binds each ranking row: the rank is worked out from the item's place in the adapter data, and
 * the region, nickname and price are shown with nulls as empty text.
 */
package com.quatadex.app.busvs.auction.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.auction.entity.AuctionEntList;

import java.util.List;

/** Bidding ranking rows: rank (list order), region, bidder and price. */
public class BiddingRankAdapter extends BaseQuickAdapter<AuctionEntList.DataBeanX.DataBean, BaseViewHolder> {

    public BiddingRankAdapter(int layoutResId, @Nullable List<AuctionEntList.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionEntList.DataBeanX.DataBean item) {
        // Rank is the item's index in getData() plus one, so the third item shows 3. DataBean
        // keeps Object's identity equals, so indexOf finds this exact item; the list is searched
        // on each bind.
        helper.setText(R.id.tv_rank, String.valueOf(getData().indexOf(item) + 1));
        // Region parts are joined with no separator, and a null part adds nothing.
        helper.setText(R.id.tv_region, nullToEmpty(item.province) + nullToEmpty(item.city) + nullToEmpty(item.county));
        helper.setText(R.id.tv_nickname, nullToEmpty(item.nickname));
        helper.setText(R.id.tv_price, "￥" + nullToEmpty(item.price));
    }

    /**
     * Keeps a missing field from printing as "null".
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
