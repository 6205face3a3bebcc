/*
 * Binds one product cell of the filter results. Each card is sized at runtime from the screen
 * width so that two cards fit side by side. The cell marks sold-out items and fills in the image,
 * title, price and stock.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.ProductFilterListEntity;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

/**
 * @describe ：筛选商品的adapter
 */
public class ProductFilterListAdapter extends BaseQuickAdapter<ProductFilterListEntity.ListBean, BaseViewHolder> {


    public ProductFilterListAdapter(@LayoutRes int layoutResId, @Nullable List<ProductFilterListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductFilterListEntity.ListBean item) {
        CardView cardLayout = helper.getView(R.id.card_layout);
        ImageView ivGoodsPicture = helper.getView(R.id.iv_goods_picture);

        ViewGroup.LayoutParams cardLayoutLayoutParams = cardLayout.getLayoutParams();
        // Card width is half of the screen width minus 20dp. On a 1080 px screen where dip2px(20)
        // returns 60, that gives 510 px.
        cardLayoutLayoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 2;
        cardLayout.setLayoutParams(cardLayoutLayoutParams);

        ViewGroup.LayoutParams layoutParams = ivGoodsPicture.getLayoutParams();
        // The picture is a square, half of the screen width minus 40dp, which is 10dp narrower
        // than the card. With dip2px(40) returning 120 on the same screen, each side is 480 px.
        layoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(40)) / 2;
        layoutParams.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(40)) / 2;
        ivGoodsPicture.setLayoutParams(layoutParams);

        TextView tvSoldOut = helper.getView(R.id.tv_sold_out);
        helper.getLayoutPosition();
        // A stock of zero or below shows the sold-out badge. The else branch hides the badge again
        // on recycled holders.
        if (item.getPackage_stock() <= 0) {
            tvSoldOut.setVisibility(View.VISIBLE);
        } else {
            tvSoldOut.setVisibility(View.GONE);
        }

        PicasooUtil.setImageResource(item.getGoods_logo(), R.mipmap.icon_default_image, ivGoodsPicture, 0);
        // The price text carries no currency sign, because the ￥ goes into its own view,
        // tv_type_text.
        helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getGoods_title()) ? "" : item.getGoods_title())
                .setText(R.id.tv_type_text, "￥")
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getGoods_price()) ? "" : item.getGoods_price())
                .setText(R.id.tv_stock_hint, "库存：")
                .setText(R.id.tv_stock, VerifyUtils.isEmpty(item.getPackage_stock()) ? "" : item.getPackage_stock() + "");
    }

}
