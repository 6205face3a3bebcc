/*
 * Shows the user's shipping addresses in a paged, pull-to-refresh list fetched through ApiService,
 * and opens the address form to add an address. onCreate builds the toolbar from the caller's
 * "bundle" extra, or from a default title, and keeps that bundle's "source". initView wires the
 * adapter over dataList, which the two item listeners also read by the clicked position. Every
 * fetch goes through getAddressList, which sets totalPages and fills dataList. Resume,
 * pull-to-refresh and RefreshEvent each reset pageNo to 1 and clear the list before they fetch.
 * The new-address click is handed to SingleClickAspect inside a closure that calls back into
 * onViewClickedBody.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.AddressManageAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.AddressManageEntity;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

public class AddressManageActivity extends XFBaseActivity {

    private static boolean isFirstEnter = true;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_new_address)
    TextView tvNewAddress;
    /**
     * Created once in initView and handed to the adapter. After that it is cleared and refilled in
     * place, never reassigned, and the item listeners fetch entries from it by adapter position.
     */
    List<AddressManageEntity.ListBean> dataList;
    private AddressManageAdapter adapter;
    /**
     * Page count from the most recent successful reply. It stays 0 until the first reply, so a
     * load-more before then goes 1 to 2, finds 0 < 2, and stops with no more data.
     */
    private int totalPages = 0;
    /**
     * 1-based number of the last page requested. Load-more raises it and every refresh path sets
     * it back to 1.
     */
    private int pageNo = 1;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;

    /**
     * Stays empty unless the caller's bundle carries "source". The row-click listener acts only
     * when it equals "order".
     */
    String source = "";


    /**
     * The list is cleared and refetched on every resume, so edits made on the address form show up
     * when the user returns. pageNo is reset here, so the list starts again from the first page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        dataList.clear();
        getAddressList(pageNo);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        /**
         * 首先定义自己的布局标题类型
         */
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The caller's bundle doubles as the toolbar description when one was passed; otherwise a
        // default bundle with the address-manage title and a return label is built.
        Bundle titleBundle = bundle;
        if (titleBundle == null) {
            titleBundle = new TitleResourceBuilder(this)
                    .setTitleText(getString(R.string.tv_address_manage))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // source is read only when a bundle came in, so without one it keeps its empty default.
        if (!VerifyUtils.isEmpty(bundle)) {
            source = bundle.getString("source");
        }
        // initView uses the views set by ButterKnife.bind, so it must come after the bind call.
        initView();
    }

    private void initView() {

        // The list is created here in onCreate, which runs before onResume clears it and starts
        // the first fetch.
        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AddressManageAdapter(R.layout.item_address_manage_layout, dataList);
        recyclerView.setAdapter(adapter);
        // Load-more raises pageNo before it checks the bound. With totalPages 3 and pageNo 3, the
        // next pull makes pageNo 4, and because 3 < 4 it stops with no more data and steps pageNo
        // back to 3.
        refreshLayout.setEnableAutoLoadMore(true);
        // Pull-to-refresh restarts from page 1. The old rows are dropped before the request, so
        // the refetched first page replaces them.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                dataList.clear();
                getAddressList(pageNo);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                if (totalPages < pageNo) {
                    pageNo--;
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    getAddressList(pageNo);
                    // The footer is closed as soon as the request starts, not when its reply
                    // arrives; the new rows are added later in onSuccess.
                    refreshLayout.finishLoadMore();
                }

            }
        });
        // Both listeners keep the activity so they can read dataList and source and start new
        // screens from it.
        adapter.setOnItemClickListener(new AddressManageItemClickListener(this));
        adapter.setOnItemChildClickListener(new AddressManageItemChildClickListener(this));
    }

    private void getAddressList(int pageNum) {
        // The stored openid is sent as the token, together with the 1-based page number.
        String token = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getAddressList(token, pageNum)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<AddressManageEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only the loading view and the refresh header are closed.
                        // dataList, totalPages and the empty layout keep what they had, so a
                        // failed refresh leaves the already-cleared list empty.
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<AddressManageEntity> result) {
                        LogUtils.i("====" + result);
                        if (!VerifyUtils.isEmpty(result)) {
                            //隐藏
                            hideLoading();
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }
                            // Only code 1 with a data body is treated as success. Any other reply
                            // shows the error view with the server message, or a default text when
                            // that message is empty.
                            if (1 == result.getCode() && !VerifyUtils.isEmpty(result.getData())) {
                                // Taken from every successful reply, so the load-more bound
                                // follows the server's latest count.
                                totalPages = result.getData().getPages();
                                emptyLayout.showContent();
                                if (!VerifyUtils.isEmpty(result.getData().getList()) && result.getData().getList().size() > 0) {
                                    // A page-1 reply replaces the list, so the RefreshEvent fetch
                                    // and the onResume fetch that follows it do not both append.
                                    if (1 == pageNum) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(result.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // A missing or empty list shows the empty view with the server
                                    // message, or a default text when that message is empty.
                                    emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(result.getMsg()) ? "暂无数据!" : result.getMsg());
                                    LogUtils.i(VerifyUtils.isEmpty(result.getMsg()) ? "暂无数据!" : result.getMsg());
                                }
                            } else {
                                emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(result.getMsg()) ? "数据加载失败!" : result.getMsg(), null);
                                LogUtils.i(VerifyUtils.isEmpty(result.getMsg()) ? "数据加载失败!" : result.getMsg());
                            }
                        } else {
                            // A null reply shows only a toast and does not change the list or the
                            // empty layout.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

       /*--------------------------------------- Event --------------------------------------------*/

    /**
     * EventBus 注解 自定义EventBus
     *
     * @param event
     */
    @Subscribe
    public void onListDataChange(RefreshEvent event) {
        // Clears the list and refetches from the first page.
        pageNo = 1;
        dataList.clear();
        getAddressList(pageNo);
    }

    /**
     * Describes onViewClicked for SingleClickAspect. It is built once in the static block, before
     * any click can happen.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        preClinit();
    }

    /**
     * The Factory records the name, declaring type, parameter and return type that the aspect sees
     * for the click method.
     */
    private static void preClinit() {
        Factory factory = new Factory("AddressManageActivity.java", AddressManageActivity.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.AddressManageActivity", "android.view.View", "view", "", "void"), 236);
    }

    @SingleClick(2000)
    @OnClick(R.id.tv_new_address)
    public void onViewClicked(View view) {
        try {
            JoinPoint jPoint = Factory.makeJP(joinPointStatic, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // The order this, view, join point is the order AddressManageViewClickClosure.run
            // reads back, so the two must change together.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = view;
            state[2] = jPoint;
            AddressManageViewClickClosure argClosure = new AddressManageViewClickClosure(state);
            // The aspect decides whether the closure runs. Only when it does is onViewClickedBody
            // reached.
            singleClickAspect.aroundJoinPoint(argClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any Throwable from the aspect or from the body leaves unchanged through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Static and given the activity explicitly because the closure, not the activity, calls it.
     * Only the new-address id has a case, so any other view does nothing.
     */
    static final void onViewClickedBody(AddressManageActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_new_address:
                Bundle bundle = new TitleResourceBuilder(activity.mActivity).setTitleText(activity.getString(R.string.tv_new_shipping_address))
                        .setPreviousName(activity.getString(R.string.tv_return)).build();
                // An empty mAddressId with source "add" marks a new entry. The modify path instead
                // passes the row's id and its whole entry.
                bundle.putString("mAddressId", "");
                bundle.putString("source", "add");
                activity.intoActivity(NewShippingAddressActivity.class, bundle);
                break;
        }

    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the Throwable is thrown as it is. At each call site T is
        // inferred as an unchecked type, which lets checked exceptions pass without a throws
        // clause. The RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
