/*
 * Shows a two-column product list fetched page by page from a list endpoint, narrowed by a
 * category tab or a typed keyword and ordered by one of four sort buttons, with an image banner
 * above it. onCreate binds the views and calls initView, which reads the "Tag" extra to pick
 * user_type, wires the search, refresh, load-more and tab listeners, and then requests the
 * categories. When the categories arrive, setCateShow adds the tabs and, after a delay, loads the
 * banner and clicks the btnGlobal sort button, which sends the first list request. The list paths
 * share mKeywords, pageno, sortName and sort, which getTaoBaoData joins into the request. Every
 * new query resets pageno to 1 and uses FRIST mode, which replaces beanList, while LOAD_MORE
 * appends to it.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.quatadex.app.busvs.common.tools.StatusBarUtil;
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

public class TaoBaoHomeActivity extends XFBaseActivity {

    // Join point of onViewClicked, handed to the single-click aspect
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    static {
        // Built once when the class loads, so every call to onViewClicked reuses the same static
        // join-point part.
        initJoinPoints();
    }

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.tab_menu_layout)
    TabLayout tabMenuLayout;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.btn_filter)
    RelativeLayout btnFilter;
    @BindView(R.id.img_tv_salse)
    ImageView imgTvSalse;
    @BindView(R.id.tv_salse_volume)
    TextView tvSalseVolume;
    @BindView(R.id.btn_salse_volume)
    RelativeLayout btnSalseVolume;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_price)
    RelativeLayout btnPrice;
    @BindView(R.id.img_global)
    ImageView imgGlobal;
    @BindView(R.id.tv_global)
    TextView tvGlobal;
    @BindView(R.id.btn_global)
    RelativeLayout btnGlobal;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.xs_img)
    ImageView xs_img;
    @BindView(R.id.tj_price)
    ImageView tj_price;
    @BindView(R.id.price_9)
    ImageView price_9;
    @BindView(R.id.jing_dong_tv)
    TextView jing_dong_tv;
    @BindView(R.id.taobao_tv)
    TextView taobao_tv;
    @BindView(R.id.tmall_tv)
    TextView tmall_tv;
    @BindView(R.id.relayout)
    LinearLayout relayout;
    private Banner banner;
    /**
     * Starts as "0" but is overwritten with the first category name in setCateShow, with a tab
     * name on tab selection, and with the trimmed search text on a keyboard search.
     */
    private String mKeywords = "0";//搜索的关键词
    /**
     * Holds the last selected tab's name, so clearing a search through backTv can go back to that
     * category.
     */
    private String postion_Keywords = "";//点击分类的时候记录key
    /**
     * Raised before each load-more request and lowered again when that request fails or returns
     * nothing, so the next attempt asks for the same page again.
     */
    private int pageno = 1;//页码
    /**
     * Replaced in initView by the "Tag" intent extra. It is also passed to the adapter and
     * forwarded to the list screens opened from the promo images.
     */
    private String Tag = "taobao";//淘宝 天猫 判断
    TaobaoListAdapter adapter;
    private Intent intent;
    /**
     * iSfirs, iSsecond, iSthird and iSFour are the toggles of btnGlobal, btnSalseVolume, btnPrice
     * and btnFilter. While a flag is true, the next click on its button picks "_asc" and the up
     * icon; while it is false, it picks "_des".
     */
    private boolean iSfirs = true;
    private boolean iSsecond = true;
    private boolean iSthird = true;
    private boolean iSFour = true;
    /**
     * Appended to sortName to form the sort parameter, for example "total_sales" + "_des" gives
     * "total_sales_des".
     */
    private String sort = "_asc";
    private String sortName = "tk_rate";
    /**
     * Chooses which button SortionImgStatus highlights: 0 filter, 1 global, 2 sales volume, 3
     * price.
     */
    private int sorttype = 1;
    private Bundle bundle2;
    /**
     * Sent as the first list-request parameter. "taobao" maps to "0" and "tmall" to "1"; any other
     * Tag leaves "0".
     */
    private String user_type = "0";

    /**
     * Describes onViewClicked to the aspect runtime as a public method taking one View named view
     * and returning void.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TaoBaoHomeActivity.java", TaoBaoHomeActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.TaoBaoHomeActivity",
                        "android.view.View", "view", "", "void"), 504);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Opts out of the base class's immersion bar, because onCreate sets a translucent status
        // bar itself through StatusBarUtil.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_bao_home);
        // Binding has to come before initView, because initView and every listener it installs use
        // the bound fields.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        initView();

    }

    private void setOnClick() {

    }

    private void initView() {

        intent = getIntent();
        Tag = intent.getStringExtra("Tag");

        // For example, a "tmall" extra sets user_type to "1", so each list request asks for that
        // type until the activity ends.
        if (Tag.equals("taobao")) {
            user_type = "0";
        } else if (Tag.equals("tmall")) {
            user_type = "1";
        }
        // The banner is looked up by id here instead of through a binding annotation.
        banner = findViewById(R.id.banner);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives beanList itself. getTaoBaoData changes that same list in place and
        // then calls notifyDataSetChanged, so the adapter only sees changes made to this list
        // object.
        adapter = new TaobaoListAdapter(R.layout.item_taobao_list_layout, beanList, Tag);
        recyclerView.setAdapter(adapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action starts a query. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件
                    KeyBordUtil.hideSoftKeyboard(etSearch);
                    // The text is trimmed, so an input of blanks becomes an empty keyword for the
                    // request.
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
                // A pull-to-refresh reloads both the banner and page 1. Both responses call
                // finishRefresh, so whichever arrives first ends the indicator.
                pageno = 1;
                getHomeSlide();
                getTaoBaoData(Constants.RequestMode.FRIST);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. On error or an empty page, getTaoBaoData
                // lowers it again.
                pageno++;
                getTaoBaoData(Constants.RequestMode.LOAD_MORE);
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多;

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // backTv acts as a clear button: it is visible only while the search box holds
                // text, including text made only of blanks.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    backTv.setVisibility(View.VISIBLE);
                } else {
                    backTv.setVisibility(View.GONE);
                }

            }
        });

        tabMenuLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The chosen tab's name becomes both the active keyword and the remembered category.
            // The search box is cleared after the request starts, which also hides backTv through
            // afterTextChanged. tab.getPosition() indexes cateList because setCateShow adds one
            // tab for each entry, in list order.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //                  处理点击事件
                mKeywords = cateList.get(tab.getPosition()).name;
                postion_Keywords = cateList.get(tab.getPosition()).name;
                pageno = 1;
                getTaoBaoData(Constants.RequestMode.FRIST);
                etSearch.setText("");
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Categories are requested last, after every listener is in place, because the tabs and
        // the delayed click that follow their arrival depend on those listeners.
        getJdCateData();
    }

    /**
     * Shared with the adapter. FRIST responses replace its contents and LOAD_MORE responses append
     * to them.
     */
    List<TaoBaoListEnt.DataBeanX.DataBean> beanList = new ArrayList<>();
    /**
     * Kept in the same order as the tabs, so a tab position can be used directly as an index here.
     */
    List<JdCateEntity.DataBean> cateList = new ArrayList<>();


    /**
     * 获取京东分类数据
     */
    private void getJdCateData() {
        // A response counts as a success only when it is non-null, has code 1, and has data with a
        // non-empty list. Any other outcome shows a toast, and setCateShow is then not called.
        ApiService apiService = RxHttpUtils.createApi(ApiService.class);
        apiService.getJdMenu()
                .compose(Transformer.<XFBaseModel<JdCateEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<JdCateEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {

                        LogUtils.e("==== onError ===="+errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<JdCateEntity> xfModel) {

                        LogUtils.i("===="+xfModel);

                        if (!VerifyUtils.isEmpty(xfModel)) {

                            hideLoading();

                            if (xfModel.getCode() == 1 && xfModel.getData() != null) {

                                if (xfModel.getData().data != null && xfModel.getData().data.size() > 0) {
                                    // The list is rebuilt from scratch on each success, so a
                                    // repeated response does not produce duplicate entries here.
                                    cateList.clear();

                                    for (int i = 0; i < xfModel.getData().data.size(); i++) {

                                        // Entries whose name contains this fixed string are
                                        // dropped. If every entry is dropped, setCateShow still
                                        // runs with an empty list.
                                        if (!xfModel.getData().data.get(i).name.contains("京东")) {

                                            cateList.add(xfModel.getData().data.get(i));
                                        }
                                    }

                                    // Called only after filtering, so tab positions match the
                                    // filtered cateList and not the raw response.
                                    setCateShow();

                                } else {

                                    ToastUtils.getInstanc(mActivity).showToast(xfModel.getMsg());

                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(xfModel.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });

    }

    /**
     * Appends one tab per category without removing existing tabs, so each call adds a full set.
     */
    private void setCateShow() {

        for (JdCateEntity.DataBean bean : cateList) {

            tabMenuLayout.addTab(tabMenuLayout.newTab().setText(bean.name));
        }

        // With no categories, mKeywords keeps its earlier value, which is "0" unless a search has
        // already changed it.
        if (cateList.size() > 0) {
            mKeywords = cateList.get(0).name;
        }

        // Waits 500 ms and then posts to the message queue of btnSalseVolume. The click on
        // btnGlobal runs through onViewClicked into the btn_global case, which sets the
        // total_sales sort, and SortionImgStatus(1) then loads the banner again and sends the
        // first list request. For example, with Tag "taobao" and a first category A, that request
        // carries user_type "0", page 1, "total_sales_asc" and keyword A.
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
     * 首页：淘宝，天猫
     */
    private void getTaoBaoData(final Constants.RequestMode mode) {
        // The full-screen loading view is shown only for a fresh first page. A load-more relies on
        // the refresh layout's footer.
        if (mode == Constants.RequestMode.FRIST) {
            showLoading();
        }
        ApiService apiService = RxHttpUtils.createApi(ApiService.class);
        // The sort parameter is the plain join of the two fields, so sortName must not carry its
        // own suffix.
        apiService.taobaoList(user_type, pageno, sortName + sort, mKeywords)
                .compose(Transformer.<XFBaseModel<TaoBaoListEnt.DataBeanX>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<TaoBaoListEnt.DataBeanX>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("返回结果" + "==== onError ===="+errorMsg);

                        hideLoading();
                        // The refresh indicator is finished in both modes. The footer is finished
                        // only in LOAD_MORE mode.
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                        // Example: a failed request for page 3 lowers pageno back to 2, so the
                        // next pull-up asks for page 3 again.
                        if (mode == Constants.RequestMode.LOAD_MORE) {
                            refreshLayout.finishLoadMore();
                            pageno--;
                        }

                    }

                    @Override
                    protected void onSuccess(XFBaseModel<TaoBaoListEnt.DataBeanX> xfModel) {
                        // Loading is hidden before the null check, so it is also hidden when the
                        // model is null.
                        hideLoading();
                        LogUtils.e("页数据大小+" + pageno);
                        if (!VerifyUtils.isEmpty(xfModel)) {

                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }


                            // Code 1 together with non-null data is the only success case. Any
                            // other response goes to the else branch below.
                            if (xfModel.getCode() == 1 && !VerifyUtils.isEmpty(xfModel.getData())) {

                                if (mode == Constants.RequestMode.FRIST) {

                                    // A non-empty first page replaces the whole list. An empty one
                                    // shows the no-data view with the server message, or a fixed
                                    // fallback text when the message is empty; beanList is not
                                    // cleared in that case.
                                    if (xfModel.getData().data != null && xfModel.getData().data.size() > 0) {
                                        emptyLayout.showContent();
                                        beanList.clear();
                                        beanList.addAll(xfModel.getData().data);

                                    } else {
                                        emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(xfModel.getMsg()) ? "暂无数据!" : xfModel.getMsg());
                                        LogUtils.i(VerifyUtils.isEmpty(xfModel.getMsg()) ? "暂无数据!" : xfModel.getMsg());

                                    }

                                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                                    // New rows are appended after the existing ones, and the
                                    // footer then stays ready for the next page.
                                    if (xfModel.getData().data != null && xfModel.getData().data.size() > 0) {
                                        List<TaoBaoListEnt.DataBeanX.DataBean> beanListNext = xfModel.getData().data;
                                        beanList.addAll(beanListNext);
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        // An empty page marks the list as finished, so later
                                        // load-more requests stop until a refresh or new query
                                        // resets the footer. pageno goes back to the last page
                                        // that had data.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                        pageno--;
                                        ToastUtils.getInstanc(mActivity).showToast("数据加载完毕");
                                    }
                                }

                                // Runs for both modes after every code-1 response, including the
                                // empty-page cases.
                                adapter.notifyDataSetChanged();
                            } else {
                                // A response with a code other than 1 shows the error layout on a
                                // first page; during a load-more it finishes the footer, steps the
                                // page back and keeps the list.
                                if (mode == Constants.RequestMode.LOAD_MORE) {
                                    refreshLayout.finishLoadMore();
                                    pageno--;
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(xfModel.getMsg()) ? "数据加载失败!" : xfModel.getMsg());
                                } else {
                                    emptyLayout.showEmpty(R.mipmap.icon_load_error, VerifyUtils.isEmpty(xfModel.getMsg()) ? "数据加载失败!" : xfModel.getMsg());
                                }
                                LogUtils.i(VerifyUtils.isEmpty(xfModel.getMsg()) ? "数据加载失败!" : xfModel.getMsg());
                            }
                        } else {
                            // A null model only shows a toast: the refresh indicator and the
                            // footer are left as they were.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 获取轮播图
     */
    private void getHomeSlide() {
        // Banner failures are only logged, except a null model, which shows a toast. Both outcomes
        // hide loading and finish the refresh indicator, just as the list request does.
        ApiService apiService = RxHttpUtils.createApi(ApiService.class);
        apiService.getHomeSlide()
                .compose(Transformer.<XFBaseModel<HomeSlideEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<HomeSlideEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {

                        LogUtils.e("==== onError ===="+errorMsg);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<HomeSlideEntity> xfModel) {

                        LogUtils.i("===="+xfModel);

                        if (!VerifyUtils.isEmpty(xfModel)) {

                            hideLoading();

                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }

                            if (xfModel.getCode() == 1 && !VerifyUtils.isEmpty(xfModel.getData())) {

                                // A missing or empty slide list leaves whatever banner is
                                // currently shown in place.
                                if (VerifyUtils.isEmpty(xfModel.getData().getList()) || xfModel.getData().getList().size() <= 0) {

                                    LogUtils.i(VerifyUtils.isEmpty(xfModel.getMsg()) ? "暂无数据!" : xfModel.getMsg());

                                } else {
                                    setBanner(xfModel.getData().getList());
                                }
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(xfModel.getMsg()) ? "数据加载失败!" : xfModel.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });

    }

    /**
     * 头部轮播图
     *
     * @param dataList
     */
    private void setBanner(final List<HomeSlideEntity.ListBean> dataList) {
        // The thumbnails are collected in the same order as dataList, so the position passed to
        // the click listener indexes dataList directly.
        if (!VerifyUtils.isEmpty(dataList)) {
            List<String> list = new ArrayList<>();
            for (HomeSlideEntity.ListBean bean : dataList) {
                list.add(bean.getThumb());
            }
            // Each slide stays for 3000 ms.
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setImageLoader(new BannerGlideImageLoader());
            //设置图片集合
            banner.setImages(list);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            //轮播点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A null or empty link becomes "", which later falls through to the general
                    // browser branch with an empty path.
                    String mLink = "";
                    if (VerifyUtils.isEmpty(dataList.get(position).getLink())) {
                        mLink = "";
                    } else {
                        mLink = dataList.get(position).getLink();
                    }
                    // Links containing "index/task" need a stored openid, which is appended as a
                    // query parameter. For example, a link ending in "?a=1" with openid X becomes
                    // "…?a=1&mid=X". The link must already contain a "?", since only "&mid=" is
                    // added.
                    if (mLink.indexOf("index/task") != -1) {
                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                            LogUtils.i(mLink + "&mid=" + SPUtils.getOpenid(mActivity));
                            Bundle bundle = new TitleResourceBuilder(mActivity)
                                    .setTitleText("抽奖集字")
                                    .setPreviousName(getString(R.string.tv_return)).build();
                            bundle.putString("path", mLink + "&mid=" + SPUtils.getOpenid(mActivity));
                            ((XFBaseActivity) mActivity).intoActivity(BrowsePathActivity.class, bundle);
                        } else {
                            // Without a stored openid, the login screen opens instead, and the
                            // link is not opened.
                            LogUtils.i("你还没有登录，请先登录");
                            ((XFBaseActivity) mActivity).intoActivity(Login2Activity.class, null);
                        }
                    } else {


                        // Every other link, including the empty one, opens in BrowsePathActivity
                        // under a fixed title.
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setTitleText("详情")
                                .setPreviousName(getString(R.string.tv_return)).build();
                        bundle.putString("path", mLink);
                        ((XFBaseActivity) mActivity).intoActivity(BrowsePathActivity.class, bundle);
                    }
                }
            });
        }
    }

    //获取搜索框出入的key
    private String getKeyWord() {

        // Returns the box text trimmed, never null, as long as etSearch is bound.
        return etSearch.getText().toString().trim();
    }

    @Override
    public void onBack(View v) {
        // The back control behaves exactly like the system back key.
        onBackPressed();
    }

    // Click handling body, run through the single-click aspect by onViewClicked
    static final void performViewClick(TaoBaoHomeActivity activity, View view, JoinPoint point) {
        // The activity is passed in as a parameter, so every field and method is reached through
        // it rather than through this.
        switch (view.getId()) {
            case R.id.back_tv:
                // Both branches restore the remembered category. A Tag other than "taobao" or
                // "tmall" leaves mKeywords holding the search text, and the query below then runs
                // with it.
                if (activity.Tag.equals("taobao")) {
                    activity.mKeywords = activity.postion_Keywords;
                } else if (activity.Tag.equals("tmall")) {
                    activity.mKeywords = activity.postion_Keywords;
                }
                activity.etSearch.setText("");
                activity.pageno = 1;
                activity.getTaoBaoData(Constants.RequestMode.FRIST);
                break;
            case R.id.btn_filter:
                // Each sort button keeps its own flag, so switching buttons resumes that button's
                // own alternation. For example: global gives asc, then price gives asc, then
                // global again gives des.
                if (activity.iSFour) {
                    activity.iSFour = false;
                    activity.imgFilter.setImageResource(R.mipmap.sort_button_price_up);
                    activity.sort = "_asc";
                } else {
                    activity.iSFour = true;
                    activity.imgFilter.setImageResource(R.mipmap.sort_button_price_down);
                    activity.sort = "_des";
                }
                // The filter button sorts by tk_rate. Its arrow icon is set before
                // SortionImgStatus(0), which resets only the other three icons, so the arrow stays
                // visible.
                activity.sorttype = 0;
                activity.sortName = "tk_rate";
                activity.SortionImgStatus(activity.sorttype);
                break;
            case R.id.btn_global:

                // The first run of this case comes from the delayed click in setCateShow, so the
                // first manual tap on this button switches to "_des".
                if (activity.iSfirs) {
                    activity.iSfirs = false;
                    activity.imgGlobal.setImageResource(R.mipmap.sort_button_price_up);
                    activity.sort = "_asc";
                } else {
                    activity.iSfirs = true;
                    activity.imgGlobal.setImageResource(R.mipmap.sort_button_price_down);
                    activity.sort = "_des";
                }
                activity.sorttype = 1;
                activity.sortName = "total_sales";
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
                // The sales-volume button sends "youhuiquan" as its sort name, with type 2 for
                // highlighting.
                activity.sortName = "youhuiquan";
                activity.sorttype = 2;
                activity.SortionImgStatus(activity.sorttype);
                break;
            case R.id.taobao_tv:

                // Both shop entries open TaoBaoTmHomeActivity, and only the "Tag" extra differs.
                activity.bundle2 = new Bundle();
                activity.bundle2 = new Bundle();
                activity.bundle2.putString("Tag", "taobao");
                activity.intoActivityWithExtras(TaoBaoTmHomeActivity.class, activity.bundle2);
                break;
            case R.id.tmall_tv:
                Bundle bundle1 = new Bundle();
                bundle1.putString("Tag", "tmall");
                activity.intoActivityWithExtras(TaoBaoTmHomeActivity.class, bundle1);
                break;

            case R.id.jing_dong_tv:
                // Opens the other list screen with no extras.
                activity.intoActivityWithExtras(JdHomeActivity.class, null);
                break;
            case R.id.price_9:
                // The three promo images open TaoBaoYhListActivity with the same Tag and
                // user_type, and only the title differs.
                activity.bundle2 = new Bundle();
                activity.bundle2.putString("Tag", activity.Tag);
                activity.bundle2.putString("title", "9.9商品");
                activity.bundle2.putString("user_type", activity.user_type);
                activity.intoActivityWithExtras(TaoBaoYhListActivity.class, activity.bundle2);
                break;
            case R.id.tj_price:

                activity.bundle2 = new Bundle();
                activity.bundle2.putString("Tag", activity.Tag);
                activity.bundle2.putString("title", "特价");
                activity.bundle2.putString("user_type", activity.user_type);
                activity.intoActivityWithExtras(TaoBaoYhListActivity.class, activity.bundle2);
                break;
            case R.id.xs_img:
                activity.bundle2 = new Bundle();
                activity.bundle2.putString("Tag", activity.Tag);
                activity.bundle2.putString("title", "限时");
                activity.bundle2.putString("user_type", activity.user_type);
                activity.intoActivityWithExtras(TaoBaoYhListActivity.class, activity.bundle2);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.back_tv,R.id.btn_filter, R.id.btn_price, R.id.btn_salse_volume, R.id.btn_global, R.id.tmall_tv
    , R.id.taobao_tv, R.id.jing_dong_tv, R.id.price_9, R.id.tj_price, R.id.xs_img})
    public void onViewClicked(View view) {
        try {
            // The join point records this as both the executing object and the target, with the
            // clicked view as its only argument.
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure receives the activity, the view and the join point in this order, and
            // the single-click aspect's around advice decides whether the click body runs.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new TaoBaoHomeViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown unchanged, whether checked or not.
            throw rethrow(throwable);
        }
    }

    //点击状态更换 相关业务逻辑
    private void SortionImgStatus(int Status) {
        // Highlights the chosen label in red and turns the other three black. It resets the icons
        // of the other three buttons to neutral but leaves the chosen button's arrow alone, which
        // the caller has just set. Every sort change then reloads the banner and requests page 1.
        switch (Status) {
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

        // The page is reset because a new sort order invalidates the pages already loaded.
        pageno = 1;
        getHomeSlide();
        getTaoBaoData(Constants.RequestMode.FRIST);

    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged. The
     * RuntimeException return type lets callers write "throw rethrow(t)"; the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
