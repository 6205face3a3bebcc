/*
 * Lists nearby shops with name, opening hours, address, distance and logo, and opens
 * BSDetNearbyActivity for the tapped shop. The detail screen receives the shop id together with
 * the coordinates held in NearbyBsFragment's static latitude and longitude, which are read when
 * the row is tapped, not when it is bound.
 */
package com.quatadex.app.busvs.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.act.BSDetNearbyActivity;
import com.quatadex.app.entity.NearbBsList;
import com.quatadex.app.fragment.NearbyBsFragment;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class BsCateListAdapter extends BaseQuickAdapter<NearbBsList.ListBean.DataBean, BaseViewHolder> {

    public BsCateListAdapter(int layoutResId, @Nullable List<NearbBsList.ListBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NearbBsList.ListBean.DataBean item) {

        helper.getConvertView().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Appending "" turns the id and both coordinates into strings whatever their field
            // types, so the receiver must read them with getString.
            bundle.putString("id", item.id+"");
            bundle.putString("latitude", NearbyBsFragment.latitude + "");
            bundle.putString("longitude", NearbyBsFragment.longitude + "");
            openActivity(BSDetNearbyActivity.class, bundle);
        });

        helper.setText(R.id.bs_name_tv, item.shop_name);

        // A null or empty shop_time leaves just the "营业时间:" prefix, so the label never shows the
        // text "null".
        if(item.shop_time != null && !item.shop_time.equals("")){
            helper.setText(R.id.bs_ms_tv, "营业时间:"+item.shop_time);
        }else{
            helper.setText(R.id.bs_ms_tv, "营业时间:");
        }

        // The order-count view in the shared row layout is hidden on every bind and is never given
        // a value.
        helper.setVisible(R.id.total_order_num, false);
        helper.setText(R.id.address_rv, item.shop_address);

        helper.setText(R.id.distance_tv, item.distance);

        PicasooUtil.setImageResource(item.shop_logo, R.mipmap.icon_default_banner, (ImageView) helper.getView(R.id.img_logo), 0);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(mContext, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        mContext.startActivity(intent);

    }
}
