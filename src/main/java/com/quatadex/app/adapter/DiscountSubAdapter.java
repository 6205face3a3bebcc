/*
 * Binds one good of a discount group into a cell of the horizontal list that DiscountAdapter
 * builds: logo, title and price, with a tap that opens the goods details screen. The cell width is
 * set again on each bind so that three cells fill the screen.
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
import com.quatadex.app.busvs.act.BsGoodsDetailsActivity;
import com.quatadex.app.entity.HomeFourfloor;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class DiscountSubAdapter extends BaseQuickAdapter<HomeFourfloor.DataBean.ListBean, BaseViewHolder> {


    public DiscountSubAdapter(int layoutResId, @Nullable List<HomeFourfloor.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFourfloor.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_picture);
        LinearLayout layout = helper.getView(R.id.goods_layout1);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Integer division drops the remainder. On a 1080 px wide screen, with dip2px(0) returning
        // 0, the cell is 360 px, and a 1081 px screen also gives 360.
        layoutParams.width = ((DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(0)) / 3);
        layout.setLayoutParams(layoutParams);
        PicasooUtil.setImageResource(item.goods_logo, R.mipmap.icon_default_image, imageView, 0);


        helper.setText(R.id.tv_goods_name, item.goods_title);

        helper.setText(R.id.goods_price, "￥" + item.goods_price);


        // The whole cell is the click target. The id goes under "goodsId", and the type is fixed
        // to "ordinary" for every good in this list.
        helper.getConvertView().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", item.id+"");
            bundle.putString("goodsType", "ordinary");
            Intent intent = new Intent(mContext, BsGoodsDetailsActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
