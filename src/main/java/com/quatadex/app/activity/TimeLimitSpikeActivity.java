/*
 * Runs a flash-sale screen: a two-column grid of discounted goods split into two discount tabs, a
 * countdown to the sale's start or end, pull-to-refresh and paged load-more. Every fetch goes
 * through getSpikeGoodsList, which sends the keyword, the page number and the tab type to the
 * server. A first-load result replaces the list and resets the countdown, while a load-more result
 * appends a page. Tab changes, pull-to-refresh and onResume all restart at page 1; load-more
 * raises pageNo and lowers it again when the page comes back empty. Item taps open the details
 * screen unless stock is used up, and the snatch button also requires a stored openid, otherwise
 * it opens the login screen.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.adapter.TimeLimitSpikeAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.tools.StatusBarUtil;
import com.quatadex.app.entity.TimeLimitSpikeEntity;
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
 * 限时秒杀
 */
public class TimeLimitSpikeActivity extends XFBaseActivity {
    @BindView(R.id.tv_open_spike)
    TextView tvOpenSpike;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.countdown_view)
    CountdownView countdownView;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    @BindView(R.id.tab_menu_layout)
    TabLayout tabMenuLayout;
    private TimeLimitSpikeAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initView and is only changed in place
     * with clear and addAll; each change must be followed by notifyDataSetChanged for the grid to
     * show it.
     */
    List<TimeLimitSpikeEntity.ListBean> dataList;

    private int totalPages = 0;    //总页数
    /**
     * One-based page sent to the server: reset to 1 by refresh and onResume, raised before a
     * load-more request and lowered again when that page is empty.
     */
    private int pageNo = 1;    //页码
    /**
     * Sent as the keyword parameter of every request; nothing in this class changes it from empty.
     */
    private String mKeywords = "";    //搜索关键词

    /**
     * Order matters: the tab listener maps position 0 to type "0" and position 1 to type "1".
     */
    private String[] tabMenuList = {"2折区", "2.5折区"};
    private String mType = "0";   //0：2折；1：2.5折

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_limit_spike);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        // The caller may pass a ready title bundle under the "bundle" extra; without one a default
        // title with a back label is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        ChangeTitleEvent event;
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setTitleText(getString(R.string.tv_time_limit_spike))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
            event = new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T);
        } else {
            event = new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T);
        }
        changeTitle(event);      //修改标题

        initView();
    }

    private void initView() {
        dataList = new ArrayList<>();

        // Matches the first tab, which is selected when the tabs are added; the listener is
        // attached after they are added, so adding them does not trigger a fetch.
        mType = "0";
        setTabDatas();    //设置Tab菜单

        // Two items per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);    //设置为垂直布局
        adapter = new TimeLimitSpikeAdapter(R.layout.item_time_limit_spike_layout, dataList);
        recyclerView.setAdapter(adapter);

        //启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);

        /**下拉刷新 */
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 in FRIST mode replaces the list and recomputes the countdown.
                pageNo = 1;
                getSpikeGoodsList(Constants.RequestMode.FRIST);
            }
        });

        /**上拉加载 */
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this page comes back empty, onSuccess lowers pageNo again so the next
                // load-more asks for the same page.
                pageNo++;
                getSpikeGoodsList(Constants.RequestMode.LOAD_MORE);
            }
        });

        /**条目点击事件 */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Falls back to an empty string so the bundle never receives a missing id.
                String goodsId = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                // A remaining quantity of zero or less counts as out of stock: a toast is shown
                // and the details screen is not opened.
                if (dataList.get(position).getKill_num() <= 0) {
                    ToastUtils.getInstanc(mActivity).showToast("商品库存不足");
                } else {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setTitleText(mActivity.getString(R.string.tv_product_details))
                            .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                    bundle.putString("goodsId", goodsId);
                    ((XFBaseActivity) mActivity).intoActivity(TimeLimitSpikeDetailsActivity.class, bundle);
                }
            }
        });

        //条目子项点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the snatch button reacts; taps on other child views are ignored.
                if (view.getId() == R.id.tv_snatch) {
                    // A non-empty stored openid is taken as logged in; otherwise the login screen
                    // opens with no bundle and the stock check is skipped.
                    if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                        String goodsId = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                        if (dataList.get(position).getKill_num() <= 0) {
                            ToastUtils.getInstanc(mActivity).showToast("商品库存不足");
                        } else {
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setTitleText(mActivity.getString(R.string.tv_product_details))
                                    .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                            bundle.putString("goodsId", goodsId);
                            ((XFBaseActivity) mActivity).intoActivity(TimeLimitSpikeDetailsActivity.class, bundle);
                        }
                    } else {
                        LogUtils.i("你还没有登录，请先登录");
                        ((XFBaseActivity) mActivity).intoActivity(Login2Activity.class, null);
                    }
                }
            }
        });
    }

    /**
     * 设置秒杀基础数据
     *
     * @param beanData 后台传过来原始数据
     */
    private void setSpikeDatas(TimeLimitSpikeEntity beanData) {
        // Server times are in seconds and are turned into milliseconds. Example: start 1000,
        // current 900 gives current before start, so the start hint is shown and residueTime is
        // (1000 - 900) * 1000 = 100000 ms.
        if (!VerifyUtils.isEmpty(beanData)) {
            // The long literal makes the product long, so second values above about 2.1 million do
            // not overflow int arithmetic.
            long startTime = beanData.getStart_time() * 1000L;
            long endTime = beanData.getEnd_time() * 1000L;
            long currentTime = beanData.current_time * 1000L;
            long residueTime = 0;    //秒杀剩余时间
            // When current equals start neither branch runs: the label is left as it was and
            // residueTime stays 0, so the countdown stops.
            if (currentTime > startTime) {    //已过秒杀开始时间;距离秒杀结束时间
                tvOpenSpike.setText(getResources().getString(R.string.tv_end_spike_hint));
                residueTime = endTime - currentTime;
            } else if (currentTime < startTime) {    //未过秒杀开始时间;距离秒杀开始时间
                tvOpenSpike.setText(getResources().getString(R.string.tv_open_spike_hint));
                residueTime = startTime - currentTime;
            }
            countdownView.setTag("test2");
            // After the sale has ended, endTime - currentTime is negative and the countdown is
            // stopped instead of started.
            if (residueTime > 0) {
                countdownView.start(residueTime);    //开始倒计时
            } else {
                countdownView.stop();
            }
        } else {
            ToastUtils.getInstanc(mActivity).showToast("秒杀数据为空");
        }
    }

    /**
     * 获取秒杀商品列表
     *
     * @param mode FRIST：首次加载；LOAD_MORE：加载更多
     */
    private void getSpikeGoodsList(Constants.RequestMode mode) {
        // Every path through the observer calls hideLoading, pairing with this call.
        showNoLoading();
        RxHttpUtils.createApi(ApiService.class).getSpikeGoodsList(mKeywords, pageNo, mType)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<TimeLimitSpikeEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);

                        hideLoading();
                        // Both indicators are finished because either a refresh or a load-more may
                        // be pending; the mode is not checked here.
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // A failed request swaps the whole content for the error view, also during
                        // load-more.
                        emptyLayout.showEmpty(R.mipmap.icon_load_error, VerifyUtils.isEmpty(errorMsg) ? "数据加载失败!" : errorMsg);
                        LogUtils.i(VerifyUtils.isEmpty(errorMsg) ? "数据加载失败!" : errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<TimeLimitSpikeEntity> t) {
                        LogUtils.i("====" + t);
                        hideLoading();

                        if (!VerifyUtils.isEmpty(t)) {
                            emptyLayout.showContent();
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            // A code of 1 means success; any other code shows the error view with
                            // the server message or a default text.
                            if (1 == t.getCode()) {
                                if (mode == Constants.RequestMode.FRIST) {    //首次加载
                                    // The countdown is recomputed only on a first load, so paging
                                    // does not restart it.
                                    if (t.getData() != null) {
                                        setSpikeDatas(t.getData());    //设置秒杀基础数据
                                    }

                                    // A first load with no items shows the no-data view instead of
                                    // the grid.
                                    if (t.getData() != null && t.getData().getList() != null && t.getData().getList().size() > 0) {
                                        dataList.clear();
                                        dataList.addAll(t.getData().getList());
                                    } else {
                                        emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(t.getMsg()) ? "暂无数据!" : t.getMsg());
                                        LogUtils.i(VerifyUtils.isEmpty(t.getMsg()) ? "暂无数据!" : t.getMsg());
                                    }
                                } else if (mode == Constants.RequestMode.LOAD_MORE) {    //加载更多
                                    if (t.getData() != null && t.getData().getList() != null && t.getData().getList().size() > 0) {
                                        List<TimeLimitSpikeEntity.ListBean> list = t.getData().getList();
                                        dataList.addAll(list);
                                    } else {
                                        // Puts the footer into its no-more-data state, then
                                        // restores pageNo; for example an empty page 3 sets pageNo
                                        // back to 2.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                        pageNo--;
                                    }
                                }
                                // A single notify covers both the replaced list of a first load
                                // and the appended items of a load-more.
                                adapter.notifyDataSetChanged();
                            } else {
                                emptyLayout.showEmpty(R.mipmap.icon_load_error, VerifyUtils.isEmpty(t.getMsg()) ? "数据加载失败!" : t.getMsg());
                                LogUtils.i(VerifyUtils.isEmpty(t.getMsg()) ? "数据加载失败!" : t.getMsg());
                            }
                        } else {
                            // A null response only shows a toast; the content and empty views are
                            // left as they were.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 设置TabLayout菜单
     */
    private void setTabDatas() {
        // Skips the tab setup if the tab layout was not bound.
        if (!VerifyUtils.isEmpty(tabMenuLayout)) {
            for (String menuName : tabMenuList) {
                tabMenuLayout.addTab(tabMenuLayout.newTab().setText(menuName));
            }

            tabMenuLayout.addOnTabSelectedListener(
                    new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            LogUtils.i(tab.getText().toString().trim() + "选中");

                            // Positions outside 0 and 1 leave mType unchanged.
                            switch (tab.getPosition()) {
                                case 0:   //2折
                                    mType = "0";
                                    break;
                                case 1:   //2.5折
                                    mType = "1";
                                    break;
                            }
                            // Old items are cleared at once so goods from the other tab are not
                            // shown while the new request runs.
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            // autoRefresh fires the refresh listener, which resets pageNo to 1 and
                            // fetches in FRIST mode with the new mType.
                            refreshLayout.autoRefresh();
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                            // Tapping the current tab again reloads it the same way a switch does.
                            LogUtils.i(tab.getText().toString().trim() + "重新选中");

                            switch (tab.getPosition()) {
                                case 0:   //2折
                                    mType = "0";
                                    break;
                                case 1:   //2.5折
                                    mType = "1";
                                    break;
                            }
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            refreshLayout.autoRefresh();
                        }
                    }
            );
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Returns false; the status bar is made translucent by StatusBarUtil in onCreate instead.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, for example from the details
        // page, so the first load happens here and the stock shown stays current.
        pageNo = 1;
        getSpikeGoodsList(Constants.RequestMode.FRIST);
    }
}
