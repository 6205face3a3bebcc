package com.quatadex.app.busvs.crowd.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.crowd.act.CrowdFundingListActivity;
import com.quatadex.app.busvs.crowd.entity.CousGatherEnt;

import java.util.List;

public class CrowdFundingAdapter extends BaseQuickAdapter<CousGatherEnt, BaseViewHolder> {

    CrowdFundingChiAdapter chiAdapter;

    public CrowdFundingAdapter(int layoutResId, @Nullable List<CousGatherEnt> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CousGatherEnt data) {
        viewHolder.setText(R.id.tilte_tv, data.tilte);
        RecyclerView chiRecyclerview = viewHolder.getView(R.id.chi_recyclerview);

        // A tag of 1 marks a nested list that has already been set up
        Object isTag = chiRecyclerview.getTag(R.id.chi_recyclerview);
        int dustType = isTag == null ? 0 : (int) isTag;

        // Because the tag is kept on the recycled view, a row reused for a different item keeps
        // the nested adapter it was first built with and is handed the current item's list.
        if (dustType != 1) {
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 2);
            chiRecyclerview.setLayoutManager(mGridLayoutManager);
            // The field is overwritten on every first-time setup, so it only ever points at the
            // most recently created nested adapter.
            chiAdapter = new CrowdFundingChiAdapter(R.layout.item_list_crowdfundingchi, data.list);
            chiRecyclerview.setAdapter(chiAdapter);
            chiRecyclerview.setTag(R.id.chi_recyclerview, 1);
        } else {
            ((CrowdFundingChiAdapter) chiRecyclerview.getAdapter()).setNewData(data.list);
        }

        // The title opens the full list screen, whatever item this row holds.
        viewHolder.setOnClickListener(R.id.tilte_tv, v -> mContext.startActivity(new Intent(mContext, CrowdFundingListActivity.class)));
    }
}
