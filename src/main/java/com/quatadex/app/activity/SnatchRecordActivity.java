/*
 * Shows the user's snatch-order records in a tabbed, paged list with pull-to-refresh and
 * load-more. The selected tab, stored in click_Position, picks the endpoint. Tabs 0 and 1 call
 * getUserOrderList with mStatus, and tabs 2 to 4 call getUserNewOrderList with new_status. Each
 * success handler fills the shared dataList and then builds or notifies the matching adapter. Row
 * taps go to the $7 or $11 listener, which call back into showCheckPayPwd, showCancelOrder,
 * OrderConfirmReceipt and intoActivity. pageNo is reset to 1 before every first-page load (tab
 * switch, refresh, onResume) and advanced only by load-more.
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
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.adapter.SnatchRecordAdapter;
import com.quatadex.app.adapter.Snatch_NewRecordAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.entity.SnatchRecordEntity;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 抢单记录
 */

public class SnatchRecordActivity extends XFBaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;

    @BindView(R.id.tab_menu_layout)
    TabLayout tabMenuLayout;

    /**
     * Tab labels in display order. Their indexes are the positions switched on in onTabSelected
     * and compared with 0 and 1 to choose the endpoint.
     */
    private String[] tabMenuList = {"全部", "待付款", "待发货", "待收货", "已完成"};


    /**
     * The one backing list for both adapters. A first-page load clears and refills it, and
     * load-more appends to it. The click listeners index it by adapter position, so it must always
     * match what the visible adapter shows.
     */
    List<SnatchRecordEntity.ListBean> dataList = new ArrayList<>();

    private SnatchRecordAdapter adapter;
    private Snatch_NewRecordAdapter newRecordAdapter;

    private int totalPages = 0;
    /**
     * One-based page number sent with each list request. Load-more increments it before the call,
     * and the success handler steps it back when that page is empty. So repeated pulls after the
     * end keep asking for the same page, for example 3, then back to 2, then 3 again.
     */
    private int pageNo = 1;

    /**
     * Sent as a string to the old endpoint and changed only by tabs 0 and 1.
     */
    private String mStatus = "100";//增加一个100的状态，用以全部
    /**
     * Status for the new endpoint. It starts at 0, tab 2 sets 0, tab 3 sets 1 and tab 4 sets 2.
     */
    private int new_status = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snatch_record);
        ButterKnife.bind(this);
        // Callers can pass title settings under the "bundle" extra. Without one, a default title
        // with a return label is built.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra == null) {
            bundleExtra = new TitleResourceBuilder(this)
                    .setTitleText(getString(R.string.tv_buy_order))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(bundleExtra, ToolBarStyle.TITLE_B_T));

        setTitleBottomLineVisibility(View.GONE);

        initView();
    }

    private void initView() {

        // The tab listener is added only after all tabs exist, so adding the tabs triggers no
        // load. The first page comes from onResume, which runs after onCreate.
        setTabDatas();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The 8dp gap between rows is converted to pixels for the current screen.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(8.0F)));

        refreshLayout.setEnableAutoLoadMore(true);

        //默认上拉加载，下拉刷新 onRefreshListener
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and reloads from the endpoint of the current
                // tab.
                pageNo = 1;
                //这里执行刷新功能代码
                if (click_Position == 0 || click_Position == 1) {//全部和待付款使用旧订单接口，其余使用新订单接口
                    getUserOrderList(Constants.RequestMode.FRIST);
                } else {
                    getUserNewOrderList(Constants.RequestMode.FRIST);
                }
            }
        });

        //加载更多 onLoadMoreListener
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo advances before the request so the next page is asked for. An empty page
                // makes the success handler undo the step.
                pageNo++;
                if (click_Position == 0 || click_Position == 1) {//全部和待付款使用旧订单接口，其余使用新订单接口
                    getUserOrderList(Constants.RequestMode.LOAD_MORE);
                } else {
                    getUserNewOrderList(Constants.RequestMode.LOAD_MORE);
                }
            }
        });
    }

    /**
     * 标题选项卡数据
     */
    private void setTabDatas() {
        if (VerifyUtils.isEmpty(tabMenuLayout)) {
            return;
        }
        for (String title : tabMenuList) {
            tabMenuLayout.addTab(tabMenuLayout.newTab().setText(title));
        }
        //增加setOnTabSelectedListener事件，选中第几项做什么处理
        tabMenuLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i(tab.getText().toString().trim() + "选中");
                // Stored before the switch because refresh, load-more and onResume all route by
                // this value.
                click_Position = tab.getPosition();
                // Each case sets only the status for its own API. The other status keeps its last
                // value, and pageNo restarts at 1.
                pageNo = 1;
                switch (tab.getPosition()) {//0=全部，1=待付款，2=待发货，3=待收货，4=已完成
                    case 0://全部
                        mStatus = "100";
                        break;
                    case 1://待付款
                        mStatus = "0";
                        break;
                    case 2://待发货
                        new_status = 0;
                        break;
                    case 3://待收货
                        new_status = 1;
                        break;
                    case 4://已完成
                        new_status = 2;
                        break;
                }
                // The list is reloaded only once the refresh layout is bound.
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    if (click_Position == 0 || click_Position == 1) {//全部和待付款使用旧订单接口，其余使用新订单接口
                        getUserOrderList(Constants.RequestMode.FRIST);
                    } else {
                        getUserNewOrderList(Constants.RequestMode.FRIST);
                    }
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

    public void showCancelOrder(String orderId) {
        // The dialog comes from CustomDialog.getInstance, and both listeners capture it so they
        // can dismiss it. Confirming calls cancelOrder before dismissing, while the left button
        // only dismisses.
        CustomDialog mDialog = CustomDialog.getInstance(mActivity);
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


    //抢单订单列表接口
    //mid	string	用户唯一标识
    //status	0=待付款  100=全部
    private void getUserOrderList(Constants.RequestMode requestMode) {
        // The stored openid is sent as the user id, and dataType is always "2" for this endpoint.
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        String dataType = "2";
        // Error and success both end the refresh and load-more animations when the layout is
        // bound. A null model shows a load-failed toast and returns before any list update.
        CommonObserver<XFBaseModel<SnatchRecordEntity>> observer = new CommonObserver<XFBaseModel<SnatchRecordEntity>>() {

            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            protected void onSuccess(XFBaseModel<SnatchRecordEntity> model) {
                LogUtils.i("====" + model);
                if (VerifyUtils.isEmpty(model)) {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    return;
                }
                hideLoading();
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // The content view is shown first. It is then replaced by the empty view for an
                // empty first page, or by the error view when code is not 1 or data is empty.
                emptyLayout.showContent();
                //处理逻辑 code为1是请求成功
                if (1 == model.getCode() && !VerifyUtils.isEmpty(model.getData())) {
                    if (requestMode == Constants.RequestMode.FRIST) {//首次加载，清空后重新填充
                        dataList.clear();
                        // On an empty first page, dataList stays cleared and the empty view shows
                        // the server message, or 暂无数据! when there is none.
                        if (model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
                            dataList.addAll(model.getData().getList());
                        } else {
                            emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(model.getMsg()) ? "暂无数据!" : model.getMsg());
                        }
                    } else if (requestMode == Constants.RequestMode.LOAD_MORE) {
                        if (model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
                            List<SnatchRecordEntity.ListBean> temp = model.getData().getList();
                            dataList.addAll(temp);
                            refreshLayout.finishLoadMore();
                        } else {
                            // An empty load-more page tells the layout there is no more data and
                            // leaves dataList as it was.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            pageNo--;//没有更多数据，回退页码
                        }
                    }
                    // Called for both modes. FRIST builds a new adapter, and LOAD_MORE only
                    // notifies the existing one about the appended rows.
                    setAdapter(requestMode);
                } else {
                    emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(model.getMsg()) ? "数据加载失败!" : model.getMsg(), null);
                    LogUtils.i(VerifyUtils.isEmpty(model.getMsg()) ? "数据加载失败!" : model.getMsg());
                }
            }
        };
        // The request reads mStatus and pageNo at this point, so callers must set both before
        // calling. The observer runs on the scheduler set by Transformer.switchSchedulers.
        RxHttpUtils.createApi(ApiService.class).getUserOrderList(openid, mStatus, dataType, pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(observer);
    }

    private void setAdapter(Constants.RequestMode requestMode) {
        // Each first-page load makes a new SnatchRecordAdapter and $7 listener over the same
        // dataList. This replaces whatever adapter the RecyclerView had, including the new-order
        // one.
        if (requestMode == Constants.RequestMode.FRIST) {//首次加载时新建适配器
            adapter = new SnatchRecordAdapter(R.layout.item_snatch_record_layout, dataList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new SnatchRecordActivity$7(this));
        } else {
            // LOAD_MORE expects an earlier FRIST load to have created the adapter.
            adapter.notifyDataSetChanged();
        }
    }


    //申请发货
    private void create_Deliver(String orderId, int orderNumber) {
        showLoading();
        // The request posts the user's openid, the order id, the count as decimal text and type
        // "1". On success the old-order list reloads from page 1.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", SPUtils.getOpenid(mActivity));
        paramsMap.put("id", orderId);
        paramsMap.put("num", orderNumber + "");
        paramsMap.put("type", "1");
        postData("order/create_deliver", paramsMap)
                .execute(new JsonCallback<Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(result.msg);
                        pageNo = 1;
                        getUserOrderList(Constants.RequestMode.FRIST);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
                    }
                });
    }


    //调用 order/consignment 接口
    private void conSignment(String orderID) {
        showLoading();
        // The request posts the user's openid and the order id. On success it shows the server
        // message and reloads page 1 of the old-order list. On error it shows the exception
        // message.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", SPUtils.getOpenid(mActivity));
        paramsMap.put("orderid", orderID);
        postData("order/consignment", paramsMap)
                .execute(new JsonCallback<Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(result.msg);
                        pageNo = 1;
                        getUserOrderList(Constants.RequestMode.FRIST);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
                    }
                });
    }


    /**
     * Index of the selected tab, from 0 to 4. Values 0 and 1 select getUserOrderList, and all
     * others select getUserNewOrderList.
     */
    private int click_Position = 0;

    //新订单列表接口
    //mid	string	用户唯一标识
    //status	int	订单状态：0=待发货，1=待收货，2=已完成
    private void getUserNewOrderList(Constants.RequestMode requestMode) {
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        // Handles replies the same way as getUserOrderList: a null model returns early, an empty
        // first page shows the empty view, an empty load-more page steps pageNo back, and code
        // other than 1 shows the error view.
        CommonObserver<XFBaseModel<SnatchRecordEntity>> observer = new CommonObserver<XFBaseModel<SnatchRecordEntity>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            protected void onSuccess(XFBaseModel<SnatchRecordEntity> model) {
                LogUtils.i("====" + model);
                if (VerifyUtils.isEmpty(model)) {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    return;
                }
                hideLoading();
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                emptyLayout.showContent();
                if (1 == model.getCode() && !VerifyUtils.isEmpty(model.getData())) {//处理列表逻辑判断
                    if (requestMode == Constants.RequestMode.FRIST) {//首次加载，清空后重新填充
                        dataList.clear();
                        if (model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
                            dataList.addAll(model.getData().getList());
                        } else {
                            emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(model.getMsg()) ? "暂无数据!" : model.getMsg());
                        }
                    } else if (requestMode == Constants.RequestMode.LOAD_MORE) {
                        if (model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
                            List<SnatchRecordEntity.ListBean> temp = model.getData().getList();
                            dataList.addAll(temp);
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            pageNo--;//没有更多数据，回退页码
                        }
                    }
                    setNewAdapter(requestMode);
                } else {
                    emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(model.getMsg()) ? "数据加载失败!" : model.getMsg(), null);
                    LogUtils.i(VerifyUtils.isEmpty(model.getMsg()) ? "数据加载失败!" : model.getMsg());
                }
            }
        };
        // new_status is sent as an int, unlike the string mStatus. Both it and pageNo are read
        // when this request is built.
        RxHttpUtils.createApi(ApiService.class).getUserNewOrderList(openid, new_status, pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(observer);
    }

    private void setNewAdapter(Constants.RequestMode requestMode) {
        if (requestMode == Constants.RequestMode.FRIST) {//首次加载时新建适配器
            // Uses the same row layout and dataList as the old adapter but attaches the $11
            // listener, so taps follow the new-order rules.
            newRecordAdapter = new Snatch_NewRecordAdapter(R.layout.item_snatch_record_layout, dataList);
            recyclerView.setAdapter(newRecordAdapter);
            newRecordAdapter.setOnItemChildClickListener(new SnatchRecordActivity$11(this));
        } else {
            newRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 验证支付密码
     * 在弹窗接口那里进行监听事件
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    final void showCheckPayPwd(String orderId, long startTime, long endTime) {
        // Forget-password opens ForgetPayPasswordActivity with its own title bundle and does not
        // dismiss the dialog.
        PayDialog payDialog = PayDialog.getInstance(mActivity);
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
        // The dialog receives both times multiplied by 1000, so 1500 becomes 1500000. Once the
        // password is complete it is sent with the order id, and the dialog is dismissed at once,
        // before any reply.
        payDialog.showDialog("请输入支付密码", startTime * 1000L, endTime * 1000L, new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                ordinaryOrderPay(orderId, str);//普通订单支付接口
                payDialog.dismiss();
            }

            @Override
            public void onAfterTextChanged(String str) {

            }
        }, false);
    }


    /**
     * 普通订单支付接口
     *
     * @param orderId
     * @param password
     */
    private void ordinaryOrderPay(String orderId, String password) {
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        // A null model shows a load-failed toast. Otherwise code 1 counts as paid and any other
        // code as failed, and the server message replaces the default toast text when present.
        CommonObserver<BaseModel<String>> observer = new CommonObserver<BaseModel<String>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                LogUtils.i("====" + model);
                hideLoading();
                if (VerifyUtils.isEmpty(model)) {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    return;
                }
                //处理逻辑 code为1是请求成功
                if (1 == model.getCode()) {//普通订单支付成功
                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "订单支付成功!" : model.getMsg());
                    if (!VerifyUtils.isEmpty(refreshLayout)) {
                        // autoRefresh fires the onRefresh listener, which resets pageNo and
                        // reloads page 1 for the current tab.
                        refreshLayout.autoRefresh();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "订单支付失败!" : model.getMsg());
                }
            }
        };
        RxHttpUtils.createApi(ApiService.class).ordinaryOrderPay(openid, orderId, password)
                .compose(Transformer.switchSchedulers())
                .subscribe(observer);
    }


    //确认收货
    public void OrderConfirmReceipt(String orderId) {
        // The list refreshes after any non-null reply, whether code is 1 or not. A network error
        // only hides the loading view.
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        CommonObserver<BaseModel<String>> observer = new CommonObserver<BaseModel<String>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                LogUtils.i("====" + model);
                hideLoading();
                if (VerifyUtils.isEmpty(model)) {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    return;
                }
                //处理逻辑 code为1是请求成功
                if (1 == model.getCode()) {
                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "确认收货成功!" : model.getMsg());
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "确认收货失败!" : model.getMsg());
                }
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.autoRefresh();
                }
            }
        };
        RxHttpUtils.createApi(ApiService.class).set_deliver_confirm(openid, orderId)
                .compose(Transformer.switchSchedulers())
                .subscribe(observer);
    }


    /**
     * 订单取消接口
     *
     * @param orderId
     */
    public void cancelOrder(String orderId) {
        // Reply handling matches OrderConfirmReceipt: a toast with the server message or a
        // default, then a refresh after either outcome.
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        CommonObserver<BaseModel<String>> observer = new CommonObserver<BaseModel<String>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                LogUtils.i("====" + model);
                hideLoading();
                if (VerifyUtils.isEmpty(model)) {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    return;
                }
                //处理逻辑 code为1是请求成功
                if (1 == model.getCode()) {
                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "确认收货成功!" : model.getMsg());
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ? "确认收货失败!" : model.getMsg());
                }
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.autoRefresh();
                }
            }
        };
        RxHttpUtils.createApi(ApiService.class).cancelOrder(openid, orderId)
                .compose(Transformer.switchSchedulers())
                .subscribe(observer);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads page 1 for the selected tab, so changes made in
        // screens opened from a row show up here.
        pageNo = 1;
        if (click_Position == 0 || click_Position == 1) {//全部和待付款使用旧订单接口，其余使用新订单接口
            getUserOrderList(Constants.RequestMode.FRIST);
        } else {
            getUserNewOrderList(Constants.RequestMode.FRIST);
        }
    }

    /**
     * Set by the $7 deliver and market taps and rebuilt on each one. Its extras are copied into
     * the Intent that starts RushOrderDeliverActivity.
     */
    Bundle bundle;
}
