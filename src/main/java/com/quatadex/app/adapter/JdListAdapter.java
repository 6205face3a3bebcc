/*
 * Binds product entries to cards in a two-column grid: the name, the price shown twice (once
 * struck through), the first coupon's discount when one exists, and the first image in the entry's
 * image list. Card and image sizes are computed from the screen width on every bind. A tap on the
 * card goes to a new JdListClickListener for that row, which uses getHostContext to launch a view
 * intent for the product.
 */
package com.quatadex.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.JdListEntity;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class JdListAdapter extends BaseQuickAdapter<JdListEntity.DataBean.ListsBean, BaseViewHolder> {
    private String Tag;


    public JdListAdapter(@LayoutRes int layoutResId, @Nullable List<JdListEntity.DataBean.ListsBean> data) {
        super(layoutResId, data);
        this.Tag = Tag;
    }

    @Override
    protected void convert(BaseViewHolder holder, final JdListEntity.DataBean.ListsBean item) {

        holder.setText(R.id.tv_goods_name, item.skuName);
        TextView tv_voucher = holder.getView(R.id.tv_voucher);
        // setFlags replaces all of the paint's flags with strike-through alone, so every bind
        // resets the style.
        tv_voucher.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        holder.setText(R.id.tv_label, "￥" + item.priceInfo.price);
        holder.setText(R.id.tv_voucher, "￥" + item.priceInfo.price);

        // Only the first coupon is shown; a null or empty couponList hides the coupon layout.
        if (item.couponInfo.couponList != null && item.couponInfo.couponList.size() > 0) {
            holder.setText(R.id.coupon_amount, item.couponInfo.couponList.get(0).discount + "优惠券");
            holder.setVisible(R.id.lq_layout, true);

        } else {
            holder.setVisible(R.id.lq_layout, false);

        }

        CardView card_layout = holder.getView(R.id.card_layout);
        ImageView iv_goods_image = holder.getView(R.id.iv_goods_image);
        ViewGroup.LayoutParams card_LayoutParams = card_layout.getLayoutParams();
        // Card width is half the screen minus 20dp. For example, if dip2px(20.0F) returns 60 on a
        // 1080px screen, the card is (1080 - 60) / 2 = 510px wide, which fits two per row.
        card_LayoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20.0F)) / 2;
        card_layout.setLayoutParams(card_LayoutParams);

        ViewGroup.LayoutParams iv_LayoutParams = iv_goods_image.getLayoutParams();
        // The image is a square with 40dp subtracted instead of 20dp; under the same assumption
        // (1080 - 120) / 2 = 480px, or 30px narrower than the card.
        iv_LayoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(40.0F)) / 2;
        iv_LayoutParams.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(40.0F)) / 2;
        iv_goods_image.setLayoutParams(iv_LayoutParams);


        // Only the first entry of imageList is used; its url goes to PicasooUtil together with
        // icon_default_image.
        PicasooUtil.setImageResource(item.imageInfo.imageList.get(0).url,
                R.mipmap.icon_default_image, (ImageView) holder.getView(R.id.iv_goods_image), 8);
        holder.getConvertView().setOnClickListener(new JdListClickListener(this, item));
    }

    // gives the click listener access to the protected mContext
    Context getHostContext() {
        return mContext;
    }
}
