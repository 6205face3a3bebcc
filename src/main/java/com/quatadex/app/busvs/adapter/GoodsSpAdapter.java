/*
 * Supplies specification items as title views for a flow tag layout and answers which position is
 * selected. getView reuses a recycled view's ViewHolder from its tag, or inflates the item layout
 * and binds a new holder through ButterKnife, then sets the item's title. Selection depends only
 * on the public isSelectedPosition field, which callers may change.
 */
package com.quatadex.app.busvs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatadex.app.R;
import com.quatadex.app.busvs.entity.SpecsBean;
import com.quatadex.app.busvs.view.flowTagLayoutInf.OnInitSelectedPosition;

import java.util.List;

public class GoodsSpAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private List<SpecsBean.ItemsBean> list;
    private Context mContext;
    /**
     * Holds -1 for no selection; while it keeps that value, no position of 0 or above is reported
     * as selected.
     */
    public int isSelectedPosition = -1;




    public GoodsSpAdapter(Context context, List<SpecsBean.ItemsBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.search_hot_layout_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // getItem returns the list element as Object, so it is cast back to the item type here.
        SpecsBean.ItemsBean labelBean = (SpecsBean.ItemsBean) getItem(position);
        holder.searchHotItemTv.setText(labelBean.title);

        return convertView;
    }


    //判断当前位置是否是被选中状态
    @Override
    public boolean isSelectedPosition(int position) {

        if (position == isSelectedPosition){
            return true;
        }else if(position == -1){
                return false;
        }else {
            return false;
        }
    }

    static class ViewHolder {
        @BindView(R.id.search_hot_item_tv)
        TextView searchHotItemTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
