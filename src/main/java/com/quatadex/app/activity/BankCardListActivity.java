/*
 * Screen listing the user's bank cards, fetched from the server by openid and shown in a
 * RecyclerView with an add-card footer. Each onResume and each pull-to-refresh clears dataList and
 * refetches the whole list in one request. Row taps, row buttons and the footer are handled by the
 * numbered listener classes, which read dataList and types directly. Deleting a card triggers an
 * auto refresh that reloads the list. The types value from the launch bundle switches row taps
 * into a select mode that returns the chosen card.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.BankCardListAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.BankCardListEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.events.RefreshEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功    能:银行卡管理列表
 */
public class BankCardListActivity extends XFBaseActivity {

    private static boolean isFirstEnter = true;
    private int totalPages = 0;
    private int pageNo = 1;
    /**
     * Mode read from the launch bundle's "types" key, and null when no bundle was passed. Only
     * "select" changes what a row tap does.
     */
    String types;
    private BankCardListAdapter cardAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and never replaced after
     * initView, so the adapter always sees this same instance.
     */
    List<BankCardListEntity.ListBean> dataList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        ButterKnife.bind(this);
        // The launch bundle is optional. When present it supplies both the title and the mode;
        // otherwise a default bank-card-manage title is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ChangeTitleEvent titleEvent = new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this).
                setTitleText(getString(R.string.tv_bank_card_manage)).
                setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T);

        changeTitle(titleEvent);

        setTitleBottomLineVisibility(View.VISIBLE);
        if (!VerifyUtils.isEmpty(bundle)) {
            types = bundle.getString("types");
        }
        // initView must run after ButterKnife.bind, because it uses the bound recyclerView and
        // refreshLayout.
        initView();
    }

    private void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        cardAdapter = new BankCardListAdapter(R.layout.item_bank_card_layout, dataList);
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.item_add_bank_card_layout, null);
        //添加银行卡
        footerView.findViewById(R.id.add_bank_card_layout).setOnClickListener(new BankCardListActivity$1(this));
        cardAdapter.addFooterView(footerView);
        recyclerView.setAdapter(cardAdapter);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                dataList.clear();
                getBankCardList();
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the screen, so the reload
                // never appends to stale rows.
                dataList.clear();
                cardAdapter.notifyDataSetChanged();
                getBankCardList();
            }
        });
        // Load-more is turned off, so the list is always fetched whole rather than in pages.
        refreshLayout.setEnableLoadMore(false);
        cardAdapter.setOnItemClickListener(new BankCardListActivity$4(this));
        cardAdapter.setOnItemChildClickListener(new BankCardListActivity$5(this));
    }

    /**
     * A RefreshEvent posted on EventBus empties dataList. New rows arrive only with the next
     * fetch, for example on onResume.
     */
    @Subscribe
    public void onListDataChange(RefreshEvent tabEntity) {
        dataList.clear();
    }

    /**
     * 删除银行卡
     */
    final void deleteBankCard(String bankId) {
        showLoading();
        RxHttpUtils.createApi(ApiService.class).modifyAndDeleteBankCard(SPUtils.getOpenid(mActivity), "del", bankId)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseModel<String>>() {

            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
            }

            @Override
            protected void onSuccess(BaseModel<String> resultInfo) {
                LogUtils.i("====" + resultInfo);
                if (!VerifyUtils.isEmpty(resultInfo)) {
                    hideLoading();
                    // Code 1 means success. autoRefresh then fires the refresh listener, which
                    // clears and refetches the list, and the server message is shown as a toast,
                    // falling back to a built-in success text.
                    if (1 == resultInfo.getCode()) {
                        cardAdapter.notifyDataSetChanged();
                        refreshLayout.autoRefresh();
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(resultInfo.getMsg()) ? "删除成功!" : resultInfo.getMsg());
                    } else {
                        // A non-success code is only logged and is not shown to the user.
                        LogUtils.i(VerifyUtils.isEmpty(resultInfo.getMsg()) ? "删除失败!" : resultInfo.getMsg());
                    }
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            }
        });
    }

    /**
     * 获取银行卡列表
     */
    private void getBankCardList() {
        // Fetches all cards for the user's openid and appends them to dataList. Callers clear the
        // list first, otherwise the rows would be duplicated.
        showLoading();
        RxHttpUtils.createApi(ApiService.class).getBankCardList(SPUtils.getOpenid(mActivity))
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<BankCardListEntity>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
                // Ends any pull-to-refresh animation on failure as well, so the header does not
                // keep spinning.
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            protected void onSuccess(XFBaseModel<BankCardListEntity> resultInfo) {
                LogUtils.i("====" + resultInfo);
                if (!VerifyUtils.isEmpty(resultInfo)) {
                    hideLoading();
                    if (!VerifyUtils.isEmpty(refreshLayout)) {
                        refreshLayout.finishRefresh();
                    }
                    // Rows are appended only when the code is 1, data is present and its list has
                    // at least one item. An empty list still notifies the adapter, so a cleared
                    // list is redrawn empty.
                    if (1 == resultInfo.getCode() && !VerifyUtils.isEmpty(resultInfo.getData())) {
                        if (!VerifyUtils.isEmpty(resultInfo.getData().getList())
                                && !VerifyUtils.isEmpty(resultInfo.getData().getList()) && resultInfo.getData().getList().size() > 0) {
                            dataList.addAll(resultInfo.getData().getList());
                            cardAdapter.notifyDataSetChanged();
                        } else {
                            LogUtils.i(VerifyUtils.isEmpty(resultInfo.getMsg()) ? "暂无数据!" : resultInfo.getMsg());
                            cardAdapter.notifyDataSetChanged();
                        }
                    } else {
                        LogUtils.i(VerifyUtils.isEmpty(resultInfo.getMsg()) ? "数据加载失败!" : resultInfo.getMsg());
                    }
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, including coming back from BindBankCardActivity, reloads
        // from scratch. Clearing first keeps the appended fetch from duplicating rows.
        dataList.clear();
        cardAdapter.notifyDataSetChanged();
        getBankCardList();
    }
}
