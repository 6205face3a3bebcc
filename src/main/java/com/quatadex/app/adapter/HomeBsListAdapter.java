/*
 * Binds each recommended shop into a row with its name, opening hours, address and logo, and opens
 * the shop detail screen on tap. The divider under a row is hidden only for the last entry of the
 * list kept in beanList. A tap passes the shop id together with the coordinates held in
 * NearbyBsFragment's static fields.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.act.BSDetNearbyActivity;
import com.quatadex.app.entity.HomeBsRecomEnt;
import com.quatadex.app.fragment.NearbyBsFragment;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class HomeBsListAdapter extends BaseQuickAdapter<HomeBsRecomEnt.DataBean,BaseViewHolder> {


    /**
     * Holds the list given to the constructor; the divider check reads its size on each bind.
     */
    public List<HomeBsRecomEnt.DataBean> beanList;

    public HomeBsListAdapter(int layoutResId, @Nullable List<HomeBsRecomEnt.DataBean> data) {
        super(layoutResId, data);
        this.beanList = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeBsRecomEnt.DataBean item) {
        View divView = helper.getView(R.id.div_view);
        helper.setText(R.id.bs_name_tv, item.shop_name);
        // Null and empty hours both fall back to the bare label, so a recycled row never keeps
        // another shop's hours.
        if (item.shop_time != null && !item.shop_time.equals("")) {
            helper.setText(R.id.bs_ms_tv,"营业时间:"+ item.shop_time);
        } else {
            helper.setText(R.id.bs_ms_tv,"营业时间:");
        }
        helper.setText(R.id.address_rv, item.shop_address);
        PicasooUtil.setImageResource(item.shop_logo, R.mipmap.icon_default_banner, (ImageView) helper.getView(R.id.img_logo), 0);
        // With five shops, positions 0 to 3 show the divider and position 4 hides it. The else
        // branch brings the divider back on recycled holders.
        if (helper.getAdapterPosition() == beanList.size() - 1) {
            divView.setVisibility(View.GONE);
        } else {
            divView.setVisibility(View.VISIBLE);
        }
        helper.setOnClickListener(R.id.bs_layout_in,v->{

            Bundle bundle = new Bundle();
            bundle.putString("id", item.id+"");
            // The coordinates are read when the row is tapped, not when it is bound, so they carry
            // the fragment's values at click time.
            bundle.putString("latitude", NearbyBsFragment.latitude + "");
            bundle.putString("longitude", NearbyBsFragment.longitude + "");
            openActivity(BSDetNearbyActivity.class, bundle);

        });

    }


    /**
     * Starts the activity from the adapter's context and adds extras only when a bundle is given.
     */
    protected void openActivity(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent(mContext, pClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);

    }

}
