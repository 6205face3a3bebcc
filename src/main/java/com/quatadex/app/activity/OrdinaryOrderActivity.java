/*
 * Shows the signed-in user's orders as a paged, tab-filtered list, and routes each row's buttons
 * to payment, cancellation, receipt confirmation, logistics, evaluation, invoice, refund,
 * after-sales or group-buy sharing. Each tab writes a status code and an order type into shared
 * fields, then asks the refresh layout to reload. The refresh and load-more listeners call
 * getUserOrderList, which appends rows to dataList or replaces them and updates the empty/error
 * layout. onResume also reloads page one, so the list is fetched again whenever the screen returns
 * to the front. Actions that change an order on the server end with autoRefresh, so the list shows
 * the new state.
 */
package com.quatadex.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.OrdinaryOrderAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.act.BsReasonsUserRefundActivity;
import com.quatadex.app.busvs.act.BsReturnedGoodsActivity;
import com.quatadex.app.busvs.act.OrderPayCashierActivity;
import com.quatadex.app.entity.OrdinaryOrderEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ShareUtils;
import com.quatadex.app.util.SpacesItemDecoration;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.CustomDialog;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.quatadex.app.widgets.PayDialog;
import com.quatadex.app.widgets.PayPwdEditText;
import com.quatadex.app.widgets.XAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通订单
 */
public class OrdinaryOrderActivity extends XFBaseActivity {
    /**
     * Tab strip whose tab positions map one-to-one onto the status/type pairs set in
     * onTabSelected.
     */
    @BindView(R.id.tab_menu_layout)
    TabLayout tabMenuLayout;

    /**
     * Drives both pull-to-refresh and load-more; the listeners installed in initView turn its
     * callbacks into page requests.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Switches between the list content, an empty-data view and an error view, depending on the
     * server reply.
     */
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;

    /**
     * Tab labels in display order; index 0 to 5 here must stay aligned with case 0 to 5 in
     * onTabSelected.
     */
    private String[] tabMenuList = {"全部", "待付款", "待分享", "待发货", "待收货", "待评价"};
    /**
     * Adapter bound to dataList itself, so every change to the list must be followed by a notify
     * call.
     */
    private OrdinaryOrderAdapter adapter;
    /**
     * Backing list shared by the adapter, the click handler and the paging logic; rows from later
     * pages are appended to it.
     */
    private List<OrdinaryOrderEntity.ListBean> dataList;

