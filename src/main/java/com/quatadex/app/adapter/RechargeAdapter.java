/*
 * Backs a list of recharge amounts with the classic ViewHolder pattern. getView inflates
 * item_recharge_layout only for new rows and caches the looked-up views in the row's tag. Each row
 * is styled from its bean's select flag. Selection lives in the beans, so the highlight only moves
 * when getView runs again after a flag changes.
 */
package com.quatadex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.entity.RechargeEntity;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

/**
 * @describe ：充值金额的适配器
 */
public class RechargeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list is stored by reference, not copied, so changes the caller makes to it show on the
     * next refresh.
     */
    private List<RechargeEntity.ListBean> dataList;

    public RechargeAdapter(Context mContext, List<RechargeEntity.ListBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        RechargeEntity.ListBean bean = (RechargeEntity.ListBean) getItem(position);
        // A null convertView means a fresh row. Otherwise the holder saved in its tag is reused,
        // which skips the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_recharge_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.backgroundLayout = (LinearLayout) convertView.findViewById(R.id.background_layout);
            viewHolder.tvAmount = (TextView) convertView.findViewById(R.id.tv_amount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text colour, so a reused row never keeps the
        // previous row's highlight.
        if (bean.isSelect()) {
            viewHolder.backgroundLayout.setBackgroundResource(R.color.red_ff59);
            viewHolder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.item_recharge_item_bg_style);
            viewHolder.tvAmount.setTextColor(mContext.getResources().getColor(R.color.black_10));
        }
        // A price of 50 shows as 50元; an empty price shows nothing.
        viewHolder.tvAmount.setText(VerifyUtils.isEmpty(bean.getPrice()) ? "" : bean.getPrice() + "元");
        return convertView;
    }

    class ViewHolder {
        LinearLayout backgroundLayout;
        TextView tvAmount;
    }
}
