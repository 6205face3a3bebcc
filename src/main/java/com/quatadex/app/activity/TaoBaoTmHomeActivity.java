/*
 * Shows a two-column product grid for the platform chosen by the incoming Tag extra. A header
 * holds a banner and three shortcut images, and the screen also has category tabs, a search box
 * and four sort buttons. Every list request goes through getTaoBaoData, which reads the shared
 * fields user_type, pageno, sortName plus sort, and mKeywords, so any handler that changes the
 * query resets pageno to 1 before asking for a first page. Startup runs in order: initView wires
 * the listeners, getJdCateData fills the tabs, and setCateShow later simulates a tap on btnGlobal,
 * which fixes the sort and loads slides and page 1. Sort and back_tv taps pass through
 * SingleClickAspect via TaoBaoTmHomeActivityClosure before onViewClicked_aroundBody0 applies them.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.adapter.TaobaoListAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.HomeSlideEntity;
import com.quatadex.app.entity.JdCateEntity;
import com.quatadex.app.entity.TaoBaoListEnt;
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

public class TaoBaoTmHomeActivity extends XFBaseActivity {

    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.btn_global)
    RelativeLayout btnGlobal;
    @BindView(R.id.btn_salse_volume)
    RelativeLayout btnSalseVolume;
    @BindView(R.id.btn_price)
    RelativeLayout btnPrice;
    @BindView(R.id.btn_filter)
    RelativeLayout btnFilter;
    @BindView(R.id.tab_menu_layout)
    TabLayout tabMenuLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_global)
    TextView tvGlobal;
    @BindView(R.id.img_global)
    ImageView imgGlobal;
    @BindView(R.id.tv_salse_volume)
    TextView tvSalseVolume;
    @BindView(R.id.img_tv_salse)
    ImageView imgTvSalse;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.relayout)
    LinearLayout relayout;
    @BindView(R.id.img_filter)
    ImageView imgFilter;

    /**
     * Views from the inflated list header, not from the bound layout, so ButterKnife cannot bind
     * them; initView looks them up by id.
     */
    private ImageView xs_img, price_9, tj_price;
    private Banner banner;
    /**
     * Sent as the last request argument. Setting the first category, selecting a tab, searching
     * and tapping back_tv each replace this initial value.
     */
    private String mKeywords = "0"; // 搜索条件
    /**
     * Name of the last selected tab, kept so back_tv can restore the category keyword after a
     * free-text search has replaced mKeywords.
     */
    private String postion_Keywords = "";
    /**
     * Load-more increments this before its request, and every failed or empty load-more decrements
     * it again, so the next load-more asks for the same page.
     */
    private int pageno = 1; // 第几页
    /**
     * Overwritten from the intent in initView and handed to the adapter and, through the header
     * listeners, to TaoBaoYhListActivity.
     */
    String Tag = "taobao";//默认淘宝
    /**
     * Each flag belongs to one sort button and is true when that button's next tap sorts
     * ascending. A tap flips only its own flag, so a button keeps its last direction after another
     * button was used.
     */
    private boolean iSfirs = true;
    private boolean iSsecond = true;
    private boolean iSthird = true;
    private boolean iSFour = true;
    /**
     * sortName + sort forms the sort argument, e.g. "price" + "_asc" gives "price_asc". These
     * defaults apply only to a request sent before any sort tap, such as the first tab selection,
     * which asks for "tk_rate_asc".
     */
    private String sort = "_asc";
    private String sortName = "tk_rate";
    /**
     * Active sort button, as passed to SortionImgStatus: 0 btn_filter, 1 btn_global, 2
     * btn_salse_volume, 3 btn_price.
     */
    private int sorttype = 1;
    private Intent intent;
    /* 判断是淘宝还是天猫 */
    String user_type = "0";//默认淘宝
    TaobaoListAdapter adapter;
    /**
     * The adapter receives this same list object in initView, so updates are made in place and
     * followed by notifyDataSetChanged.
     */
    List<TaoBaoListEnt.DataBeanX.DataBean> beanList = new ArrayList<>();
    /**
     * Categories in tab order; onTabSelected uses the tab position as an index into this list.
     */
    List<JdCateEntity.DataBean> cateList = new ArrayList<>();

    /**
     * Describes onViewClicked; it is built once in the static initializer and reused for every
     * click's JoinPoint.
     */
    private static JoinPoint.StaticPart clickPoint;

    private static void initPoints() {
        Factory factory = new Factory("TaoBaoTmHomeActivity.java", TaoBaoTmHomeActivity.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.TaoBaoTmHomeActivity", "android.view.View", "view", "", "void"), 524);
    }

    static {
        initPoints();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_bao_tm_home);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        intent = getIntent();
        Tag = intent.getStringExtra("Tag");
        // Only "taobao" and "tmall" change user_type; any other Tag keeps the default "0".
        if (Tag.equals("taobao")) {
            user_type = "0";
        } else if (Tag.equals("tmall")) {
            user_type = "1";
        }
        GridLayoutManager orizontalLayoutManager = new GridLayoutManager(mActivity, 2);
        //设置为纵向滚动
        orizontalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(orizontalLayoutManager);
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params without adding it there; addHeaderView below puts it into the list.
        View inflate = getLayoutInflater().inflate(R.layout.item_taobao_head_layout, (ViewGroup) recyclerView.getParent(), false);
        banner = inflate.findViewById(R.id.banner);
        xs_img = inflate.findViewById(R.id.xs_img);
        price_9 = inflate.findViewById(R.id.price_9);
        tj_price = inflate.findViewById(R.id.tj_price);
        // Must run after the findViewById calls above, since the listeners are attached to those
        // header views.
        setOnClick();
        adapter = new TaobaoListAdapter(R.layout.item_taobao_list_layout, beanList, Tag);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(inflate);

        //搜索监听事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBordUtil.hideSoftKeyboard(etSearch);
                    // A search replaces the category keyword with the trimmed text, which may be
                    // empty, and restarts at page 1. Returning true consumes the IME action.
                    mKeywords = getKeyWord();
                    pageno = 1;
                    getTaoBaoData(Constants.RequestMode.FRIST);
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh reloads both the banner and the first page with the current
                // keyword and sort.
                pageno = 1;
                getHomeSlide();
                getTaoBaoData(Constants.RequestMode.FRIST);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; getTaoBaoData steps it back if the load
                // fails or returns nothing. For example, an empty page 3 leaves pageno at 2.
                pageno += 1;
                getTaoBaoData(Constants.RequestMode.LOAD_MORE);
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // backTv is visible only while the search box holds text, giving a way back to the
                // selected category's results.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    backTv.setVisibility(View.VISIBLE);
                } else {
                    backTv.setVisibility(View.GONE);
                }
            }
        });

        //分类
        tabMenuLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions match cateList because setCateShow adds one tab per entry in order.
                // The name is stored twice so back_tv can restore it after a search.
                mKeywords = cateList.get(tab.getPosition()).name;
                postion_Keywords = cateList.get(tab.getPosition()).name;
                pageno = 1;
                getTaoBaoData(Constants.RequestMode.FRIST);
                // Clearing the box runs the text watcher, which hides backTv. The request above
                // was already built with the category name.
                etSearch.setText("");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs after the tab listener is registered, so the tabs that setCateShow adds can trigger
        // it.
        getJdCateData();
    }

    /**
     * Each header image gets its own listener holding this activity. All three open
     * TaoBaoYhListActivity, each with a different title string.
     */
    private void setOnClick() {
        price_9.setOnClickListener(new NinePriceClickListener(this));
        xs_img.setOnClickListener(new LimitedTimeClickListener(this));
        tj_price.setOnClickListener(new SpecialOfferClickListener(this));
    }




    /**
     * 获取分类
     */
    private void getJdCateData() {
        // Needs code 1 and a non-empty list. On success it rebuilds cateList, dropping every entry
        // whose name contains the given substring, then calls setCateShow. Every other outcome
        // only shows a toast and adds no tabs.
        RxHttpUtils.createApi(ApiService.class).
                getJdMenu().
                compose(Transformer.<XFBaseModel<JdCateEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<JdCateEntity>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<JdCateEntity> xfBaseModel) {
                        LogUtils.i("====" + xfBaseModel);
                        if (!VerifyUtils.isEmpty(xfBaseModel)) {//数据不为空
                            // The loading indicator is hidden on this path only when the model is
                            // non-empty.
                            hideLoading();
                            if (xfBaseModel.getCode() == 1) {//请求成功
                                if (xfBaseModel.getData() != null) {
                                    if (xfBaseModel.getData().data != null && xfBaseModel.getData().data.size() > 0) {//数据大于0
                                        cateList.clear();
                                        for (int i = 0; i < xfBaseModel.getData().data.size(); i++) {
                                            if (!xfBaseModel.getData().data.get(i).name.contains("京东")) {
                                                cateList.add(xfBaseModel.getData().data.get(i));
                                            }
                                        }
                                        setCateShow();
                                    }else {
                                        ToastUtils.getInstanc(mActivity).showToast(xfBaseModel.getMsg());
                                    }
                                }else {
                                    ToastUtils.getInstanc(mActivity).showToast(xfBaseModel.getMsg());
                                }
                            }else {
                                ToastUtils.getInstanc(mActivity).showToast(xfBaseModel.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    private void setCateShow() {
        // The first tab added to an empty TabLayout becomes selected, which runs onTabSelected and
        // loads page 1 for that category.
        for (JdCateEntity.DataBean cateEnt : cateList) {
            tabMenuLayout.addTab(tabMenuLayout.newTab().setText(cateEnt.name));
        }
        if (cateList.size()>0){
            // Sets the keyword directly, so the delayed sort tap below queries the first category.
            mKeywords = cateList.get(0).name;
        }
        // After 500 ms, and then once more through btnSalseVolume's message queue, this loads
        // slides and simulates a btnGlobal tap. With iSfirs still true, that first tap sets sort
        // "_asc", sortName "total_sales" and sorttype 1, and SortionImgStatus then fetches page 1
        // with "total_sales_asc".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnSalseVolume.post(new Runnable() {
                    @Override
                    public void run() {
                        getHomeSlide();
                        btnGlobal.performClick();
                    }
                });
            }
        }, 500);
    }



    /**
     * 淘宝商品列表数据
     *
     */
    private void getTaoBaoData(final Constants.RequestMode mode) {

        if (mode == Constants.RequestMode.FRIST) {
            // Only a first-page request shows the loading indicator.
            showLoading();
        }
        // All four arguments are read here when the request is built, so later field changes do
        // not affect a request already sent. Example sort argument: "youhuiquan" + "_des" gives
        // "youhuiquan_des".
        RxHttpUtils.createApi(ApiService.class).taobaoList(user_type, pageno, sortName + sort, mKeywords).compose(Transformer.<XFBaseModel<TaoBaoListEnt.DataBeanX>>switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<TaoBaoListEnt.DataBeanX>>() {

            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("返回结果==== onError ====" + errorMsg);
                hideLoading();
                // An error ends any refresh animation. A failed load-more also ends the footer and
                // steps pageno back, so the next load-more retries the same page.
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.finishRefresh();
                }
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    refreshLayout.finishLoadMore();
                    pageno -= 1;
                }
            }

            @Override
            protected void onSuccess(XFBaseModel<TaoBaoListEnt.DataBeanX> xfBaseModel) {
                hideLoading();
                LogUtils.e("页数据大小+" + pageno);
                if (!VerifyUtils.isEmpty(xfBaseModel)) {
                    if (!VerifyUtils.isEmpty(refreshLayout)) {
                        refreshLayout.finishRefresh();
                    }

                    // Needs code 1 and a data object. Otherwise the error image is shown in the
                    // empty layout, on load-more as well.
                    if (1 == xfBaseModel.getCode() && !VerifyUtils.isEmpty(xfBaseModel.getData())) {
                        if (mode == Constants.RequestMode.FRIST) {
                            // A first page with items replaces beanList as a whole. An empty first
                            // page shows the no-data image with the server message or a default
                            // text.
                            if (xfBaseModel.getData().data != null && xfBaseModel.getData().data.size() > 0) {
                                emptyLayout.showContent();
                                beanList.clear();
                                beanList.addAll(xfBaseModel.getData().data);
                            } else {
                                emptyLayout.showEmpty(R.mipmap.icon_no_data,
                                        VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                                LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                            }
                        } else if (mode == Constants.RequestMode.LOAD_MORE) {
                            // Load-more appends. An empty page ends paging with
                            // finishLoadMoreWithNoMoreData and returns pageno to the last page
                            // that had items.
                            if (xfBaseModel.getData().data != null && xfBaseModel.getData().data.size() > 0) {
                                List<TaoBaoListEnt.DataBeanX.DataBean> data = xfBaseModel.getData().data;
                                beanList.addAll(data);
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                pageno -= 1;
                                ToastUtils.getInstanc(mActivity).showToast("数据加载完毕");
                            }
                        }

                        // Runs after both the first-page and the load-more branches, because
                        // beanList was changed in place.
                        adapter.notifyDataSetChanged();
                    } else {
                        if (mode == Constants.RequestMode.LOAD_MORE) {
                            refreshLayout.finishLoadMore();
                            pageno -= 1;
                        }
                        emptyLayout.showEmpty(R.mipmap.icon_load_error,
                                VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg());
                        LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg());
                    }
                } else {
                    // A null or empty model only rolls back a load-more and shows the generic
                    // failure toast.
                    if (mode == Constants.RequestMode.LOAD_MORE) {
                        refreshLayout.finishLoadMore();
                        pageno -= 1;
                    }
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }

            }
        });
    }

    // 首页幻灯片
    private void getHomeSlide() {
        // Loads banner slides independently of the list. A reply with code 1 and a non-empty list
        // goes to setBanner; any other reply is only logged or toasted.
        RxHttpUtils.createApi(ApiService.class).
                getHomeSlide().
                compose(Transformer.<XFBaseModel<HomeSlideEntity>>switchSchedulers())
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
                    protected void onSuccess(XFBaseModel<HomeSlideEntity> xfBaseModel) {
                        LogUtils.i("====" + xfBaseModel);
                        if (!VerifyUtils.isEmpty(xfBaseModel)) {//数据不为空
                            hideLoading();
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }
                            if (1 == xfBaseModel.getCode() && !VerifyUtils.isEmpty(xfBaseModel.getData())) {
                                if (!VerifyUtils.isEmpty(xfBaseModel.getData().getList()) && xfBaseModel.getData().getList().size() > 0) {//数据大于0
                                    setBanner(xfBaseModel.getData().getList());
                                } else {
                                    LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                                }
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }


    /**
     * 设置轮播
     *
     * @param list
     */
    private void setBanner(final List<HomeSlideEntity.ListBean> list) {
        // Thumbs are added in slide order, so banner position i maps to list.get(i) in the click
        // handler below.
        if (!VerifyUtils.isEmpty(list)) {
            List<String> images = new ArrayList<>();
            for (HomeSlideEntity.ListBean bean : list) {
                images.add(bean.getThumb());
            }
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setImageLoader(new BannerGlideImageLoader());
            banner.setImages(images);
            banner.start();

            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    String url;
                    // A missing link becomes "", which matches no task link, so it opens
                    // BrowsePathActivity with an empty path.
                    url = VerifyUtils.isEmpty(list.get(position).getLink()) ? "" : list.get(position).getLink();

                    // Task links need the stored openid, appended as "&mid=" plus the openid,
                    // which joins it to the link's existing query string. With no openid the user
                    // is sent to Login2Activity instead.
                    if (url.indexOf("index/task") != -1) {
                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                            LogUtils.i(url + "&mid=" + SPUtils.getOpenid(mActivity));
                            Bundle bundle = new TitleResourceBuilder(mActivity).
                                    setTitleText("抽奖集字").
                                    setPreviousName(getString(R.string.tv_return)).build();
                            bundle.putString("path", url + "&mid=" + SPUtils.getOpenid(mActivity));
                            ((XFBaseActivity) mActivity).
                                    intoActivity(BrowsePathActivity.class, bundle);
                        } else {
                            LogUtils.i("你还没有登录，请先登录");
                            ((XFBaseActivity) mActivity).
                                    intoActivity(Login2Activity.class, null);
                        }

                    } else {
                        Bundle bundle = new TitleResourceBuilder(mActivity).
                                setTitleText("详情").
                                setPreviousName(getString(R.string.tv_return)).build();
                        bundle.putString("path", url);
                        ((XFBaseActivity) mActivity).
                                intoActivity(BrowsePathActivity.class, bundle);
                    }
                }
            });
        }

    }


    private String getKeyWord() {
        // Trimmed, so a search of only spaces sends an empty keyword.
        return etSearch.getText().toString().trim();
    }



    @Override
    public void onBack(View view) {
        // Routes the base activity's back callback to the normal back handling.
        onBackPressed();
    }

    /**
     * Runs the real click handling once SingleClickAspect lets the call proceed. It is static and
     * takes the activity explicitly because TaoBaoTmHomeActivityClosure calls it with the captured
     * state.
     */
    static final void onViewClicked_aroundBody0(TaoBaoTmHomeActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_tv:
                // Both platform branches restore the saved category keyword; any other Tag keeps
                // the search keyword. Clearing the text then hides backTv through the watcher.
                if (activity.Tag.equals("taobao")) {
                    activity.mKeywords = activity.postion_Keywords;
                } else if (activity.Tag.equals("tmall")) {
                    activity.mKeywords = activity.postion_Keywords;
                }
                activity.etSearch.setText("");
                activity.pageno = 1;
                activity.getTaoBaoData(Constants.RequestMode.FRIST);
                break;
            case R.id.btn_global:
                // Toggle: when the flag is true the tap sorts ascending and shows the up arrow,
                // and the next tap sorts descending. Taps 1, 2 and 3 give _asc, _des, _asc.
                if (activity.iSfirs) {
                    activity.iSfirs = false;
                    activity.imgGlobal.setImageResource(R.mipmap.sort_button_price_up);
                    activity.sort = "_asc";
                } else {
                    activity.iSfirs = true;
                    activity.imgGlobal.setImageResource(R.mipmap.sort_button_price_down);
                    activity.sort = "_des";
                }

                // sorttype tells SortionImgStatus which other buttons to reset, and that call also
                // reloads page 1.
                activity.sorttype = 1;
                activity.sortName = "total_sales";

                activity.SortionImgStatus(activity.sorttype);
                break;
            case R.id.btn_salse_volume:
                if (activity.iSsecond) {
                    activity.iSsecond = false;
                    activity.imgTvSalse.setImageResource(R.mipmap.sort_button_price_up);
                    activity.sort = "_asc";
                } else {
                    activity.iSsecond = true;
                    activity.imgTvSalse.setImageResource(R.mipmap.sort_button_price_down);
                    activity.sort = "_des";
                }
                // Sorts on "youhuiquan" as sorttype 2.
                activity.sortName = "youhuiquan";
                activity.sorttype = 2;
                activity.SortionImgStatus(activity.sorttype);
                break;
            case R.id.btn_price:

                if (activity.iSthird) {
                    activity.iSthird = false;
                    activity.imgPrice.setImageResource(R.mipmap.sort_button_price_up);
                    activity.sort = "_asc";
                } else {
                    activity.iSthird = true;
                    activity.imgPrice.setImageResource(R.mipmap.sort_button_price_down);
                    activity.sort = "_des";
                }
                activity.sorttype = 3;
                activity.sortName = "price";
                activity.SortionImgStatus(activity.sorttype);
                break;
            case R.id.btn_filter:
                // Same toggle pattern as the other buttons; this one sorts on "tk_rate" as
                // sorttype 0, the same field as the initial sortName.
                if (activity.iSFour) {
                    activity.iSFour = false;
                    activity.imgFilter.setImageResource(R.mipmap.sort_button_price_up);
                    activity.sort = "_asc";
                } else {
                    activity.iSFour = true;
                    activity.imgFilter.setImageResource(R.mipmap.sort_button_price_down);
                    activity.sort = "_des";
                }

                activity.sorttype = 0;
                activity.sortName = "tk_rate";
                activity.SortionImgStatus(activity.sorttype);
                break;
        }
    }

    @OnClick({R.id.btn_filter, R.id.back_tv, R.id.btn_salse_volume, R.id.btn_price, R.id.btn_global})
    public void onViewClicked(View view) {
        // the click is routed through SingleClickAspect to filter repeated clicks
        try {
            // The join point carries this activity as this and target and the view as its
            // argument, matching the static part built in initPoints.
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The order [activity, view, joinPoint] must match the casts in
            // TaoBaoTmHomeActivityClosure.run.
            Object[] args = {this, view, joinPoint};
            aspectOf.aroundJoinPoint(new TaoBaoTmHomeActivityClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }


    /**
     * 改变排序的字体，图片样式
     *
     * @param position
     */
    private void SortionImgStatus(int position) {
        // Resets the arrows of the buttons not chosen to the neutral image and colours only the
        // active label red. The tapped button's own arrow was already set by the caller and is
        // left alone.
        switch (position) {
            case 0:
                imgGlobal.setImageResource(R.mipmap.sort_button_price);
                imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                imgPrice.setImageResource(R.mipmap.sort_button_price);
                tvGlobal.setTextColor(getResources().getColor(R.color.black));
                tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                tvPrice.setTextColor(getResources().getColor(R.color.black));
                tvFilter.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1:
                imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                imgPrice.setImageResource(R.mipmap.sort_button_price);
                imgFilter.setImageResource(R.mipmap.sort_button_price);

                tvGlobal.setTextColor(getResources().getColor(R.color.red));
                tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                tvPrice.setTextColor(getResources().getColor(R.color.black));
                tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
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

        // Runs for every position, so each sort tap restarts paging and reloads slides and page 1,
        // even for a value outside 0 to 3.
        pageno = 1;
        getHomeSlide();
        getTaoBaoData(Constants.RequestMode.FRIST);
    }


    /**
     * The unchecked cast to T lets a checked Throwable leave onViewClicked without a throws
     * clause; the return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