    /**
     * Status filter sent to the server; the "all" tab sets "100" and the other tabs set "0"
     * through "4".
     */
    private String mStatus = "100";  //1待发货，2待收货，3待评价，4待分享
    private int mPosition = 0;
    /**
     * Page count from the last successful response; load-more stops once pageNo goes past it. It
     * stays 0 until the first reply, so load-more does nothing before then.
     */
    private int totalPages = 0;
    /**
     * Next or current page number, reset to 1 on refresh and resume.
     */
    private int pageNo = 1;
    /**
     * Order type sent with the list request; the "to share" tab sets 5 and every other tab sets 1.
     */
    public int type = 1; //订单类型 普通订单   分享订单为5
    /**
     * Share dialog; a new one is created each time showShareDialog runs.
     */
    Dialog joindialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before any @BindView field is used,
        // including in changeTitle and initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordinary_order);
        ButterKnife.bind(this);
        // The optional "bundle" extra carries both the title settings and the starting tab.
        Bundle builder = getIntent().getBundleExtra("bundle");
        // With no bundle, a default title with a back label is built; otherwise the caller's
        // bundle is used as the title resource.
        changeTitle(new ChangeTitleEvent(null == builder ? new TitleResourceBuilder(this).setTitleText(
                getString(R.string.tv_ordinary_order)).setPreviousName(getString(R.string.tv_return)).build()
                : builder, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        if (!VerifyUtils.isEmpty(builder)) {
            // Starting tab index; with no bundle it stays 0, the "all" tab.
            mPosition = builder.getInt("position");
        }
        initView();
    }

    /**
     * Order matters here. The tabs are created before selectTable can pick one, and the adapter
     * and listeners are attached before onResume triggers the first load.
     */
    private void initView() {
        setTabDatas();
        // TabLayout selects the first tab automatically when it is added, before the listener
        // exists. Selecting position 0 again is therefore a reselect, which does nothing here. Any
        // other position fires onTabSelected, which changes the filter and calls autoRefresh.
        selectTable(mPosition);
        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置 recyclerview 布局方式为纵向布局
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrdinaryOrderAdapter(R.layout.item_ordinary_order_layout, dataList);
        recyclerView.setAdapter(adapter);
        // Adds 10dp of spacing between order cards, converted to pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        refreshLayout.setEnableAutoLoadMore(true);
        // A full refresh empties the list at once, so stale rows from the previous tab are not
        // shown while page one loads.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            dataList.clear();
            adapter.notifyDataSetChanged();
            getUserOrderList(pageNo);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the check. With totalPages = 3, the calls go 2 and 3 to
            // the server, then pageNo 4 exceeds 3 and the footer shows no more data.
            pageNo++;
            if (totalPages >= pageNo) {
                getUserOrderList(pageNo);
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        // One listener serves all child buttons of a row; the view id picks the action and the
        // row's status value decides what several buttons mean.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                // Pay button: opens the cashier with payment type "1", the main order number and
                // the real price. An order without a main order number cannot be paid, and a toast
                // asks the user to order again.
                case R.id.tv_btn05:/*付款*/
                    if (dataList.size() > 0) {
                        if (dataList.get(position).main_order_no != null) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("type", "1");
                            bundle2.putString("main_order_no", dataList.get(position).main_order_no);
                            bundle2.putString("price", dataList.get(position).real_price);
                            Intent intent = new Intent();
                            intent.setClass(mActivity, OrderPayCashierActivity.class);
                            intent.putExtras(bundle2);
                            startActivity(intent);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast("此订单不能付款，请从新下单");
                        }
                    }
                    break;
                case R.id.tv_btn02:/*取消订单、确认收货、发票申请*/
                    // Button 02 depends on status. Status 0 asks to cancel, status 2 confirms
                    // receipt and status 3 opens the invoice form. A missing id is sent as an
                    // empty string.
                    if (dataList.get(position).getStatus() == 0) {
                        String mOrdinaryOrderId = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                        showCancelOrder(mOrdinaryOrderId);
                    } else if (2 == dataList.get(position).getStatus()) {
                        String mOrdinaryOrderId = VerifyUtils.isEmpty(dataList.get(position).getId()) ? "" : dataList.get(position).getId();
                        OrderConfirmReceipt(mOrdinaryOrderId);
                    } else if (3 == dataList.get(position).getStatus()) { //跳转发票申请页面
                        intoActivity(InvoiceApplyActivity.class, new TitleResourceBuilder(mActivity).
                                setBackIconRes(R.mipmap.icon_back).setTitleText("发票申请")
                                .setPreviousName(getString(R.string.tv_return)).build());
                    }
                    break;
                case R.id.tv_btn06:   //参团
                    // Joining a group order cannot be cancelled yet; this only shows a notice that
                    // the order is cancelled and refunded automatically if the group does not fill
                    // in time.
                    showMsgDialog("发起拼单时间结束后,若未拼单成功将自动取消订单并退款哦");
                    break;
                case R.id.tv_order_status:  //申请退款
                    // A refund request is opened only for rows whose status is 9, and the order id
                    // is passed to the refund-reason screen.
                    if (dataList.get(position).status == 9) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", dataList.get(position).orderid);
                        Intent intent = new Intent();
                        intent.setClass(mActivity, BsReasonsUserRefundActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 200);
                    }
                    break;
                case R.id.tv_btn04:    //分享
                    //分享操作
                    showShareDialog(dataList.get(position));
                    break;
                case R.id.tv_btn03: {  //申请售后
                    Bundle bundle = new Bundle();
                    // The whole row object is passed as a Serializable extra, so the after-sales
                    // screen gets every field of the order.
                    bundle.putSerializable("data", dataList.get(position));
                    Intent intent = new Intent();
                    intent.setClass(mActivity, BsReturnedGoodsActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 200);
                    break;
                }
                case R.id.tv_btn01:  //物流信息    待评价
                    // Button 01 also depends on status. Status -1 only shows a delete toast, 0
                    // pays, 2 opens logistics and 3 opens evaluation.
                    if (-1 == dataList.get(position).getStatus()) {
                        ToastUtils.getInstanc(mActivity).showToast("删除订单");
                    } else if (dataList.get(position).getStatus() == 0) {
                        //付款
                        if (!VerifyUtils.isEmpty((VerifyUtils.isEmpty(dataList.get(position).getOrderid()) ? "" : dataList.get(position).getOrderid()))) {
                            // Payment from this button has extra checks. The order id must be
                            // present, and the start and end times must both be set and above 0.
                            // Only then is the main order number checked. A failed check shows
                            // "order generation failed".
                            if (!VerifyUtils.isEmpty((dataList.get(position).getOrderid())) && !VerifyUtils.isEmpty(dataList.get(position).getStarttime()) && !VerifyUtils.isEmpty(dataList.get(position).getEndtime()) && dataList.get(position).getStarttime() > 0 && dataList.get(position).getEndtime() > 0) {
                                if (dataList.get(position).main_order_no != null) {
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("type", "1");
                                    bundle2.putString("main_order_no", dataList.get(position).main_order_no);
                                    bundle2.putString("price", dataList.get(position).real_price);
                                    Intent intent = new Intent();
                                    intent.setClass(mActivity, OrderPayCashierActivity.class);
                                    intent.putExtras(bundle2);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast("此订单不能付款，请从新下单");
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast("生成订单失败!");
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast("订单不存在，或已失效");
                        }
                    } else if (2 == dataList.get(position).getStatus()) {
                        //待收货-物流轨迹
                        String mOrderId = VerifyUtils.isEmpty(dataList.get(position).getOrderid()) ? "" : dataList.get(position).getOrderid();
                        // Image and title come from the first goods entry only, and stay empty
                        // when the order has no goods list.
                        String mGoodsImg = "";
                        String mGoodsName = "";
                        if (!VerifyUtils.isEmpty(dataList.get(position).getOrdergoods()) && dataList.get(position).getOrdergoods().size() > 0) {
                            mGoodsImg = VerifyUtils.isEmpty(dataList.get(position).getOrdergoods().get(0).getGoods_image()) ? "" : dataList.get(position).getOrdergoods().get(0).getGoods_image();
                            mGoodsName = VerifyUtils.isEmpty(dataList.get(position).getOrdergoods().get(0).getGoods_title()) ? "" : dataList.get(position).getOrdergoods().get(0).getGoods_title();
                        }
                        // Address parts default to empty strings so a missing part leaves no
                        // "null" text in the combined address.
                        String mAddress1 = "";
                        String mAddress2 = "";
                        String mAddress3 = "";
                        String mAddress4 = "";
                        if (!VerifyUtils.isEmpty(dataList.get(position).getAddrinfo())) {
                            mAddress1 = VerifyUtils.isEmpty(dataList.get(position).getAddrinfo().getProvince()) ? "" :
                                    dataList.get(position).getAddrinfo().getProvince();
                            mAddress2 = VerifyUtils.isEmpty(dataList.get(position).getAddrinfo().getCity()) ? "" :
                                    dataList.get(position).getAddrinfo().getCity();
                            mAddress3 = VerifyUtils.isEmpty(dataList.get(position).getAddrinfo().getArea()) ? "" :
                                    dataList.get(position).getAddrinfo().getArea();
                            mAddress4 = VerifyUtils.isEmpty(dataList.get(position).getAddrinfo().getAddress()) ? "" :
                                    dataList.get(position).getAddrinfo().getAddress();
                        }
                        Bundle builder = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_logistics_record))
                                .setPreviousName(getString(R.string.tv_return)).build();
                        builder.putString("orderId", mOrderId);
                        builder.putString("goods_img", mGoodsImg);
                        builder.putString("goods_name", mGoodsName);
                        // The parts are joined with no separator. For example, a province, city
                        // and area of "A", "B" and "C" plus street "D" give "ABCD".
                        builder.putString("mAddress", mAddress1 + mAddress2 + mAddress3 + mAddress4);
                        intoActivity(LogisticsRecordActivity.class, builder);
                    } else if (3 == dataList.get(position).getStatus()) {
                        String mOrderId = VerifyUtils.isEmpty(dataList.get(position).getOrderid()) ? "" : dataList.get(position).getOrderid();
                        // The evaluation screen receives the goods id of the first entry only, so
                        // a multi-item order is evaluated as its first item.
                        String mGoodsId = VerifyUtils.isEmpty(dataList.get(position).getOrdergoods().get(0).getGoodid()) ? "" : dataList.get(position).getOrdergoods().get(0).getGoodid();
                        Bundle builder = new TitleResourceBuilder(mActivity)
                                .setTitleText(getString(R.string.tv_post_evaluation))
                                .setTitleRightText(getResources().getString(R.string.tv_release))
                                .setPreviousName(getString(R.string.tv_return)).build();
                        builder.putString("orderId", mOrderId);
                        builder.putString("mGoodsId", mGoodsId);
                        intoActivity(EvaluationActivity.class, builder);
                    }
                    break;
            }
        });
    }

    /**
     * 消息dialog
     *
     * @param msg 内容
     */
    @Override
    protected void showMsgDialog(String msg) {
        XAlertDialog dialog = XAlertDialog.getInstance(this);
        dialog.setOnCancelButton("我知道了", () -> {
            dialog.dismiss();
        });
        dialog.showDialog("暂时无法取消订单", msg, false);
    }

    /**
     * Asks for confirmation first; cancelOrder is called only from the confirm button, and the
     * dialog closes after the request has been started.
     */
    public void showCancelOrder(String OrdinaryOrderId) {
        final CustomDialog dialog = CustomDialog.getInstance(mActivity);
        dialog.setPonButton("取消", () -> {
            dialog.dismiss();
        });
        dialog.setBakButton("确定", () -> {
            cancelOrder(OrdinaryOrderId);
            dialog.dismiss();
        });
        dialog.showDialog("您确定要取消该订单吗？", true);
    }

    /**
     * The pageNo parameter shadows the field. Inside the observer, "1 == pageNo" tests the page
     * this call requested, even if the field has changed since then.
     */
    private void getUserOrderList(int pageNo) {
        String user_id = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getOrdinaryOrderList(user_id, mStatus, type + "", pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<OrdinaryOrderEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On a network error the list is left as it is; only the spinner and the
                        // refresh header are stopped.
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<OrdinaryOrderEntity> returnData) {
                        LogUtils.i("====" + returnData);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(returnData)) {
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }
                            // A code of 1 with data present counts as success. Anything else shows
                            // the error view with the server message, or a default text.
                            if (1 == returnData.getCode() && !VerifyUtils.isEmpty(returnData.getData())) {
                                // The page count is stored before the list is checked, so
                                // load-more limits follow the latest reply even when that page is
                                // empty.
                                totalPages = returnData.getData().getPages();
                                //数据为空
                                if (!VerifyUtils.isEmpty(returnData.getData().getList()) && returnData.getData().getList().size() > 0) {
                                    //第一页或只有一页的情况，这里清除当前数据
                                    if (1 == pageNo || (dataList.size() <= 10 && 1 == totalPages)) {
                                        dataList.clear();
                                    }
                                    emptyLayout.showContent();
                                    dataList.addAll(returnData.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty page shows the no-data view even when earlier pages
                                    // are already in dataList.
                                    emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(returnData.getMsg()) ? "暂无数据!" : returnData.getMsg());
                                    LogUtils.i(VerifyUtils.isEmpty(returnData.getMsg()) ? "暂无数据!" : returnData.getMsg());
                                }
                            } else {
                                emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(returnData.getMsg()) ? "数据加载失败!" : returnData.getMsg(), null);
                                LogUtils.i(VerifyUtils.isEmpty(returnData.getMsg()) ? "数据加载失败!" : returnData.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Picks the starting tab. When VerifyUtils.isEmpty reports the position as empty, tab 1 is
     * selected instead of the given index.
     */
    private void selectTable(int position) {
        if (VerifyUtils.isEmpty(position)) {
            tabMenuLayout.getTabAt(1).select();
        } else {
            tabMenuLayout.getTabAt(position).select();
        }
    }

    /**
     * tab title
     */
    private void setTabDatas() {
        // Runs only when the tab view was bound; the tabs are added before the listener, so adding
        // them fires no reload.
        if (!VerifyUtils.isEmpty(tabMenuLayout)) {
            for (String tabName : tabMenuList) {
                tabMenuLayout.addTab(tabMenuLayout.newTab().setText(tabName));
            }
            tabMenuLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    LogUtils.i(tab.getText().toString().trim() + "选中");
                    // Maps each tab to a status filter and order type. For example, tab 2 sends
                    // status "4" with type 5, and tab 3 sends status "1" with type 1.
                    switch (tab.getPosition()) {
                        case 0:
                            mStatus = "100";
                            type = 1;
                            break;
                        case 1:
                            mStatus = "0";
                            type = 1;
                            break;
                        case 2:
                            mStatus = "4";
                            type = 5;
                            break;
                        case 3:
                            mStatus = "1";
                            type = 1;
                            break;
                        case 4:
                            mStatus = "2";
                            type = 1;
                            break;
                        case 5:
                            mStatus = "3";
                            type = 1;
                            break;
                    }
                    if (!VerifyUtils.isEmpty(refreshLayout)) {
                        // Reloading goes through autoRefresh, so the refresh listener resets
                        // pageNo and clears the list before the new request.
                        refreshLayout.autoRefresh();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * 输入支付密码
     *
     * @param mOrdinaryOrderId 订单id
     */
    private void showCheckPayPwd(String mOrdinaryOrderId, long seconds, long noclick) {
        PayDialog dialog = PayDialog.getInstance(mActivity);
        dialog.setForgetPayPwdListener("忘记密码", new PayDialog.ForgetPayPwdListener() {
            @Override
            public void OnClick() {
                Bundle builder = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_forget_pay_password))
                        .setPreviousName(getString(R.string.tv_return)).build();
                intoActivity(ForgetPayPasswordActivity.class, builder);
            }
        });
        // The dialog is given times in milliseconds; both second values are multiplied by 1000, so
        // 60 becomes 60000.
        dialog.showDialog("请输入支付密码", seconds * 1000, noclick * 1000, new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // The password is sent as soon as input finishes, and the dialog is closed right
                // after the request starts.
                ordinaryOrderPay(mOrdinaryOrderId, str);
                dialog.dismiss();
            }

            @Override
            public void onAfterTextChanged(String str) {

            }
        }, false);
    }

    /**
     * 普通订单支付
     */
    private void ordinaryOrderPay(String mOrdinaryOrderId, String mPayPwd) {
        String user_id = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .ordinaryOrderPay(user_id, mOrdinaryOrderId, mPayPwd)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> returnData) {
                        LogUtils.i("====" + returnData);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(returnData)) {
                            // After a successful payment the list reloads so the row moves out of
                            // the unpaid state; a failure only shows the server message.
                            if (1 == returnData.getCode()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(returnData.getMsg()) ? "订单支付成功!" : returnData.getMsg());
                                if (!VerifyUtils.isEmpty(refreshLayout)) {
                                    refreshLayout.autoRefresh();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(returnData.getMsg()) ? "订单支付失败!" : returnData.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 确认收货
     */
    public void OrderConfirmReceipt(String inOrderId) {
        String user_id = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .OrderConfirmReceipt(user_id, inOrderId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> returnData) {
                        LogUtils.i("====" + returnData);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(returnData)) {
                            // The list reloads after any reply that has a body, whether it
                            // succeeded or failed, so the row always shows the server's current
                            // status.
                            if (1 == returnData.getCode()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(returnData.getMsg()) ? "确认收货成功!" : returnData.getMsg());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(returnData.getMsg()) ? "确认收货失败!" : returnData.getMsg());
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

    //取消订单
    public void cancelOrder(String inOrderId) {
        String user_id = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .cancelOrder(user_id, inOrderId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> returnData) {
                        LogUtils.i("====" + returnData);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(returnData)) {
                            // As with receipt confirmation, the reply message is shown if present,
                            // and the list reloads whatever the result code was.
                            if (1 == returnData.getCode()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(returnData.getMsg()) ? "确认收货成功!" : returnData.getMsg());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(returnData.getMsg()) ? "确认收货失败!" : returnData.getMsg());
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

    //分享
    private void showShareDialog(OrdinaryOrderEntity.ListBean bean) {
        // A new dialog is inflated on every share tap, and the field points at the latest one.
        joindialog = new Dialog(this, R.style.Dialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_share_jumping, null);
        joindialog.setContentView(view);
        joindialog.show();
        TextView number = (TextView) view.findViewById(R.id.number_a);
        CountdownView countdownView = (CountdownView) view.findViewById(R.id.dowm_countdown_view_a);
        // Shows the row's count value in the dialog's number field.
        number.setText(bean.count + "");
        // The countdown runs only when both times are positive and the end is after the row's time
        // value; in any other case the timer is hidden.
        if (bean.enddates > 0 && bean.time > 0) {
            if (bean.enddates - bean.time > 0) {
                Log.e("Tag", "enddates=" + bean.enddates);
                Log.e("Tag", "Tag=" + (bean.enddates - bean.time));
                // The end time is in seconds, so it is scaled to milliseconds before
                // DateUtils.getTimeStame() is subtracted. For example, an end 90 seconds ahead
                // leaves 90000, and the timer counts down from 90 seconds.
                long day = bean.enddates * 1000 - DateUtils.getTimeStame();
                if (day > 0) {
                    countdownView.start(day);
                }
            } else {
                countdownView.setVisibility(View.INVISIBLE);
            }
        } else {
            countdownView.setVisibility(View.INVISIBLE);
        }
        // The share title and image come from the first goods entry.
        String name = bean.ordergoods.get(0).goods_title;
        BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        // The share link carries the group creator's uid, the first goods id and the group id as
        // query parameters.
        String url = "http://app.groupbuy.example/index/reg/booking_share2" + "?uid=" + bean.assembleuid + "&goodid=" + bean.ordergoods.get(0).goodid + "&assembid=" + bean.assemid;
        Log.e("Tag", "shareLink=" + url);
        //分享到微信
        joindialog.findViewById(R.id.share_wechat_layout).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            // WeChat chat and Moments use the same title, text, link and image, and differ only in
            // the platform name.
            ShareUtils.shareToWechat(Wechat.NAME, 4,
                    "【一起来拼团】", name, url, bean.ordergoods.get(0).goods_image, null, null, null);
            joindialog.dismiss();
        });
        //分享到朋友圈
        joindialog.findViewById(R.id.share_wechat_circle_layout).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToWechat(WechatMoments.NAME, 4,
                    "【一起来拼团】", name, url, bean.ordergoods.get(0).goods_image, null, null, null);
            joindialog.dismiss();
        });
        //分享到QQ
        joindialog.findViewById(R.id.share_qq).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            // QQ and Qzone go through shareToQQ with the same content, again differing only in
            // platform name.
            ShareUtils.shareToQQ(QQ.NAME,
                    "【一起来拼团】", name, url, bean.ordergoods.get(0).goods_image, null, null, null);

            joindialog.dismiss();
        });
        //分享到Qzone
        joindialog.findViewById(R.id.share_qzone_on).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToQQ(QZone.NAME,
                    "【一起来拼团】", name, url, bean.ordergoods.get(0).goods_image, null, null, null);
            joindialog.dismiss();
        });
        //取消按钮
        joindialog.findViewById(R.id.cancel_ioc).setOnClickListener(v -> {
            // Closes the dialog without sharing.
            joindialog.dismiss();
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, including the first start after onCreate, drops the rows and
        // reloads page one with the current tab's filter.
        dataList.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        getUserOrderList(pageNo);
    }
}
