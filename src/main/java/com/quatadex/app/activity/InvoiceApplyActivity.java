/*
 * Shows a paged list of orders that can be invoiced, fetched by openid and page number into
 * dataList, which the adapter displays directly. Pull-to-refresh and a returned result of 200 both
 * call reload(), which goes back to page 1 with an empty list; load-more raises pageNo before
 * fetching. getList() appends each non-empty page and rolls pageNo back on failed or empty later
 * pages. It also switches the empty layout between content, empty and error. Tapping a row hands
 * that record to InvoiceApplicationActivity.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.InvoiceManagementAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.InvoiceManagementEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//发票申请: 列出可开票的订单 (center/invoiceFalse), 点选一笔进入 InvoiceApplicationActivity 填写
public class InvoiceApplyActivity extends XFBaseActivity {

    /**
     * 1-based number of the last requested page; it is lowered again when a later page fails or
     * comes back empty.
     */
    private int pageNo = 1;
    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<InvoiceManagementEntity.RecordBean> dataList = new ArrayList<>();
    private InvoiceManagementAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private FrameEmptyLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_apply);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this).setTitleText("发票申请")
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new InvoiceManagementAdapter(R.layout.item_invoice_listitem, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Bundle data = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_invoice_details))
                    .setPreviousName(getString(R.string.tv_return)).build();
            // The record goes as a Serializable under "data", the key InvoiceApplicationActivity
            // reads.
            data.putSerializable("data", dataList.get(position));
            intoActivityWithExtras(InvoiceApplicationActivity.class, data);
        });
        refreshLayout.setOnRefreshListener(layout -> reload());
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Raised before fetching: from page 2, a load-more requests page 3, and a failed or
            // empty page 3 drops pageNo back to 2.
            pageNo++;
            getList();
        });
        reload();
    }

    //申请成功 (200) 后刷新列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 reloads; the request code is not checked.
        if (resultCode == 200) {
            reload();
        }
    }

    private void reload() {
        pageNo = 1;
        // Old rows are cleared and redrawn before the request, so page 1 appends into an empty
        // list instead of after stale rows.
        dataList.clear();
        adapter.notifyDataSetChanged();
        getList();
    }

    private void getList() {
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getInvoiceManagement(SPUtils.getOpenid(mActivity), pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<InvoiceManagementEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // Page 1 is never lowered, so pageNo stays at least 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        hideLoading();
                        // Both finish calls run whichever gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The error view is shown even when rows from earlier pages are already
                        // listed.
                        emptyLayout.showError(R.mipmap.icon_load_error, errorMsg, null);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<InvoiceManagementEntity> respones) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!VerifyUtils.isEmpty(respones) && 1 == respones.getCode() && !VerifyUtils.isEmpty(respones.getData())) {
                            List<InvoiceManagementEntity.RecordBean> page = respones.getData().getRecord();
                            // A null or empty page adds nothing. On page 1 this leads to the empty
                            // view below; on a later page it sets the no-more-data footer.
                            if (page != null && page.size() > 0) {
                                dataList.addAll(page);
                            } else if (pageNo > 1) {
                                pageNo--;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            adapter.notifyDataSetChanged();
                            if (dataList.isEmpty()) {
                                emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无可开票的订单");
                            } else {
                                emptyLayout.showContent();
                            }
                        } else {
                            // A fixed fallback text is used when the response or its message is
                            // empty.
                            emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(respones) || VerifyUtils.isEmpty(respones.getMsg())
                                    ? "数据加载失败!" : respones.getMsg(), null);
                        }
                    }
                });
    }
}
