/*
 * Shows a paged list of ConsignmentRecordEntity rows fetched with the openid from SPUtils.
 * onCreate sets the title and initView wires the list, spacing and pull-to-refresh; onResume,
 * pull-down and load-more all call getConsignmentRecord. The listeners move the shared pageNo
 * field, a successful response stores totalPages, and every kind of failure goes through
 * rollBackPage so a failed later page is asked for again. Rows are only replaced when page 1
 * succeeds, so a refresh keeps the old rows on screen until new ones arrive.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.ConsignmentRecordAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.ConsignmentRecordEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.SpacesItemDecoration;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Both refresh and load-more animations are ended by the request callbacks, not by the listeners.
 */
public class ConsignmentRecordActivity extends XFBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    /**
     * Shared with the adapter, so it is only cleared or added to, never reassigned.
     */
    private List<ConsignmentRecordEntity.ListBean> dataList;
    private ConsignmentRecordAdapter adapter;
    /**
     * Page count from the last successful response; 0 until one arrives, so an early load-more
     * reports no more data.
     */
    private int totalPages = 0;
    /**
     * Page last asked for; rolled back by rollBackPage when that request fails.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignment_record);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A "bundle" extra in the intent supplies the title; otherwise a default with a back icon
        // and return label is built.
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText(getString(R.string.tv_consignment_record))
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        initView();
    }

    /**
     * 初始化相关操作
     */
    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置Adapter
        adapter = new ConsignmentRecordAdapter(R.layout.item_consignment_record_layout, dataList);
        recyclerView.setAdapter(adapter);
        // Adds spacing between the record items, sized by DisplayUtil.dip2px(8).
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8)));

        //刷新设置
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is not cleared here; the success handler clears it when page 1 comes
                // back, so failure leaves the old rows visible.
                pageNo = 1;
                getConsignmentRecord(pageNo);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the check, e.g. totalPages 3: from 2 it becomes 3 and loads, from
                // 3 it becomes 4 and the footer shows no more data.
                pageNo++;
                if (totalPages >= pageNo) {
                    // Loading is ended when the response or error arrives.
                    getConsignmentRecord(pageNo);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    /**
     * 获取寄售记录
     *
     * @param pageNo 页码
     */
    private void getConsignmentRecord(int pageNo) {
        // The openid is read again on every request.
        String nmOpenid = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getConsignmentRecord(nmOpenid, pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<ConsignmentRecordEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        // The captured requested page is passed, not the field, so rollBackPage
                        // can tell whether a newer request has moved pageNo since.
                        rollBackPage(pageNo);
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                            // Both are finished because the failed request may have come from
                            // either a pull-down or a load-more.
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<ConsignmentRecordEntity> xfBaseModel) {
                        LogUtils.i("====" + xfBaseModel);
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            // Ended before the body check so a null body still stops the load-more
                            // animation.
                            refreshLayout.finishLoadMore();
                        }
                        if (!VerifyUtils.isEmpty(xfBaseModel)) {
                            hideLoading();
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }
                            if (1 == xfBaseModel.getCode() && !VerifyUtils.isEmpty(xfBaseModel.getData())) {
                                // Stored from each successful response and read by the load-more
                                // listener.
                                totalPages = xfBaseModel.getData().getPages();
                                if (!VerifyUtils.isEmpty(xfBaseModel.getData().getList()) && xfBaseModel.getData().getList().size() > 0) {
                                    // pageNo here is the parameter, the page this response
                                    // answers: page 1 replaces the rows, e.g. a refresh with 20
                                    // rows held leaves only the new page; page 2 onward appends.
                                    if (1 == pageNo) {
                                        dataList.clear();
                                    }
                                    emptyLayout.showContent();
                                    dataList.addAll(xfBaseModel.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // The server's message is shown when present, otherwise a
                                    // default "no data" text.
                                    emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                                    LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                                }
                            } else {
                                // A non-success code is treated like a network error, so the same
                                // page can be asked for again.
                                rollBackPage(pageNo);
                                //提示请求失败
                                emptyLayout.showError(R.mipmap.icon_load_error,
                                        VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg(),
                                        null);
                                LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg());
                            }
                        } else {
                            // A missing body also rolls back the page before the toast.
                            rollBackPage(pageNo);
                            ToastUtils.getInstanc(mActivity).showToast(ConsignmentRecordActivity.this.getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Steps pageNo back only when the failed page is above 1 and is still the current page, e.g.
     * pageNo 3 and page 3 fails gives 2, so the next load-more asks for 3 again; if a refresh has
     * reset pageNo to 1 meanwhile, 1 != 3 and nothing changes.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && pageNo == failedPage) {
            pageNo--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load, and each return to
        // the screen reloads page 1.
        pageNo = 1;
        getConsignmentRecord(pageNo);
    }
}
