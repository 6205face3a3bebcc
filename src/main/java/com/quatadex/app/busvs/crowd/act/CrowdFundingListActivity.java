/*
 * Shows a paged list of entries from the "gather/index" endpoint, filtered by a radio-group
 * category code and the search box text. The initial load, pull-to-refresh, a category change and
 * the keyboard search action all reset page to 1 and call LogdinDataType in FRIST mode, which
 * replaces the list. Load-more increments page first and calls it in LOAD_MORE mode, which
 * appends. topList is shared with the adapter, so each response edits it in place and then calls
 * notifyDataSetChanged. Tapping a row opens the detail screen with that row's id.
 */
package com.quatadex.app.busvs.crowd.act;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.EditorInfo;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.crowd.adapter.CrowdFundingListAdapter;
import com.quatadex.app.busvs.crowd.entity.GatherEnt;
import com.quatadex.app.databinding.ActivityCrowdFundingListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description : 众筹列表
 **/
public class CrowdFundingListActivity extends BBActivity<ActivityCrowdFundingListBinding> {
    CrowdFundingListAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled rather than reassigned, so
     * the adapter keeps seeing the same instance.
     */
    List<GatherEnt.DataBeanX.DataEntity> topList = new ArrayList<>();
    /**
     * One-based page index sent with every request; load-more raises it before asking and lowers
     * it again if that page comes back empty or fails, so it stays on the last page that returned
     * rows.
     */
    int page = 1;
    /**
     * Category code sent as "type"; the radio buttons set it to btn_1=4, btn_2=1, btn_3=2,
     * btn_4=3, and 4 matches btn_1, which is checked at startup.
     */
    private int type = 4;
    private int number = 10;

    @Override
    protected void initView() {
        super.initView();
        mBinding.ivReturn.setOnClickListener(view -> finish());
        mBinding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            LogdinDataType(Constants.RequestMode.FRIST);
        });
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(CrowdFundingListActivity.this));
        mBinding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            LogdinDataType(Constants.RequestMode.LOAD_MORE);
            // Ends the load-more indicator as soon as the request is issued; the response
            // callbacks call finishLoadMore again.
            mBinding.refreshLayout.finishLoadMore();
        });
        adapter = new CrowdFundingListAdapter(R.layout.item_list_crowdfundinglist, topList);
        mBinding.recyclerview.setAdapter(adapter);
        // A checked id outside these four cases leaves type unchanged, but the list is still
        // reloaded from page 1.
        mBinding.radiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_1:
                    type = 4;
                    break;
                case R.id.btn_2:
                    type = 1;
                    break;
                case R.id.btn_3:
                    type = 2;
                    break;
                case R.id.btn_4:
                    type = 3;
                    break;
            }
            page = 1;
            LogdinDataType(Constants.RequestMode.FRIST);
        });
        // Runs after the listener is set, so checking btn_1 goes through it: type becomes 4 and a
        // FRIST load is issued.
        mBinding.btn1.setChecked(true);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            // The click position indexes topList directly, which is valid because the adapter was
            // built over this same list.
            bundle.putString("id", topList.get(position).id);
            openActivity(CrowdFundingDetActivity.class, bundle);

        });
        mBinding.etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the IME search action reloads, and it returns true to consume the event; any
            // other action returns false and is handled normally.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                LogdinDataType(Constants.RequestMode.FRIST);
                return true;
            }
            return false;
        });
    }

    private void LogdinDataType(final Constants.RequestMode requestMode) {
        showProgressDialog();
        // Request parameters are all sent as strings; title carries whatever is in the search box,
        // including an empty string.
        HashMap map = new HashMap<>();
        map.put("page", page + "");
        map.put("number", number + "");
        map.put("type", type + "");
        map.put("title", mBinding.etSearch.getText().toString());
        postData("gather/index", map).execute(new JsonCallback<Result<GatherEnt>>() {
            @Override
            public void onSuccess(Result<GatherEnt> result, Call call, Response response) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                mBinding.emptylayout.showContent();
                dismissProgressDialog();
                if (requestMode == Constants.RequestMode.FRIST) {
                    // Clearing first means a new filter or search never shows rows from the
                    // previous one; a null at any level of result.data.data.data, or an empty
                    // list, shows the empty state instead.
                    topList.clear();
                    if (result.data != null && result.data.data != null && result.data.data.data != null) {
                        if (result.data.data.data.size() > 0) {
                            topList.addAll(result.data.data.data);
                        } else {
                            mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                        }
                    } else {
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                    }
                } else if (requestMode == Constants.RequestMode.LOAD_MORE) {
                    // Appends only a non-empty page; otherwise marks no more data and rolls page
                    // back, e.g. page 3 empty sets page to 2 so the next load-more asks for 3
                    // again.
                    if (result.data != null && result.data.data != null && result.data.data.data != null
                            && result.data.data.data.size() > 0) {
                        if (result.data.data.data.size() > 0) {
                            List<GatherEnt.DataBeanX.DataEntity> list1 = result.data.data.data;
                            topList.addAll(list1);
                        }
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        page--;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Only a failed load-more rolls page back; a failed FRIST load keeps page at 1 and
                // still switches to the error state.
                if (requestMode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                }
                mBinding.emptylayout.showError();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crowd_funding_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // Initial load of page 1 with the current type.
        page = 1;
        LogdinDataType(Constants.RequestMode.FRIST);
    }
}
