/*
 * Shows a shop's refund orders in four status tabs, paged through pull-to-refresh and load-more,
 * and lets the merchant agree to or refuse each refund. Every load goes through getListData, which
 * posts the shop id, page number and tab index, then either replaces or appends rows in listList,
 * the list the adapter was built on. Tab changes, pull-to-refresh and a successful agree all
 * restart at page 1. Load-more advances pageno and rolls it back when nothing comes back. Refusal
 * is handled on another screen, and a result code of 200 on return triggers a fresh reload.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.adapter.BSAfterSaleOrderListAdapter;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.BSAfterSaleOrderList;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityBsafterSaleManagBinding;
import com.quatadex.app.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BSAfterSaleManagActivity extends BBActivity<ActivityBsafterSaleManagBinding> {


    /**
     * The position of a tab (0 to 3) is what getListData sends as the type parameter, so
     * reordering these changes which list each tab requests.
     */
    private String[] title = {"申请退款中", "已拒绝", "退款中", "已退款"};
    Intent intent;
    /**
     * Shared with the adapter by reference; it is only cleared and appended to, never reassigned,
     * so notifyDataSetChanged picks up each change.
     */
    List<BSAfterSaleOrderList.ListBean> listList = new ArrayList();
    BSAfterSaleOrderListAdapter adapter;
    /**
     * 1-based page of the current tab; load-more raises it before requesting, and getListData
     * lowers it again when that page fails or comes back without a list.
     */
    private int pageno = 1;
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsafter_sale_manag;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(view -> finish());
        intent = getIntent();

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.tabMenuLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs resets paging, so the new status starts at page 1 and FRIST mode
                // clears the previous tab's rows.
                type = tab.getPosition();
                pageno = 1;
                getListData(Constants.RequestMode.FRIST);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageno = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The increment comes first so page_num carries the next page, e.g. 2 becomes 3; a
            // failed or listless reply sets it back to 2.
            pageno++;
            getListData(Constants.RequestMode.LOAD_MORE);
            refreshLayout.finishLoadMore();
        });
        setAdapter();
        getListData(Constants.RequestMode.FRIST);
    }

    private void setAdapter() {
        adapter = new BSAfterSaleOrderListAdapter(R.layout.item_bs_after_sale_manag, listList);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_btn01:
                    // Agreeing asks for confirmation first; the shop id and order id are read from
                    // the row at the clicked position once the dialog is confirmed.
                    msgDialogBuilder("同意退款操作?", (dialog, which) -> {
                        subMitData(listList.get(position).shop_id + "", listList.get(position).id + "");
                    }).create().show();
                    break;
                case R.id.tv_btn02:
                    // The whole row goes under the "data" key, so the refusal screen receives the
                    // order details.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",listList.get(position));
                    intoActivityWithExtras(BsRefusalRefundOrderActivity.class,bundle);

                    break;
            }
        });
    }


    private void subMitData(String shopid, String orderid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shopid);
        map.put("order_id", orderid);
        showProgressDialog();
        postData("order/merchantagreerefund", map)
                .execute(new JsonCallback<Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                        dismissProgressDialog();
                        showToast(result.msg);
                        // autoRefresh runs the refresh listener, which reloads the current tab
                        // from page 1.
                        mBinding.refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                    }
                });

    }


    @Override
    protected void initData() {
        super.initData();
        for (int i = 0; i < title.length; i++) {
            mBinding.tabMenuLayout.addTab(mBinding.tabMenuLayout.newTab().setText(title[i]));
        }
    }


    /**
     * FRIST replaces listList with the returned page and LOAD_MORE appends to it; both paths end
     * with notifyDataSetChanged.
     */
    private void getListData(Constants.RequestMode mode) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", SPUtils.getShopid(mActivity));
        map.put("page_num", "" + pageno);
        map.put("type", "" + type);

        postData("order/aftersale", map)
                .execute(new JsonCallback<Result<BSAfterSaleOrderList>>() {
                    @Override
                    public void onSuccess(Result<BSAfterSaleOrderList> result,
                                          Call call, Response response) {
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        mBinding.emptyLayout.showContent();
                        dismissProgressDialog();
                        // The old rows are cleared first. Null data or a null list shows the empty
                        // view, while a non-null empty list leaves the content view showing with
                        // no rows.
                        if (mode == Constants.RequestMode.FRIST) {
                            listList.clear();
                            if (result.data != null && result.data.list != null) {
                                listList.addAll(result.data.list);

                            } else {

                                mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无订单数据");
                            }
                        } else if (mode == Constants.RequestMode.LOAD_MORE) {

                            if (result.data != null && result.data.list != null) {
                                List<BSAfterSaleOrderList.ListBean> list
                                        = result.data.list;
                                listList.addAll(list);
                                mBinding.refreshLayout.finishLoadMore();

                            } else {

                                // A load-more reply with no list is taken as the end: no-more-data
                                // is shown and pageno returns to the last page that loaded.
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                pageno--;
                                showToast("数据加载完毕");
                            }
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only load-more undoes the page bump, because FRIST requests already use
                        // page 1. Any error also replaces the list area with the empty view
                        // showing the error message.
                        if (mode == Constants.RequestMode.LOAD_MORE) {
                            pageno--;
                        }
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        dismissProgressDialog();
                        showToast(e.getMessage());
                        mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data,
                                e.getMessage());
                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any started screen that finishes with result code 200 causes a reload from page 1
        // through the refresh listener.
        if (resultCode == 200) {
            mBinding.refreshLayout.autoRefresh();
        }
    }
}
