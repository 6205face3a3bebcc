/*
 * Renders after-sale orders as rows showing the buyer's avatar, name and phone, a status label
 * chosen from the numeric status, and a nested list of the order's goods. The outer convert builds
 * a fresh BSAfterSaleOrderChi over each order's goods_list and attaches it to the row's inner
 * RecyclerView, which then binds the goods one by one. Taps on the two action buttons are not
 * handled here; they are registered as child clicks, so the owning screen receives them through
 * the adapter's child-click listener.
 */
package com.quatadex.app.busvs.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.entity.BSAfterSaleOrderList;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class BSAfterSaleOrderListAdapter  extends BaseQuickAdapter<BSAfterSaleOrderList.ListBean, BaseViewHolder> {

    public BSAfterSaleOrderListAdapter(int layoutResId, @Nullable List<BSAfterSaleOrderList.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BSAfterSaleOrderList.ListBean item) {
        PicasooUtil.setImageResource(item.headimg, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.user_logo), 360);
        helper.setText(R.id.user_name, item.nickname);
        helper.setText(R.id.user_phone, item.phone);
        // addOnClickListener returns the holder, so both buttons are registered in one chain; the
        // buttons are only made visible for status 6, so every other status shows no clickable
        // actions.
        helper.addOnClickListener(R.id.tv_btn01).addOnClickListener(R.id.tv_btn02);
        // Every branch sets status text, both buttons and their row, because recycled rows keep the
        // previous item's state.
        switch (item.status) {
            case 6://申请退款中
                helper.setText(R.id.tv_order_status, "申请退款中");
                helper.setVisible(R.id.button_layout, true);
                helper.setVisible(R.id.tv_btn01, true);
                helper.setVisible(R.id.tv_btn02, true);
                break;
            case 7:
                helper.setVisible(R.id.button_layout, false);
                helper.setText(R.id.tv_order_status, "退货中");
                helper.setVisible(R.id.tv_btn01, false);
                helper.setVisible(R.id.tv_btn02, false);
                break;
            case 8:
                helper.setVisible(R.id.button_layout, false);
                helper.setText(R.id.tv_order_status, "已退款");
                helper.setVisible(R.id.tv_btn01, false);
                helper.setVisible(R.id.tv_btn02, false);
                break;
            case 9:
                helper.setVisible(R.id.button_layout, false);
                helper.setText(R.id.tv_order_status, "已拒绝");
                helper.setVisible(R.id.tv_btn01, false);
                helper.setVisible(R.id.tv_btn02, false);
                break;
            // Any status outside 6 to 9 clears the label and hides the actions, so for example
            // status 5 shows an empty status text and no button row.
            default:
                helper.setVisible(R.id.button_layout, false);
                helper.setText(R.id.tv_order_status, "");
                helper.setVisible(R.id.tv_btn01, false);
                helper.setVisible(R.id.tv_btn02, false);
                break;
        }

        // A new layout manager is set on every bind, and the nested adapter is replaced when goods
        // exist and cleared otherwise, so a recycled row never keeps the previous row's goods.
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // goods_list is checked for null before its size, so an order whose list is missing takes
        // the same path as one with an empty list.
        if(item.goods_list != null && item.goods_list.size() > 0 ){
            BSAfterSaleOrderChi bsAfterSaleOrderChi = new BSAfterSaleOrderChi(R.layout.item_bsaftersale_list, item.goods_list);
            recyclerview.setAdapter(bsAfterSaleOrderChi);
        } else {
            recyclerview.setAdapter(null);
        }
    }

    /**
     * Inner, non-static class, so each instance holds a reference to the outer adapter; it binds
     * one goods line per entry with image, title, price and quantity.
     */
    class BSAfterSaleOrderChi extends BaseQuickAdapter<BSAfterSaleOrderList.ListBean.GoodsListBean, BaseViewHolder>{

        public BSAfterSaleOrderChi(int layoutResId, @Nullable List<BSAfterSaleOrderList.ListBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BSAfterSaleOrderList.ListBean.GoodsListBean item) {
            PicasooUtil.setImageResource(item.goods_logo, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.iv_goods_image), 0);
            helper.setText(R.id.tv_goods_name, item.goods_title);
            // Values are concatenated as they come, so a price of 12.5 shows as "￥12.5" and a
            // total of 3 as "x3"; a null field would show the text "null".
            helper.setText(R.id.tv_goods_price, "￥"+item.good_price);
            helper.setText(R.id.tv_quantity, "x"+item.total);
        }
    }

}
