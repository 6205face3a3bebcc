/*
 * Shows a paged list of records for the current user, with a radio group choosing one of five list
 * kinds kept in mTypes. Kinds 3, 4 and 5 each call their own endpoint; kind 1, kind 2 and any
 * other value go through getConsumerDetailsList, which sends the kind to the server. Each loader
 * sends the openid and page number, then on success stores totalPages and appends the page to
 * dataList. dataList is the same list the adapter shows, or the loader switches emptyLayout to its
 * empty or error state. Pull-to-refresh, a tab change and onResume all reset pageNo to 1, clear
 * dataList and reload page 1. Load-more raises pageNo and fetches while it stays within
 * totalPages.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.ConsumerDetailsAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.ConsumerDetailsEntity;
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

//消费明细
public class ConsumerDetailsActivity extends XFBaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Selected list kind, set by onCheckedChanged: 1 consumption (default), 2 share, 3 upgrade, 4
     * offline, 5 the record behind rb_interest_record. Every reload path dispatches on this value.
     */
    int mTypes = 1;
    @BindView(R.id.rb_consumption)
    RadioButton rbConsumption;
    @BindView(R.id.rb_share)
    RadioButton rbShare;
    @BindView(R.id.rb_upgrade_details)
    RadioButton rbUpgradeDetails;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;

    /**
     * The same instance is handed to the adapter in initView, so each change here followed by
     * notifyDataSetChanged updates the list on screen; replacing the reference would detach it
     * from the adapter.
     */
    private List<ConsumerDetailsEntity.ListBean> dataList;//列表
    /**
     * Overwritten from each successful response; it stays 0 until then, so a load-more before the
     * first response ends with no more data.
     */
    private int totalPages = 0;//总页数
    /**
     * Next page to request; refresh, tab change and onResume set it back to 1, load-more raises
     * it.
     */
    private int pageNo = 1; //初试页
    private ConsumerDetailsAdapter adapter;

    /**
     * Returns the current list kind, one of the codes listed on mTypes.
     */
    public int getmTypes() {
        return mTypes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_details);
        ButterKnife.bind(this);
        // A caller may pass a ready title under the extra "bundle"; without it a default title
        // with a back label is built here.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ?
                new TitleResourceBuilder(this)
                        .setTitleText(getString(R.string.tv_consumption_detail))
                        .setPreviousName(getString(R.string.tv_return))
                        .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);


        // Runs after ButterKnife.bind, because initView uses the bound views. No data is requested
        // here; the first load comes from onResume, which follows onCreate.
        initView();
    }

    /**
     * Wires the list to the adapter and installs the refresh, load-more and tab listeners; each
     * one reloads through the kind dispatch on mTypes.
     */
    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ConsumerDetailsAdapter(R.layout.item_consumer_details_layout, dataList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 of the current kind with an empty list, so the
                // response is not appended to stale rows.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                if (3 == mTypes) {
                    getUpgradeDetailsList(pageNo);
                } else if (4 == mTypes) {
                    getofflineConsumption(pageNo);
                } else if (5 == mTypes) {
                    getPublicLog(pageNo);
                } else {
                    getConsumerDetailsList(pageNo);
                }
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is raised before the check. With totalPages 3 and pageNo 3 it becomes 4,
                // 4 > 3, so the footer shows no more data and nothing is requested.
                pageNo++;
                if (totalPages >= pageNo) {
                    if (3 == mTypes) {
                        getUpgradeDetailsList(pageNo);
                    } else if (4 == mTypes) {
                        getofflineConsumption(pageNo);
                    } else if (5 == mTypes) {
                        getPublicLog(pageNo);
                    } else {
                        getConsumerDetailsList(pageNo);
                    }
                    // Ends the load-more footer right after the request is sent, without waiting
                    // for the asynchronous response.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });

        // Registered last so that a checked change can only fire once the list and adapter exist.
        rgGroup.setOnCheckedChangeListener(this);
    }

    /**
     * 公益基金记录
     *
     * @param page 页码
     */
    private void getPublicLog(int page) {
        // Loads kind 5 from public_welfare_fund. It shows the loading view, sends openid and page,
        // switches schedulers through Transformer, and then updates dataList, totalPages and
        // emptyLayout in the callbacks. The other three loaders handle responses the same way.
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .public_welfare_fund(SPUtils.getOpenid(mActivity), page)
                .compose(Transformer.<XFBaseModel<ConsumerDetailsEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<ConsumerDetailsEntity>>() {
                    @Override
                    protected void onError(String message) {
                        // On a failed request the list and emptyLayout keep their current state.
                        // Only the loading view and the refresh animation are ended.
                        LogUtils.e("==== onError ====" + message);
                        hideLoading();

                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<ConsumerDetailsEntity> respones) {
                        LogUtils.i("====" + respones);
                        // hideLoading and finishRefresh run only in this branch; a null response
                        // only shows the load-failed toast.
                        if (!VerifyUtils.isEmpty(respones)) {
                            hideLoading();

                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }

                            // A code of 1 with non-empty data counts as success; any other code
                            // goes to the error view below.
                            if (1 == respones.getCode() && !VerifyUtils.isEmpty(respones.getData())) {
                                // Read by the load-more listener to decide whether another page
                                // exists.
                                totalPages = respones.getData().getPages();

                                if (!VerifyUtils.isEmpty(respones.getData().getList()) && respones.getData().getList().size() > 0) {
                                    // A one-page result replaces a short list instead of extending
                                    // it. If dataList holds 6 rows and a 6-row response with pages
                                    // 1 arrives, the list is cleared first and ends at 6, not 12.
                                    if (dataList.size() <= 10 && 1 == totalPages) {
                                        dataList.clear();
                                    }
                                    // Leaves any empty or error state shown by an earlier response
                                    // before the rows are added.
                                    emptyLayout.showContent();
                                    dataList.addAll(respones.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {

                                    // A successful response with no rows shows the empty state,
                                    // using the server message or the fallback text "暂无数据!".
                                    emptyLayout.showEmpty(R.mipmap.icon_no_data,
                                            (VerifyUtils.isEmpty(respones.getMsg()) ? "暂无数据!" : respones.getMsg()));
                                    LogUtils.i(VerifyUtils.isEmpty(respones.getMsg()) ? "暂无数据!" : respones.getMsg());
                                }
                            } else {

                                // Shows the error state with the server message or the fallback
                                // "数据加载失败!", passing null as the third argument.
                                emptyLayout.showError(R.mipmap.icon_load_error,
                                        (VerifyUtils.isEmpty(respones.getMsg()) ? "数据加载失败!" : respones.getMsg()),
                                        null);
                                LogUtils.i(VerifyUtils.isEmpty(respones.getMsg()) ? "数据加载失败!" : respones.getMsg());
                            }
                        } else {
                            // Shown when the response object itself is empty.
                            ToastUtils.getInstanc(mActivity)
                                    .showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 线下消费
     *
     * @param page 页码
     */
    private void getofflineConsumption(int page) {
        // Loads kind 4 from offlineConsumption, with the same response handling as getPublicLog.
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .offlineConsumption(SPUtils.getOpenid(mActivity), page)
                .compose(Transformer.<XFBaseModel<ConsumerDetailsEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<ConsumerDetailsEntity>>() {
                    @Override
                    protected void onError(String message) {
                        LogUtils.e("==== onError ====" + message);
                        hideLoading();

                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<ConsumerDetailsEntity> respones) {
                        LogUtils.i("====" + respones);
                        if (!VerifyUtils.isEmpty(respones)) {
                            hideLoading();

                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }

                            // totalPages and dataList are updated exactly as in getPublicLog.
                            if (1 == respones.getCode() && !VerifyUtils.isEmpty(respones.getData())) {
                                totalPages = respones.getData().getPages();

                                if (!VerifyUtils.isEmpty(respones.getData().getList()) && respones.getData().getList().size() > 0) {
                                    if (dataList.size() <= 10 && 1 == totalPages) {
                                        dataList.clear();
                                    }
                                    emptyLayout.showContent();
                                    dataList.addAll(respones.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {

                                    emptyLayout.showEmpty(R.mipmap.icon_no_data,
                                            (VerifyUtils.isEmpty(respones.getMsg()) ? "暂无数据!" : respones.getMsg()));
                                    LogUtils.i(VerifyUtils.isEmpty(respones.getMsg()) ? "暂无数据!" : respones.getMsg());
                                }
                            } else {

                                emptyLayout.showError(R.mipmap.icon_load_error,
                                        (VerifyUtils.isEmpty(respones.getMsg()) ? "数据加载失败!" : respones.getMsg()),
                                        null);
                                LogUtils.i(VerifyUtils.isEmpty(respones.getMsg()) ? "数据加载失败!" : respones.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity)
                                    .showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 升级明细
     *
     * @param page 页码
     */
    private void getUpgradeDetailsList(int page) {
        // Loads kind 3 from getUpgradeDetailsList, with the same response handling as
        // getPublicLog.
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getUpgradeDetailsList(SPUtils.getOpenid(mActivity), page)
                .compose(Transformer.<XFBaseModel<ConsumerDetailsEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<ConsumerDetailsEntity>>() {
                    @Override
                    protected void onError(String message) {
                        LogUtils.e("==== onError ====" + message);
                        hideLoading();

                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<ConsumerDetailsEntity> respones) {
                        LogUtils.i("====" + respones);
                        if (!VerifyUtils.isEmpty(respones)) {
                            hideLoading();

                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }

                            // Same success test and page bookkeeping as the other loaders.
                            if (1 == respones.getCode() && !VerifyUtils.isEmpty(respones.getData())) {
                                totalPages = respones.getData().getPages();

                                if (!VerifyUtils.isEmpty(respones.getData().getList()) && respones.getData().getList().size() > 0) {
                                    if (dataList.size() <= 10 && 1 == totalPages) {
                                        dataList.clear();
                                    }
                                    emptyLayout.showContent();
                                    dataList.addAll(respones.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {

                                    emptyLayout.showEmpty(R.mipmap.icon_no_data,
                                            (VerifyUtils.isEmpty(respones.getMsg()) ? "暂无数据!" : respones.getMsg()));
                                    LogUtils.i(VerifyUtils.isEmpty(respones.getMsg()) ? "暂无数据!" : respones.getMsg());
                                }
                            } else {

                                emptyLayout.showError(R.mipmap.icon_load_error,
                                        (VerifyUtils.isEmpty(respones.getMsg()) ? "数据加载失败!" : respones.getMsg()),
                                        null);
                                LogUtils.i(VerifyUtils.isEmpty(respones.getMsg()) ? "数据加载失败!" : respones.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity)
                                    .showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Handles every kind not sent to the three dedicated endpoints, in practice 1 and 2. The kind
     * goes to the server as the types argument.
     */
    private void getConsumerDetailsList(int page) {
        String openid = SPUtils.getOpenid(mActivity);

        int types;
        // Takes mTypes at call time, so a tab change after the request is sent does not alter this
        // request.
        types = mTypes;

        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getConsumerDetailsList(openid, types, page)
                .compose(Transformer.<XFBaseModel<ConsumerDetailsEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<ConsumerDetailsEntity>>() {
                    @Override
                    protected void onError(String message) {
                        LogUtils.e("==== onError ====" + message);
                        hideLoading();

                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<ConsumerDetailsEntity> respones) {
                        LogUtils.i("====" + respones);
                        if (!VerifyUtils.isEmpty(respones)) {
                            hideLoading();

                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }

                            // Same success test and list update as getPublicLog.
                            if (1 == respones.getCode() && !VerifyUtils.isEmpty(respones.getData())) {
                                totalPages = respones.getData().getPages();

                                if (!VerifyUtils.isEmpty(respones.getData().getList()) && respones.getData().getList().size() > 0) {
                                    if (dataList.size() <= 10 && 1 == totalPages) {
                                        dataList.clear();
                                    }
                                    emptyLayout.showContent();
                                    dataList.addAll(respones.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {

                                    emptyLayout.showEmpty(R.mipmap.icon_no_data,
                                            (VerifyUtils.isEmpty(respones.getMsg()) ? "暂无数据!" : respones.getMsg()));
                                    LogUtils.i(VerifyUtils.isEmpty(respones.getMsg()) ? "暂无数据!" : respones.getMsg());
                                }
                            } else {

                                emptyLayout.showError(R.mipmap.icon_load_error,
                                        (VerifyUtils.isEmpty(respones.getMsg()) ? "数据加载失败!" : respones.getMsg()),
                                        null);
                                LogUtils.i(VerifyUtils.isEmpty(respones.getMsg()) ? "数据加载失败!" : respones.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity)
                                    .showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }


    /**
     * Maps the checked button id to a list kind and reloads page 1. rb_interest_record and rb_line
     * are matched by id only and have no bound fields. An id not in the switch keeps the previous
     * kind but still triggers the reload.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_consumption://消费明细
                mTypes = 1;
                break;
            case R.id.rb_interest_record://权益明细
                mTypes = 5;
                break;
            case R.id.rb_line://线下消费
                mTypes = 4;
                break;
            case R.id.rb_share:
                mTypes = 2;
                break;
            case R.id.rb_upgrade_details://升级明细
                mTypes = 3;
                break;
        }

        // Clears the rows of the previous kind before the new kind's first page arrives.
        pageNo = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        // Same dispatch as the refresh and load-more listeners: 3, 4 and 5 have dedicated loaders,
        // and anything else goes to getConsumerDetailsList.
        if (3 == mTypes) {//升级
            getUpgradeDetailsList(pageNo);
        } else if (mTypes == 4) {
            getofflineConsumption(pageNo);
        } else if (mTypes == 5) {
            getPublicLog(pageNo);
        } else {
            getConsumerDetailsList(pageNo);
        }
    }

    /**
     * Reloads page 1 of the current kind on every resume, both on first display and when returning
     * from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Without this reset the reload would request whatever page load-more had reached and
        // append to the old rows.
        pageNo = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        if (3 == mTypes) {
            getUpgradeDetailsList(pageNo);
        } else if (4 == mTypes) {
            getofflineConsumption(pageNo);
        } else if (5 == mTypes) {
            getPublicLog(pageNo);
        } else {
            getConsumerDetailsList(pageNo);
        }
    }

}
