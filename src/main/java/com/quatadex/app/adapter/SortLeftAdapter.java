/*
 * Supplies the rows of a category list shown in a ListView. Each row shows a category title and is
 * styled as selected or not from the bean's own select flag. The adapter keeps no selection of its
 * own, so a change to the flags appears only when the list redraws, for example after
 * notifyDataSetChanged. Row views are reused through a ViewHolder stored in each view's tag.
 */
package com.quatadex.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.entity.SortLeftEntity;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

/**
 * 分类左边适配器
 */
public class SortLeftAdapter extends BaseAdapter {
    private Context mContext;
    private List<SortLeftEntity.ListBean> dataList;
    private int tag = 0;

    public SortLeftAdapter(Context mContext, List<SortLeftEntity.ListBean> list) {
        this.mContext = mContext;
        dataList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows empty instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        SortLeftEntity.ListBean bean = (SortLeftEntity.ListBean)getItem(position);

        // A new view is inflated only when none is recycled, and its child views are cached in a
        // ViewHolder kept in the view's tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_sort_left_layout, null);
            holder = new ViewHolder();
            holder.tvLeftSort = (TextView) convertView.findViewById(R.id.tv_left_sort);
            holder.relayout_left = (RelativeLayout) convertView.findViewById(R.id.relayout_left);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set colour, bold, background and size, so a recycled row never keeps the
        // previous row's selected look; the sizes are in scaled pixels, 15 when selected and 14
        // when not.
        if (bean.isSelect()) {
            holder.tvLeftSort.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvLeftSort.getPaint().setFakeBoldText(true);
            holder.relayout_left.setBackgroundResource(R.mipmap.cate_left_select_bg);
            holder.tvLeftSort.setTextSize(15f);
        } else {
            holder.tvLeftSort.setTextColor(mContext.getResources().getColor(R.color.black_44));
            holder.relayout_left.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_background));
            holder.tvLeftSort.getPaint().setFakeBoldText(false);
            holder.tvLeftSort.setTextSize(14f);
        }
        // A missing title shows as an empty row label.
        holder.tvLeftSort.setText(VerifyUtils.isEmpty(bean.getCate_title()) ? "" : bean.getCate_title());
        return convertView;
    }

    class ViewHolder {
        TextView tvLeftSort;
        RelativeLayout relayout_left;
    }
}
