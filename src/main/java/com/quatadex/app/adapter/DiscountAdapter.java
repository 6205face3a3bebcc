/*
 * Binds each group entry of the home discount floor into a row with a group name, a Glide-loaded
 * thumbnail, a "more" button and a horizontal nested list. The draw image in the layout is hidden
 * on each row. The nested RecyclerView gets its own DiscountSubAdapter, fed with the entry's goods
 * list, so a row shows its goods side by side. Tapping "more" opens HomeGroupGoodsActivity with
 * the group id.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.act.HomeGroupGoodsActivity;
import com.quatadex.app.entity.HomeFourfloor;

import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<HomeFourfloor.DataBean, BaseViewHolder> {

    public DiscountAdapter(int layoutResId, @Nullable List<HomeFourfloor.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeFourfloor.DataBean item) {
        ImageView chou_img = helper.getView(R.id.choujiang_img);
        // The draw icon is hidden for every item this adapter binds, whatever the item holds.
        chou_img.setVisibility(View.GONE);
        helper.setText(R.id.goods_tv, item.group_name);

        Glide.with(mContext).load(item.thumb).into((ImageView) helper.getView(R.id.ioc_img));

        // The group id goes under "groupid" as a string, and "Tag" names HomeFragment as the
        // caller; the receiving activity reads these keys.
        helper.setOnClickListener(R.id.grouping_relayout_more,v -> {
            Bundle bundle = new Bundle();
            bundle.putString("Tag", "HomeFragment");
            bundle.putString("groupid", item.id + "");
            Intent intent = new Intent(mContext, HomeGroupGoodsActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        RecyclerView recyclerView = helper.getView(R.id.chi_recview);
        // Reads the tag stored under the chi_recview key, counting a missing tag as 0. The layout
        // manager and the sub adapter are built whenever that value is not 1.
        int tag = recyclerView.getTag(R.id.chi_recview) == null ? 0 : (int) recyclerView.getTag(R.id.chi_recview);
        if (tag != 1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            DiscountSubAdapter adapter = new DiscountSubAdapter(R.layout.item5_chi_list_goods, item.list);
            recyclerView.setAdapter(adapter);
            recyclerView.setTag(R.id.chi_recview);
        }
    }


}
