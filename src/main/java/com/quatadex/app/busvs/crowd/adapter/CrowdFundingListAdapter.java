/*
 * Binds one crowdfunding project per row of the full list. It shows the same fields as the nested
 * grid cell plus an introduction line, and it sets no click handler. convert fills the logo and
 * five text views, then colours the status text by matching it against four fixed strings.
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
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class CrowdFundingListAdapter extends BaseQuickAdapter<GatherEnt.DataBeanX.DataEntity, BaseViewHolder> {

    public CrowdFundingListAdapter(int layoutResId, @Nullable List<GatherEnt.DataBeanX.DataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GatherEnt.DataBeanX.DataEntity data) {
        // Image loading goes through PicasooUtil, which is given the item's logo together with a
        // default image resource.
        PicasooUtil.setImageResource(data.logo, R.mipmap.icon_default_image, viewHolder.getView(R.id.logo_img), 10);
        viewHolder
                .setText(R.id.address_tv, data.address)
                .setText(R.id.classname, data.classname)
                .setText(R.id.names, data.names)
                .setText(R.id.title, data.title)
                .setText(R.id.introduction, data.introduction);
        LinearLayout layout = viewHolder.getView(R.id.top_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        layout.setLayoutParams(params);

        TextView textView = viewHolder.getView(R.id.names);
        // A status outside the four cases leaves the text colour unchanged, and a null status
        // throws from the switch, so the server value must be non-null.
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
