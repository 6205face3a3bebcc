/*
 * Shows a paged, tab-filtered list of flash-sale order records and lets the user act on each
 * record according to its status. The selected tab sets mStatus. Every reload goes through
 * getSpikeOrderList, which reads mStatus and pageNo and then either replaces or appends to
 * dataList, the same list the adapter displays. Pull-to-refresh, tab selection, onResume and most
 * order actions all lead back to a page-1 reload, while reaching the end of the list requests the
 * next page. Row buttons dispatch on the record's status: logistics and evaluation open other
 * screens, and the other actions each make one network call followed by a toast.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.adapter.SpikeRecordAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.SpikeRecordEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.SpacesItemDecoration;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.CustomDialog;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.quatadex.app.widgets.PayDialog;
import com.quatadex.app.widgets.PayPwdEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SpikeRecordActivity extends XFBaseActivity {

    @BindView(R.id.tab_menu_layout)
    TabLayout tabMenuLayout;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SpikeRecordAdapter adapter;
    /**
     * Handed to the adapter in initView and afterwards only cleared or appended to, never
     * reassigned, so changes appear once notifyDataSetChanged is called. Row click handlers index
     * into it by adapter position.
     */
    List<SpikeRecordEntity.ListBean> dataList;
    /**
     * The array index is the tab position that the listeners in setTabDatas map to a status, so
     * adding or reordering a tab needs a matching case there.
     */
    private String[] tabMenuList = {"全部", "待付款","待发货", "待收货", "订单完成"};
    private int totalPages = 0;
    /**
     * One-based page requested next. Refresh and onResume set it to 1. Load-more raises it by one
     * before the request and lowers it again when that page fails or comes back empty, e.g. 2 goes
     * to 3 for the request and back to 2 if no rows arrive.
     */
    private int pageNo = 1;
    /**
     * Sent as the status argument of every list request. Only the tab listeners change it, and its
     * starting value "100" matches tab 0 for the first load.
     */
    private String mStatus = "100";//100全部 0待付款 1待发货 2待收货 3完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spike_record);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A "bundle" extra from the launching intent is used as the title configuration as is; a
        // default title with a return label is built here only when that extra is absent.
        changeTitle(new ChangeTitleEvent((bundle == null) ? new TitleResourceBuilder(SpikeRecordActivity.this)
                .setTitleText(getString(R.string.tv_spike_order))
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);

        // Runs after ButterKnife.bind because initView uses the bound tab, refresh and list views.
        initView();

    }

    private void initView() {
        setTabDatas();
        dataList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SpikeRecordAdapter(R.layout.item_spike_record_layout, dataList);
        recyclerView.setAdapter(adapter);
        //设置分割线
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8)));

        // With auto load-more enabled, reaching the end of the list fires onLoadMore without a
        // pull gesture.
        refreshLayout.setEnableAutoLoadMore(true);
        //事件处理
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 in FRIST mode, which makes getSpikeOrderList
                // clear dataList before filling it on success.
                pageNo = 1;
                getSpikeOrderList(Constants.RequestMode.FRIST);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. getSpikeOrderList undoes this on error
                // or on an empty page, so pageNo keeps pointing at the last page that actually
                // loaded.
                pageNo = pageNo + 1;
                getSpikeOrderList(Constants.RequestMode.LOAD_MORE);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored while the list is empty. The status checks below are separate
                // ifs, but a record holds one status, so at most one of them runs per click and a
                // status with no branch does nothing.
                if (dataList.size() > 0) {
                    switch (view.getId()) {
                        case R.id.tv_btn01:
                            //删除订单

                            if (-1 == dataList.get(position).getStatus()) {
                                // Status -1 only shows a toast here; no request is made.
                                ToastUtils.getInstanc(mActivity).showToast("删除订单");
                            }
                            //1-待付款：弹出支付密码
                            if (0 == dataList.get(position).getStatus()) {
                                // An empty order id becomes "", so the check below falls through
                                // to the "order does not exist" toast instead of opening the pay
                                // dialog.
                                String orderId = VerifyUtils.isEmpty(dataList.get(position).getOrderid()) ? "" : dataList.get(position).getOrderid();
                                //验证秒杀订单
                                if (!VerifyUtils.isEmpty(orderId)) {
                                    // The pay dialog opens only when the order id and both times
                                    // are present and both times are greater than zero; otherwise
                                    // an order-creation failure toast is shown.
                                    if (!VerifyUtils.isEmpty(dataList.get(position).getOrderid()) && !VerifyUtils.isEmpty(dataList.get(position).getStarttime())
                                            && !VerifyUtils.isEmpty(dataList.get(position).getEndtime()) && dataList.get(position).getStarttime() > 0 && dataList.get(position).getEndtime() > 0) {
                                        //弹出支付窗口
                                        showCheckPayPwd(dataList.get(position).getOrderid(), dataList.get(position).getStarttime(), dataList.get(position).getEndtime());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast("生成订单失败!");
                                    }
                                }else{
                                    ToastUtils.getInstanc(mActivity).showToast("订单不存在，或已失效");
                                }
                            }
                            //2-待发货申请发货
                            if (1 == dataList.get(position).getStatus()) {
                                // Shipping is requested with the stored openid and the record's id
                                // field, not its order id.
                                String openid = SPUtils.getOpenid(mActivity);
                                String id = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                                applyDelivery(openid, id);
                            }
                            //3-待收货查看物流
                            if (2 == dataList.get(position).getStatus()) {
                                String orderId = VerifyUtils.isEmpty(dataList.get(position).getOrderid()) ? "" : dataList.get(position).getOrderid();
                                // Image and title come only from the first goods entry. With no
                                // goods entries they stay "" and the logistics screen still opens.
                                String goods_img = "";
                                String goods_name = "";
                                //商品列表信息
                                if (!VerifyUtils.isEmpty(dataList.get(position).getOrdergoods())) {
                                    if (dataList.get(position).getOrdergoods().size() > 0) {
                                        goods_img = VerifyUtils.isEmpty(dataList.get(position).getOrdergoods().get(0).getGoods_image()) ? "" : dataList.get(position).getOrdergoods().get(0).getGoods_image();
                                        goods_name = VerifyUtils.isEmpty(dataList.get(position).getOrdergoods().get(0).getGoods_title()) ? "" : dataList.get(position).getOrdergoods().get(0).getGoods_title();
                                    }
                                }
                                String mProvince = "";//省份
                                String mCity = "";//城市
                                String mArea = "";//区域
                                String mAddress = "";//详细地址
                                // Missing address parts stay "", so they drop out of the
                                // concatenation below.
                                if (!VerifyUtils.isEmpty(dataList.get(position).getAddrinfo())) {
                                    mProvince = VerifyUtils.isEmpty(dataList.get(position).getAddrinfo().getProvince()) ? "" : dataList.get(position).getAddrinfo().getProvince();
                                    mCity = VerifyUtils.isEmpty(dataList.get(position).getAddrinfo().getCity()) ? "" : dataList.get(position).getAddrinfo().getCity();
                                    mArea = VerifyUtils.isEmpty(dataList.get(position).getAddrinfo().getArea()) ? "" : dataList.get(position).getAddrinfo().getArea();
                                    mAddress = VerifyUtils.isEmpty(dataList.get(position).getAddrinfo().getAddress()) ? "" : dataList.get(position).getAddrinfo().getAddress();
                                }
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setBackIconRes(R.mipmap.icon_back)
                                        .setTitleText(getString(R.string.tv_logistics_record))
                                        .setPreviousName(getString(R.string.tv_return))
                                        .build();
                                // The keys orderId, goods_img, goods_name and mAddress travel in
                                // the same bundle as the title settings for the logistics screen.
                                bundle.putString("orderId", orderId);
                                bundle.putString("goods_img", goods_img);
                                bundle.putString("goods_name", goods_name);
                                // The four parts are joined with no separator, e.g. province "P",
                                // city "C", area "A" and address "12 Road" give "PCA12 Road".
                                bundle.putString("mAddress", mProvince + mCity + mArea + mAddress);
                                intoActivity(LogisticsRecordActivity.class, bundle);

                            }
                            //4-订单完成-评价
                            if (3 == dataList.get(position).getStatus()) {
                                String orderId = VerifyUtils.isEmpty(dataList.get(position).getOrderid()) ? "" : dataList.get(position).getOrderid();
                                // The evaluation targets the first goods entry of the order; an
                                // empty goods id gives 0.
                                int goodId = VerifyUtils.isEmpty(dataList.get(position).getOrdergoods().get(0).getGoodid()) ? 0 : dataList.get(position).getOrdergoods().get(0).getGoodid();
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setTitleText(getString(R.string.tv_post_evaluation))
                                        .setTitleRightText(getResources().getString(R.string.tv_release))
                                        .setPreviousName(getString(R.string.tv_return))
                                        .build();
                                bundle.putString("orderId", orderId);
                                // goodId + "" turns the int into text, e.g. 42 becomes "42", or
                                // "0" when the id was empty.
                                bundle.putString("mGoodsId", goodId + "");
                                intoActivity(EvaluationActivity.class, bundle);
                            }
                            break;
                        case R.id.tv_btn02:
                            //1-取消订单
                            if (0 == dataList.get(position).getStatus()) {
                                // Cancellation is requested directly with the record's id, with no
                                // confirmation dialog on this path.
                                String id = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                                cancelOrder(id);
                            }
                            //2-待发货申请寄卖
                            if (1 == dataList.get(position).getStatus()) {
                                String openid = SPUtils.getOpenid(mActivity);
                                // Consignment uses the order id and the first goods entry's id.
                                // That id becomes "" when empty and its decimal text otherwise.
                                String orderId = VerifyUtils.isEmpty(dataList.get(position).getOrderid()) ? "" : dataList.get(position).getOrderid();
                                String goodId = VerifyUtils.isEmpty(dataList.get(position).getOrdergoods().get(0).getGoodid()) ? "" : dataList.get(position).getOrdergoods().get(0).getGoodid() + "";
                                applyConsignment(openid, orderId, goodId);
                            }
                            //3-待收货-确认收货
                            if (2 == dataList.get(position).getStatus()) {
                                // Receipt is confirmed with the record's id, and
                                // OrderConfirmReceipt then reloads the list.
                                String id = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                                OrderConfirmReceipt(id);
                            }
                            break;
                    }

                }
            }
        });

    }

    //确认取消订单
    public void showCancelOrder(final String orderId) {

        // The left button only closes the dialog. The right one calls cancelOrder with the given
        // id and then closes the dialog, so this path ends in the same reload as cancelOrder's own
        // callback.
        final CustomDialog mDialog = CustomDialog.getInstance(mActivity);
        mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
            @Override
            public void OnClick() {
                mDialog.dismiss();
            }
        });
        mDialog.setBakButton("确定", new CustomDialog.RightListener() {
            @Override
            public void OnClick() {
                cancelOrder(orderId);
                mDialog.dismiss();
            }
        });
        mDialog.showDialog("您确定要取消该订单吗？", true);
    }

    //申请发货
    final void applyDelivery(String openid, String id) {
        // Shows the loading indicator, which both callbacks hide. On a non-null response the
        // server's message is preferred over the built-in toast text, and the list is reloaded
        // whether or not the code is 1. A null response gives only the generic failure toast.
        showLoading();

        RxHttpUtils.createApi(ApiService.class).applyDelivery(openid, id).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseModel<String>>() {
            @Override
            protected void onError(String errorMsg) {
                // An error only logs and hides loading, so the list stays as it was.
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                LogUtils.i("====" + model);
                hideLoading();
                if (!VerifyUtils.isEmpty(model)) {
                    if (1 == model.getCode()) {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "申请发货成功!" : model.getMsg());
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "申请发货失败!" : model.getMsg());
                    }
                    if (!VerifyUtils.isEmpty(refreshLayout)) {
                        // autoRefresh reaches onRefresh, which resets pageNo to 1 and reloads the
                        // current tab.
                        refreshLayout.autoRefresh();
                    }
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            }
        });

    }

    //申请寄卖
    final void applyConsignment(String openid, String orderId, String goodId) {
        // Follows the same loading, toast and reload pattern as applyDelivery.
        showLoading();

        // The API call takes goodId before orderId, the reverse of this method's parameter order,
        // so keep both in step when either signature changes.
        RxHttpUtils.createApi(ApiService.class).applyConsignment(openid, goodId, orderId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseModel<String>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                LogUtils.i("====" + model);
                hideLoading();
                if (!VerifyUtils.isEmpty(model)) {
                    if (1 == model.getCode()) {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "申请寄卖成功!" : model.getMsg());
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "申请寄卖失败!" : model.getMsg());
                    }
                    if (!VerifyUtils.isEmpty(refreshLayout)) {
                        refreshLayout.autoRefresh();
                    }
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            }
        });

    }

    //秒杀记录
    private void getSpikeOrderList(Constants.RequestMode requestModel) {
        // mStatus and pageNo are read when the request is built, so the request reflects any tab
        // switch or page change made before this call. The fixed "3" is passed unchanged on every
        // request.
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        // The mode decides the outcome: FRIST replaces dataList and LOAD_MORE appends to it.
        RxHttpUtils.createApi(ApiService.class).getSpikeOrderList(openid, mStatus, "3", pageNo).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<SpikeRecordEntity>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                // On a network error, the list is left unchanged and a failed load-more steps
                // pageNo back, so the next attempt asks for the same page again.
                if (requestModel == Constants.RequestMode.LOAD_MORE) {
                    pageNo = pageNo - 1;
                }
                hideLoading();
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            protected void onSuccess(XFBaseModel<SpikeRecordEntity> model) {
                LogUtils.i("====" + model);
                // Both finish calls run on every success, so whichever indicator started this
                // request, refresh or load-more, stops spinning.
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                hideLoading();
                // The content view is restored first so that an empty or failure state from an
                // earlier load does not linger; the branches below switch back to the empty view
                // when needed.
                emptyLayout.showContent();
                if (!VerifyUtils.isEmpty(model) && model.getCode() == 1) {
                    if (requestModel == Constants.RequestMode.FRIST) {
                        // The list is cleared only after a code-1 response has arrived, so a
                        // failed refresh keeps the rows already shown.
                        dataList.clear();
                        if (model.getData() != null) {
                            if (model.getData().getList() != null) {
                                if (model.getData().getList().size() > 0) {
                                    dataList.addAll(model.getData().getList());
                                } else {
                                    // An empty list, a missing list and missing data all lead to
                                    // the same no-records view, and dataList stays empty.
                                    emptyLayout.showEmpty(R.mipmap.icon_no_data, "您还没有相关记录");
                                }
                            } else {
                                emptyLayout.showEmpty(R.mipmap.icon_no_data, "您还没有相关记录");
                            }
                        } else {
                            emptyLayout.showEmpty(R.mipmap.icon_no_data, "您还没有相关记录");
                        }
                    } else if (requestModel == Constants.RequestMode.LOAD_MORE) {
                        if (model.getData() != null) {
                            if (model.getData().getList() != null) {
                                if (model.getData().getList().size() > 0) {
                                    List<SpikeRecordEntity.ListBean> list = model.getData().getList();
                                    dataList.addAll(list);
                                    refreshLayout.finishLoadMore();
                                } else {
                                    // An empty page means the end was reached. The load-more
                                    // footer is marked as having no more data and pageNo drops
                                    // back, e.g. after a request for page 4 returns nothing,
                                    // pageNo is 3 again.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    pageNo = pageNo - 1;
                                }
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                pageNo = pageNo - 1;
                            }

                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            pageNo = pageNo - 1;
                        }
                    }
                    // Runs in both modes after dataList has changed, including when a refresh with
                    // no rows has just cleared it.
                    adapter.notifyDataSetChanged();
                } else {
                    // A null model or a code other than 1 leaves dataList unchanged and shows the
                    // failure view together with a toast.
                    emptyLayout.showEmpty(R.mipmap.icon_no_data, getString(R.string.tv_load_failed));
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));

                }
            }
        });
    }

    private void setTabDatas() {
        // Returns without adding tabs or a listener if the tab view was not bound.
        if (VerifyUtils.isEmpty(tabMenuLayout)) {
            return;
        }
        //循环添加选项卡
        for (String tabName : tabMenuList) {
            tabMenuLayout.addTab(tabMenuLayout.newTab().setText(tabName));
        }

        // Registered after the tabs exist, so the automatic selection of the first tab while they
        // are added fires no request and the first load is left to onResume.
        tabMenuLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i(tab.getText().toString().trim() + "选中");
                // Positions 0 to 4 follow tabMenuList order and map to the statuses "100", "0",
                // "1", "2" and "3"; any other position keeps the previous mStatus.
                switch (tab.getPosition()) {
                    case 0:
                        //全部
                        mStatus = "100";
                        break;
                    case 1:
                        //待付款
                        mStatus = "0";
                        break;
                    case 2:
                        //待发货
                        mStatus = "1";
                        break;
                    case 3:
                        //待收货
                        mStatus = "2";
                        break;
                    case 4:
                        //完成
                        mStatus = "3";
                        break;
                }
                // autoRefresh runs the refresh listener, which resets pageNo to 1 and reloads with
                // the new mStatus.
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.autoRefresh();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Repeats the selection mapping, so tapping the current tab again reloads it from
                // page 1.
                LogUtils.i(tab.getText().toString().trim() + "重新选中");
                switch (tab.getPosition()) {
                    case 0:
                        //全部
                        mStatus = "100";
                        break;
                    case 1:
                        //待付款
                        mStatus = "0";
                        break;
                    case 2:
                        //待发货
                        mStatus = "1";
                        break;
                    case 3:
                        //待收货
                        mStatus = "2";
                        break;
                    case 4:
                        //完成
                        mStatus = "3";
                        break;
                }
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.autoRefresh();
                }
            }
        });

    }

    //输入密码
    final void showCheckPayPwd(final String orderId, long startTime, long endTime) {
        // The forget-password link opens the password-reset screen with its own title bundle and
        // leaves the pay dialog as it is.
        final PayDialog payDialog = PayDialog.getInstance(mActivity);
        payDialog.setForgetPayPwdListener("忘记密码", new PayDialog.ForgetPayPwdListener() {
            @Override
            public void OnClick() {
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(getString(R.string.tv_forget_pay_password))
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                intoActivity(ForgetPayPasswordActivity.class, bundle);
            }
        });
        // Start and end times are multiplied by 1000 before they reach the dialog, e.g. 1500
        // becomes 1500000. Once the password is complete, onFinish sends the payment with the
        // entered text and then dismisses the dialog.
        payDialog.showDialog("请输入支付密码", startTime * 1000, endTime * 1000, new PayPwdEditText.OnTextFinishListener() {
                    @Override
                    public void onFinish(String str) {
                        ordinaryOrderPay(orderId, str);
                        payDialog.dismiss();
                    }

                    @Override
                    public void onAfterTextChanged(String number) {

                    }

                }, false);

    }

    //秒杀商品支付
    private void ordinaryOrderPay(String orderId, String paypwd) {
        // Unlike the other actions, payment reloads the list only when the code is 1; a failed
        // payment shows a toast and keeps the list as it is.
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils.createApi(ApiService.class).ordinaryOrderPay(openid, orderId, paypwd).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseModel<String>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                LogUtils.i("====" + model);
                hideLoading();
                if (!VerifyUtils.isEmpty(model)) {
                    if (1 == model.getCode()) {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "订单支付成功!" : model.getMsg());
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.autoRefresh();
                        }
                        // Redraws the current rows immediately; the reload started by autoRefresh
                        // replaces them when it completes.
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "订单支付失败!" : model.getMsg());

                    }
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            }
        });

    }

    //确认签收（收货）
    public void OrderConfirmReceipt(String orderId) {
        // The parameter receives the record's id from the row handler, and the list is reloaded
        // after any non-null response.
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils.createApi(ApiService.class).OrderConfirmReceipt(openid, orderId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseModel<String>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                LogUtils.i("====" + model);
                hideLoading();
                if (!VerifyUtils.isEmpty(model)) {
                    if (1 == model.getCode()) {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "确认收货成功!" : model.getMsg());
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "确认收货失败!" : model.getMsg());

                    }
                    if (!VerifyUtils.isEmpty(refreshLayout)) {
                        refreshLayout.autoRefresh();
                    }
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            }
        });

    }

    //订单取消
    public void cancelOrder(String orderId) {
        // Called with the record's id from the row handler and from showCancelOrder. Like
        // OrderConfirmReceipt, it reloads the list after any non-null response.
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils.createApi(ApiService.class).cancelOrder(openid, orderId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseModel<String>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                LogUtils.i("====" + model);
                hideLoading();
                if (!VerifyUtils.isEmpty(model)) {
                    if (1 == model.getCode()) {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "确认收货成功!" : model.getMsg());
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "确认收货失败!" : model.getMsg());

                    }
                    if (!VerifyUtils.isEmpty(refreshLayout)) {
                        refreshLayout.autoRefresh();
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
        // Runs after onCreate and on every return to this screen, e.g. from the logistics,
        // evaluation or password-reset screens. Each time, the list is fetched again from page 1
        // in FRIST mode with the current tab's status, replacing whatever was shown.
        pageNo = 1;
        getSpikeOrderList(Constants.RequestMode.FRIST);
    }


}
