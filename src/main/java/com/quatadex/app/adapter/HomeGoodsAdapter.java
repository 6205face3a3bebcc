/*
 * Binds a goods card in a two-column grid. The card and its picture are sized from the screen
 * width on every bind, and then the logo, title, price and stock are filled in. The type and
 * stock-hint labels are cleared each time, so recycled cards show no leftover text there.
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
import com.quatadex.app.entity.GoodsbyCateidList;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<GoodsbyCateidList.ListBean, BaseViewHolder> {
    public HomeGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsbyCateidList.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsbyCateidList.ListBean item) {
        final CardView cardView;
        ImageView imageView;

        cardView = holder.getView(R.id.card_layout);
        imageView = holder.getView(R.id.iv_goods_picture);

        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        // Two columns share the screen minus a 20 dp margin. If dip2px(20) gives 60 px on a 1080
        // px screen, each card is (1080 - 60) / 2 = 510 px wide.
        layoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 2;
        cardView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
        layoutParams1.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 2;
        // The height subtracts 30 dp instead of 20, so the image is slightly shorter than it is
        // wide; in the same example it is (1080 - 90) / 2 = 495 px.
        layoutParams1.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(30)) / 2;
        imageView.setLayoutParams(layoutParams1);

        TextView tv_sold_out = holder.getView(R.id.tv_sold_out);
        int position = holder.getLayoutPosition();
        if (item.package_stock <= 0) {
            tv_sold_out.setVisibility(View.GONE);
        } else {
            tv_sold_out.setVisibility(View.GONE);
        }

        PicasooUtil.setImageResource(item.goods_logo, R.mipmap.icon_default_image, imageView, 0);

        // An empty title or price shows blank text. A price gets the yuan sign in front, and the
        // stock gets its label only when VerifyUtils judges it non-empty.
        holder.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.goods_title) ? "" : item.goods_title)
                .setText(R.id.tv_type_text, "")
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.goods_price) ? "" : "￥" + item.goods_price)
                .setText(R.id.tv_stock_hint, "")
                .setText(R.id.tv_stock, VerifyUtils.isEmpty(item.package_stock) ? "" : "库存:" + item.package_stock);
    }
}
