/*
 * Shows the upgrade records for the openid stored by SPUtils in a vertical list that is filled by
 * pull-to-refresh. onCreate sets the layout, binds the views and builds the title, either from a
 * "bundle" extra or from defaults. It then calls initView, which creates the list and adapter,
 * hooks the refresh listener and starts a refresh immediately. Each refresh runs
 * getUpgradeRecordList. On response, that method replaces the list's contents in place or switches
 * the empty layout to an empty or error state. dataList is shared with the adapter, so it is
 * cleared and refilled rather than reassigned.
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
import com.quatadex.app.adapter.UpgradeRecordAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.UpgradeRecordEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UpgradeRecordActivity extends XFBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * This is the same list instance the adapter holds, and reassigning it would leave the adapter
     * drawing the old list.
     */
    private List<UpgradeRecordEntity.ListBean> dataList;
    private UpgradeRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_record);
        ButterKnife.bind(this);
        // A caller can pass a ready title bundle under the "bundle" extra. Without it, a default
        // title is built with a back icon, a return label and right-hand text.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ?
                new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(getString(R.string.tv_upgrade_record))
                        .setPreviousName(getString(R.string.tv_return))
                        .setTitleRightText(getResources().getString(R.string.tv_release))
                        .build() : bundle, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.GONE);
        initView();
    }

    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UpgradeRecordAdapter(R.layout.item_upgrade_record_layout, dataList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getUpgradeRecordList();
            }
        });
        // Load-more is switched off after the auto option is set, so only a pull-down refresh
        // fetches data and the whole list arrives in one request.
        refreshLayout.setEnableLoadMore(false);

        // autoRefresh fires the listener above, so the first load happens when the screen opens,
        // without a user pull.
        refreshLayout.autoRefresh();
    }

    /**
     * 升级记录
     */
    private void getUpgradeRecordList() {
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getUpgradeRecordList(SPUtils.getOpenid(mActivity))
                .compose(Transformer.<XFBaseModel<UpgradeRecordEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<UpgradeRecordEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the loading indicator and refresh animation stop, and the
                        // list keeps whatever it showed before.
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout))
                            refreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<UpgradeRecordEntity> common) {
                        LogUtils.i("====" + common);
                        // A null response only shows a load-failed toast, and nothing below it
                        // runs.
                        if (VerifyUtils.isEmpty(common)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout))
                            refreshLayout.finishRefresh();

                        // Only code 1 with non-null data counts as success. Any other code, or
                        // code 1 with null data, shows the error state with the server message or
                        // a default text.
                        if (common.getCode() == 1 && !VerifyUtils.isEmpty(common.getData())) {
                            // showContent runs before the list check, so the empty branch below
                            // replaces it straight away when there are no records.
                            emptyLayout.showContent();
                            // For example, a response holding 3 records replaces every row shown
                            // before with those 3. A null or empty list shows the empty state
                            // instead and leaves dataList untouched.
                            if (!VerifyUtils.isEmpty(common.getData()) && !VerifyUtils.isEmpty(common.getData().getList()) && common.getData().getList().size() > 0) {
                                dataList.clear();
                                dataList.addAll(common.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(common.getMsg()) ? "暂无数据!" : common.getMsg());
                                LogUtils.i(VerifyUtils.isEmpty(common.getMsg()) ? "暂无数据!" : common.getMsg());
                            }
                        } else {
                            emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(common.getMsg()) ? "数据加载失败!" : common.getMsg(), null);
                            LogUtils.i(VerifyUtils.isEmpty(common.getMsg()) ? "数据加载失败!" : common.getMsg());
                        }
                    }
                });
    }
}
