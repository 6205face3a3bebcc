/*
 * Binds one Taobao or Tmall goods card in a two-column grid. The constructor's tag picks the
 * platform icon, and the card shows the title, coupon amount, zk_final_price and a struck-through
 * reserve_price. Card and square picture are sized from the screen width, and each bind attaches a
 * new click listener holding that row's item.
 */
package com.quatadex.app.adapter;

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
import com.quatadex.app.entity.TaoBaoListEnt;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class TaobaoListAdapter extends BaseQuickAdapter<TaoBaoListEnt.DataBeanX.DataBean, BaseViewHolder> {
    private String Tag;

    /**
     * isTag must not be null, because convert calls equals on it. Any value other than "taobao"
     * shows the Tmall icon.
     */
    public TaobaoListAdapter(@LayoutRes int layoutResId, @Nullable List<TaoBaoListEnt.DataBeanX.DataBean> data, String isTag) {
        super(layoutResId, data);
        Tag = isTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaoBaoListEnt.DataBeanX.DataBean item) {

        helper.setText(R.id.tv_goods_name, item.title);
        TextView tvVoucher = helper.getView(R.id.tv_voucher);

        if (Tag.equals("taobao")) {
            //淘宝
            helper.setImageResource(R.id.ioc_img, R.mipmap.item_tao_bao);
        } else {
            //天猫
            helper.setImageResource(R.id.ioc_img, R.mipmap.item_icon_tmall);
        }

        // The setFlags call that follows replaces the paint's whole flag set with the
        // strike-through flag alone. That crosses out the reserve price written to tv_voucher.
        helper.setText(R.id.coupon_amount, item.coupon_amount + "优惠券");
        //中划线
        tvVoucher.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_label, "￥" + item.zk_final_price);
        helper.setText(R.id.tv_voucher, "￥" + item.reserve_price);


        CardView cardView = helper.getView(R.id.card_layout);
        ImageView iv = helper.getView(R.id.iv_goods_image);
        ViewGroup.LayoutParams lp = cardView.getLayoutParams();
        // The card is (screen width - dip2px(20)) / 2 wide and the square picture (screen width -
        // dip2px(40)) / 2. If those give 60 and 120 on a 1080-pixel screen, the card is 510 and
        // the picture 480 by 480.
        lp.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 2;
        cardView.setLayoutParams(lp);

        ViewGroup.LayoutParams lpImage = iv.getLayoutParams();
        lpImage.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(40)) / 2;
        lpImage.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(40)) / 2;
        iv.setLayoutParams(lpImage);


        // The picture loads from pict_url with the default image as placeholder. The click
        // listener set next is replaced on every bind, so a recycled card opens its current item.
        PicasooUtil.setImageResource(item.pict_url, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.iv_goods_image), 8);

        //设置适配器监听器
        helper.getConvertView().setOnClickListener(new TaobaoListClickListener(this, item));


    }


}
