/*
 * Binds one goods line inside an order. It loads the goods image through PicasooUtil with a
 * default mipmap and fills in the title, the price with a ¥ prefix and the quantity with an x
 * prefix.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.OrdinaryOrderEntity;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

/**
 * @describe：普通订单的商品适配器
 */
public class OrdinaryOrderItemAdapter extends BaseQuickAdapter<OrdinaryOrderEntity.ListBean.OrdergoodsBean, BaseViewHolder> {


    public OrdinaryOrderItemAdapter(@LayoutRes int layoutResId, @Nullable List<OrdinaryOrderEntity.ListBean.OrdergoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdinaryOrderEntity.ListBean.OrdergoodsBean item) {
        PicasooUtil.setImageUrl(mContext, item.getGoods_image(), R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.iv_goods_image));
        // An empty title or quantity shows nothing, while an empty price still shows the ¥ prefix.
        // A total of 2 shows as x2.
        helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getGoods_title()) ? "" : item.getGoods_title())
                .setText(R.id.tv_goods_price, VerifyUtils.isEmpty(item.getGoods_price()) ? "¥ " : "¥ " + item.getGoods_price())
                .setText(R.id.tv_quantity, VerifyUtils.isEmpty(item.getTotal()) ? "" : "x" + item.getTotal());
    }

}
