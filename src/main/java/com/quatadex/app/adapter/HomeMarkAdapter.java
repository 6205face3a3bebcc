/*
 * Binds one market goods cell with its logo, title and price, sized to a third of the screen width
 * on every bind. Tapping a cell opens the market's second-level goods list and passes only the
 * goods title.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.act.MarketSecondGoodsListActivity;
import com.quatadex.app.entity.HomeMarketsgoods;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class HomeMarkAdapter extends BaseQuickAdapter<HomeMarketsgoods.ListBean, BaseViewHolder> {

    public HomeMarkAdapter(int layoutResId, @Nullable List<HomeMarketsgoods.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMarketsgoods.ListBean item) {

        ImageView imageView = helper.getView(R.id.iv_goods_picture);
        LinearLayout layout = helper.getView(R.id.goods_layout1);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Integer division drops the remainder; with dip2px(0) returning 0, a 1080 px screen gives
        // 360 px cells.
        layoutParams.width = ((DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(0)) / 3);
        layout.setLayoutParams(layoutParams);

        PicasooUtil.setImageResource(item.goods_logo, R.mipmap.icon_default_image, imageView, 0);


        helper.setText(R.id.tv_goods_name, item.goods_title);

        helper.setText(R.id.goods_price, "￥" + item.goods_price);


        // The whole cell can be clicked. The receiving activity gets the title under "title" but
        // no id, so two goods with the same title open the same list.
        helper.getConvertView().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", item.goods_title);
            Intent intent = new Intent(mContext, MarketSecondGoodsListActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
