/*
 * Builds and drives the home screen. It has a vertical top list fed by customHomeEntities and a
 * two-column goods grid under category tabs, inside a pull-to-refresh layout whose scrolling is
 * watched. onCreateView inflates the view once and keeps it; initView wires the adapters and
 * listeners and fires the first requests. Each request's callback refills one of the shared lists
 * in place and notifies the matching adapter. The category reply builds the tabs and loads page 1
 * of goods; cateid and pageNo are shared by the refresh, load-more and tab listeners. View clicks
 * pass through SingleClickAspect via closures, and onResume starts a certification check chained
 * through HomeFragment$14 and HomeFragment$15.
 */
package com.quatadex.app.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.gyf.barlibrary.ImmersionBar;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.activity.BrowsePathActivity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.adapter.HomeCustTopAdapter;
import com.quatadex.app.adapter.HomeGoodsAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseFragment;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.act.BSOnlineShopDetActivity;
import com.quatadex.app.busvs.act.BSSearchGoodsActivity;
import com.quatadex.app.busvs.act.BrowseDelPathActivity;
import com.quatadex.app.busvs.act.BsGoodsDetailsActivity;
import com.quatadex.app.busvs.act.HomeGroupGoodsActivity;
import com.quatadex.app.busvs.act.MessageActivity;
import com.quatadex.app.busvs.act.ScanResultActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.ToastUtil;
import com.quatadex.app.busvs.common.view.NoConflictRecyclerView;
import com.quatadex.app.busvs.common.view.ObservableAlphaScrollView;
import com.quatadex.app.busvs.entity.ArticleList;
import com.quatadex.app.busvs.horsefair.act.MarketGoodsListActivity;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.entity.CatetList;
import com.quatadex.app.entity.CustomHomeEntity;
import com.quatadex.app.entity.GoodsbyCateidList;
import com.quatadex.app.entity.HomeBsRecomEnt;
import com.quatadex.app.entity.HomeFourfloor;
import com.quatadex.app.entity.HomeFunctionMenuEntity;
import com.quatadex.app.entity.HomeHotre;
import com.quatadex.app.entity.HomeMarketsgoods;
import com.quatadex.app.entity.HomeSlideEntity;
import com.quatadex.app.entity.LimitedPanicEnt;
import com.quatadex.app.entity.PopularAvd;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.AnimatorUtis;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeFragment extends XFBaseFragment {
    public static final String Tag = "HomeFragment";

    @BindView(R.id.ll_contentView)
    LinearLayout llContentView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.div_view)
    View div_view;
    @BindView(R.id.tv_topView)
    LinearLayout tvTopView;
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.search_ll)
    RelativeLayout mSearchLl;
    @BindView(R.id.tv_headerView)
    LinearLayout tvHeaderView;
    @BindView(R.id.ll_fixedView)
    LinearLayout llFixedView;
    @BindView(R.id.svContentView)
    ObservableAlphaScrollView svContentView;
    Unbinder unbinder;
    @BindView(R.id.tab_menu_layout)
    TabLayout tabMenuLayout;
    @BindView(R.id.recycler_view)
    NoConflictRecyclerView recyclerView;
    @BindView(R.id.top_recycler_view)
    RecyclerView topRecyclerView;


    @BindView(R.id.float_btn)
    ImageView fab;
    // 以下用于ObservableScrollView滑动时浮动按钮的显示/隐藏动画
    private boolean isAnimateIng = false;
    /**
     * True while the floating button is on screen. The StateListener subclasses in the scroll
     * listener flip it when an animation starts, so the same hide or show is not started twice.
     */
    private boolean isShow = true;
    //顶部刷新
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Header height measured after layout. Once the scroll offset reaches it, tvTopView is moved
     * into the fixed bar.
     */
    private int topViewHeight;
    protected View rootView;

    /**
     * 1 means the transparent top bar with white icons, 2 the opaque bar with dark font.
     * setUserVisibleHint sends it to handler as the message code so the status bar matches again
     * when the page returns.
     */
    private int colorState = 1;
    @BindView(R.id.left_img)
    TextView leftImg;
    @BindView(R.id.scan_img)
    TextView scanImg;
    @BindView(R.id.msg_tv1)
    TextView msgTv1;
    @BindView(R.id.more_bs_relayout)
    LinearLayout moreBsRelayout;
    /**
     * bundle and into are scratch holders reused by the click and navigation methods for the last
     * extras and intent they start.
     */
    Bundle bundle;
    Intent into;
    /**
     * Goods shown in the grid. It is created in initView and the grid adapter is built on it, so
     * the code changes it with clear and addAll instead of replacing it.
     */
    List<GoodsbyCateidList.ListBean> dataList2;

    /**
     * Static, so it spans every HomeFragment instance for the life of the process. It starts true
     * and only HomeFragment$15 sets it false, just before showing txDialog.
     */
    public static boolean isTxDialog = true;
    /**
     * Allows HomeFragment$14 to show smrzDialog. That callback clears it, and the dialog's OK
     * button sets it back to true.
     */
    boolean isSmShow = true;

    /**
     * Section entries for topRecyclerView, filled once in initTopData. The data callbacks refill
     * the section lists below with clear and addAll and then notify homeCustTopAdapter.
     */
    public List<CustomHomeEntity> customHomeEntities = new ArrayList<>();//首页自定义模块集合
    //顶部图文列表
    public List<HomeSlideEntity.ListBean> advList = new ArrayList<>();////轮换广告
    //快捷图标列表
    public List<HomeFunctionMenuEntity> menuList = new ArrayList<>();
    //人气单品集合 每次都是一个
    public List<PopularAvd> popularAvds = new ArrayList<>();
    //抢购集合头部集合
    public List<LimitedPanicEnt> panicEntList = new ArrayList<>();
    //团购
    public List<HomeFourfloor.DataBean> preferentialListEnts = new ArrayList<>();
    /***************精品市场********************/
    public List<HomeMarketsgoods.ListBean> homeMarkList = new ArrayList<>();

    /**************线下城门店子条目********************/
    public List<HomeBsRecomEnt.DataBean> homebsList = new ArrayList<>();
    private HomeGoodsAdapter adapter;


    /**
     * Category id sent with each goods request; an empty string for the leading all-goods tab.
     */
    private String cateid = "";
    List<CatetList.ListBean> cateList = new ArrayList<>();
    private int totalPages = 0;
    /**
     * Page of goods to request next. It is reset to 1 for a fresh load, increased before a
     * load-more, and stepped back when that page fails or comes back empty.
     */
    private int pageNo = 1;
    private String mKeywords = "";
    private int top_viewheight = 700;
    private int item_height = 260;
    private int item_bs_height = 120;
    HomeCustTopAdapter homeCustTopAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and bound only on the first call; later calls reuse it. A
        // reused view is first detached from its old parent, because a view can have only one
        // parent.
        if (rootView == null) {
            rootView = View.inflate(getActivity(), R.layout.fragment_home, null);
            unbinder = ButterKnife.bind(this, rootView);
            // initView must run before initTopData, since initTopData notifies the adapter that
            // initView creates.
            initView();
            initTopData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 顶部数据
     */
    private void initTopData() {
        //轮换广告
        //快捷图标
        menuList.addAll(getMenuList());
        // The first argument sets the section kind. The order in the top list is slides (1), menu
        // (2), market goods (3), group buys (5), then stores (4).
        customHomeEntities.add(new CustomHomeEntity(1, advList, null, null, null, null));
        customHomeEntities.add(new CustomHomeEntity(2, null, menuList, null, null, null));
        customHomeEntities.add(new CustomHomeEntity(3, null, null, homeMarkList, null, null));

        customHomeEntities.add(new CustomHomeEntity(5, null, null, null, null, preferentialListEnts));

        customHomeEntities.add(new CustomHomeEntity(4, null, null, null, homebsList, null));
        setheight();
        homeCustTopAdapter.notifyDataSetChanged();

    }

    private void setheight() {

    }

    @TargetApi(23)
    private void initView() {
        // Created here before the goods adapter is built on it; HomeFragment$2 and
        // getHomeGoodsList both use this same instance.
        dataList2 = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        topRecyclerView.setLayoutManager(manager);

        GridLayoutManager manager1 = new GridLayoutManager(mActivity, 2);
        manager1.setOrientation(OrientationHelper.VERTICAL);
        manager1.setSmoothScrollbarEnabled(true);
        manager1.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager1);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid moves with the outer
        // ObservableAlphaScrollView instead of scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);
        homeCustTopAdapter = new HomeCustTopAdapter(customHomeEntities);
        topRecyclerView.setAdapter(homeCustTopAdapter);

        /**************商学院*******************/
        leftImg.setOnClickListener(v -> getBusSchool());

        // Scanning requires login. An empty openid counts as logged out and opens Login2Activity.
        // Otherwise the scanner's result returns to onActivityResult under request code 100.
        scanImg.setOnClickListener(v -> {
            //检测是否登录
            if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {//已登录
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 100);
            } else {
                LogUtils.i("你还没有登录，请先登录");
                ((XFBaseActivity) getActivity()).intoActivity(Login2Activity.class, null);
            }

        });
        // Clicks on child views inside top sections go through HomeFragment$1 to setOnItemClick.
        homeCustTopAdapter.setOnItemChildClickListener(new HomeFragment$1(this));
        adapter = new HomeGoodsAdapter(R.layout.item_home_goods_layout, dataList2);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeFragment$2(this));
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh starts again at page 1 with the current cateid and replaces the grid
        // contents.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNo = 1;
            getHomeGoodsList(Constants.RequestMode.FRIST);
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // pageNo is increased before the request, and getHomeGoodsList steps it back if that
            // page fails or is empty, so a retry asks for the same page. Example: at page 2 a
            // load-more asks for 3, and an error leaves pageNo at 2.
            pageNo++;
            getHomeGoodsList(Constants.RequestMode.LOAD_MORE);
        });
        // These four requests are independent and may return in any order; each touches only its
        // own list before notifying. getFourfloorData also chains the store request after a
        // successful reply.
        getHomeSlide();
        getMarketsgoods();
        getFourfloorData();
        geTrecommendCatet();//推荐分类
    }

    private void addOnGlobalLayL() {
        div_view.setVisibility(View.GONE);
        //解决获取不到高度问题
        moreBsRelayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so each registration reads the
                // height and installs the scroll listener only once. Measured heights are valid
                // only after layout; read earlier they can be 0.
                moreBsRelayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                topViewHeight = tvHeaderView.getMeasuredHeight();
                //OnAlphaScrollChangeListener里面会让topView跟随ScrollView一起滚动，同时计算透明值
                svContentView.setOnAlphaScrollChangeListener(new ObservableAlphaScrollView.OnAlphaScrollChangeListener() {
                    @Override
                    public void onVerticalScrollChanged(int l, int t, int oldl, int oldt) {
                        // Past the header height, tvTopView moves from moreBsRelayout into
                        // llFixedView so it sticks at the top; below that height it moves back.
                        // Removing it from both parents first keeps addView from throwing,
                        // whichever parent currently holds it.
                        if (t >= topViewHeight) {
                            //topView替换掉顶部的headerView在llFixedView上
                            tvTopView.getParent();
                            llFixedView.removeView(tvTopView);
                            moreBsRelayout.removeView(tvTopView);
                            llFixedView.addView(tvTopView);
                            llFixedView.setVisibility(View.VISIBLE);
                        } else {
                            //顶部的headerView替换掉topView在ScrollView顶部
                            tvTopView.getParent();
                            moreBsRelayout.removeView(tvTopView);
                            llFixedView.removeView(tvTopView);
                            moreBsRelayout.addView(tvTopView);
                            llFixedView.setVisibility(View.GONE);
                        }
                        //向下滑动隐藏浮动按钮，向上滑动显示浮动按钮
                        if (t > oldt && !isAnimateIng && isShow) {
                            AnimatorUtis.translateHide(fab, new StateListener() {
                                @Override
                                public void onAnimationStart(View view) {
                                    super.onAnimationStart(view);
                                    isShow = false;
                                }
                            });
                        } else if (t < oldt && !isAnimateIng && !isShow) {
                            AnimatorUtis.translateShow(fab, new StateListener() {
                                @Override
                                public void onAnimationStart(View view) {
                                    super.onAnimationStart(view);
                                    isShow = true;
                                }
                            });
                        }


                        /**************处理滑动监听事件**********************************/

                        int height = mSearchLl.getBottom() + mFakeStatusBar.getBottom();
                        // Top-bar fade. At t <= 0 the bar is fully transparent with white icons
                        // (colorState 1). Between 0 and height the alpha grows linearly. Beyond
                        // height the bar is fully white with dark icons (colorState 2). Example:
                        // with height 200 and t 50, alpha is (int)(255 * 0.25) = 63.
                        if (t <= 0) {
                            mSearchLl.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                            mFakeStatusBar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                            colorState = 1;
                            ImmersionBar.with(getActivity()).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.white).init();
                            int top = R.mipmap.scan_w;
                            int top1 = R.mipmap.home_news_w;
                            int top2 = R.mipmap.video_w;
                            scanImg.setCompoundDrawablesWithIntrinsicBounds(0, top, 0, 0);
                            msgTv1.setCompoundDrawablesWithIntrinsicBounds(0, top1, 0, 0);
                            leftImg.setCompoundDrawablesWithIntrinsicBounds(0, top2, 0, 0);
                            scanImg.setTextColor(getActivity().getResources().getColor(R.color.white));
                            msgTv1.setTextColor(getActivity().getResources().getColor(R.color.white));
                            leftImg.setTextColor(getActivity().getResources().getColor(R.color.white));
                            div_view.setVisibility(View.GONE);//隐藏虚线
                        } else if (t > 0 && t <= height) { //滑动距离小于搜索栏高度时，背景颜色透明度渐变
                            // In the middle band only the alpha and status-bar font change; the
                            // icons and colorState stay as the last end state set them.
                            mSearchLl.setBackgroundColor(Color.argb((int) (255 * ((float) t / height)), 255, 255, 255));
                            mFakeStatusBar.setBackgroundColor(Color.argb((int) (255 * ((float) t / height)), 255, 255, 255));
                            ImmersionBar.with(getActivity()).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.white).init();
                        } else {
                            mSearchLl.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                            mFakeStatusBar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                            ImmersionBar.with(getActivity()).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
                            int top = R.mipmap.scan;
                            int top1 = R.mipmap.home_news;
                            int top2 = R.mipmap.video_s;
                            scanImg.setCompoundDrawablesWithIntrinsicBounds(0, top, 0, 0);
                            msgTv1.setCompoundDrawablesWithIntrinsicBounds(0, top1, 0, 0);
                            leftImg.setCompoundDrawablesWithIntrinsicBounds(0, top2, 0, 0);
                            scanImg.setTextColor(getActivity().getResources().getColor(R.color.home_msg_color));
                            msgTv1.setTextColor(getActivity().getResources().getColor(R.color.home_msg_color));
                            leftImg.setTextColor(getActivity().getResources().getColor(R.color.home_msg_color));
                            div_view.setVisibility(View.VISIBLE);//显示虚线
                            colorState = 2;
                        }
                    }
                });
            }
        });

    }


    /***
     * 精品市场模块
     *
     *
     */
    private void getMarketsgoods() {
        final HashMap<String, String> params = new HashMap<>();

        // homeMarkList is replaced only when data is present, so a null reply keeps the previous
        // market goods on screen.
        postData("index/marketsgoods", params).execute(new JsonCallback<com.quatadex.app.busvs.common.callback.Result<HomeMarketsgoods>>() {

            @Override
            public void onSuccess(com.quatadex.app.busvs.common.callback.Result<HomeMarketsgoods> result, Call call, Response response) {
                if (result.data != null) {
                    homeMarkList.clear();
                    homeMarkList.addAll(result.data.list);
                    homeCustTopAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 推荐店铺
     */
    private void getHomeBs_Data() {
        final HashMap<String, String> params = new HashMap<>();

        postData("Merchant/under_the_line_store", params).execute(new JsonCallback<com.quatadex.app.busvs.common.callback.Result<HomeBsRecomEnt>>() {

            @Override
            public void onSuccess(com.quatadex.app.busvs.common.callback.Result<HomeBsRecomEnt> result, Call call, Response response) {
                // homebsList is replaced only when data is present; a null reply keeps the
                // previous stores.
                if (result.data != null) {
                    homebsList.clear();
                    homebsList.addAll(result.data.data);
                    homeCustTopAdapter.notifyDataSetChanged();
                }
                // Runs after every reply, with or without data, so the sticky-header scroll
                // handling is registered once the store section has gone through layout.
                setheight();
                addOnGlobalLayL();
            }
        });


    }

    /***
     * 人气单品数据
     */
    private void getHortData() {
        RxHttpUtils.createApi(ApiService.class)
                .hotrecommend()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<HomeHotre>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        ((MainActivity) mActivity).hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<HomeHotre> model) {
                        LogUtils.i("====" + model);
                        if (VerifyUtils.isEmpty(model) || 1 != model.getCode()) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }
                        if (model.getData() != null) {
                            if (model.getData().smallimg != null) {
                                popularAvds.clear();
                                popularAvds.add(new PopularAvd(model.getData().bigimg, model.getData().smallimg));
                                homeCustTopAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
    }

    /***
     * 限时抢购
     */
    private void getFourfloorData() {
        RxHttpUtils.createApi(ApiService.class)
                .fourfloor()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<HomeFourfloor>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        ((MainActivity) mActivity).hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<HomeFourfloor> model) {
                        LogUtils.i("====" + model);
                        // A null model or any code other than 1 counts as a failure and shows the
                        // load-failed toast.
                        if (VerifyUtils.isEmpty(model) || 1 != model.getCode()) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }
                        if (model.getData() != null) {
                            if (model.getData().data != null) {
                                panicEntList.clear();

                                // Only the first two groups become panicEntList headers, index 0
                                // with one icon and index 1 with another. The goods_layout and
                                // grouping cases in setOnItemClick index into these two.
                                if (model.getData().data.size() >= 1) {
                                    panicEntList.add(new LimitedPanicEnt(R.mipmap.remen, model.getData().data.get(0).group_name, model.getData().data.get(0).list));
                                }
                                if (model.getData().data.size() >= 2) {
                                    panicEntList.add(new LimitedPanicEnt(R.mipmap.zhenxuan, model.getData().data.get(1).group_name, model.getData().data.get(1).list));
                                }
                                /******团购接口******************/
                                preferentialListEnts.clear();
                                // All groups, including any beyond two, go to the group-buy
                                // section. The store request that follows runs only after this
                                // reply succeeds with data.
                                preferentialListEnts.addAll(model.getData().data);

                                //增加线下城市门店
                                getHomeBs_Data();
                                homeCustTopAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    //推荐分类
    private void geTrecommendCatet() {
        RxHttpUtils.createApi(ApiService.class)
                .getrecommendcate()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<CatetList>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        ((MainActivity) mActivity).hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<CatetList> model) {
                        LogUtils.i("====" + model);
                        // Tabs are built only when the code is 1 and the list is non-empty.
                        // Otherwise no tabs appear and no goods load, since this reply is what
                        // starts the first goods request.
                        if (model.getCode() == 1) {
                            if (model.getData() != null) {
                                if (model.getData().list != null && model.getData().list.size() > 0) {
                                    cateList.clear();
                                    // A made-up first entry with an empty id heads the list, so
                                    // tab 0 requests goods with no category filter.
                                    CatetList.ListBean listBean = new CatetList.ListBean();
                                    listBean.id = "";
                                    listBean.cate_title = "全部";
                                    cateList.add(listBean);
                                    cateList.addAll(model.getData().list);
                                    initTabView(cateList);
                                    // cateid and pageNo are set before the request because
                                    // getHomeGoodsList reads both from fields.
                                    cateid = cateList.get(0).id;
                                    pageNo = 1;
                                    getHomeGoodsList(Constants.RequestMode.FRIST);
                                }


                            }
                        }


                    }
                });
    }

    /**
     * ButterKnife binds this to the message, floating-button and search views. The view and a join
     * point go through SingleClickAspect inside a ViewClickedClosure, whose run calls
     * onViewClicked_aroundBody0.
     */
    @SingleClick(2000)
    @OnClick({R.id.msg_tv1, R.id.float_btn, R.id.tv_search})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(viewClickedPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order (fragment, view, join point) matches the indexes ViewClickedClosure.run
            // casts.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Assigned in the static block below, which runs at class initialisation, so it is set before
     * onViewClicked can run.
     */
    private static final JoinPoint.StaticPart viewClickedPoint;


    static {
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        viewClickedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.fragment.HomeFragment", "android.view.View", "view", "", "void"), 858);
    }

    /**
     * Static, so the closure can call it with the fragment passed in; all fragment access goes
     * through homeFragment.
     */
    static final void onViewClicked_aroundBody0(HomeFragment homeFragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_search:
                Bundle bd = new Bundle();
                // The Tag extra carries this class's Tag value, "HomeFragment".
                bd.putString("Tag", Tag);
                Intent intent = new Intent(homeFragment.getActivity(), BSSearchGoodsActivity.class);
                intent.putExtras(bd);
                homeFragment.startActivity(intent);
                break;
            case R.id.float_btn:
                //在线客服
                Bundle bundle = new TitleResourceBuilder(homeFragment.mActivity)
                        .setTitleText("在线客服")
                        .setPreviousName("返回")
                        .build();
                bundle.putString("path", "http://chat.looyuoms.com/chat/chat/p.do?c=COMPANY_ID&f=F_ID&g=G_ID&refer=app");
                bundle.putString("title", "在线客服");
                homeFragment.intoActivity(BrowsePathActivity.class, bundle);
                break;
            case R.id.msg_tv1://跳转消息

                // Messages, like scanning, need a non-empty openid. Request code 100 is the same
                // one the scanner uses, so a result from MessageActivity also reaches the scan
                // handling in onActivityResult.
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(homeFragment.mActivity))) {//已登录
                    homeFragment.startActivityForResult(new Intent(homeFragment.getActivity(), MessageActivity.class), 100);
                } else {
                    LogUtils.i("你还没有登录，请先登录");
                    ((XFBaseActivity) homeFragment.getActivity()).intoActivity(Login2Activity.class, null);
                }

                break;
        }
    }

    private void initTabView(List<CatetList.ListBean> cateList) {
        for (int i = 0; i < cateList.size(); i++) {
            // One tab per category, in list order, so a tab's position equals its index in
            // cateList.
            tabMenuLayout.addTab(tabMenuLayout.newTab().setText(cateList.get(i).cate_title));
        }
        for (int i = 0; i < tabMenuLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabMenuLayout.getTabAt(i);
            if (tab != null) {
                // A custom view replaces the default label so updateTabTextView can restyle that
                // text.
                tab.setCustomView(getTabView(i));
            }
        }
        //设置默认选中
        TabLayout.Tab tabAt = tabMenuLayout.getTabAt(tabMenuLayout.getSelectedTabPosition());
        // Styles the selected tab, position 0 after the first fill, as selected. The listener is
        // added afterwards, so this first selection does not fire a second goods request.
        updateTabTextView(tabAt, true);
        tabMenuLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes the field cateList. With the all-goods entry at 0, tab
                // 1 maps to the first server category.
                cateid = HomeFragment.this.cateList.get(tab.getPosition()).id;
                pageNo = 1;
                getHomeGoodsList(Constants.RequestMode.FRIST);
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private View getTabView(int i) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        // Reads the field cateList by index, which initTabView has just filled in the same order
        // as the tabs.
        textView.setText(cateList.get(i).cate_title);
        return view;
    }

    /**
     * Selected text is bold at size 16 and unselected text normal at size 14; in both cases the
     * text is copied from the tab's own label.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean selected) {
        TextView textView;
        if (selected) {
            textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(tab.getText());
            textView.setTextSize(16);
        } else {
            textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(tab.getText());
            textView.setTextSize(14);
        }
    }

    private void getHomeSlide() {
        RxHttpUtils.createApi(ApiService.class)
                .getHomeSlide()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<HomeSlideEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        ((MainActivity) mActivity).hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<HomeSlideEntity> model) {
                        LogUtils.i("====" + model);
                        if (VerifyUtils.isEmpty(model)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }
                        ((MainActivity) mActivity).hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                        // Code 1 with a non-empty list replaces advList. An empty list or any
                        // other code keeps the old slides and only logs the server message or a
                        // default text.
                        if (1 == model.getCode() && !VerifyUtils.isEmpty(model.getData())) {
                            if (!VerifyUtils.isEmpty(model.getData().getList())) {
                                if (model.getData().getList().size() > 0) {
                                    advList.clear();
                                    advList.addAll(model.getData().getList());
                                    homeCustTopAdapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.i(VerifyUtils.isEmpty(model.getMsg()) ? "暂无数据!" : model.getMsg());
                                }
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(model.getMsg()) ? "暂无数据!" : model.getMsg());
                            }
                        } else {
                            LogUtils.i(VerifyUtils.isEmpty(model.getMsg()) ? "数据加载失败!" : model.getMsg());
                        }
                    }
                });
    }

    private void getHomeGoodsList(Constants.RequestMode mode) {
        ((MainActivity) mActivity).showLoading();
        // Requests page pageNo of category cateid, both read from fields at call time. mode
        // decides whether the reply replaces dataList2 or extends it.
        RxHttpUtils.createApi(ApiService.class)
                .homeGoodsList(cateid, "" + pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<GoodsbyCateidList>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        ((MainActivity) mActivity).hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // A failed load-more steps pageNo back, so the next pull asks for the same
                        // page again.
                        if (mode == Constants.RequestMode.LOAD_MORE) {
                            pageNo--;
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<GoodsbyCateidList> model) {
                        LogUtils.i("====" + model);
                        if (VerifyUtils.isEmpty(model)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }
                        ((MainActivity) mActivity).hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (1 == model.getCode() && !VerifyUtils.isEmpty(model.getData())) {
                            // FRIST replaces the list. An empty first page clears the grid and
                            // shows a no-data toast.
                            if (mode == Constants.RequestMode.FRIST) {
                                if (model.getData().list != null && model.getData().list.size() > 0) {
                                    dataList2.clear();
                                    dataList2.addAll(model.getData().list);
                                } else {
                                    dataList2.clear();
                                    ToastUtils.getInstanc(mActivity).showToast("暂无数据!");
                                }
                            } else if (mode == Constants.RequestMode.LOAD_MORE) {
                                // LOAD_MORE appends. An empty page marks the end for the refresh
                                // layout and steps pageNo back. Example: if pageNo 4 returns
                                // nothing, the footer shows no more data and pageNo goes back to
                                // 3.
                                if (model.getData().list != null && model.getData().list.size() > 0) {
                                    List<GoodsbyCateidList.ListBean> cacheData = model.getData().list;
                                    dataList2.addAll(cacheData);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    pageNo--;
                                }
                                refreshLayout.finishLoadMore();
                            }

                            // One full notify covers both the replace and the append case.
                            adapter.notifyDataSetChanged();
                        } else {
                            LogUtils.i(VerifyUtils.isEmpty(model.getMsg()) ? "数据加载失败!" : model.getMsg());
                        }
                    }
                });
    }

    /**********************商学院********************************************************************************************************/

    /**
     * 打开商学院第一篇文章
     */
    private void getBusSchool() {
        ((MainActivity) mActivity).showLoading();
        // Asks for page 1 with an empty title and opens only the first article in the reply. An
        // empty list opens nothing; the loading indicator is hidden either way.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("title", "");
        postData("businessschool/articleList", params).execute(new JsonCallback<Result<ArticleList>>() {

            @Override
            public void onSuccess(Result<ArticleList> result, okhttp3.Call call, Response response) {
                ((MainActivity) mActivity).hideLoading();
                if (result.data != null) {
                    if (result.data.list != null && result.data.list.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", result.data.list.get(0));
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), BrowseDelPathActivity.class);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e ) {
                super.onError(call, response, e);
                ((MainActivity) mActivity).hideLoading();
                ToastUtil.showToast(getActivity(), e.getMessage());
            }
        });

    }

    public List<HomeFunctionMenuEntity> getMenuList() {
        // Clears first, so after each call menuList holds exactly these eight entries in this
        // order. The method returns menuList itself.
        menuList.clear();
        menuList.add(new HomeFunctionMenuEntity("snatch", "限量抢购", R.mipmap.home_tab1));
        menuList.add(new HomeFunctionMenuEntity("spike", "限时秒杀", R.mipmap.home_tab2));
        menuList.add(new HomeFunctionMenuEntity("shoppingCart", "火马梦想", R.mipmap.home_tab3));
        menuList.add(new HomeFunctionMenuEntity("memberCentre", "马到攻城", R.mipmap.home_tab4));
        menuList.add(new HomeFunctionMenuEntity("tao_bao", "淘宝", R.mipmap.home_tab5));
        menuList.add(new HomeFunctionMenuEntity("tmall", "火马基金", R.mipmap.home_tab6));
        menuList.add(new HomeFunctionMenuEntity("jing_dong", "便民服务", R.mipmap.home_tab7));
        menuList.add(new HomeFunctionMenuEntity("vipshop", "贵人花园", R.mipmap.home_tab8));
        return menuList;
    }

    /**
     * 页面可见时恢复状态栏字体颜色
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, posts colorState to handler so the status-bar font goes back to
        // white (1) or dark (2), as the scroll last left it.
        if (isVisibleToUser) {
            Message message = handler.obtainMessage();
            message.what = colorState;
            handler.sendMessage(message);
        }
    }

    /**
     * Message codes other than 1 and 2 fall through the switch and change nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ImmersionBar.with(getActivity()).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.white).init();
                    break;
                case 2:
                    ImmersionBar.with(getActivity()).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps isAnimateIng true from the start of an animation until it ends or is cancelled. The
     * scroll listener's subclasses also flip isShow at the start.
     */
    class StateListener implements ViewPropertyAnimatorListener {

        @Override
        public void onAnimationStart(View view) {
            isAnimateIng = true;
        }

        @Override
        public void onAnimationEnd(View view) {

            isAnimateIng = false;

        }

        @Override
        public void onAnimationCancel(View view) {
            isAnimateIng = false;
        }
    }

    /**
     * 根据控件id判断点击的视图
     *
     * @param view
     * @param position
     */
    final void setOnItemClick(View view, int position) {

        // Dispatches a top-section child click by view id. goods_layout1 to 3 open items 0 to 2 of
        // the first panicEntList group, and goods_layout4 to 6 open items of the second; each
        // opens only if that group and item exist. grouping_relayout1 and 2 open their group's
        // list by the group_id of its first item.
        switch (view.getId()) {
            case R.id.avd_img1:
                Intent intent1 = new Intent(mActivity, MarketGoodsListActivity.class);
                startActivity(intent1);
                break;
            case R.id.avd_img2:
                starToAct(popularAvds.get(0).smallimg.get(1).link_type, popularAvds.get(0).smallimg.get(1).link_id);
                break;
            case R.id.avd_img3:
                starToAct(popularAvds.get(0).smallimg.get(2).link_type, popularAvds.get(0).smallimg.get(2).link_id);
                break;
            case R.id.avd_img4:
                starToAct(popularAvds.get(0).smallimg.get(3).link_type, popularAvds.get(0).smallimg.get(3).link_id);
                break;
            case R.id.avd_img5:
                starToAct(popularAvds.get(0).smallimg.get(4).link_type, popularAvds.get(0).smallimg.get(4).link_id);
                break;
            case R.id.avd_img6:
                // The big image opens its link only when bigimg is present.
                if (popularAvds.get(0).bigimg != null) {
                    starToAct(popularAvds.get(0).bigimg.link_type, popularAvds.get(0).bigimg.link_id);
                }

                break;
            case R.id.goods_layout1:
                if (panicEntList.size() >= 1 && panicEntList.get(0).list.size() >= 1)
                    startActivityDet("" + panicEntList.get(0).list.get(0).id);
                break;
            case R.id.goods_layout2:
                if (panicEntList.size() >= 1 && panicEntList.get(0).list.size() >= 2)
                    startActivityDet("" + panicEntList.get(0).list.get(1).id);
                break;
            case R.id.goods_layout3:
                if (panicEntList.size() >= 1 && panicEntList.get(0).list.size() >= 3)
                    startActivityDet("" + panicEntList.get(0).list.get(2).id);
                break;
            case R.id.goods_layout4:
                if (panicEntList.size() >= 2 && panicEntList.get(1).list.size() >= 1)
                    startActivityDet("" + panicEntList.get(1).list.get(0).id);
                break;
            case R.id.goods_layout5:
                if (panicEntList.size() >= 2 && panicEntList.get(1).list.size() >= 2)
                    startActivityDet("" + panicEntList.get(1).list.get(1).id);
                break;
            case R.id.goods_layout6:
                if (panicEntList.size() >= 2 && panicEntList.get(1).list.size() >= 3)
                    startActivityDet("" + panicEntList.get(1).list.get(2).id);
                break;
            case R.id.grouping_relayout1:
                if (panicEntList.size() >= 1 && panicEntList.get(0).list.size() >= 1) {
                    // Stored in the fragment's bundle and into fields, then started at once.
                    bundle = new Bundle();
                    bundle.putString("Tag", Tag);
                    bundle.putString("groupid", "" + panicEntList.get(0).list.get(0).group_id);
                    into = new Intent(getActivity(), HomeGroupGoodsActivity.class);
                    into.putExtras(bundle);
                    startActivity(into);
                }
                break;
            case R.id.grouping_relayout2:
                if (panicEntList.size() >= 2 && panicEntList.get(1).list.size() >= 1) {
                    bundle = new Bundle();
                    bundle.putString("Tag", Tag);
                    bundle.putString("groupid", "" + panicEntList.get(1).list.get(0).group_id);
                    into = new Intent(getActivity(), HomeGroupGoodsActivity.class);
                    into.putExtras(bundle);
                    startActivity(into);
                }
                break;
        }

    }

    private void starToAct(int link_type, String link_id) {
        // link_type 0 opens link_id as a page in BrowsePathActivity, 1 opens goods details, 2
        // opens a group list, and 3 opens a shop, unless link_id is "0", which only shows a toast.
        // Any other value does nothing.
        switch (link_type) {
            case 0:
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setTitleText("详情")
                        .setPreviousName("返回")
                        .build();
                bundle.putString("path", link_id);
                ((XFBaseActivity) mActivity).intoActivity(BrowsePathActivity.class, bundle);
                break;
            case 1:
                startActivityDet(link_id);

                break;
            case 2:

                this.bundle = new Bundle();
                this.bundle.putString("Tag", Tag);
                this.bundle.putString("groupid", link_id);
                into = new Intent(getActivity(), HomeGroupGoodsActivity.class);
                into.putExtras(this.bundle);
                startActivity(into);
                break;
            case 3:
                /******跳转店铺详情********/
                if (!link_id.equals("0")) {
                    this.bundle = new Bundle();
                    into = new Intent(getActivity(), BSOnlineShopDetActivity.class);
                    this.bundle.putString("shopid", link_id);
                    into.putExtras(this.bundle);
                    startActivity(into);
                } else {
                    ToastUtils.getInstanc(mActivity).showToast("暂不支持自营店铺");

                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a non-null, non-empty user id starts the check, so logged-out users get no dialogs.
        // The check runs on every resume; the flags used by HomeFragment$14 and HomeFragment$15
        // keep the dialogs from repeating.
        if (getUserId() != null && !getUserId().equals("")) {
            certiFication();
        }
    }

    /********************************弹窗*************************************************/

    //实名认证检查
    private void certiFication() {

        HashMap<String, String> params = new HashMap<>();
        params.put("mid", getUserId());

        // The reply goes to HomeFragment$14, which may show smrzDialog or go on to checkTxTrue.
        postData("certification", params).execute(new HomeFragment$14(this));

    }

    /******信息同步*******/
    final void checkTxTrue() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", getUserId());

        // Package-visible and final so HomeFragment$14 can call it. The reply goes to
        // HomeFragment$15, which shows txDialog when need_confirm is 1.
        postData("certification/check", params).execute(new HomeFragment$15(this));

    }

    /******实名申请*****/
    final void certiConfirm() {
        ((MainActivity) mActivity).showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", getUserId());
        // Sends accept 1 with the user id. The loading indicator is hidden on both success and
        // error; the reply's msg or the exception message is then shown as a toast.
        params.put("accept", "1");
        postData("certification/confirm", params).execute(new JsonCallback<Result<NoDataEnt>>() {

            @Override
            public void onSuccess(Result<NoDataEnt> result, okhttp3.Call call, Response response) {
                ((MainActivity) mActivity).hideLoading();
                ToastUtil.showToast(getActivity(), result.msg);
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ((MainActivity) mActivity).hideLoading();
                ToastUtil.showToast(getActivity(), e.getMessage());
            }
        });

    }

    private void startActivityDet(String goodsId) {
        // Stored in the shared bundle and into fields. goodsType is fixed at "ordinary", matching
        // HomeFragment$2.
        bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("goodsType", "ordinary");
        into = new Intent(getActivity(), BsGoodsDetailsActivity.class);
        into.putExtras(bundle);
        startActivity(into);
    }

    //所有扫能扫到的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 100 with a non-null intent; a missing extras bundle ends it
        // there.
        if (requestCode == 100 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A successful scan whose text contains "|" goes to ScanResultActivity; other text
            // only appears in a toast. A failed parse shows a long toast, and any other
            // result_type is ignored.
            if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                String str = bundle.getString("result_string");
                if (str.contains("|")) {

                    bundle = new Bundle();
                    bundle.putString("data", str);
                    Intent intent = new Intent(mActivity, ScanResultActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    ToastUtils.getInstanc(mActivity).showToast("扫描结果:" + str);
                }


            } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {
                Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Throws the Throwable unchanged through an erased cast, so onViewClicked lets checked
     * exceptions out unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
