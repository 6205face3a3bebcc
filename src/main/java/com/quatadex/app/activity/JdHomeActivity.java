/*
 * Shows a paged two-column product grid with a banner header, category tabs, a keyword search box
 * and four sort buttons. Startup loads the categories and builds one tab per category. After a 500
 * ms delay it loads the banner and clicks the sales-volume button in code; that click sets the
 * sort fields and issues the first list request. Every list request reads the shared fields
 * goodstype, pageno, sort, sortName, isHot and cid1, so tabs, search, refresh and the sort buttons
 * change those fields before calling getJdListData. Sort-button clicks pass through
 * SingleClickAspect and ViewClickClosure before reaching onViewClickedBody.
 */
package com.quatadex.app.activity;

import static com.quatadex.app.Constants.RequestMode.FRIST;
import static com.quatadex.app.Constants.RequestMode.LOAD_MORE;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.Constants.RequestMode;
import com.quatadex.app.R;
import com.quatadex.app.adapter.JdListAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.HomeSlideEntity;
import com.quatadex.app.entity.JdCateEntity;
import com.quatadex.app.entity.JdListEntity;
import com.quatadex.app.util.BannerGlideImageLoader;
import com.quatadex.app.util.KeyBordUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/***
 * @Description:京东首页
 */
public class JdHomeActivity extends XFBaseActivity {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_global)
    RelativeLayout btnGlobal;
    @BindView(R.id.tv_global)
    TextView tvGlobal;
    @BindView(R.id.img_global)
    ImageView imgGlobal;
    @BindView(R.id.btn_salse_volume)
    RelativeLayout btnSalseVolume;
    @BindView(R.id.tv_salse_volume)
    TextView tvSalseVolume;
    @BindView(R.id.img_tv_salse)
    ImageView imgTvSalse;
    @BindView(R.id.btn_price)
    RelativeLayout btnPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.btn_filter)
    RelativeLayout btnFilter;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tab_menu_layout)
    TabLayout tabMenuLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;

    /**
     * Slider inside the list header view; initView finds it and setBanner fills it once slide data
     * arrives.
     */
    private Banner banner;
    private JdListAdapter adapter;

    /**
     * Categories from getJdCateData. Tab position i maps to cateList.get(i), so this list's order
     * must match the order in which setCateShow adds tabs.
     */
    List<JdCateEntity.DataBean> cateList = new ArrayList<>();
    /**
     * Search keyword sent as the first list parameter, empty while browsing by category. A search
     * clears cid1 and a tab selection clears this, so only one of the two filters is set at a
     * time.
     */
    private String goodstype = "";
    /**
     * 1-based page number. FRIST requests reset it to 1. onLoadMore increments it before
     * requesting, and getJdListData decrements it on failure or on an empty page, so it names the
     * last page actually loaded.
     */
    private int pageno = 1;
    /**
     * Backing list handed to the adapter. FRIST results replace its contents and LOAD_MORE results
     * are appended; the grid only redraws after notifyDataSetChanged.
     */
    List<JdListEntity.DataBean.ListsBean> beanList = new ArrayList<>();
    /**
     * Per-button direction toggles; true means the next click picks "asc". Example: the first
     * price click sees iSthird true, sets it false and sorts asc; the second click sorts desc.
     */
    private boolean iSfirs = true;
    private boolean iSsecond = true;
    private boolean iSthird = true;
    private boolean iSFour = true;
    /**
     * sort, sortName and isHot are sent with every list request and are changed only by the sort
     * buttons; isHot becomes 1 only through the filter button.
     */
    private String sort = "asc";
    private String sortName="commission";
    /**
     * Which sort button is active: 0 filter, 1 global, 2 sales, 3 price. SortionImgStatus uses it
     * to pick the highlighted button.
     */
    private int sorttype = 1;
    private int isHot = 0;
    /**
     * Category id as a string, sent as the last list parameter; a keyword search sets it to empty.
     */
    private String cid1 = "";

    /**
     * Views must be bound before initView runs, because initView immediately uses recyclerView,
     * tabMenuLayout, refreshLayout and etSearch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jd_home);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Two-column vertical grid for the product cards.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new JdListAdapter(R.layout.item_jd_list_layout, beanList);
        // The header is inflated against the list's parent for layout params but not attached,
        // because the adapter adds it as its own header view.
        View heanderView = getLayoutInflater().inflate(R.layout.item_home_head_layout,
                (ViewGroup) recyclerView.getParent(), false);
        banner = heanderView.findViewById(R.id.banner);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(heanderView);
        // Asynchronous; tab creation and the first list load happen later, from its success path.
        getJdCateData();

        /*****************上面搜索类型布局********************/
        tabMenuLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position indexes cateList directly. Page and keyword are reset before the
                // request, so the request uses this category alone. The search box is cleared only
                // after the request has already read goodstype.
                cid1 = cateList.get(tab.getPosition()).id + "";
                pageno = 1;
                goodstype = "";
                getJdListData(FRIST);
                etSearch.setText("");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected tab repeats the same reload from page 1.
                cid1 = cateList.get(tab.getPosition()).id + "";
                pageno = 1;
                goodstype = "";
                getJdListData(FRIST);
                etSearch.setText("");
            }
        });

        /*******************下拉刷新********************/
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 with the current filters and replaces the
                // list.
                pageno = 1;
                getJdListData(FRIST);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request; getJdListData reverts it if the page
                // fails or comes back empty.
                pageno++;
                getJdListData(LOAD_MORE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or spaces-only keyword sends no request and keeps the keyboard open
                    // instead.
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        pageno = 1;
                        goodstype = getKeyWord();
                        // A keyword search drops the category filter so results are not limited to
                        // the selected tab, though the tab stays visually selected.
                        cid1 = "";
                        getJdListData(FRIST);
                    } else {
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fetches the category menu. On code 1 with a non-empty list it replaces cateList and builds
     * the tabs through setCateShow. Any other response only shows a toast, so the tabs stay empty
     * and no list is loaded.
     */
    private void getJdCateData() {
        RxHttpUtils.createApi(ApiService.class)
                .getJdMenu()
                .compose(Transformer.<XFBaseModel<JdCateEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<JdCateEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        hideLoading();

                    }

                    @Override
                    protected void onSuccess(XFBaseModel<JdCateEntity> response) {
                        LogUtils.i("====" + response);
                        if (!VerifyUtils.isEmpty(response)) {
                            hideLoading();
                            // A code of 1 is treated as success here, the same check used by the
                            // list and slide requests.
                            if (response.getCode() == 1 && response.getData() != null) {
                                if (response.getData().data != null && response.getData().data.size() > 0) {
                                    cateList.clear();
                                    cateList.addAll(response.getData().data);
                                    setCateShow();
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(response.getMsg());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(response.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });

    }

    /**
     * Adds one tab per category, then defaults cid1 to the first category. After a 500 ms delay it
     * posts to the sales button's queue to load the banner and click that button. Since
     * performClick goes through onViewClicked, the first click sees iSsecond true, so it sorts
     * "commission" asc, highlights sales and loads page 1.
     */
    private void setCateShow() {
        for (JdCateEntity.DataBean bean : cateList) {
            tabMenuLayout.addTab(tabMenuLayout.newTab().setText(bean.name));

        }
        if (cateList.size() > 0) {
            // Only a non-empty category list sets a default; otherwise cid1 keeps its previous
            // value.
            cid1 = cateList.get(0).id + "";
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnSalseVolume.post(new Runnable() {
                    @Override
                    public void run() {
                        getHomeSlide();
                        btnSalseVolume.performClick();
                    }
                });
            }
        }, 500);

    }

    /**
     * Sends one list request built from the shared fields. FRIST shows the loading view and
     * replaces beanList; LOAD_MORE appends and manages the load-more footer. Every outcome hides
     * loading and stops the refresh indicator, except a null response, which only shows a toast.
     */
    private void getJdListData(final RequestMode mode) {
        if (mode == FRIST) {
            showLoading();
        }
        // Parameter order: keyword, page, sort direction, sort field, hot flag, category id.
        RxHttpUtils.createApi(ApiService.class).getJdHomeList(goodstype + "", pageno, sort, sortName, isHot, cid1)
                .compose(Transformer.<XFBaseModel<JdListEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<JdListEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("返回结果==== onError ====" + errorMsg);
                        hideLoading();
                        // The pull indicator is stopped whichever mode failed, so a failed refresh
                        // does not spin forever.
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                        if (mode == LOAD_MORE) {
                            refreshLayout.finishLoadMore();
                            // Undoes onLoadMore's increment so the next load-more asks for the
                            // same page again. Example: loading page 3 fails, pageno drops back to
                            // 2, and the next attempt requests 3.
                            pageno--;
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<JdListEntity> response) {
                        hideLoading();
                        LogUtils.e("页数据大小+" + pageno);
                        if (!VerifyUtils.isEmpty(response)) {
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }

                            // Beyond code 1, a non-empty data wrapper is required; anything else
                            // falls to the error branch below.
                            if (1 == response.getCode() && !VerifyUtils.isEmpty(response.getData())) {
                                if (mode == FRIST) {
                                    if (response.getData() != null && response.getData().data != null) {
                                        if (response.getData().data.lists != null && response.getData().data.lists.size() > 0) {
                                            // A non-empty first page switches the empty layout
                                            // back to content and replaces all previous items.
                                            emptyLayout.showContent();
                                            beanList.clear();
                                            beanList.addAll(response.getData().data.lists);
                                        } else {
                                            // An empty first page shows the no-data view with the
                                            // server message, or a fallback text when the message
                                            // is empty.
                                            emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(response.getMsg()) ? "暂无数据!" : response.getMsg());

                                        }

                                    } else {
                                        emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(response.getMsg()) ? "暂无数据!" : response.getMsg());
                                        LogUtils.i(VerifyUtils.isEmpty(response.getMsg()) ? "暂无数据!" : response.getMsg());
                                    }


                                } else if (mode == LOAD_MORE) {
                                    if (response.getData() != null && response.getData().data != null) {
                                        if (response.getData().data.lists != null && response.getData().data.lists.size() > 0) {
                                            List<JdListEntity.DataBean.ListsBean> newList = response.getData().data.lists;
                                            // New items go after the existing ones, so grid
                                            // positions of loaded items do not move.
                                            beanList.addAll(newList);
                                            refreshLayout.finishLoadMore();
                                        } else {
                                            // An empty later page marks the end of the data and
                                            // reverts the page number. Example: page 4 returns
                                            // nothing, so pageno goes back to 3.
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                            pageno--;
                                            ToastUtils.getInstanc(mActivity).showToast("数据加载完毕");
                                        }


                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                        pageno--;
                                        ToastUtils.getInstanc(mActivity).showToast("数据加载完毕");

                                    }
                                }
                                // Runs for both modes after beanList changes, since the adapter
                                // holds beanList itself and does not watch it.
                                adapter.notifyDataSetChanged();
                            } else {
                                // A non-1 code shows the error view in FRIST mode. In LOAD_MORE
                                // mode, the footer is finished and pageno is reverted instead.
                                if (mode == LOAD_MORE) {
                                    refreshLayout.finishLoadMore();
                                    pageno--;
                                } else {
                                    emptyLayout.showEmpty(R.mipmap.icon_load_error, VerifyUtils.isEmpty(response.getMsg()) ? "数据加载失败!" : response.getMsg());
                                }
                                LogUtils.i(VerifyUtils.isEmpty(response.getMsg()) ? "数据加载失败!" : response.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });

    }

    /**
     * Fetches the banner slides. On code 1 with a non-empty list it hands them to setBanner; other
     * results are only logged, and the banner stays unset. It also hides loading and stops the
     * refresh indicator.
     */
    private void getHomeSlide() {
        RxHttpUtils.createApi(ApiService.class).getHomeSlide()
                .compose(Transformer.<XFBaseModel<HomeSlideEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<HomeSlideEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<HomeSlideEntity> response) {
                        LogUtils.i("====" + response);
                        if (!VerifyUtils.isEmpty(response)) {
                            hideLoading();
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }
                            if (1 == response.getCode() && !VerifyUtils.isEmpty(response.getData())) {
                                if (!VerifyUtils.isEmpty(response.getData().getList()) && response.getData().getList().size() > 0) {
                                    setBanner(response.getData().getList());
                                } else {
                                    LogUtils.i(VerifyUtils.isEmpty(response.getMsg()) ? "暂无数据!" : response.getMsg());
                                }
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(response.getMsg()) ? "数据加载失败!" : response.getMsg());
                            }

                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Collects each slide's thumbnail in list order, so banner position i matches dataList.get(i),
     * which the click handler relies on. Nothing happens for an empty list.
     */
    private void setBanner(final List<HomeSlideEntity.ListBean> dataList) {
        if (!VerifyUtils.isEmpty(dataList)) {
            List imags = new ArrayList();
            for (HomeSlideEntity.ListBean listBean : dataList
            ) {
                imags.add(listBean.getThumb());
            }
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置
            banner.setIndicatorGravity(BannerConfig.CENTER);
            //设置图片加载器
            banner.setImageLoader(new BannerGlideImageLoader());
            //设置图片集合
            banner.setImages(imags);
            banner.start();
            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    // A missing link becomes an empty string, so the indexOf check below always
                    // runs on a string.
                    String ads_url = "";
                    if (VerifyUtils.isEmpty(dataList.get(position).getLink())) {
                        ads_url = "";
                    } else {
                        ads_url = dataList.get(position).getLink();
                    }

                    // Links containing "index/task" need the stored openid, appended as a "mid"
                    // query parameter. With no openid, the login screen opens instead.
                    if (ads_url.indexOf("index/task") != -1) {
                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                            LogUtils.i(ads_url + "&mid=" + SPUtils.getOpenid(mActivity));
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setTitleText("抽奖集字")
                                    .setPreviousName(getString(R.string.tv_return)).build();
                            bundle.putString("path", ads_url + "&mid=" + SPUtils.getOpenid(mActivity));
                            ((XFBaseActivity) mActivity).intoActivity(BrowsePathActivity.class, bundle);
                        } else {
                            LogUtils.i("你还没有登录，请先登录");
                            ((XFBaseActivity) mActivity).intoActivity(Login2Activity.class, null);
                        }
                    } else {
                        // Any other link, including an empty one, is opened directly in the browse
                        // screen.
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setTitleText("详情")
                                .setPreviousName(getString(R.string.tv_return)).build();
                        bundle.putString("path", ads_url);
                        ((XFBaseActivity) mActivity).intoActivity(BrowsePathActivity.class, bundle);
                    }
                }
            });
        }


    }

    /**
     * Trimmed, so a keyword made only of spaces counts as empty.
     */
    private String getKeyWord() {
        return etSearch.getText().toString().trim();
    }

    /**
     * Title-bar back action, handled the same as the system back key.
     */
    @Override
    public void onBack(View mView) {
        this.onBackPressed();
    }

    /**
     * Packs the activity, the view and a fresh join point into the closure. The order must match
     * ViewClickClosure's casts: index 0 activity, 1 view, 2 join point. SingleClickAspect then
     * receives the closure and decides whether to run the body.
     */
    @OnClick({R.id.btn_global, R.id.btn_salse_volume, R.id.btn_price, R.id.btn_filter})
    public void onViewClicked(View view) {
        // Routed through SingleClickAspect, which runs onViewClickedBody via the closure
        try {
            // Uses the static join-point part, which the static initializer creates before any
            // instance exists.
            JoinPoint jp = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, jp};
            aspect.aroundJoinPoint(new ViewClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, propagates unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Describes the onViewClicked method execution; it is set once in initJoinPoints and shared by
     * all clicks.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint;

    /**
     * Static so the closure can call it with an explicit activity. Each case flips its own
     * direction flag and arrow icon, then sets sort, sortName, isHot and sorttype. It then calls
     * SortionImgStatus, which recolours the buttons and reloads page 1.
     */
    static final void onViewClickedBody(JdHomeActivity jdHomeActivity, View view, JoinPoint jp) {
        switch (view.getId()) {

            case R.id.btn_global:
                /***********综合*********/
                if (jdHomeActivity.iSfirs) {
                    jdHomeActivity.iSfirs = false;
                    jdHomeActivity.imgGlobal.setImageResource(R.mipmap.sort_button_price_up);
                    jdHomeActivity.sort = "asc";
                } else {
                    jdHomeActivity.iSfirs = true;
                    jdHomeActivity.imgGlobal.setImageResource(R.mipmap.sort_button_price_down);
                    jdHomeActivity.sort = "desc";
                }
                jdHomeActivity.sorttype = 1;
                jdHomeActivity.isHot = 0;
                // The global button sorts by the 30-day order count field.
                jdHomeActivity.sortName="inOrderCount30Days";
                jdHomeActivity.SortionImgStatus(jdHomeActivity.sorttype);
                break;
            case R.id.btn_salse_volume:
                if (jdHomeActivity.iSsecond) {
                    jdHomeActivity.iSsecond = false;
                    jdHomeActivity.imgTvSalse.setImageResource(R.mipmap.sort_button_price_up);
                    jdHomeActivity.sort = "asc";
                } else {
                    jdHomeActivity.iSsecond = true;
                    jdHomeActivity.imgTvSalse.setImageResource(R.mipmap.sort_button_price_down);
                    jdHomeActivity.sort = "desc";
                }
                // The sales button sorts by commission, the same field used before any button is
                // pressed.
                jdHomeActivity.sortName="commission";
                jdHomeActivity.sorttype = 2;
                jdHomeActivity.isHot = 0;
                jdHomeActivity.SortionImgStatus(jdHomeActivity.sorttype);
                break;
            case R.id.btn_price:
                if (jdHomeActivity.iSthird) {
                    jdHomeActivity.iSthird = false;
                    jdHomeActivity.imgPrice.setImageResource(R.mipmap.sort_button_price_up);
                    jdHomeActivity.sort = "asc";
                } else {
                    jdHomeActivity.iSthird = true;
                    jdHomeActivity.imgPrice.setImageResource(R.mipmap.sort_button_price_down);
                    jdHomeActivity.sort = "desc";
                }
                jdHomeActivity.sorttype = 3;
                jdHomeActivity.isHot = 0;
                jdHomeActivity.sortName="price";
                jdHomeActivity.SortionImgStatus(jdHomeActivity.sorttype);

                break;
            case R.id.btn_filter:
                if (jdHomeActivity.iSFour) {
                    jdHomeActivity.iSFour = false;
                    jdHomeActivity.imgFilter.setImageResource(R.mipmap.sort_button_price_up);
                    jdHomeActivity.sort = "asc";
                } else {
                    jdHomeActivity.iSFour = true;
                    jdHomeActivity.imgFilter.setImageResource(R.mipmap.sort_button_price_down);
                    jdHomeActivity.sort = "desc";
                }

                // The filter button sets only isHot to 1 and sorttype to 0. sortName keeps
                // whatever the previously pressed button set.
                jdHomeActivity.sorttype = 0;
                jdHomeActivity.isHot = 1;
                jdHomeActivity.SortionImgStatus(jdHomeActivity.sorttype);
                break;
        }
    }

    /**
     * Resets the other buttons' arrows to the neutral icon and colours only the active label red;
     * the caller has already set the active arrow. Types outside 0 to 3 change no visuals but
     * still reload.
     */
    private void SortionImgStatus(int type) {
        switch (type) {
            case 0:
                /*******筛选********/
                imgGlobal.setImageResource(R.mipmap.sort_button_price);
                imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                imgPrice.setImageResource(R.mipmap.sort_button_price);

                tvGlobal.setTextColor(getResources().getColor(R.color.black));
                tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                tvPrice.setTextColor(getResources().getColor(R.color.black));
                tvFilter.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1:
                /**********综合**********/
                imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                imgPrice.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);

                tvGlobal.setTextColor(getResources().getColor(R.color.red));
                tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                tvPrice.setTextColor(getResources().getColor(R.color.black));
                tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                /*********销量*********/
                imgGlobal.setImageResource(R.mipmap.sort_button_price);
                imgPrice.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);

                tvGlobal.setTextColor(getResources().getColor(R.color.black));
                tvSalseVolume.setTextColor(getResources().getColor(R.color.red));
                tvPrice.setTextColor(getResources().getColor(R.color.black));
                tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
                /*******价格*********/
                imgGlobal.setImageResource(R.mipmap.sort_button_price);
                imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);

                tvGlobal.setTextColor(getResources().getColor(R.color.black));
                tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                tvPrice.setTextColor(getResources().getColor(R.color.red));
                tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
        }
        // Every sort change restarts at page 1 and replaces the list.
        pageno = 1;
        getJdListData(FRIST);
    }

    static {
        // Runs at class load, so onViewClickedJoinPoint exists before any click can reach
        // onViewClicked.
        initJoinPoints();
    }

    /**
     * Builds the static part describing onViewClicked: a public void method taking a View named
     * "view".
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("JdHomeActivity.java", com.quatadex.app.activity.JdHomeActivity.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.quatadex.app.activity.JdHomeActivity", "android.view.View",
                        "view", "", "void"), 467);
    }

    // Rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is inferred as an unchecked type at the call site, so checked
        // exceptions pass without a throws clause. The RuntimeException return type lets callers
        // write "throw rethrow(...)" so the compiler sees the path ends.
        throw (T) thrown;
    }
}
