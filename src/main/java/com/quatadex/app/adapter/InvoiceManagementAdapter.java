/*
 * Binds order records to rows that show a radio image, the order number, the price and a goods
 * logo loaded with Glide. The image reflects each record's isCheck flag. The adapter keeps its own
 * reference to the list, so InvoiceManagementClickListener can toggle flags on these same objects
 * and then redraw the list.
 */
package com.quatadex.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.InvoiceManagementEntity;

import java.util.List;

public class InvoiceManagementAdapter extends BaseQuickAdapter<InvoiceManagementEntity.RecordBean, BaseViewHolder> {

    public InvoiceManagementAdapter(int layoutResId, @Nullable List<InvoiceManagementEntity.RecordBean> data) {
        super(layoutResId, data);

        this.data = data;
    }

    /**
     * Same list object given to the base class; the click listener reads and changes records
     * through it.
     */
    List<InvoiceManagementEntity.RecordBean> data;
    @Override
    protected void convert(final BaseViewHolder helper, final InvoiceManagementEntity.RecordBean item) {
        helper.setImageResource(R.id.radio_btn, R.mipmap.addrs_no_check);
        // The radio image depends only on isCheck, so selection state lives in the records and not
        // in recycled views.
        if(item.isCheck){
            helper.setImageResource(R.id.radio_btn, R.mipmap.addrs_check);
        }else {
            helper.setImageResource(R.id.radio_btn, R.mipmap.addrs_no_check);
        }

        helper.setText(R.id.order_no, "订单编号:" +"   "+item.getOrder_no());
        helper.setText(R.id.price_tv, "￥"+item.getPrice());
        Glide.with(mContext).load(item.getGoods_logo()).into((ImageView) helper.getView(R.id.img_goods_logo));
        // Passes the holder instead of the item, so the listener finds the row by its adapter
        // position at click time.
        helper.setOnClickListener(R.id.radio_btn, new InvoiceManagementClickListener(this,helper));
    }
}
