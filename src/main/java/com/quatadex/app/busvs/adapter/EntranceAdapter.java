/*
 * Each adapter instance shows one page of a category list, chosen by a page index, with an icon
 * and title per entry. Positions inside the page are mapped to the whole list by adding mIndex
 * times mPageSize, and that same absolute index is handed to EntranceItemClickListener so a tap
 * opens the right category. An entry whose title contains "更多" gets a fixed local icon instead of
 * a loaded logo, and the listener sends it to the more-categories screen instead of the category
 * list.
 */
package com.quatadex.app.busvs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.tools.ImageManager;
import com.quatadex.app.busvs.entity.BaCateEnt;

import java.util.List;

public class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder> {
    private Context mContext;
    private int mIndex;//页下标，表示第几页，从0开始
    private int mPageSize;//每页显示的最大的数量
    private List<BaCateEnt.DataBean.CatesBean> mDatas;//总的数据源
    private final LayoutInflater mLayoutInflater;
    ImageManager manager;
    /**
     * Holds the same list as mDatas, since the constructor assigns both from datas; binding and
     * click handling read through this field while getItemCount counts through mDatas.
     */
    List<BaCateEnt.DataBean.CatesBean> homeEntrances;
    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflater does not apply the layout_width and layout_height
        // declared on the item layout's root.
        return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_home_entrance, null));
    }

    @Override
    public void onBindViewHolder(EntranceViewHolder holder, int position) {
        //因为判断是否有下一页和具体当前页显示多少数据我们都在getItemCount()中判断并返回值
        //所以在这里我们不用考虑这个问题，position就是当前页内的位置
        int pos  = position+mIndex*mPageSize;
        holder.entranceNameTextView.setText(homeEntrances.get(pos).cate_title);
        if(homeEntrances.get(pos).cate_title.contains("更多")){
            holder.entranceIconImageView.setImageResource(R.mipmap.bs_more_cate_ioc);
        }else {
            // Glide shows icon_default_image while the logo loads and when loading fails, and
            // center-crops the logo to fill the view.
            Glide.with(mContext)
                    .load(homeEntrances.get(pos).logo)
                    .placeholder(R.mipmap.icon_default_image)
                    .error(R.mipmap.icon_default_image)
                    .centerCrop()
                    .into(holder.entranceIconImageView);
        }

        //设置item的点击事件
        holder.itemView.setOnClickListener(new EntranceItemClickListener(this, pos));
    }

    @Override
    public int getItemCount() {
        //先判断数据集的大小是否足够显示满本页吗，如果足够的话就返回每页的大小，不够的话就有几项返回几
        //例如：mPageSize = 8 ，而mDatas.size() = 10，
        //如果展示第一页的话（mIndex = 0）那0*8+8 < 10 说明够显示满本页的，就返回mPageSize
        //如果展示第二页的话（mIndex = 1）那么1*8+8 > 10 说明不够显示满本页了，那就返回2（具体有几项返回几）
        return mDatas.size() > (mIndex+1)*mPageSize ? mPageSize : (mDatas.size() - mIndex*mPageSize);
    }

    //返回当前位置在总数据中的id
    @Override
    public long getItemId(int position) {
        // For example with mPageSize 8 and mIndex 1, position 2 on this page gives id 10, the
        // entry's index in the whole list.
        return position + mIndex * mPageSize;
    }

    public EntranceAdapter(Context context, List<BaCateEnt.DataBean.CatesBean> datas, int index, int pageSize){
        mContext = context;
        this.homeEntrances = datas;
        mPageSize = pageSize;
        mDatas = datas;
        mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
        manager = new ImageManager(mContext);
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class EntranceViewHolder extends RecyclerView.ViewHolder{
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = (ImageView) itemView.findViewById(R.id.entrance_image);
            entranceNameTextView = (TextView) itemView.findViewById(R.id.entrance_name);
        }
    }

    /**
     * Extras are merged straight into the intent rather than nested; a null bundle starts the
     * activity with no extras.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(mContext, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        mContext.startActivity(intent);

    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

}
