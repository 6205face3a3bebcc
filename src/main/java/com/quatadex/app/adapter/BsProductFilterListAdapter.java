/*
 * Binds one product to each cell of a two-column grid. Each call resizes the card and a square
 * picture from the current screen width. It then shows a sold-out marker from package_stock, the
 * title, a currency sign, the price and the stock, and loads the product logo into the resized
 * picture.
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

public class BsProductFilterListAdapter extends BaseQuickAdapter<ProductFilterListEntity.ListBean, BaseViewHolder> {

    public BsProductFilterListAdapter(@LayoutRes int layoutResId, @Nullable List<ProductFilterListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductFilterListEntity.ListBean item) {

        CardView cardView = helper.getView(R.id.card_layout);
        ImageView goodsPicture = helper.getView(R.id.iv_goods_picture);

        //CardView布局宽度
        ViewGroup.LayoutParams cardViewLayoutParams = cardView.getLayoutParams();
        // Two cards share the screen width after a 20 dp margin. On a 1080-pixel screen where
        // dip2px(20) returns 60, each card is (1080 − 60) / 2 = 510 pixels wide.
        cardViewLayoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 2;
        cardView.setLayoutParams(cardViewLayoutParams);

        //ImageView布局宽度
        ViewGroup.LayoutParams imageViewLayoutParams = goodsPicture.getLayoutParams();
        // The picture takes a 40 dp margin instead, leaving inner padding in the card. With
        // dip2px(40) = 120 on that screen, it is (1080 − 120) / 2 = 480 pixels.
        imageViewLayoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(40)) / 2;
        // The height uses the same formula as the width, so the picture is always square.
        imageViewLayoutParams.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(40)) / 2;
        goodsPicture.setLayoutParams(imageViewLayoutParams);

        TextView tvSoldOut = helper.getView(R.id.tv_sold_out);
        helper.getLayoutPosition();
        //库存小于等于0显示已售罄（库存=包库存：package_stock）
        if (item.getPackage_stock() <= 0){
            tvSoldOut.setVisibility(View.VISIBLE);
        }else{
            tvSoldOut.setVisibility(View.GONE);
        }

        String goodsTitle = VerifyUtils.isEmpty(item.getGoods_title()) ? "" : item.getGoods_title();
        // The currency sign goes into tv_type_text. The goods price, held in the variable
        // type_text, goes into tv_price.
        String price = "￥";
        String type_text = VerifyUtils.isEmpty(item.getGoods_price()) ? "" : item.getGoods_price();
        String stock ="库存：";
        // The stock number is turned into a string by concatenation so it can go through setText.
        String packageStock = VerifyUtils.isEmpty(item.getPackage_stock()) ? "" : item.getPackage_stock() + "";

        // The logo loads into the picture only after its size has been set above, with the default
        // image as placeholder.
        PicasooUtil.setImageResource(item.getGoods_logo(), R.mipmap.icon_default_image, goodsPicture,0);
        helper.setText(R.id.tv_goods_name, goodsTitle)
                .setText(R.id.tv_type_text, price)
                .setText(R.id.tv_price, type_text)
                .setText(R.id.tv_stock_hint, stock)
                .setText(R.id.tv_stock, packageStock);
    }
}
