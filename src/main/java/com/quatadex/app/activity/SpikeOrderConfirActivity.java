/*
 * Drives an order confirmation screen for one goods item. onCreate reads the goods id and quantity
 * from the launching bundle, then starts two independent requests. One fills the goods block and
 * totals and switches the confirm button on or off. The other picks the delivery address shown. An
 * OrderAddAddressEvent can replace that address later. Both clicks pass through SingleClickAspect
 * before the click body runs; confirm then places the order, asks for the pay password in
 * PayDialog, pays, and opens the success screen.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.entity.AddressManageEntity;
import com.quatadex.app.entity.SpikeOrderConfEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.events.OrderAddAddressEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.PayDialog;
import com.quatadex.app.widgets.PayPwdEditText;
import com.quatadex.app.widgets.XAlertDialog;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

/**
 * 秒杀订单确认页
 */
public class SpikeOrderConfirActivity extends XFBaseActivity {
    //点击事件的切点信息
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Every view below is injected by ButterKnife.bind in onCreate, so these fields are null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.select_address_layout)
    LinearLayout selectAddressLayout;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_silver_horse)
    TextView tvSilverHorse;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_actually_pay)
    TextView tvActuallyPay;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    /**
     * True while an address card is shown; the address-row click uses it to choose between the
     * address manager and the new-address form.
     */
    private boolean isHave = false;
    /**
     * Goods id from the launching bundle, used by the detail request and sent as goodid when the
     * order is placed; it stays empty when no bundle was passed.
     */
    private String mGoodId = "";
    /**
     * Id of the chosen delivery address, set from the address list or an OrderAddAddressEvent;
     * check() blocks ordering while it is empty.
     */
    private String mAddressId = "";
    /**
     * Defaults to 1, but a non-empty bundle overwrites it, and Bundle.getInt returns 0 when the
     * quantity key is absent.
     */
    private int mQuantity = 1;

    static {
        // Builds the static join-point description before any click can be dispatched to the
        // aspect.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Describes the onViewClicked(View) signature as a method-execution join point;
        // onViewClicked passes this static part to the aspect on every click.
        Factory factory = new Factory("SpikeOrderConfirActivity.java", SpikeOrderConfirActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.SpikeOrderConfirActivity",
                        "android.view.View", "view", "", "void"), 321);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spike_order_confir);
        // bind must come after setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        // When the extra under the key "bundle" is null, a default title with the order-details
        // text and a return label is built; otherwise the bundle itself supplies the title.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        //切换标题
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder
                (this).setTitleText(getString(R.string.tv_order_details)).setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);//显示标题栏底部分割线
        // Only a non-empty bundle overrides the goods id and quantity; getString can return null
        // if the key is missing.
        if (!VerifyUtils.isEmpty(bundle)) {
            mGoodId = bundle.getString("mGoodId");
            mQuantity = bundle.getInt("quantity");
        }
        initView();
    }

    private void initView() {
        // Both requests start at once and may finish in either order; each one shows and hides the
        // loading state on its own.
        getSpikeOrderDetails();
        getAddressList(1);
    }

    /**
     * 根据会员ID获取地址列表
     *
     * @param page 页数 默认为1
     */
    private void getAddressList(int page) {
        showNoLoading();
        // The stored openid is the member id the server uses to look up this user's addresses.
        String openid = SPUtils.getOpenid(mActivity);
        RxHttpUtils
                .createApi(ApiService.class)
                .getAddressList(openid, page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<AddressManageEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the address views keep their current state; only a toast is
                        // shown and setNoAddress is not called.
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<AddressManageEntity> data) {
                        LogUtils.i("====" + data);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(data)) {
                            // Only code 1 with non-empty data and a non-empty list shows an
                            // address card; every other outcome falls through to setNoAddress.
                            if (1 == data.getCode()
                                    && !VerifyUtils.isEmpty(data.getData())) {
                                if (data.getData().getList().size() > 0) {
                                    isHave = true;
                                    addressLayout.setVisibility(View.VISIBLE);
                                    tvSelectAddress.setVisibility(View.GONE);
                                    // flag stays true when no entry has is_default == 1. The loop
                                    // stops at the first default it finds, so with defaults at
                                    // positions 2 and 4, only position 2 is shown.
                                    boolean flag = true;
                                    for (int i = 0; i < data.getData().getList().size(); i++) {
                                        if (data.getData().getList().get(i).is_default == 1) {
                                            flag = false;
                                            mAddressId = data.getData().getList().get(i).getId();
                                            tvName.setText(data.getData().getList().get(i).getUsername());
                                            tvPhone.setText(data.getData().getList().get(i).getPhone());
                                            String provinceName = data.getData().getList().get(i).getProvince();
                                            String cityName = data.getData().getList().get(i).getCity();
                                            String areaName = data.getData().getList().get(i).getArea();
                                            String address = data.getData().getList().get(i).getAddress();
                                            // The parts are joined with no separator, e.g.
                                            // province "P", city "C", area "D" and address "12
                                            // Road" give "PCD12 Road".
                                            tvAddress.setText(provinceName + cityName + areaName + address);
                                            break;
                                        }
                                    }
                                    // Falls back to the first entry when the list has no default
                                    // address.
                                    if (flag) {
                                        mAddressId = data.getData().getList().get(0).getId();
                                        tvName.setText(data.getData().getList().get(0).getUsername());
                                        tvPhone.setText(data.getData().getList().get(0).getPhone());
                                        String provinceName = data.getData().getList().get(0).getProvince();
                                        String cityName = data.getData().getList().get(0).getCity();
                                        String areaName = data.getData().getList().get(0).getArea();
                                        String address = data.getData().getList().get(0).getAddress();
                                        tvAddress.setText(provinceName + cityName + areaName + address);
                                    }
                                } else {
                                    //没有地址
                                    setNoAddress();
                                }
                            } else {
                                //没有地址
                                setNoAddress();
                            }
                        } else {
                            //没有地址
                            setNoAddress();
                        }
                    }
                });
    }

    /**
     * Hides the address card and shows the select-address prompt. mAddressId is not cleared here,
     * so check() still accepts any id set earlier.
     */
    private void setNoAddress() {
        isHave = false;
        addressLayout.setVisibility(View.GONE);
        tvSelectAddress.setVisibility(View.VISIBLE);
    }

    /**
     * 秒杀订单--订单详情
     */
    private void getSpikeOrderDetails() {
        String openid = SPUtils.getOpenid(mActivity);
        // The goods id and current quantity are sent together, so the server prices this exact
        // quantity.
        String goodsId = mGoodId;
        showNoLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getSpikeOrderConfDetails(openid, goodsId, mQuantity)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<SpikeOrderConfEntity>>() {

                    // The dialog's button finishes the activity; the page stays open until the
                    // user taps it.
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        showHintDialog("网络链接异常!,请稍候重试", new XAlertDialog.onButtonListener() {
                            @Override
                            public void OnClick() {
                                finish();
                            }
                        });
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<SpikeOrderConfEntity> data) {
                        LogUtils.i("====" + data);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(data)) {
                            // Code 1 with data fills the goods block and re-enables the confirm
                            // button.
                            if (1 == data.getCode()
                                    && !VerifyUtils.isEmpty(data.getData())) {
                                //设置数据
                                setOrderDetails(data.getData());
                                tvConfirmPay.setEnabled(true);
                            } else {
                                // If the message contains "库存不足" (insufficient stock), the confirm
                                // button is disabled and greyed out. Other failures leave the
                                // button unchanged and only show the server message, or a default
                                // text when the message is empty.
                                if (!VerifyUtils.isEmpty(data.getMsg()) && data.getMsg().contains("库存不足")) {
                                    tvConfirmPay.setEnabled(false);
                                    tvConfirmPay.setBackgroundColor(getResources().getColor(R.color.gray_c8c7));
                                }
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMsg()) ?
                                        "获取订单信息失败!" : data.getMsg());
                            }
                        } else {
                            // A null response shows both the closing dialog and a load-failed
                            // toast.
                            showHintDialog("网络链接异常!,请稍候重试", new XAlertDialog.onButtonListener() {
                                @Override
                                public void OnClick() {
                                    finish();
                                }
                            });
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 设置订单详情数据
     */
    private void setOrderDetails(SpikeOrderConfEntity data) {
        // Nothing is drawn unless both the entity and its goods object are present.
        if (!VerifyUtils.isEmpty(data) && !VerifyUtils.isEmpty(data.getGood())) {
            PicasooUtil.setImageUrl(mActivity, data.getGood().getGoods_logo(), R.mipmap.icon_default_image, ivGoodsImage);
            tvGoodsName.setText(VerifyUtils.isEmpty(data.getGood().getGoods_title()) ? "" : data.getGood().getGoods_title());
            // An empty kill price shows only the currency sign.
            tvGoodsPrice.setText(VerifyUtils.isEmpty(data.getGood().getKill_price()) ? "￥" : "￥" + data.getGood().getKill_price());
            tvQuantity.setText(VerifyUtils.isEmpty(mQuantity) ? "数量：x " : "数量：x " + mQuantity);
            // Freight is always shown as 0.00 and is not added to the total.
            tvFreight.setText("0.00");
            // The total is kill price times quantity; e.g. 9.9 × 3 gives the double
            // 29.700000000000003, which toDecimal turns into the text for both labels. Only the
            // pay label gets the ￥ prefix.
            double initTotal = data.getGood().getKill_price() * mQuantity;
            tvActuallyPay.setText("￥" + VerifyUtils.toDecimal(initTotal));
            tvTotal.setText(VerifyUtils.toDecimal(initTotal));
        }
    }

    /**
     * 监听添加或选中地址
     */
    @Subscribe
    public void onListDataChange(OrderAddAddressEvent event) {
        // Replaces the shown address with the event's. Missing fields become empty strings, so an
        // event without an id empties mAddressId and check() then refuses to order.
        if (!VerifyUtils.isEmpty(event)) {
            isHave = true;
            tvSelectAddress.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            mAddressId = VerifyUtils.isEmpty(event.getId()) ? "" : event.getId();
            tvName.setText(VerifyUtils.isEmpty(event.getReceiver()) ? "" : event.getReceiver());
            tvPhone.setText(VerifyUtils.isEmpty(event.getPhone()) ? "" : event.getPhone());
            // The event's address is shown as one string, not rebuilt from province, city and area
            // as in the list path.
            tvAddress.setText(VerifyUtils.isEmpty(event.getAddress()) ? "" : event.getAddress());
        }
    }

    /**
     * Holds the real click body and is reached only when SingleClickAspect lets the closure
     * proceed. It is static and takes the activity explicitly, so every field is read through
     * activity.
     */
    static final void onViewClicked_aroundBody0(SpikeOrderConfirActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.select_address_layout://选择收货地址
                // With an address shown, the address manager opens; otherwise the new-address form
                // opens with an empty mAddressId. Both receive source "order".
                if (activity.isHave) {
                    Bundle bundle = new TitleResourceBuilder(activity.mActivity).setTitleText(activity.getString(R.string.tv_address_manage)).
                            setPreviousName(activity.getString(R.string.tv_return)).build();
                    bundle.putString("source", "order");
                    activity.intoActivity(AddressManageActivity.class, bundle);
                } else {
                    //新建收货地址
                    Bundle bundle = new TitleResourceBuilder(activity.mActivity).setTitleText(activity.getString(R.string.tv_new_shipping_address)).
                            setPreviousName(activity.getString(R.string.tv_return)).build();
                    bundle.putString("source", "order");
                    bundle.putString("mAddressId", "");
                    activity.intoActivity(NewShippingAddressActivity.class, bundle);
                }
                break;
            case R.id.tv_confirm_pay://确认支付
                // The order is placed only after check() finds an address id.
                if (activity.check()) {
                    //普通购买
                    activity.generalMerchandisePurchase();
                }
                break;
            default:
                break;
        }
    }

    @SingleClick(2000)
    @OnClick({R.id.select_address_layout, R.id.tv_confirm_pay})
    public void onViewClicked(View view) {
        //交给防重复点击切面处理
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new SpikeOrderConfirActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown unchanged through rethrow$, checked or
            // not, without being wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * 秒杀商品标准购买
     */
    private void generalMerchandisePurchase() {
        showLoading();
        // The server reads these exact keys; total carries the quantity as a string, e.g. 3
        // becomes "3".
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", SPUtils.getOpenid(mActivity));//用户ID
        map.put("goodid", mGoodId);//商品ID
        map.put("addressid", mAddressId);//地址ID
        map.put("message", etRemarks.getText().toString().trim());//买家留言
        map.put("total", "" + mQuantity);//下单数量
        //由于类是参数类型,所以使用这种方式获取类类型
        postData("seckill", map).execute(new JsonCallback<Result<SpikeOrderConfEntity>>() {
            @Override
            public void onSuccess(Result<SpikeOrderConfEntity> o, Call call, Response response) {
                hideLoading();
                // The order id and the start and end times go to the pay-password dialog, which
                // gets the times multiplied by 1000.
                showCheckPayPwd(o.data.getOrderid(), o.data.getStarttime(), o.data.getEndtime());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoading();
                // The exception message is always shown as a toast before the token check.
                ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
                // A message containing "令牌错误" (token error) clears the stored user and offers a
                // dialog that opens the login screen.
                if (e.getMessage() != null && e.getMessage().contains("令牌错误")) {
                    SPUtils.clearUser(mActivity);
                    showHintDialog("您的账号登录认证已过期,请重新登录？", () -> intoActivity(Login2Activity.class, null));
                }
            }
        });
    }

    /**
     * Only the address id is checked here; the goods id and quantity are not.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(mAddressId)) {
            ToastUtils.getInstanc(mActivity).showToast("收货地址不能为空");
            return false;
        }
        return true;
    }

    /**
     * 确认支付
     */
    private void showCheckPayPwd(String orderId, long startTime, long endTime) {
        PayDialog payDialog = PayDialog.getInstance(mActivity);
        //忘记密码
        payDialog.setForgetPayPwdListener("忘记密码", new PayDialog.ForgetPayPwdListener() {
            @Override
            public void OnClick() {
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(getString(R.string.tv_forget_pay_password))
                        .setPreviousName(getString(R.string.tv_return)).build();
                intoActivity(ForgetPayPasswordActivity.class, bundle);
            }
        });
        // Both times are multiplied by 1000 before reaching the dialog, e.g. 60 becomes 60000.
        payDialog.showDialog("请输入支付密码", startTime * 1000, endTime * 1000,
                new PayPwdEditText.OnTextFinishListener() {
                    @Override
                    public void onFinish(String str) {
                        // The pay request starts only when the password input reports completion,
                        // and the dialog is dismissed immediately after.
                        ordinaryOrderPay(orderId, str);
                        payDialog.dismiss();
                    }

                    @Override
                    public void onAfterTextChanged(String string) {

                    }
                }, false);
    }

    /**
     * 普通订单--支付
     *
     * @param orderId 订单id
     * @param payPwd  支付密码
     */
    private void ordinaryOrderPay(String orderId, String payPwd) {
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .ordinaryOrderPay(openid, orderId, payPwd)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    // A failed pay call only hides loading; the user gets no message and the order
                    // stays unpaid.
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> data) {
                        LogUtils.i("====" + data);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(data)) {
                            // On code 1 the success screen opens with payType "success" and
                            // order_type "3", and onBackPressed then leaves this screen.
                            if (1 == data.getCode()) {
                                Bundle bundle = new TitleResourceBuilder(mActivity)
                                        .setTitleText(getString(R.string.tv_pay_success))
                                        .setPreviousName(getString(R.string.tv_return)).build();
                                bundle.putString("payType", "success");
                                bundle.putString("order_type", "3");
                                intoActivity(PaySuccessActivity.class, bundle);
                                onBackPressed();
                            } else {
                                // Any other code shows the server message, or a default
                                // payment-failed text when the message is empty.
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMsg()) ?
                                        "订单支付失败!" : data.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * The cast to the inferred type parameter lets a checked Throwable be thrown without declaring
     * it. The method always throws, so the declared RuntimeException is never returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
