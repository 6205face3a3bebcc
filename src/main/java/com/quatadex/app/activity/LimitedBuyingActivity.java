/*
 * Shows a two-column grid of limited-time goods fetched page by page from
 * ApiService.getSnatchGoodsList, with pull-to-refresh, automatic load-more and keyword search.
 * pageNo, totalPages, mKeywords and dataList are shared by the refresh, load-more and search
 * listeners and by the request callbacks. Each successful reply either replaces dataList (page 1)
 * or appends to it, then notifies the adapter, which wraps that same list. Item and child-item
 * taps go to ItemClickListener and ItemChildClickListener, which read dataList by position.
 * onResume loads page 1, so the first request is sent there rather than in onCreate.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.LimitedBuyingAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.tools.StatusBarUtil;
import com.quatadex.app.entity.LimitedBuyingEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.util.KeyBordUtil;
import com.quatadex.app.util.LogUtils;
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
 * 限时抢购
 */
public class LimitedBuyingActivity extends XFBaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    TextView etSearch;
    private LimitedBuyingAdapter adapter;
    /**
     * Package-private so the click listeners can read the item at a tapped position. The adapter
     * is built on this same list object, so changes show after notifyDataSetChanged.
     */
    List<LimitedBuyingEntity.ListBean> dataList;
    /**
     * Page count from the last successful reply; it stays 0 until one arrives, so any load-more
     * before then finds no pages.
     */
    private int totalPages = 0;
    /**
     * Next page to request. Refresh, search and onResume set it to 1, and load-more raises it.
     */
    private int pageNo = 1;
    /**
     * An empty keyword lists everything; a keyword is kept for later pages and refreshes.
     */
    private String mKeywords = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limited_buying);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Views must be bound before initView touches recyclerView, refreshLayout and etSearch.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getBundleExtra("bundle");
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        initView();
    }

    private void initView() {
        dataList = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new LimitedBuyingAdapter(R.layout.item_limited_buying_layout, dataList);
        recyclerView.setAdapter(adapter);

        //自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        //刷新列表
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so its reply clears dataList.
                pageNo = 1;

                getSnatchGoodsList(pageNo);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments first, then compares. With totalPages 3 and pageNo 2, pageNo becomes
                // 3 and page 3 is fetched. From pageNo 3 it becomes 4, which exceeds 3, so no
                // request is sent and the footer reports no more data.
                pageNo++;
                if (totalPages >= pageNo) {
                    getSnatchGoodsList(pageNo);
                    // The load-more indicator closes right after the request starts, not when its
                    // reply arrives.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemClickListener(new ItemClickListener(this));

        adapter.setOnItemChildClickListener(new ItemChildClickListener(this));

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索要做的事情
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        // Stored before the request because getSnatchGoodsList sends mKeywords,
                        // not the box's current text.
                        mKeywords = getKeyWord();
                        pageNo = 1;
                        getSnatchGoodsList(pageNo);

                    } else {
                        // Blank or whitespace-only text keeps the previous keyword and reopens the
                        // keyboard instead of searching.
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }
                    return true;
                }
                return false;
            }
        });


    }


    private String getKeyWord() {
        // Trimmed, so a box holding only spaces counts as empty.
        return etSearch.getText().toString().trim();
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }


    /**
     * The pageNo parameter shadows the field, and the callbacks compare the two to tell whether
     * this reply is still for the latest page.
     */
    private void getSnatchGoodsList(final int pageNo) {
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getSnatchGoodsList(mKeywords, pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<LimitedBuyingEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // Rolls back a failed load-more. If page 3 fails and the field is still 3,
                        // it drops to 2, so the next load-more asks for page 3 again. Page 1
                        // failures and replies for an older page leave the field alone.
                        if (pageNo > 1 && LimitedBuyingActivity.this.pageNo == pageNo) {
                            LimitedBuyingActivity.this.pageNo--;
                        }
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                        // The box is cleared after every reply. The keyword is kept, so later
                        // refresh and load-more requests send the same keyword.
                        if (!VerifyUtils.isEmpty(mKeywords)) {
                            etSearch.setText("");
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<LimitedBuyingEntity> xfBaseModel) {
                        LogUtils.i("====" + xfBaseModel);
                        // A null model shows only the load-failed toast, from the else branch
                        // below.
                        if (!VerifyUtils.isEmpty(xfBaseModel)) {
                            hideLoading();
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }
                            if (!VerifyUtils.isEmpty(mKeywords)) {
                                etSearch.setText("");
                            }

                            // Code 1 with data counts as success. Any other code, or missing data,
                            // shows the error state with the server message or a default text.
                            if (1 == xfBaseModel.getCode() && !VerifyUtils.isEmpty(xfBaseModel.getData())) {

                                emptyLayout.showContent();
                                // Taken from every successful reply, so the load-more limit
                                // follows the latest page count.
                                totalPages = xfBaseModel.getData().getPages();
                                if (!VerifyUtils.isEmpty(xfBaseModel.getData().getList()) && xfBaseModel.getData().getList().size() > 0) {
                                    // Page 1 replaces the list and later pages append, so results
                                    // from a refresh or a new search never mix with older ones.
                                    if (pageNo == 1) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(xfBaseModel.getData().getList());
                                    adapter.notifyDataSetChanged();

                                } else {
                                    // An empty page leaves dataList unchanged and shows the empty
                                    // state with the server message or a default text.
                                    emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                                    LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                                }

                            } else {
                                emptyLayout.showEmpty(R.mipmap.icon_load_error, VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg());
                                LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg());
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
        // Every return to the screen reloads page 1 with the current keyword and replaces whatever
        // had been loaded.
        pageNo=1;
        getSnatchGoodsList(pageNo);
    }
}
