/*
 * Builds the account page: a cached root view with profile text fields above a RecyclerView of
 * seven menu sections, each section backed by one of seven MineMenuEntity lists. initView fills
 * the lists and the adapter. When an openid is stored, it then requests share status, merchant
 * status and earnings flow. User info itself is loaded by onResume, by pull-to-refresh and on a
 * RefreshEvent, and the responses write into the views, the first row entity, menuList7 and static
 * fields that other classes can read. Header clicks pass through SingleClickAspect before reaching
 * onViewClicked_aroundBody0, and setUserVisibleHint drives status-bar styling plus the
 * onResume/onPause calls made during ViewPager paging.
 */
package com.quatadex.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.quatadex.app.R;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.PersonalInfoActivity;
import com.quatadex.app.adapter.MineMultiAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseFragment;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.BsAppstatus;
import com.quatadex.app.entity.Goldshare_Status;
import com.quatadex.app.entity.Member_flow;
import com.quatadex.app.entity.MineMenuEntity;
import com.quatadex.app.entity.MineMultiItemEntity;
import com.quatadex.app.entity.UserEntity;
import com.quatadex.app.events.RefreshEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.ProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends XFBaseFragment {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.tv_superior)
    TextView tvSuperior;
    @BindView(R.id.tv_golden_horse)
    TextView tvGoldenHorse;
    @BindView(R.id.golden_horse_layout)
    RelativeLayout goldenHorseLayout;
    @BindView(R.id.tv_spike_coupon)
    TextView tvSpikeCoupon;
    @BindView(R.id.spike_coupon_layout)
    RelativeLayout spikeCouponLayout;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.earnings_layout)
    RelativeLayout earningsLayout;
    @BindView(R.id.total_monthly_layout)
    RelativeLayout totalMonthlyLayout;
    @BindView(R.id.tv_total_monthly)
    TextView tvTotalMonthly;
    @BindView(R.id.qgzl_monthly)
    TextView qgzl_monthly;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Set only on the first view creation, when ButterKnife binds the fields; later onCreateView
     * calls reuse the cached view and leave this unchanged.
     */
    Unbinder unbinder;
    private List<MineMultiItemEntity> dataList;
    private List<MineMenuEntity> menuList1;
    private List<MineMenuEntity> menuList2;
    private List<MineMenuEntity> menuList3;
    private List<MineMenuEntity> menuList4;
    private List<MineMenuEntity> menuList5;
    private List<MineMenuEntity> menuList6;
    private List<MineMenuEntity> menuList7;
    /**
     * Cached inflated tree, kept across onCreateView calls so the bound fields keep pointing at
     * the same views.
     */
    View rootView = null;
    /**
     * Created anew by every initView call and needed by getMenuList7, which notifies it after
     * refilling menuList7.
     */
    MineMultiAdapter adapter;
    /**
     * Created lazily by the first showLoading and reused after that.
     */
    private ProgressDialog progressDialog;
    private static boolean isFirstEnter = true;
    /**
     * These statics are overwritten by each successful setUserInfo; being static, they are shared
     * by all instances and readable from other classes without a fragment reference.
     */
    public static int level;
    public static double profit;
    public  static  String Vipname = "";
    public  static  String whetherauction = "";
    /**
     * Holds the last non-null earnings flow from getMember_flow; a response with null data leaves
     * the previous value, which is null before any success.
     */
    public    static  Member_flow memberFlow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {   // 缓存 View 为空时才创建
            rootView = View.inflate(getActivity(), R.layout.fragment_mine, null);

            // Binding happens only here, so the @BindView fields refer to the first inflated tree
            // for the fragment's whole life.
            unbinder = ButterKnife.bind(this, rootView);
        } else {                                                  //复用缓存的 rootView 前，需先把它从原父容器中移除
            // A View can have only one parent, and adding the cached view to a new container while
            // it is still attached would throw IllegalStateException, so it is detached first.
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after every onCreateView, including when the cached view is reused, so the lists,
        // adapter and listeners are rebuilt each time.
        initView();
    }

    /**
     * 界面初始化
     */
    private void initView() {

        // Fresh lists each time, so a rebuilt adapter never shares entries with an earlier one.
        dataList = new ArrayList<>();
        menuList1 = new ArrayList<>();
        menuList2 = new ArrayList<>();
        menuList3 = new ArrayList<>();
        menuList4 = new ArrayList<>();
        menuList5 = new ArrayList<>();
        menuList6 = new ArrayList<>();
        menuList7 = new ArrayList<>();
        // menuList7 is not filled here because getMenuList7 notifies the adapter, which does not
        // exist yet; the list stays empty until getMerchantStatus answers.
        getMenuList1();
        getMenuList2();
        getMenuList3();
        getMenuList4();
        getMenuList5();
        getMenuList6();

        // Row type n carries its menus in the nth list slot and null in every other slot. The
        // adapter holds these same list objects, so refilling one in place and notifying updates
        // that row.
        dataList.add(new MineMultiItemEntity(1, menuList1, null, null, null, null, null, null));
        dataList.add(new MineMultiItemEntity(2, null, menuList2, null, null, null, null, null));
        dataList.add(new MineMultiItemEntity(3, null, null, menuList3, null, null, null, null));
        dataList.add(new MineMultiItemEntity(4, null, null, null, menuList4, null, null, null));
        dataList.add(new MineMultiItemEntity(5, null, null, null, null, menuList5, null, null));
        dataList.add(new MineMultiItemEntity(6, null, null, null, null, null, menuList6, null));
        dataList.add(new MineMultiItemEntity(7, null, null, null, null, null, null, menuList7));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MineMultiAdapter(dataList);
        recyclerView.setAdapter(adapter);
        //刷新栏scheme颜色
        refreshLayout.setColorSchemeColors(
                Color.RED,
                Color.GREEN,
                Color.BLACK,
                Color.YELLOW,
                Color.BLUE);
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(() -> {
            //未登录则提示先登录
            if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                // getUserInfo's success and error callbacks both call setRefreshing(false), which
                // ends the pull-to-refresh spinner.
                getUserInfo();
                getShareStatus();//获取分享的状态
                getMerchantStatus();//获取商家的状态
                getMember_flow();//获取收益明细
            } else {
                ToastUtils.getInstanc(mActivity).showToast("你还没有登录，请先登录");
            }
        });

        //已登录则请求分享、商家及收益的状态
        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {

            // User info is not requested here; onResume fetches it once the page is visible.
            getShareStatus();//获取分享的状态
            getMerchantStatus();//获取商家的状态
            getMember_flow();//获取收益明细
        } else {
            LogUtils.i("你还没有登录，请先登录");
        }
    }

    /**
     * 获取收益明细
     */
    private void getMember_flow() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mid", getUserId());
        postData("center/member_flow", map).execute(new JsonCallback<Result<Member_flow>>() {
            @Override
            public void onSuccess(Result<Member_flow> result, Call call, Response response) {
                // A null data field keeps whatever memberFlow held before.
                if(result.data != null){
                   memberFlow  = result.data;
                }
            }
        });
    }


    /**
     * 商家入驻的状态
     */
    private void getMerchantStatus() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", getUserId());
        postData("merchant/merchantstatus", map).execute(new JsonCallback<Result<BsAppstatus.DataBeanX>>() {
            @Override
            public void onSuccess(Result<BsAppstatus.DataBeanX> result, Call call, Response response) {
                //商家状态为1时显示商家管理，否则显示商家入驻
                if (result.data != null && result.data.data != null && result.data.data.shop_status == 1) {
                    // A shop_status of 1 shows 商家管理. A null at either data level, any other
                    // status, or an error (onError below) gives 商家入驻. Both paths rebuild menuList7
                    // and refresh the adapter.
                    getMenuList7(1);
                } else {
                    getMenuList7(0);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request still fills menuList7, so the merchant entry appears even when
                // the call fails.
                getMenuList7(0);
            }
        });
    }

    /**
     * 获取分享的状态
     */
    private void getShareStatus() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Sent with an empty parameter map, unlike the other requests here, which pass a user id.
        postData("rushbuy/goldshare_status", map).execute(new JsonCallback<Result<Goldshare_Status>>() {
            @Override
            public void onSuccess(Result<Goldshare_Status> result, Call call, Response response) {
                if (result.data != null) {
                    // Stored on the first row's entity, the same object the adapter received
                    // through dataList; no notify call follows.
                    dataList.get(0).goldshare_status = result.data.data;
                    dataList.get(0).transfer_poundage = result.data.transfer_poundage;
                }

            }
        });
    }

    /**
     * 获取用户信息接口
     */
    private void getUserInfo() {
        String openid = SPUtils.getOpenid(mActivity);
        LogUtils.d("token---" + SPUtils.getToken(mActivity));
        // The dialog is closed again early in both onError and onSuccess, so every outcome reaches
        // hideLoading.
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getUserInfo(openid, SPUtils.getToken(mActivity))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<UserEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<UserEntity> data) {
                        LogUtils.i("====" + data);
                        hideLoading();
                        refreshLayout.setRefreshing(false);
                        // Success needs a non-empty model, code 1 and non-empty data; every other
                        // case ends in a toast.
                        if (!VerifyUtils.isEmpty(data)) {
                            if (1 == data.getCode() && !VerifyUtils.isEmpty(data.getData())) {
                                setUserInfo(data.getData());
                            } else {
                                // A message containing the token-error text means the stored login
                                // is invalid: stored user data is cleared and a dialog offers to
                                // open Login2Activity, while the toast below still shows the
                                // message.
                                if (!VerifyUtils.isEmpty(data.getMsg()) && data.getMsg().contains("令牌错误")) {
                                    SPUtils.clearUser(mActivity);
                                    showHintDialog("您的账号登录验证已过期,请重新登录认证？", () -> intoActivity(Login2Activity.class, null));
                                }
                                // Falls back to a fixed text when the server sent no message.
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMsg()) ? "获取用户信息失败!" : data.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }

                    }
                });
    }

    /**
     * 设置我的信息
     */
    private void setUserInfo(UserEntity data) {
        if (!VerifyUtils.isEmpty(data)) {
            String mid;
            // A missing id becomes an empty string so the label can still be built.
            mid = VerifyUtils.isEmpty(data.getId()) ? "" : data.getId();

            //头像
            if (!VerifyUtils.isEmpty(ivAvatar)) {
                PicasooUtil.setImageUrl(mActivity, data.getHeadimg(), R.mipmap.icon_default_image, ivAvatar);
            }

            //用户名
            tvNickname.setText(VerifyUtils.isEmpty(data.getNickname()) ? "" : data.getNickname()
                    + "（ID：" + mid + "）");

            //判断区域增值服务类型
            if (!VerifyUtils.isEmpty(data.getSercity())) {
                // Region label: service wins when non-empty, else city, else empty. Example: with
                // service "" and city "A", mobile is "A", so the level text becomes vipname +
                // "（A）" + whetherauction.
                String mobile = "";
                if (data.getSercity() != null) {
                    if (data.getSercity().service != null && !data.getSercity().service.equals("")) {
                        mobile = data.getSercity().service;
                    } else if (data.getSercity().getCity() != null && !data.getSercity().getCity().equals("")) {
                        mobile = data.getSercity().getCity();
                    }
                }

                //个人VIP等级
                tvMemberLevel.setText(VerifyUtils.isEmpty(data.getVipname()) ? "" : data.getVipname() + "（" + mobile + "）" + data.whetherauction);
            } else {
                //个人VIP等级
                tvMemberLevel.setText(VerifyUtils.isEmpty(data.getVipname()) ? "" : data.getVipname() + data.whetherauction);
            }

            // Unlike the views, which show an empty string, these statics store 无 when a value is
            // missing.
            Vipname = VerifyUtils.isEmpty(data.getVipname()) ? "无" : data.getVipname();
            whetherauction = VerifyUtils.isEmpty(data.whetherauction) ? "无" : data.whetherauction;
            // level and profit are copied as they are, without an empty check.
            level = data.level;
            profit = data.profit;
            //上级推荐人
            if (!VerifyUtils.isEmpty(data.getAgent())) {
                // The superior line is updated only when an agent exists; otherwise it keeps its
                // previous text.
                int agenId = data.getAgent().getId();
                String agenNickName = VerifyUtils.isEmpty(data.getAgent().getNickname()) ? "无" : data.getAgent().getNickname();
                tvSuperior.setText("分享人ID：" + agenId + "（昵称：" + agenNickName + "）");
            }

            //我的拍马
            tvGoldenHorse.setText(VerifyUtils.isEmpty(data.getGold_horse()) ? "" : data.getGold_horse());

            //我的秒杀
            tvSpikeCoupon.setText(VerifyUtils.isEmpty(data.getKill_ticket()) ? "" : data.getKill_ticket());

            //预计收益
            tvEarnings.setText(VerifyUtils.isEmpty(data.getHope_profit()) ? "" : data.getHope_profit());

            //本月累计收益
            tvTotalMonthly.setText(VerifyUtils.isEmpty(data.getCurmonth()) ? "" : data.getCurmonth());
        }
    }


    @Subscribe
    public void onListDataChange(RefreshEvent event) {
        // Each RefreshEvent delivered by EventBus reloads user info, which shows the loading
        // dialog and updates the header.
        getUserInfo();
    }


    /**
     * 收益明细
     */
    public List<MineMenuEntity> getMenuList1() {
        // Each getMenuList method clears its list before adding, so repeated calls give the same
        // fixed entries instead of duplicates.
        menuList1.clear();
        menuList1.add(new MineMenuEntity("earnings", "收益明细", R.mipmap.icon_earnings_detail));
        menuList1.add(new MineMenuEntity("consumption", "消费明细", R.mipmap.icon_consumer_details));
        menuList1.add(new MineMenuEntity("voucher", "券收支明细", R.mipmap.icon_voucher_details));
        menuList1.add(new MineMenuEntity("release_record", "结算记录", R.mipmap.icon_release_record));
        menuList1.add(new MineMenuEntity("tuik_record", "退款记录", R.mipmap.icon_buy_golden_horse_record));
        return menuList1;
    }

    /**
     * 记录管理
     */
    public List<MineMenuEntity> getMenuList2() {
        menuList2.clear();
        menuList2.add(new MineMenuEntity("snatch", "抢购记录", R.mipmap.icon_snatch_record));
        menuList2.add(new MineMenuEntity("spike", "秒杀记录", R.mipmap.icon_spike_record));
        menuList2.add(new MineMenuEntity("consignment", "寄卖记录", R.mipmap.icon_onsignment_record));
        menuList2.add(new MineMenuEntity("needConsignment", "我要寄卖", R.mipmap.icon_want_consign));
        return menuList2;
    }

    /**
     * 我的资产
     */
    public List<MineMenuEntity> getMenuList3() {
        menuList3.clear();
        menuList3.add(new MineMenuEntity("goldenHorseBuy", "余额充值", R.mipmap.icon_buy_golden_horse));
        menuList3.add(new MineMenuEntity("goldenHorseShare", "余额分享", R.mipmap.icon_golden_horse_share));
        menuList3.add(new MineMenuEntity("withdraw", "我要提现", R.mipmap.icon_withdraw));
        menuList3.add(new MineMenuEntity("goldenHorseRecord", "余额充值记录", R.mipmap.icon_buy_golden_horse_record));
        menuList3.add(new MineMenuEntity("goldenHorseShareRecord", "余额分享记录", R.mipmap.icon_share_record));
        menuList3.add(new MineMenuEntity("regionalQuery", "区域查询", R.mipmap.icon_regional_query));
        menuList3.add(new MineMenuEntity("withdrawalsRecord", "提现记录", R.mipmap.icon_withdraw_record));
        menuList3.add(new MineMenuEntity("shouyiqianbao", "收益钱包", R.mipmap.icon_earnings_detail));
        return menuList3;
    }

    /**
     * 我的粉丝
     */
    public List<MineMenuEntity> getMenuList4() {
        menuList4.clear();
        menuList4.add(new MineMenuEntity("myFans", "我的粉丝", R.mipmap.icon_my_fans));
        menuList4.add(new MineMenuEntity("myQRCode", "我的二维码", R.mipmap.icon_my_qr_code));
        menuList4.add(new MineMenuEntity("upgrade", "升级", R.mipmap.icon_upgrade));
        menuList4.add(new MineMenuEntity("collection", "收藏", R.mipmap.my_33));
        return menuList4;
    }

    /**
     * 我的订单
     */
    public List<MineMenuEntity> getMenuList5() {
        menuList5.clear();
        menuList5.add(new MineMenuEntity("pendingPay", "待付款", R.mipmap.icon_pending_pay));
        menuList5.add(new MineMenuEntity("waitShip", "待发货", R.mipmap.icon_pending_receipt));
        menuList5.add(new MineMenuEntity("receipt", "待收货", R.mipmap.icon_receipt));
        menuList5.add(new MineMenuEntity("comment", "待评价", R.mipmap.icon_comment));
        return menuList5;
    }

    /**
     * 我的物流
     */
    public List<MineMenuEntity> getMenuList6() {
        menuList6.clear();
        // These entries reuse keys that menuList7 also uses, and the last two share the key
        // tonglianpay.
        menuList6.add(new MineMenuEntity("personalInfo", "去赶集", R.mipmap.my_25));
        menuList6.add(new MineMenuEntity("addressManage", "我的货物", R.mipmap.my_26));
        menuList6.add(new MineMenuEntity("tonglianpay", "我卖出的", R.mipmap.my_27));
        menuList6.add(new MineMenuEntity("tonglianpay", "我买到的", R.mipmap.my_28));
        return menuList6;
    }

    /**
     * 其他功能
     */
    public List<MineMenuEntity> getMenuList7(int type) {
        // Clearing in place keeps the list object the adapter holds. Example: type 1 gives 10
        // entries with 商家管理 fourth, and any other type puts 商家入驻 in that slot.
        menuList7.clear();
        menuList7.add(new MineMenuEntity("personalInfo", "个人信息", R.mipmap.icon_personal_info));
        menuList7.add(new MineMenuEntity("addressManage", "地址管理", R.mipmap.icon_address_manage));
        menuList7.add(new MineMenuEntity("tonglianpay", "快捷支付", R.mipmap.tl_pay_ioc));
        if (type == 1) {
            menuList7.add(new MineMenuEntity("bsruzhu", "商家管理", R.mipmap.my_32));
        } else {
            menuList7.add(new MineMenuEntity("bsruzhu", "商家入驻", R.mipmap.my_32));
        }
        menuList7.add(new MineMenuEntity("businessschool", "商学院", R.mipmap.my_34));
        menuList7.add(new MineMenuEntity("suggestion", "投诉建议", R.mipmap.my_35));

        menuList7.add(new MineMenuEntity("shop_direct", "消费佣金", R.mipmap.my_36));
        menuList7.add(new MineMenuEntity("public_welfare", "投资记录", R.mipmap.my_45));
        menuList7.add(new MineMenuEntity("choujiang", "我的抽奖", R.mipmap.choujiang));
        menuList7.add(new MineMenuEntity("dikou", "抵扣券", R.mipmap.dikou));
        // Needs adapter to exist, so initView must have run first; when called from network
        // callbacks it refreshes every row, not only menuList7's.
        adapter.notifyDataSetChanged();
        return menuList7;
    }

    /**
     * Static join point for onViewClicked, filled once by ajc$preClinit during class
     * initialisation so it exists before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The factory records the method's name, declaring type, parameter type and name, and
        // return type, and each click's join point is built from that record.
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.fragment.MineFragment", "android.view.View", "view", "", "void"), 491);
    }

    static final void onViewClicked_aroundBody0(MineFragment mineFragment, View view, JoinPoint joinPoint) {
        // Only info_layout and iv_avatar have cases; clicks on the other four layouts bound by
        // @OnClick arrive here and do nothing.
        switch (view.getId()) {
            case R.id.info_layout:
                //进入个人信息
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mineFragment.mActivity))) {
                    // The host activity must be an XFBaseActivity, since both branches cast
                    // mActivity to it. Logged-in users open PersonalInfoActivity with a title
                    // bundle; others are sent to Login2Activity and shown a toast.
                    Bundle bundle = new TitleResourceBuilder(mineFragment.mActivity)
                            .setTitleText(mineFragment.mActivity.getString(R.string.tv_personal_info))
                            .setPreviousName(mineFragment.mActivity.getString(R.string.tv_return)).build();
                    ((XFBaseActivity) mineFragment.mActivity).intoActivity(PersonalInfoActivity.class, bundle);
                } else {
                    ((XFBaseActivity) mineFragment.mActivity).intoActivity(Login2Activity.class, null);
                    ToastUtils.getInstanc(mineFragment.mActivity).showToast("你还没有登录，请先登录");
                }
                break;
            case R.id.iv_avatar:
                //进入个人信息
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mineFragment.mActivity))) {
                    // Same handling as info_layout, so tapping the avatar and tapping the info
                    // area behave the same.
                    Bundle bundle = new TitleResourceBuilder(mineFragment.mActivity)
                            .setTitleText(mineFragment.mActivity.getString(R.string.tv_personal_info))
                            .setPreviousName(mineFragment.mActivity.getString(R.string.tv_return)).build();
                    ((XFBaseActivity) mineFragment.mActivity).intoActivity(PersonalInfoActivity.class, bundle);
                } else {
                    ((XFBaseActivity) mineFragment.mActivity).intoActivity(Login2Activity.class, null);
                    ToastUtils.getInstanc(mineFragment.mActivity).showToast("你还没有登录，请先登录");
                }
                break;
        }
    }

    @SingleClick(2000)
    @OnClick({R.id.info_layout, R.id.iv_avatar, R.id.golden_horse_layout, R.id.earnings_layout, R.id.spike_coupon_layout, R.id.total_monthly_layout})
    public void onViewClicked(View view) {
        try {
            // Each click builds a join point that carries the fragment as both this and target,
            // and the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure packs fragment, view and join point in the order
            // MineFragment$AjcClosure1.run reads them. SingleClickAspect receives it and runs the
            // body through that closure when it proceeds.
            aspect.aroundJoinPoint(new MineFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ never returns; throwing its result only gives the statement a throw form
            // for Java's flow rules, while the original throwable, checked or not, propagates
            // unchanged.
            throw rethrow$(throwable);
        }
    }

    /**
     * 显示加载弹窗
     */
    public void showLoading() {
        // Creation needs mActivity, so the dialog is made on first use rather than when the
        // fragment is constructed.
        if (VerifyUtils.isEmpty(progressDialog)) {
            progressDialog = new ProgressDialog(mActivity);
        }
        progressDialog.show();
    }

    /**
     * 隐藏加载弹窗
     */
    public void hideLoading() {
        // Does nothing when showLoading was never called.
        if (!VerifyUtils.isEmpty(progressDialog)) {
            progressDialog.dismiss();
        }
    }

    /**
     * 实现状态栏图标和文字颜色的变色
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler binds to the Looper of the thread that built the fragment,
            // so the status-bar change runs on a later pass of that loop rather than inside
            // setUserVisibleHint; only what == 1 is acted on.
            if (msg.what == 1) {
                ImmersionBar.with(getActivity()).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
            }
        }
    };

    /**
     * 在viewpager+fragment情况下，懒加载改变状态栏颜色
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Posted through the handler instead of applied directly, so getActivity() is read
            // when the message runs.
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        }
        // ViewPager paging changes visibility without lifecycle calls, so becoming visible while
        // resumed replays onResume and becoming hidden calls onPause. Becoming visible before the
        // fragment is resumed does nothing here, and the later real onResume handles it.
        if (isVisibleToUser && this.isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onPause() {
        // Also reached from setUserVisibleHint(false); it only delegates to the base class.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The hint check stops off-screen pages that resume together with the visible one from
        // fetching data or redirecting.
        if (this.getUserVisibleHint()) {
            if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                // Together with setUserVisibleHint, this refetches user info and merchant status
                // each time the page becomes visible.
                getUserInfo();
                getMerchantStatus();//获取商家的状态
            } else {
                // Without an openid the user is sent to Login2Activity every time this page
                // resumes while visible; the cast requires an XFBaseActivity host.
                LogUtils.i("你还没有登录，请先登录");
                ((XFBaseActivity) getActivity()).intoActivity(Login2Activity.class, null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 以非受检方式重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable at runtime, so any throwable, checked ones
        // included, is thrown without wrapping and without a throws clause at the caller.
        throw (T) thrown;
    }
}
