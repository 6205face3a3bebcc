/*
 * Lists the current user's orders from the "gather/orderlist" endpoint, ten per page, filtered by
 * a status tab. Tabs are built from tabMenuList in initView, and selecting one maps its position
 * to a status code and reloads page 1 in FRIST mode, as does pull-to-refresh; load-more increments
 * page and appends in LOAD_MORE mode. getOrderList is the single request path, and both callbacks
 * end the refresh indicators and hide the progress dialog. dataList is shared with the adapter and
 * edited in place. The pay button on a row opens the payment screen with that row's price and
 * order number and a fixed type of "2".
 */
package com.quatadex.app.busvs.crowd.act;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.act.OrderInvestmentPayActivity;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.crowd.adapter.OatherOrderListAdapter;
import com.quatadex.app.busvs.crowd.entity.GatherOrderList;
import com.quatadex.app.databinding.ActivityOatherOrderListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description : 众筹订单
 **/
public class OatherOrderListActivity extends BBActivity<ActivityOatherOrderListBinding> {
    OatherOrderListAdapter adapter;
    /**
     * Backing list handed to the adapter; cleared and refilled in place so the adapter always sees
     * the same instance.
     */
    List<GatherOrderList.DataEntity> dataList = new ArrayList<>();
    /**
     * One-based page index; raised before a load-more and lowered again when that page is empty or
     * fails.
     */
    private int page = 1;
    private int type = 1;//1待付款2已付款3已关闭0全部
    /**
     * Tab labels in display order; onTabSelected maps positions to type codes by index, so
     * reordering this array needs a matching change to that switch.
     */
    private String[] tabMenuList = new String[]{"待付款", "已付款", "已关闭", "全部"};

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(view -> finish());
        // Tabs are added before the selection listener is attached, so building them triggers no
        // request; the first load comes from initData.
        for (String tabMenu : tabMenuList) {
            mBinding.tabMenuLayout.addTab(mBinding.tabMenuLayout.newTab().setText(tabMenu));
        }
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshlayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getOrderList(Constants.RequestMode.FRIST);
        });
        // Unlike refresh, the indicator here is only ended inside the response callbacks.
        mBinding.refreshlayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getOrderList(Constants.RequestMode.LOAD_MORE);
        });

        adapter = new OatherOrderListAdapter(R.layout.item_gather_orderlist, dataList);
        mBinding.recyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only a tap on the pay button reacts; position indexes dataList directly because the
            // adapter was built over it.
            if (view.getId() == R.id.pay_btn_tv) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("price", dataList.get(position).price);
                bundle.putString("order_no", dataList.get(position).order_no);
                openActivity(OrderInvestmentPayActivity.class, bundle);
            }
        });

        mBinding.tabMenuLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position to status code: 0→1, 1→2, 2→3, 3→0; an unexpected position keeps the
                // previous type.
                switch (tab.getPosition()) {
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 2;
                        break;
                    case 2:
                        type = 3;
                        break;
                    case 3:
                        type = 0;
                        break;
                }
                // A tab change always restarts at page 1 and replaces the list.
                page = 1;
                getOrderList(Constants.RequestMode.FRIST);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Initial load of page 1 with type 1, matching the first tab.
        page = 1;
        getOrderList(Constants.RequestMode.FRIST);
    }

    private void getOrderList(final Constants.RequestMode requestMode) {
        showProgressDialog();
        HashMap map = new HashMap<>();
        map.put("type", type + "");
        // The user id from getUserId_2 limits the list to that user's orders; the page size is
        // fixed at "10" rather than held in a field.
        map.put("uid", getUserId_2());
        map.put("page", page + "");
        map.put("number", "10");
        postData("gather/orderlist", map).execute(new JsonCallback<Result<GatherOrderList>>() {
            @Override
            public void onSuccess(Result<GatherOrderList> result, Call call, Response response) {
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                mBinding.emptylayout.showContent();
                dismissProgressDialog();

                if (requestMode == Constants.RequestMode.FRIST) {
                    // Cleared first so rows from another tab never remain; a null result.data,
                    // null result.data.data or an empty list shows the empty state.
                    dataList.clear();
                    if (result.data != null && result.data.data != null) {
                        if (result.data.data.size() > 0) {
                            dataList.addAll(result.data.data);
                        } else {
                            mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                        }
                    } else {
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                    }
                } else if (requestMode == Constants.RequestMode.LOAD_MORE) {
                    // Appends only a non-empty page; otherwise marks no more data and rolls page
                    // back, e.g. page 2 had rows and page 3 is empty, so page returns to 2 and the
                    // next load-more requests 3 again.
                    if (result.data != null && result.data.data != null && result.data.data.size() > 0) {
                        if (result.data.data.size() > 0) {
                            List<GatherOrderList.DataEntity> list = result.data.data;
                            dataList.addAll(list);
                        }
                    } else {
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        page--;
                    }
                }

                // Runs for both modes, including when nothing was added, so the list redraws after
                // every successful response.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // Shows the exception message both as a toast and in the error state; a failed
                // load-more rolls the page counter back.
                if (requestMode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                }
                showToast(e.getMessage());
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                mBinding.emptylayout.showError(R.mipmap.icon_no_data, "加载失败", e.getMessage());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oather_order_list;
    }
}
