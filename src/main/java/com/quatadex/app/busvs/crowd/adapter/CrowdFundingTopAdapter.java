/*
 * Binds crowdfunding projects for a top strip. Each row shows the same fields and status colouring
 * as the full list. Its top layout, however, gets an explicit width computed from the screen. That
 * width is set in code on each bind, so it follows the current screen width rather than a fixed
 * value in the layout file.
 */
package com.quatadex.app.busvs.crowd.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.crowd.entity.GatherEnt;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class CrowdFundingTopAdapter extends BaseQuickAdapter<GatherEnt.DataBeanX.DataEntity, BaseViewHolder> {

    public CrowdFundingTopAdapter(int layoutResId, @Nullable List<GatherEnt.DataBeanX.DataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GatherEnt.DataBeanX.DataEntity data) {
        PicasooUtil.setImageResource(data.logo, R.mipmap.icon_default_image, viewHolder.getView(R.id.logo_img), 10);
        viewHolder
                .setText(R.id.address_tv, data.address)
                .setText(R.id.classname, data.classname)
                .setText(R.id.names, data.names)
                .setText(R.id.title, data.title)
                .setText(R.id.introduction, data.introduction);
        LinearLayout layout = viewHolder.getView(R.id.top_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Width is the screen width minus DisplayUtil.dip2px(50); if that call returns 150 on a
        // screen 1080 pixels wide, the layout becomes 930 pixels wide.
        params.width = DisplayUtil.getScreenWidth(mContext)-DisplayUtil.dip2px(50);
        // Changing the params object alone does not relayout the view; passing it back through
        // setLayoutParams makes the new width take effect.
        layout.setLayoutParams(params);

        TextView textView = viewHolder.getView(R.id.names);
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

    }
}
