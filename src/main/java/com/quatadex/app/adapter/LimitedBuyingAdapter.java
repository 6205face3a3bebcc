/*
 * Binds limited-time sale items to grid cards. Each bind sizes the card and image from the screen
 * width, loads the goods logo, and switches the sold-out marker and the action label based on the
 * remaining quantity. Text fields fall back to an empty string or a bare prefix when
 * VerifyUtils.isEmpty reports a value as empty. Taps on tv_snatch are not handled here;
 * addOnClickListener registers the view so the owner's item-child click listener receives them.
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
import com.quatadex.app.entity.LimitedBuyingEntity;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class LimitedBuyingAdapter extends BaseQuickAdapter<LimitedBuyingEntity.ListBean, BaseViewHolder> {


    public LimitedBuyingAdapter(@LayoutRes int layoutResId, @Nullable List<LimitedBuyingEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LimitedBuyingEntity.ListBean item) {
        CardView card_layout = holder.getView(R.id.card_layout);
        ImageView iv_goods_image = holder.getView(R.id.iv_goods_image);
        ViewGroup.LayoutParams card_LayoutParams = card_layout.getLayoutParams();
        // Card width is half the screen minus 20dp. For example, if dip2px(20.0F) returns 60 on a
        // 1080px screen, the card is (1080 - 60) / 2 = 510px wide.
        card_LayoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20.0F)) / 2;
        card_layout.setLayoutParams(card_LayoutParams);
        ViewGroup.LayoutParams iv_LayoutParams = iv_goods_image.getLayoutParams();
        // The image takes the card's width, but its height uses 40dp instead of 20dp, so it is
        // slightly wider than tall; in the same example it is 510 by 480px.
        iv_LayoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20.0F)) / 2;
        iv_LayoutParams.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(40.0F)) / 2;
        iv_goods_image.setLayoutParams(iv_LayoutParams);


        PicasooUtil.setImageResource(item.getGoods_logo(),
                R.mipmap.icon_default_image, (ImageView) holder.getView(R.id.iv_goods_image), 0);
        TextView tv_sold_out = holder.getView(R.id.tv_sold_out);
        TextView tv_snatch = holder.getView(R.id.tv_snatch);

        int layoutPosition = holder.getLayoutPosition();
        // Zero or negative stock counts as sold out: the overlay shows and the label reads 已售罄 on
        // a gray background. Otherwise the overlay is gone and the label reads 马上抢. Both branches
        // set visibility, text and background, so a recycled view never keeps the other state.
        if (item.getRush_num() <= 0) {
            tv_sold_out.setVisibility(View.VISIBLE);
            tv_snatch.setText("已售罄");
            tv_snatch.setBackground(mContext.getDrawable(R.drawable.item_label_gray_style));
        } else {
            tv_sold_out.setVisibility(View.GONE);
            tv_snatch.setText("马上抢");
            tv_snatch.setBackground(mContext.getDrawable(R.drawable.item_bank_label_style));
        }

        // The rush price and the stock get the ¥ and 库存 prefixes. The stock is boxed to an Integer
        // before the isEmpty check, so the rule for numbers is whatever VerifyUtils defines.
        holder.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getGoods_title()) ? "" : item.getGoods_title())
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getRush_price()) ? "¥ " : "¥ " + item.getRush_price())
                .setText(R.id.tv_label, "券")
                .setText(R.id.tv_voucher, VerifyUtils.isEmpty(item.getKill_ticket()) ? "" : item.getKill_ticket())
                .setText(R.id.tv_purchase_limit, VerifyUtils.isEmpty(Integer.valueOf(item.getRush_num())) ? "库存" : "库存" + item.getRush_num() + "件")
                .addOnClickListener(R.id.tv_snatch);


    }
}
