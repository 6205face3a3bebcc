/*
 * Shows a crowdfunding home screen with a horizontal strip of featured items and a vertical list
 * of up to three titled sections, all fetched from the "gather/index" endpoint. Sections load as a
 * chain: the type 1 response triggers type 2, which triggers type 3, so they are appended in that
 * order. Pull-to-refresh bumps a generation counter, clears the sections and restarts the chain,
 * and responses from an older generation are dropped. Tapping a strip item opens the detail screen
 * with that item's id, and the right title icon opens the full list screen.
 */
package com.quatadex.app.busvs.crowd.act;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.crowd.adapter.CrowdFundingAdapter;
import com.quatadex.app.busvs.crowd.adapter.CrowdFundingTopAdapter;
import com.quatadex.app.busvs.crowd.entity.CousGatherEnt;
import com.quatadex.app.busvs.crowd.entity.GatherEnt;
import com.quatadex.app.databinding.ActivityCrowdFundingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CrowdFundingActivity extends BBActivity<ActivityCrowdFundingBinding> {

    /**
     * Vertical list adapter; it reads cousGatherEnts directly, so every change to that list must
     * be followed by a notify call.
     */
    CrowdFundingAdapter adapter;
    CrowdFundingTopAdapter fundingChiAdapter;
    List<CousGatherEnt> cousGatherEnts = new ArrayList<>();
    /**
     * Backing list for the horizontal strip; the click handler indexes into it by adapter
     * position.
     */
    List<GatherEnt.DataBeanX.DataEntity> topList = new ArrayList<>();
    /**
     * Counter of section-loading runs; each section request captures its value and its response is
     * ignored if a refresh has changed it since.
     */
    private int gatherGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crowd_funding;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick((View) -> finish());
        LinearLayoutManager fundingTop=new LinearLayoutManager(this);
        fundingTop.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerviewA.setLayoutManager(fundingTop);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CrowdFundingAdapter(R.layout.itme_list_crowdfunding, cousGatherEnts);
        mBinding.recyclerview.setAdapter(adapter);
        mBinding.refreshlayout.setEnableLoadMore(false);
        // The generation is bumped before the list is cleared. For example, if a refresh moves it
        // from 0 to 1 while a type 2 response from run 0 is in flight, that response sees 0 != 1
        // and returns, so it neither appends a duplicate section nor chains to type 3.
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            getGatherTopData();
            gatherGeneration++;
            cousGatherEnts.clear();
            adapter.notifyDataSetChanged();
            getGatherData(1);
        });

        fundingChiAdapter = new CrowdFundingTopAdapter(R.layout.item_list_crowdfundingtop, topList);
        mBinding.recyclerviewA.setAdapter(fundingChiAdapter);
        // i is the adapter position, so it matches the index in topList; only the item's id is
        // passed on to the detail screen.
        fundingChiAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", topList.get(i).id);
            openActivity(CrowdFundingDetActivity.class, bundle);
        });
        mBinding.metitle.setrImgClick(View -> openActivity(CrowdFundingListActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the section chain at type 1; the strip request runs independently of it.
        getGatherData(1);
        getGatherTopData();
    }

    private void getGatherTopData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("number", "20");
        // The strip asks for 20 entries of type 4. Its response replaces topList wholesale and is
        // not checked against the generation.
        map.put("type", "4");

        postData("gather/index", map)
                .execute(new JsonCallback<Result<GatherEnt>>() {
                    @Override
                    public void onSuccess(Result<GatherEnt> gatherEntResult, Call call, Response response) {
                        // The refresh indicator is stopped before the payload check, so it also
                        // stops when the response carries no data.
                        mBinding.refreshlayout.finishRefresh();
                        if (gatherEntResult.data != null && gatherEntResult.data.data != null && gatherEntResult.data.data.data != null) {
                            topList.clear();
                            topList.addAll(gatherEntResult.data.data.data);
                            fundingChiAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void getGatherData(int type) {
        HashMap map = new HashMap<>();
        map.put("page", "1");
        // Each section holds at most four entries.
        map.put("number", "4");
        map.put("type", type + "");
        final int generation = gatherGeneration;

        postData("gather/index", map)
                .execute(new JsonCallback<Result<GatherEnt>>() {
                    @Override
                    public void onSuccess(Result<GatherEnt> gatherEntResult, Call call, Response response) {
                        // A stale response returns before finishRefresh and before chaining, so
                        // only the current run finishes the refresh and builds the sections.
                        if (generation != gatherGeneration) {
                            return;
                        }
                        mBinding.refreshlayout.finishRefresh();

                        if (gatherEntResult.data != null && gatherEntResult.data.data != null && gatherEntResult.data.data.data != null) {

                            // On success, each type appends its own section and then requests the
                            // next type. If a response has no nested data, nothing is added and
                            // the chain stops, so later sections never load.
                            if (type == 1) {
                                CousGatherEnt entA = new CousGatherEnt("最新项目", "1", gatherEntResult.data.data.data);
                                cousGatherEnts.add(entA);
                                getGatherData(2);
                            } else if (type == 2) {
                                CousGatherEnt entB = new CousGatherEnt("即将预约", "2", gatherEntResult.data.data.data);
                                cousGatherEnts.add(entB);
                                getGatherData(3);
                            } else {
                                CousGatherEnt entC = new CousGatherEnt("往期精选", "3", gatherEntResult.data.data.data);
                                cousGatherEnts.add(entC);
                            }
                        }
                        // Runs even when nothing was appended, keeping the list in step with
                        // cousGatherEnts.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
