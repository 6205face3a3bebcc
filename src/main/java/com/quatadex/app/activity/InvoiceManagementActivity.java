/*
 * Shows two lists in one RecyclerView, switched by tabs. Tab 0 shows records from
 * getInvoiceManagement and tab 1 shows invoice history from getInvoiceHistoryList. mType and
 * pageNo are shared by both lists. Selecting a tab sets both and triggers a refresh,
 * pull-to-refresh reloads page 1, and load-more advances pageNo before requesting, with failures
 * and empty pages stepping it back. Each successful response fills dataList or historyList and
 * then installs or refreshes that tab's adapter. The confirm button, visible only on tab 0, opens
 * the application screen for the checked record.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.adapter.InvoiceHistoryAdapter;
import com.quatadex.app.adapter.InvoiceManagementAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.InvoiceHistoryList;
import com.quatadex.app.entity.InvoiceManagementEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.events.RefreshEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName InvoiceManagementActivity
 * 发票管理
 */
public class InvoiceManagementActivity extends XFBaseActivity {

    /**
     * Labels in display order; a label's index is the tab position that onTabSelected switches on.
     */
    private String[] tabMenuList = new String[]{"待开票", "开票历史"};
    /**
     * Selects the active list: "0" for the management list and "1" for history. The refresh and
     * load-more listeners branch on it.
     */
    private String mType = "0";
    private int totalPages = 0;
    /**
     * The 1-based page requested next. It is shared by both lists, so it is reset to 1 on every
     * tab change, refresh and first-page reload.
     */
    private int pageNo = 1;
    @BindView(R.id.tab_menu_layout)
    TabLayout tabMenuLayout;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.true_bnt)
    Button true_bnt;
    /**
     * Openid read in initView and sent with every list request, so requests must not start before
     * initView.
     */
    String userId;
    /**
     * Package-private so the confirm-button listener can scan it for the checked record. The
     * management adapter is given this same list, so it is cleared and appended in place rather
     * than replaced.
     */
    List<InvoiceManagementEntity.RecordBean> dataList;
    private InvoiceManagementAdapter adapter;
    private List<InvoiceHistoryList.RecordBean> historyList;
    private InvoiceHistoryAdapter historyAdapter;
    /**
     * Assigned in onCreate. The confirm-button listener reads title strings and resources through
     * it.
     */
    public static InvoiceManagementActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_management);
        ButterKnife.bind(this);
        instance = this;
        // When the caller passed a "bundle" extra it supplies the title settings; otherwise a
        // default invoice-record title with a return label is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_invoice_record))
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        mType = "0";
        // initView must come before the first request because it creates dataList and reads
        // userId, both used by getInvoiceMan.
        initView();
        // Loads page 1 of tab 0, matching mType "0". FRIST mode also shows the loading indicator.
        getInvoiceMan(Constants.RequestMode.FRIST);
    }

    private void initView() {
        setTabDatas();
        userId = SPUtils.getOpenid(mActivity);
        dataList = new ArrayList<>();
        historyList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 of whichever list mType selects.
                pageNo = 1;
                if(mType.equals("0")){
                    getInvoiceMan(Constants.RequestMode.FRIST);
                }else {
                    getHistoryListDatas(Constants.RequestMode.FRIST);
                }

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is advanced before the request. On error or an empty page, the request
                // methods step it back. For example, a failed load of page 3 leaves pageNo at 2,
                // so the next load-more asks for page 3 again.
                pageNo++;
                if(mType.equals("0")){
                    getInvoiceMan(Constants.RequestMode.LOAD_MORE);
                }else {
                    getHistoryListDatas(Constants.RequestMode.LOAD_MORE);
                }

            }
        });

    }

    private void setTabDatas() {
        // Tabs and the listener are added only when VerifyUtils does not report the bound
        // TabLayout as empty.
        if (!VerifyUtils.isEmpty(tabMenuLayout)) {
            for (String value : tabMenuList) {
                tabMenuLayout.addTab(tabMenuLayout.newTab().setText(value));
            }
            // The listener is added after the tabs, so the automatic selection of the first added
            // tab does not reach it; onCreate loads tab 0 itself.
            tabMenuLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtils.i(tab.getText().toString().trim() + "选中");
                    // mType and pageNo are set before autoRefresh, so the refresh listener it
                    // triggers loads page 1 of the newly selected list.
                    switch (tab.getPosition()) {
                        case 0://待开票
                            true_bnt.setVisibility(View.VISIBLE);
                            pageNo = 1;
                            mType = "0";
                            refreshLayout.autoRefresh();
                            break;
                        case 1://开票历史
                            true_bnt.setVisibility(View.GONE);
                            pageNo = 1;
                            mType = "1";
                            refreshLayout.autoRefresh();
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    private void getHistoryListDatas(Constants.RequestMode mode) {
        // Only first-page loads show the loading indicator.
        if (mode == Constants.RequestMode.FRIST) {
            showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getInvoiceHistoryList(userId, pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<InvoiceHistoryList>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                        // A failed load-more steps pageNo back so the same page is requested again
                        // next time.
                        if (mode == Constants.RequestMode.LOAD_MORE) {
                            pageNo--;
                            refreshLayout.finishLoadMore();
                        }
                        // On error this tab replaces the list with the empty view, showing the
                        // error text or a default no-data text when the message is empty.
                        emptyLayout.showEmpty(R.mipmap.icon_no_data,
                                VerifyUtils.isEmpty(errorMsg) ? "暂无数据!" : errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<InvoiceHistoryList> mode1) {
                        if (!VerifyUtils.isEmpty(mode1)) {
                            hideLoading();
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }
                            // Code 1 with non-empty data is the only success path. Any other
                            // response shows the error view with the server message, or a default
                            // load-failed text.
                            if (1 == mode1.getCode() && !VerifyUtils.isEmpty(mode1.getData())) {
                                if (mode == Constants.RequestMode.FRIST) {
                                    // A first page with records replaces historyList entirely. An
                                    // empty first page shows the empty view with the server
                                    // message or a default text.
                                    if (mode1.getData().getRecord() != null && mode1.getData().getRecord().size() > 0) {
                                        InvoiceManagementActivity.this.emptyLayout.showContent();
                                        historyList.clear();
                                        historyList.addAll(mode1.getData().getRecord());
                                    } else {
                                        emptyLayout.showEmpty(R.mipmap.icon_no_data,
                                                VerifyUtils.isEmpty(mode1.getMsg()) ? "暂无数据!" : mode1.getMsg());
                                        LogUtils.i(VerifyUtils.isEmpty(mode1.getMsg()) ? "暂无数据!" : mode1.getMsg());
                                    }
                                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                                    if (mode1.getData().getRecord() != null && mode1.getData().getRecord().size() > 0) {
                                        List<InvoiceHistoryList.RecordBean> data = mode1.getData().getRecord();
                                        historyList.addAll(data);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        // An empty later page marks the end: pageNo is stepped
                                        // back to the last page that had data, and the footer
                                        // switches to its no-more-data state.
                                        pageNo--;
                                        ToastUtils.getInstanc(mActivity).showToast("数据加载完毕");
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                // Runs after every successful response in either mode, including
                                // empty pages, so the history adapter is always installed or
                                // notified.
                                setRightAdapter(mode);
                            } else {
                                emptyLayout.showError(R.mipmap.icon_load_error,
                                        VerifyUtils.isEmpty(mode1.getMsg()) ? "数据加载失败!" : mode1.getMsg(), null);
                                LogUtils.i(VerifyUtils.isEmpty(mode1.getMsg()) ? "数据加载失败!" : mode1.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    private void getInvoiceMan(Constants.RequestMode mode) {
        // As in getHistoryListDatas, only first-page loads show the loading indicator.
        if (mode == Constants.RequestMode.FRIST) {
            showLoading();
        }
        RxHttpUtils.createApi(ApiService.class)
                .getInvoiceManagement(userId, pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<InvoiceManagementEntity>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                        if (mode == Constants.RequestMode.LOAD_MORE) {
                            pageNo--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<InvoiceManagementEntity> model) {
                        if (!VerifyUtils.isEmpty(model)) {
                            hideLoading();
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }
                            // Success requires code 1 and non-empty data; otherwise the error view
                            // shows the server message or a default text.
                            if (1 == model.getCode() && !VerifyUtils.isEmpty(model.getData())) {
                                if (mode == Constants.RequestMode.FRIST) {
                                    // A first page with records replaces dataList. Any previous
                                    // checked state is lost because the entries are new objects
                                    // from the response.
                                    if (model.getData().getRecord() != null && model.getData().getRecord().size() > 0) {
                                        InvoiceManagementActivity.this.emptyLayout.showContent();
                                        dataList.clear();
                                        dataList.addAll(model.getData().getRecord());
                                    } else {
                                        emptyLayout.showEmpty(R.mipmap.icon_no_data,
                                                VerifyUtils.isEmpty(model.getMsg()) ? "暂无数据!" : model.getMsg());
                                        LogUtils.i(VerifyUtils.isEmpty(model.getMsg()) ? "暂无数据!" : model.getMsg());
                                    }
                                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                                    if (model.getData().getRecord() != null && model.getData().getRecord().size() > 0) {
                                        List<InvoiceManagementEntity.RecordBean> data = model.getData().getRecord();
                                        dataList.addAll(data);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                        pageNo--;
                                        ToastUtils.getInstanc(mActivity).showToast("数据加载完毕");
                                    }
                                }
                                // Besides setting or refreshing the adapter, this also reattaches
                                // the confirm-button listener after every successful response.
                                setLeftAdapter(mode);
                            } else {
                                emptyLayout.showError(R.mipmap.icon_load_error,
                                        VerifyUtils.isEmpty(model.getMsg()) ? "数据加载失败!" : model.getMsg(), null);
                                LogUtils.i(VerifyUtils.isEmpty(model.getMsg()) ? "数据加载失败!" : model.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    private void setLeftAdapter(Constants.RequestMode mode) {
        // A first-page load always creates a new adapter and sets it on the shared RecyclerView,
        // which restores this list after the history tab has replaced the adapter. A load-more
        // before any adapter exists also takes this branch.
        if (mode == Constants.RequestMode.FRIST || adapter == null) {
            adapter = new InvoiceManagementAdapter(R.layout.item_invoice_listitem, dataList);
            recyclerView.setAdapter(adapter);
        } else {
            // Reached only once an adapter has been created.
            adapter.notifyDataSetChanged();
        }
        // Each call replaces the previous listener. The listener reads dataList when clicked, so
        // it sees rows appended after it was set.
        true_bnt.setOnClickListener(new InvoiceManagementActivity$6(this));
    }

    private void setRightAdapter(Constants.RequestMode mode) {
        // Same rule as setLeftAdapter, using historyList and the history item layout.
        if (mode == Constants.RequestMode.FRIST || historyAdapter == null) {
            historyAdapter = new InvoiceHistoryAdapter(R.layout.itme_invoice_list_history, historyList);
            recyclerView.setAdapter(historyAdapter);
        } else {
            // Same as setLeftAdapter: reached only once the history adapter exists.
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any started screen returning result code 200, whatever the request code, reloads page 1
        // of the management list. mType is not changed.
        if (resultCode == 200) {
            pageNo = 1;
            getInvoiceMan(Constants.RequestMode.FRIST);
            LogUtils.e("Tag" + resultCode);
        }
    }

    /**
     * EventBus subscriber: a RefreshEvent whose id is "200" reloads page 1 of the history list.
     * The id must be non-null, since equals is called on it.
     */
    @Subscribe
    public void onListDataChange(RefreshEvent event) {
        if (event.getId().equals("200")) {
            pageNo = 1;
            getHistoryListDatas(Constants.RequestMode.FRIST);
        }
        LogUtils.e("Tag--" + event.getId());
    }
}
