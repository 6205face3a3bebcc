/*
 * Shows a paged list of BuyGoldenHorseRecordEntity rows fetched from the server with the openid
 * kept in SPUtils. onCreate sets the title and initView wires the list and the pull-to-refresh
 * layout; onResume, pull-down and load-more all end in getGoldenHorseRechargeRecord. The fields
 * pageNo and totalPages are shared by the listeners and the network callback: the listeners move
 * pageNo, a successful response stores the server's page count, and a failed load-more steps
 * pageNo back. dataList is the same list the adapter holds, so it is changed in place and each
 * change is followed by notifyDataSetChanged.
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
import com.quatadex.app.adapter.BuyGoldenHorseRecordAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.BuyGoldenHorseRecordEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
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

/**
 * Each load calls showLoading and replaces or extends dataList when the response comes back.
 */
public class BuyGoldenHorseRecordActivity extends XFBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    /**
     * Created in initView and handed to the adapter, so it must never be reassigned, only cleared
     * or added to.
     */
    private List<BuyGoldenHorseRecordEntity.ListBean> dataList;
    private BuyGoldenHorseRecordAdapter adapter;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, so load-more
     * before that reports no more data.
     */
    private int totalPages = 0;
    /**
     * Page last asked for; reset to 1 by refresh and onResume, raised by load-more.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_golden_horse_record);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A "bundle" extra in the intent supplies the title; without one a default title with a
        // return label is built.
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_buy_golden_horse_record))
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        initView();
    }

    /**
     * 初始化相关操作
     */
    private void initView() {
        // Must exist before the adapter is built on the next lines, because the adapter keeps this
        // reference.
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置Adapter
        adapter = new BuyGoldenHorseRecordAdapter(R.layout.item_buy_golden_horse_record_layout, dataList);
        recyclerView.setAdapter(adapter);

        //刷新设置
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows are removed at once, before the new page 1 arrives, so the list is
                // blank while the request runs.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getGoldenHorseRechargeRecord(pageNo);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the check, e.g. with totalPages 3 and pageNo 2 it
                // becomes 3 and loads; from 3 it becomes 4 and the footer shows no more data.
                pageNo++;
                if (totalPages >= pageNo) {
                    getGoldenHorseRechargeRecord(pageNo);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    /**
     * 请求充值记录
     *
     * @param pageNo 页码
     */
    private void getGoldenHorseRechargeRecord(final int pageNo) {
        // The openid is read again on every request.
        String nmOpenid = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getGoldenHorseRechargeRecord(nmOpenid, pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<BuyGoldenHorseRecordEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // Loading is hidden on every error, while the refresh animation is only
                        // ended when the layout is bound.
                        hideLoading();
                        // A failed load-more gives back its page number so the same page is asked for again.
                        if (pageNo > 1 && BuyGoldenHorseRecordActivity.this.pageNo == pageNo) {
                            BuyGoldenHorseRecordActivity.this.pageNo--;
                        }
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<BuyGoldenHorseRecordEntity> xfBaseModel) {
                        LogUtils.i("====" + xfBaseModel);
                        if (!VerifyUtils.isEmpty(xfBaseModel)) {
                            hideLoading();
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }
                            if (1 == xfBaseModel.getCode() && !VerifyUtils.isEmpty(xfBaseModel.getData())) {
                                // Stored on every successful response and read by the load-more
                                // listener to decide whether another page exists.
                                totalPages = xfBaseModel.getData().getPages();
                                if (!VerifyUtils.isEmpty(xfBaseModel.getData().getList()) && xfBaseModel.getData().getList().size() > 0) {
                                    // When the server reports a single page and at most 10 rows
                                    // are held, the held rows are replaced by this response
                                    // instead of being added to.
                                    if (dataList.size() <= 10 && totalPages == 1) {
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
                                //提示请求失败
                                emptyLayout.showError(R.mipmap.icon_load_error,
                                        VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg(),
                                        null);
                                LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg());
                            }
                        } else {
                            // With no response body only a toast is shown; the list and empty
                            // layout keep their state.
                            ToastUtils.getInstanc(mActivity).showToast(BuyGoldenHorseRecordActivity.this.getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load, and each return to
        // the screen reloads from page 1.
        pageNo = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getGoldenHorseRechargeRecord(pageNo);
    }
}
