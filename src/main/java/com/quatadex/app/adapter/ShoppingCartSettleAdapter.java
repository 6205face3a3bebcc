/*
 * Renders each goods entry of a settlement list into one row through BaseQuickAdapter, which calls
 * convert for every row it binds, using the layout and data given to the constructor. The image is
 * loaded through PicasooUtil with a default placeholder, and the text fields fall back to fixed
 * values when data is empty.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.ShoppingCartSettleEntity;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class ShoppingCartSettleAdapter extends BaseQuickAdapter<ShoppingCartSettleEntity.GoodlistBean, BaseViewHolder> {

    public ShoppingCartSettleAdapter(@LayoutRes int layoutResId, @Nullable List<ShoppingCartSettleEntity.GoodlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartSettleEntity.GoodlistBean item) {
        PicasooUtil.setImageUrl(mContext, item.getGoods_logo(), R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.iv_goods_image));
        // An empty title shows blank and an empty price shows only the currency sign. An empty
        // total shows "x1", and a total of 3 shows "x3".
        helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getGoods_title()) ? "" : item.getGoods_title())
                .setText(R.id.tv_goods_price, VerifyUtils.isEmpty(item.getGood_price()) ? "￥" : "￥" + item.getGood_price())
                .setText(R.id.tv_quantity, VerifyUtils.isEmpty(item.getTotal()) ? "x1" : "x" + item.getTotal())
        ;

    }
}
