/*
 * Binds one flash-sale goods card per list row. It sizes the card and its image from the screen
 * width so two cards fit across. It sets a progress bar of sold against stock and switches the buy
 * button between a sold-out and an available look by stock. Then it fills the name, prices and
 * voucher text, and registers the buy button for the adapter's child-click callback.
 */
package com.quatadex.app.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.TimeLimitSpikeEntity;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class TimeLimitSpikeAdapter extends BaseQuickAdapter<TimeLimitSpikeEntity.ListBean, BaseViewHolder> {
    public TimeLimitSpikeAdapter(@LayoutRes int layoutResId, @Nullable List<TimeLimitSpikeEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeLimitSpikeEntity.ListBean item) {
        CardView cardView = helper.getView(R.id.card_layout);
        ImageView ivGoodImage = helper.getView(R.id.iv_goods_image);

        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        // Half of the screen width minus a 20dp margin. For example, on a 1080px-wide screen where
        // dip2px(20) returns 60, the card is (1080 - 60) / 2 = 510px wide.
        params.width = (DisplayUtil.getScreenWidth(mContext)
                - DisplayUtil.dip2px(20)) / 2;
        cardView.setLayoutParams(params);


        ViewGroup.LayoutParams goodsLp = ivGoodImage.getLayoutParams();
        goodsLp.width = (DisplayUtil.getScreenWidth(mContext)
                - DisplayUtil.dip2px(20)) / 2;
        // The image keeps the card's width but uses a 40dp margin for its height, so it is
        // slightly shorter than wide. On the same screen, with dip2px(40) at 120, that gives 510
        // by 480px.
        goodsLp.height = (DisplayUtil.getScreenWidth(mContext)
                - DisplayUtil.dip2px(40)) / 2;

        ivGoodImage.setLayoutParams(goodsLp);
        PicasooUtil.setImageResource(item.getGoods_logo(), R.mipmap.icon_default_image,
                (ImageView) helper.getView(R.id.iv_goods_image), 0);

        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // The stock is the maximum and the sales count is the fill. For example, a kill_num of 100
        // and a salenum of 30 shows the bar 30% full.
        progressBar.setMax(item.getKill_num());
        progressBar.setProgress(item.getSalenum());

        TextView soldOut = helper.getView(R.id.tv_sold_out);
        TextView snatch = helper.getView(R.id.tv_snatch);

        helper.getLayoutPosition();



        // The sold-out state depends only on kill_num being zero or negative, not on sales
        // reaching it. Both branches set visibility, text and background, so a recycled row never
        // keeps the previous item's state.
        if (item.getKill_num() <= 0) {
            soldOut.setVisibility(View.VISIBLE);
            snatch.setText("已售罄");
            snatch.setBackground(mContext.getDrawable(R.drawable.item_label_gray_style));
        } else {
            soldOut.setVisibility(View.GONE);
            snatch.setText("马上抢");
            snatch.setBackground(mContext.getDrawable(R.drawable.item_bank_label_style));
        }

        TextView originalPrice = helper.getView(R.id.tv_original_price);
        // setFlags replaces every paint flag with just strikethrough and anti-aliasing. This
        // crosses out the original price.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);


        // Empty fields show blank text, or just the currency sign for prices, instead of a null
        // value. The original price is formatted through VerifyUtils.toDecimal.
        helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getGoods_title()) ? "" : item.getGoods_title())
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getKill_price()) ? "¥ " : ("¥ " + item.getKill_price()))
                .setText(R.id.tv_label, "券")
                .setText(R.id.tv_voucher, VerifyUtils.isEmpty(item.getKill_ticket()) ? "" : item.getKill_ticket())
                .setText(R.id.tv_original_price, VerifyUtils.isEmpty(Double.valueOf(item.getGoods_price())) ? "¥ " : ("¥ " + VerifyUtils.toDecimal(Double.valueOf(item.getGoods_price()))))

                .addOnClickListener(R.id.tv_snatch);
    }
}
