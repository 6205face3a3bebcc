/*
 * Drives the cart checkout screen: it reads the chosen goods ids from the intent's "bundle" extra,
 * asks the server for the settlement (goods list, saved address, price) and shows it, and lets the
 * user pick or add an address. The fields isHave, mAddressId and mGoodIds carry state between the
 * load, the address event and the click handler. A click passes from onViewClicked through
 * SingleClickAspect and ShoppingCartSettleActivity$AjcClosure1 into onViewClicked_aroundBody0.
 * Confirming payment runs check, then order creation, then the password dialog, then the payment
 * request, which opens PaySuccessActivity when it succeeds.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.ShoppingCartSettleAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.OrderDetailsEntity;
import com.quatadex.app.entity.ShoppingCartSettleEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.events.OrderAddAddressEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.PayDialog;
import com.quatadex.app.widgets.PayPwdEditText;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

/**
 * 名称:购物车结算
 */
public class ShoppingCartSettleActivity extends XFBaseActivity {

    //onViewClicked 的切点信息
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_actually_pay)
    TextView tvActuallyPay;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;

    /**
     * Chooses where the address row leads: true opens address management, false opens the
     * new-address screen; set by setOrderDetails and onListDataChange.
     */
    private boolean isHave = false;//是否有收货信息
    /**
     * An empty string means no address is chosen; check() then blocks payment, and the value is
     * sent as addressid when the order is created.
     */
    private String mAddressId = "";
    /**
     * Taken from the "mGoodIds" key of the intent bundle and sent as goodsid to both the
     * settlement and the order request; stays "" when there is no bundle.
     */
    private String mGoodIds = "";//商品

    static {
        // Runs when the class is initialized, so ajc$tjp_0 is ready before the first click reaches
        // onViewClicked.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShoppingCartSettleActivity.java", ShoppingCartSettleActivity.class);
        // Describes the execution of the public void onViewClicked(View) method once; each click
        // combines this static part with the instance and the view in Factory.makeJP.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.ShoppingCartSettleActivity",
                        "android.view.View", "view", "", "void"), 197);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart_settle);
        // Must follow setContentView, because binding looks the views up in the layout just set;
        // before it every @BindView field is null.
        ButterKnife.bind(this);

        // The same extra serves twice: it is the title bundle when present and the source of
        // mGoodIds; without it a default title is built from the order-details and return strings.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle titleBundle = bundle;
        if (titleBundle == null)
            titleBundle = new TitleResourceBuilder(this)
                    .setTitleText(getString(R.string.tv_order_details))
                    .setPreviousName(getString(R.string.tv_return)).build();
        //绑定标题
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));

        setTitleBottomLineVisibility(View.GONE);

        // With no bundle mGoodIds stays "" and getOrderDetails still sends the request with an
        // empty goodsid.
        if (!VerifyUtils.isEmpty(bundle)) {
            mGoodIds = bundle.getString("mGoodIds");
        }

        initView();
    }

    private void initView() {
        getOrderDetails();
    }

    //获取订单详情
    private void getOrderDetails() {
        final String openid = SPUtils.getOpenid(mActivity);
        final String goodsid = mGoodIds;

        // showLoading is matched by hideLoading in both onError and onSuccess, so the indicator is
        // cleared whichever way the request ends.
        showLoading();
        RxHttpUtils.createApi(ApiService.class).shoppingCartSettleOrderDetails(openid, goodsid)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<ShoppingCartSettleEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<ShoppingCartSettleEntity> response) {
                        LogUtils.i("====" + response);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(response)) {
                            // The settlement is shown only when the code is 1 and data is
                            // non-empty; any other code shows the server message, or a fixed
                            // failure text when that message is empty.
                            if (1 == response.getCode() && !VerifyUtils.isEmpty(response.getData())) {
                                setOrderDetails(response.getData());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMsg()) ? "获取订单信息失败!" : response.getMsg());
                            }
                        } else {
                            // A null or empty response shows the generic load-failed string.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    private void setOrderDetails(final ShoppingCartSettleEntity dataBean) {
        // The goods list gets a vertical layout manager and an adapter only when it holds at least
        // one item; with an empty list the recycler view is left as it was.
        if (!VerifyUtils.isEmpty(dataBean) && !VerifyUtils.isEmpty(dataBean.getGoodlist()) && dataBean.getGoodlist().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//竖向滑动
            recyclerView.setLayoutManager(linearLayoutManager);
            ShoppingCartSettleAdapter mShoppingCartSettleAdapter = new ShoppingCartSettleAdapter(R.layout.item_shopping_cart_settle_layout, dataBean.getGoodlist());
            recyclerView.setAdapter(mShoppingCartSettleAdapter);
        }

        // An address from the server switches the screen into the has-address state: isHave
        // becomes true, the address block replaces the select-address prompt and its id is kept
        // for check and order creation.
        if (!VerifyUtils.isEmpty(dataBean.getAddress())) {
            isHave = true;
            addressLayout.setVisibility(View.VISIBLE);
            tvSelectAddress.setVisibility(View.GONE);

            // A missing id leaves mAddressId "", so the address is displayed but check() still
            // refuses payment.
            mAddressId = VerifyUtils.isEmpty(dataBean.getAddress().getId()) ? "" : dataBean.getAddress().getId();

            tvName.setText(VerifyUtils.isEmpty(dataBean.getAddress().getUsername()) ? "" : dataBean.getAddress().getUsername());//姓名
            tvPhone.setText(VerifyUtils.isEmpty(dataBean.getAddress().getPhone()) ? "" : dataBean.getAddress().getPhone());//电话
            //地址
            String province = VerifyUtils.isEmpty(dataBean.getAddress().getProvince()) ? "" : dataBean.getAddress().getProvince();
            String city = VerifyUtils.isEmpty(dataBean.getAddress().getCity()) ? "" : dataBean.getAddress().getCity();
            String area = VerifyUtils.isEmpty(dataBean.getAddress().getArea()) ? "" : dataBean.getAddress().getArea();
            String address = VerifyUtils.isEmpty(dataBean.getAddress().getAddress()) ? "" : dataBean.getAddress().getAddress();

            // Parts are joined without separators, so province "A", city "B", area "C" and address
            // "D" show as "ABCD", and a missing part simply drops out.
            tvAddress.setText(province + city + area + address);//地址
        } else {
            // Without an address the prompt is shown and a click on the address row opens the
            // new-address screen.
            isHave = false;
            addressLayout.setVisibility(View.GONE);
            tvSelectAddress.setVisibility(View.VISIBLE);
        }

        tvFreight.setText("0.00");//运费  目前写死0.00
        // Both price views show the same value with a ￥ prefix: price "12.50" gives "￥12.50", an
        // empty price gives just "￥".
        tvActuallyPay.setText(VerifyUtils.isEmpty(dataBean.getPrice()) ? "￥" : "￥" + dataBean.getPrice());//实付款
        tvTotal.setText(VerifyUtils.isEmpty(dataBean.getPrice()) ? "￥" : "￥" + dataBean.getPrice());//总计
    }

    /**
     * EventBus handler for a chosen address; it takes the same steps as the address branch of
     * setOrderDetails but uses the event's single address string instead of joining parts. A null
     * event changes nothing.
     */
    @Subscribe
    public void onListDataChange(OrderAddAddressEvent event) {//选择收货地址
        if (!VerifyUtils.isEmpty(event)) {
            isHave = true;
            tvSelectAddress.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);

            mAddressId = VerifyUtils.isEmpty(event.getId()) ? "" : event.getId();

            tvName.setText(VerifyUtils.isEmpty(event.getReceiver()) ? "" : event.getReceiver());//姓名
            tvPhone.setText(VerifyUtils.isEmpty(event.getPhone()) ? "" : event.getPhone());//电话
            tvAddress.setText(VerifyUtils.isEmpty(event.getAddress()) ? "" : event.getAddress());//地址
        }
    }

    //onViewClicked 的实际处理，由 SingleClickAspect 调用
    static final void onViewClicked_aroundBody0(ShoppingCartSettleActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.select_address_layout://选择收货地址
                // With an address the user goes to AddressManageActivity, without one to
                // NewShippingAddressActivity; both screens receive source "order", and the
                // new-address screen also gets an empty mAddressId.
                if (activity.isHave) {//管理收货地址
                    Bundle addressManageBundle = new TitleResourceBuilder(activity.mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText(activity.getString(R.string.tv_address_manage))
                            .setPreviousName(activity.getString(R.string.tv_return)).build();
                    addressManageBundle.putString("source", "order");
                    activity.intoActivity(AddressManageActivity.class, addressManageBundle);
                } else {//添加新收货地址
                    Bundle newShippingAddressBundle = new TitleResourceBuilder(activity.mActivity)
                            .setTitleText(activity.getString(R.string.tv_new_shipping_address))
                            .setPreviousName(activity.getString(R.string.tv_return)).build();
                    newShippingAddressBundle.putString("source", "order");
                    newShippingAddressBundle.putString("mAddressId", "");
                    activity.intoActivity(NewShippingAddressActivity.class, newShippingAddressBundle);
                }
                break;
            case R.id.tv_confirm_pay://确认支付
                // Order creation is skipped unless check() passes, that is unless an address id is
                // set.
                if (activity.check()) {
                    //购物车结算生成订单
                    activity.carSettlemeGenerateOrders();
                }
                break;
        }
    }

    //经 SingleClickAspect 防止重复点击
    @SingleClick(2000)
    @OnClick({R.id.select_address_layout, R.id.tv_confirm_pay})
    public void onViewClicked(View view) {
        // Builds a join point for this click and packs the activity, view and join point into the
        // array in the order the closure's run reads them; SingleClickAspect's around advice then
        // receives the linked closure and may run it, which ends in onViewClicked_aroundBody0.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new ShoppingCartSettleActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundJoinPoint can throw any Throwable; rethrow$ passes it on unchanged, so checked
            // exceptions leave this method without being wrapped or declared.
            throw rethrow$(throwable);
        }
    }

    //购物车结算生成订单
    private void carSettlemeGenerateOrders() {
        final String openid = SPUtils.getOpenid(mActivity);
        final String goodsid = mGoodIds;
        final String addressid = mAddressId;
        // Remarks are trimmed and may be empty; only the address is checked before sending.
        final String remarks = etRemarks.getText().toString().trim();

        showLoading();
        RxHttpUtils.createApi(ApiService.class).carSettlemeGenerateOrders(openid, goodsid, addressid, remarks)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<OrderDetailsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<OrderDetailsEntity> response) {
                        LogUtils.i("====" + response);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(response)) {
                            if (1 == response.getCode() && !VerifyUtils.isEmpty(response.getData())) {
                                // The order is usable only with a non-empty order id and positive
                                // start and end times; for example an end time of 0 shows the
                                // order-failure toast instead of the password dialog.
                                if (VerifyUtils.isEmpty(response.getData().getOrderid()) || VerifyUtils.isEmpty(response.getData().getStarttime()) || VerifyUtils.isEmpty(response.getData().getEndtime()) || response.getData().getStarttime() <= 0 || response.getData().getEndtime() <= 0) {
                                    ToastUtils.getInstanc(mActivity).showToast("生成订单失败!");
                                } else {
                                    showCheckPayPwd(response.getData().getOrderid(), response.getData().getStarttime(), response.getData().getEndtime());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMsg()) ? "生成订单支付失败!" : response.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    //支付密码
    private void showCheckPayPwd(final String orderId, final long startTime, final long endTime) {
        final PayDialog payDialog = PayDialog.getInstance(mActivity);
        // The forget-password link opens ForgetPayPasswordActivity with a back icon, a title and a
        // return label.
        payDialog.setForgetPayPwdListener("忘记密码", new PayDialog.ForgetPayPwdListener() {//忘记支付密码
            @Override
            public void OnClick() {
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(getString(R.string.tv_forget_pay_password))
                        .setPreviousName(getString(R.string.tv_return)).build();
                intoActivity(ForgetPayPasswordActivity.class, bundle);
            }
        });

        // Start and end times are multiplied by 1000 before reaching the dialog, so 5 becomes
        // 5000.
        payDialog.showDialog("请输入支付密码", startTime * 1000, endTime * 1000, new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // The entered password is sent with the order id first and then the dialog closes;
                // the outcome is handled inside ordinaryOrderPay.
                ordinaryOrderPay(orderId, str);//普通订单支付
                payDialog.dismiss();
            }

            @Override
            public void onAfterTextChanged(String str) {

            }
        }, false);
    }

    //普通订单支付   openid  用户openid
    //    id    订单id
    //    paypwd  支付密码
    private void ordinaryOrderPay(final String orderId, final String paypwd) {//orderId-订单ID
        final String openid = SPUtils.getOpenid(mActivity);
        final String id = orderId;

        showLoading();
        RxHttpUtils.createApi(ApiService.class).ordinaryOrderPay(openid, id, paypwd)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> response) {
                        LogUtils.i("====" + response);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(response)) {
                            // Success is judged on code 1 alone, without looking at data.
                            if (1 == response.getCode()) {
                                Bundle bundle = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_pay_success)).setPreviousName(getString(R.string.tv_return)).build();
                                bundle.putString("payType", "success");
                                intoActivity(PaySuccessActivity.class, bundle);
                                // Starts PaySuccessActivity with payType "success", then calls
                                // onBackPressed to leave this checkout screen behind it.
                                onBackPressed();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMsg()) ? "订单支付失败!" : response.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * The only rule before ordering is a non-empty mAddressId; for "" it shows a toast and returns
     * false, for any other value it returns true.
     */
    private boolean check() {
        //收货地址
        if (VerifyUtils.isEmpty(mAddressId)) {
            ToastUtils.getInstanc(mActivity).showToast("收货地址不能为空");
            return false;
        }
        return true;
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
