/*
 * Binds one goods entry in an order's nested list: image, title, unit price, quantity and
 * remaining stock, with the texts falling back to empty, or to a bare currency sign for the price,
 * when a value is missing.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.SnatchRecordEntity;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

/**
 * 抢购订单子item
 */
public class SnatchRecordItemAdapter extends BaseQuickAdapter<SnatchRecordEntity.ListBean.OrdergoodsBean, BaseViewHolder> {

    public SnatchRecordItemAdapter(@LayoutRes int layoutResId, @Nullable List<SnatchRecordEntity.ListBean.OrdergoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper , SnatchRecordEntity.ListBean.OrdergoodsBean item) {
        //商品图片
        PicasooUtil.setImageUrl(mContext, item.getGoods_image(), R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.iv_goods_image));

        // Price is read from the goods_price field, and quantity is shown with an x prefix only
        // when total is not empty.
        helper.setText(R.id.tv_goods_name,VerifyUtils.isEmpty(item.getGoods_title()) ? "" : item.getGoods_title())
                .setText(R.id.tv_goods_price,VerifyUtils.isEmpty(item.goods_price) ? "¥ " : "¥ " + item.goods_price)
                .setText(R.id.tv_quantity,VerifyUtils.isEmpty(item.getTotal()) ? "" : "x" + item.getTotal());
        // Stock is shown on every row with no empty check, so a stock of 0 displays as remaining
        // 0.
        helper.setText(R.id.stock_num,"  剩余:"+(item.stock_num));
    }
}
