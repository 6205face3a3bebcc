/*
 * Shows a paged list of orders that can be put up for consignment, fetched from the order-list API
 * with the fixed arguments "1" and "4" into dataList, which backs the adapter. onResume and
 * pull-to-refresh both reset pageNo to 1, clear the list and fetch the first page. Load-more
 * advances pageNo and fetches only while it does not pass totalPages, which each successful
 * response updates. Tapping the apply button on a row whose status is 1 sends a consignment
 * request, and a non-null reply triggers an auto-refresh that reloads the list.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quatadex.app.R;
import com.quatadex.app.adapter.NeedConsignmAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cn.leo.click.SingleClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe ：
 * 需要寄卖
 */

public class NeedConsignmActivity extends com.quatadex.app.base.XFBaseActivity {
    /**
     * Built in initView over dataList; every change to dataList in this class is followed by
     * notifyDataSetChanged so the rows match.
     */
    private com.quatadex.app.adapter.NeedConsignmAdapter adapter;
    @butterknife.BindView(R.id.recycler_view)
    android.support.v7.widget.RecyclerView recyclerView;
    @butterknife.BindView(R.id.empty_layout)
    com.quatadex.app.widgets.FrameEmptyLayout emptyLayout;
    @butterknife.BindView(R.id.refresh_layout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Shared by the refresh and load-more listeners, the list response handler and the click
     * handler, where the adapter position indexes straight into it.
     */
    List<com.quatadex.app.entity.SpikeRecordEntity.ListBean> dataList;
    /**
     * Page count from the latest successful list response. It stays 0 until one arrives, so an
     * early load-more moves pageNo to 2, finds 0 >= 2 false and reports no more data.
     */
    private int totalPages = 0;
    /**
     * One-based page number of the most recently requested page.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_consignm);
        butterknife.ButterKnife.bind(this);

        // When the intent carries a "bundle" extra, it is used as the title resource as is;
        // otherwise a default title with back and release texts is built.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        changeTitle(new com.quatadex.app.events.ChangeTitleEvent((null == bundle) ? new com.quatadex.app.base.TitleResourceBuilder(NeedConsignmActivity.this)
                .setTitleText(getString(R.string.tv_want_consign))
                .setPreviousName(getString(R.string.tv_return))
                .setTitleRightText(getResources().getString(R.string.tv_release))
                .build() : bundle, com.quatadex.app.enums.ToolBarStyle.TITLE_B_T_T));

        setTitleBottomLineVisibility(View.GONE);
        // Creates dataList and adapter. This must happen here because onResume, which always
        // follows onCreate, clears dataList and notifies the adapter.
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        dataList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new NeedConsignmAdapter(R.layout.item_need_consignm_layout, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new com.quatadex.app.util.SpacesItemDecoration(com.quatadex.app.util.DisplayUtil.dip2px(8f)));

        refreshLayout.setEnableAutoLoadMore(true);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The rows are cleared before the fetch so that page 1 replaces the old rows
                // instead of being appended to them.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getSpikeOrderList(pageNo);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Example: with totalPages 3 and pageNo 2, pageNo becomes 3, 3 >= 3 holds and page
                // 3 is fetched. The next pull makes pageNo 4 and ends with no more data. pageNo
                // keeps the increment in both branches.
                pageNo += 1;
                if (totalPages >= pageNo) {
                    getSpikeOrderList(pageNo);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        //RecyclerView的item的点击事件
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter mAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_btn01://申请寄卖
                        // Rows with any other status ignore the tap.
                        if (1 == dataList.get(position).getStatus()) {//只有状态为1的订单可以申请寄卖
                            String openId = com.quatadex.app.util.SPUtils.getOpenid(mActivity);
                            // An empty order id is sent as "". The goods id comes from the first
                            // ordergoods entry, so a row needs at least one entry or get(0) throws
                            // IndexOutOfBoundsException. Appending "" turns the id into a String.
                            String orderId = com.quatadex.app.util.VerifyUtils.isEmpty(dataList.get(position).getOrderid()) ? "" : dataList.get(position).getOrderid();
                            String goodsId = com.quatadex.app.util.VerifyUtils.isEmpty(dataList.get(position).getOrdergoods().get(0).getGoodid()) ? "" : dataList.get(position).getOrdergoods().get(0).getGoodid() + "";
                            applyConsignment(openId, orderId, goodsId);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 获取寄卖订单列表
     */
    private void getSpikeOrderList(int pageNo) {
        String openId = com.quatadex.app.util.SPUtils.getOpenid(mActivity);
        // The loading indicator is hidden in onError and in the non-null success branch.
        showLoading();
        com.allen.library.RxHttpUtils
                .createApi(com.quatadex.app.api.ApiService.class)
                .getSpikeOrderList(openId, "1", "4", pageNo)
                .compose(com.allen.library.interceptor.Transformer.<com.quatadex.app.base.XFBaseModel<com.quatadex.app.entity.SpikeRecordEntity>>switchSchedulers())
                .subscribe(new com.allen.library.observer.CommonObserver<com.quatadex.app.base.XFBaseModel<com.quatadex.app.entity.SpikeRecordEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        com.quatadex.app.util.LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        // The refresh animation is ended whether the call failed or succeeded, so
                        // the pull-to-refresh spinner does not hang.
                        if (!com.quatadex.app.util.VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(com.quatadex.app.base.XFBaseModel<com.quatadex.app.entity.SpikeRecordEntity> bean) {
                        com.quatadex.app.util.LogUtils.i("====" + bean);
                        if (!com.quatadex.app.util.VerifyUtils.isEmpty(bean)) {
                            hideLoading();
                            if (!com.quatadex.app.util.VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }
                            // A code of 1 counts as success, and only then is data read.
                            if (1 == bean.getCode() && !com.quatadex.app.util.VerifyUtils.isEmpty(bean.getData())) {
                                totalPages = bean.getData().getPages();
                                if (!com.quatadex.app.util.VerifyUtils.isEmpty(bean.getData().getList()) && bean.getData().getList().size() > 0) {
                                    // With a single page and at most 10 rows already shown, the
                                    // rows are cleared first, so a repeated first-page response
                                    // replaces the rows instead of duplicating them.
                                    if ((dataList.size() <= 10) && (1 == totalPages)) {
                                        dataList.clear();
                                    }
                                    emptyLayout.showContent();
                                    dataList.addAll(bean.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // A successful response with no rows shows the empty view,
                                    // with the server message or a default text.
                                    emptyLayout.showEmpty(R.mipmap.icon_no_data, com.quatadex.app.util.VerifyUtils.isEmpty(bean.getMsg()) ? "暂无数据!" : bean.getMsg());
                                    com.quatadex.app.util.LogUtils.i(com.quatadex.app.util.VerifyUtils.isEmpty(bean.getMsg()) ? "暂无数据!" : bean.getMsg());
                                }
                            } else {
                                // Any code other than 1, or a missing data object, shows the error
                                // view instead of the list.
                                emptyLayout.showError(R.mipmap.icon_load_error, com.quatadex.app.util.VerifyUtils.isEmpty(bean.getMsg()) ? "数据加载失败!" : bean.getMsg(), null);
                                com.quatadex.app.util.LogUtils.i(com.quatadex.app.util.VerifyUtils.isEmpty(bean.getMsg()) ? "数据加载失败!" : bean.getMsg());
                            }
                        } else {
                            // A null response body only produces a toast; the list and the empty
                            // view are left unchanged.
                            com.quatadex.app.util.ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 申请寄卖
     */
    final void applyConsignment(String openId, String orderId, String goodsId) {
        showLoading();
        // The service takes the goods id before the order id, which is the reverse of this
        // method's parameter order.
        com.allen.library.RxHttpUtils
                .createApi(com.quatadex.app.api.ApiService.class)
                .applyConsignment(openId, goodsId, orderId)
                .compose(com.allen.library.interceptor.Transformer.<com.quatadex.app.base.BaseModel<String>>switchSchedulers())
                .subscribe(new com.allen.library.observer.CommonObserver<com.quatadex.app.base.BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        com.quatadex.app.util.LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(com.quatadex.app.base.BaseModel<String> bean) {
                        com.quatadex.app.util.LogUtils.i("====" + bean);
                        hideLoading();
                        if (!com.quatadex.app.util.VerifyUtils.isEmpty(bean)) {
                            if (1 == bean.getCode()) {
                                com.quatadex.app.util.ToastUtils.getInstanc(mActivity).showToast(com.quatadex.app.util.VerifyUtils.isEmpty(bean.getMsg()) ? "申请寄卖成功!" : bean.getMsg());
                            } else {
                                com.quatadex.app.util.ToastUtils.getInstanc(mActivity).showToast(com.quatadex.app.util.VerifyUtils.isEmpty(bean.getMsg()) ? "申请寄卖失败!" : bean.getMsg());
                            }
                            // Any non-null reply, success or failure, starts an auto-refresh so
                            // that the list reloads from page 1 and reflects the order's new
                            // status.
                            if (!com.quatadex.app.util.VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.autoRefresh();
                            }
                        } else {
                            com.quatadex.app.util.ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return to the screen. It clears the rows first so
        // that the reload does not append to what was on screen.
        dataList.clear();
        adapter.notifyDataSetChanged();
        // Reloads from page 1, so the list is rebuilt from the start after a load-more.
        pageNo = 1;
        getSpikeOrderList(pageNo);
    }
}
