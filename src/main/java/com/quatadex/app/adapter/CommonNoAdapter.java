/*
 * Generic ListView adapter over a list of items and one row layout. getView gets a holder for the
 * row from CommonViewHolder.get, reusing a recycled view when one is given, then hands holder,
 * item and position to the subclass's convert to fill it. A null list reports zero rows.
 */
package com.quatadex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract  class CommonNoAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonNoAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }


    @Override
    public int getCount() {
        return mDatas!=null?mDatas.size():0;
    }

    @Override
    public T getItem(int position) {
        // There is no bounds or null check here. Callers rely on position being below getCount.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommonViewHolder viewHolder = getViewHolder(position, convertView,
                parent);
        convert(viewHolder, getItem(position),position);
        return viewHolder.getConvertView();
    }

    private CommonViewHolder getViewHolder(int position, View convertView,
                                                ViewGroup parent) {
        return CommonViewHolder.get(mContext, convertView, parent, mItemLayoutId,
                position);
    }

    public abstract void convert(CommonViewHolder holder, T t, int position);

}
