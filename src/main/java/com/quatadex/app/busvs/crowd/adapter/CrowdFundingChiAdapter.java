/*
 * Shows one crowdfunding project per grid cell inside a nested list. convert loads the logo, fills
 * four text views, colours the status text by its value, and makes the whole cell open the detail
 * screen. The click hands the project id, under the key id, to openActivity, which builds the
 * Intent from the adapter's context.
 */
package com.quatadex.app.busvs.crowd.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.crowd.act.CrowdFundingDetActivity;
import com.quatadex.app.busvs.crowd.entity.GatherEnt;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class CrowdFundingChiAdapter extends BaseQuickAdapter<GatherEnt.DataBeanX.DataEntity, BaseViewHolder> {

    public CrowdFundingChiAdapter(int layoutResId, @Nullable List<GatherEnt.DataBeanX.DataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GatherEnt.DataBeanX.DataEntity data) {
        PicasooUtil.setImageResource(data.logo, R.mipmap.icon_default_image, viewHolder.getView(R.id.logo_img), 10);
        viewHolder
                .setText(R.id.address_tv, data.address)
                .setText(R.id.classname, data.classname)
                .setText(R.id.names, data.names)
                .setText(R.id.title, data.title);
        TextView textView = viewHolder.getView(R.id.names);
        // Only the four listed status strings change the colour; any other value leaves the text
        // colour as it was, and a null status throws, as any switch on a null string does.
        switch (data.names) {
            case "预约中":
                textView.setTextColor(mContext.getResources().getColor(R.color.orange_e86));
                break;
            case "即将预约":
                textView.setTextColor(mContext.getResources().getColor(R.color.blue_219));
                break;
            case "已结束":
                textView.setTextColor(mContext.getResources().getColor(R.color.item_color));
                break;
            case "认购中":
                textView.setTextColor(mContext.getResources().getColor(R.color.red_ff55));
                break;
        }

        // The listener is set again on every bind so that a recycled cell opens the item it now
        // shows, not the one it was first built for.
        viewHolder.getConvertView().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.id);
            openActivity(CrowdFundingDetActivity.class, bundle);
        });
    }


    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(mContext, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        mContext.startActivity(intent);
    }
}
