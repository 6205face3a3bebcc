/*
 * Recharge screen for the gold-horse balance. On creation it loads the user balance, the
 * selectable amounts and the bound bank cards. A tap in the grid sets positionId and
 * rechargeAmount, and three mutually exclusive checkboxes set payMethod. Confirm runs through
 * SingleClickAspect into handleViewClicked, which creates an order in goldenHorseRecharge, fetches
 * payment parameters in getPayInfo and passes them to the WeChat or Alipay helper; outcomes come
 * back through the PayResultListener callbacks. A bank-card path shares rechargeAmount and
 * payMethod: the card dialog's confirm calls goldenHorseRecharge1, then the password dialog,
 * checkPayPsw, getTlPayInfo and, when an SMS code is requested, postPay.
 */
package com.quatadex.app.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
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
import com.quatadex.app.adapter.RechargeAdapter;
import com.quatadex.app.adapter.TlSelectBankCardListAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.entity.BuyGoldenHorseRecordEntity;
import com.quatadex.app.entity.PayEntity;
import com.quatadex.app.entity.PayListenerUtils;
import com.quatadex.app.entity.RechargeEntity;
import com.quatadex.app.entity.TlbindbankListEnt;
import com.quatadex.app.entity.UserEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.listener.PayResultListener;
import com.quatadex.app.util.AlipayUtils;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.MyGridView;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.util.WXPayUtils;
import com.quatadex.app.widgets.PayCodeDialog;
import com.quatadex.app.widgets.PayPwdEditText;
import com.quatadex.app.widgets.XAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 名称：充值金马
 */

public class RechargeActivity extends XFBaseActivity implements
        CompoundButton.OnCheckedChangeListener, PayResultListener {

    /**
     * Describes the execution of onViewClicked for AspectJ; it is built once in the static
     * initializer below and wrapped into a fresh JoinPoint on every click.
     */
    private static final JoinPoint.StaticPart viewClickPoint;

    //金马剩余
    @BindView(R.id.tv_golden_horse_over)
    TextView tvGoldenHorseOver;
    //微信支付Layout
    @BindView(R.id.wechat_pay_layout)
    RelativeLayout wechatPayLayout;
    //微信支付
    @BindView(R.id.cb_wechat_pay)
    CheckBox cbWeChatPay;
    //支付宝支付Layout
    @BindView(R.id.ali_pay_layout)
    RelativeLayout aliPayLayout;
    //支付宝支付
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    //通宝支付
    @BindView(R.id.tongbao_pay_ali_pay)
    CheckBox tongbaoPayAliPay;
    //自定义选择金额
    @BindView(R.id.grid_view)
    MyGridView gridView;
    //确认充值
    @BindView(R.id.btn_confirm_recharge)
    Button btnConfirmRecharge;

    /**
     * Amount options backing the grid. initView creates the list empty before the request, so the
     * response appends into the same instance the adapter holds.
     */
    private List<RechargeEntity.ListBean> dataList;
    private RechargeAdapter mAdapter;

    /**
     * These three flags are assigned alongside the checkboxes in initView and onCheckedChanged;
     * the click and payment code reads payMethod, not these flags.
     */
    private boolean mCbWeChatPay = false;
    private boolean mCbAliPay = false;
    private boolean mCbTongBaoPay = false;
    /**
     * Selected payment: 1 is WeChat, 2 is Alipay, 5 is the third checkbox and 0 is none. It starts
     * at 1 to match the WeChat box that initView checks.
     */
    private int payMethod = 1;
    /**
     * Id of the chosen amount. 0 means nothing has been picked yet, and confirm then stops with a
     * prompt.
     */
    private int positionId = 0;
    /**
     * Price string of the chosen grid item. Both order requests and both payapply calls send it as
     * the amount; it is empty until the user taps an item.
     */
    private String rechargeAmount = "";

    static {
        // Runs once when the class loads, so viewClickPoint is ready before any click can reach
        // onViewClicked.
        Factory factory = new Factory("RechargeActivity.java", RechargeActivity.class);
        viewClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked",
                "com.quatadex.app.activity.RechargeActivity", "android.view.View", "view", "", "void"), 238);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding must follow setContentView so the @BindView fields resolve; initView below uses
        // them.
        ButterKnife.bind(this);
        // A caller may pass its own title bundle under the key bundle; otherwise a default
        // recharge title with a back label is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        TitleResourceBuilder titleResourceBuilder;
        if (bundle == null) {
            titleResourceBuilder = new TitleResourceBuilder(this)
                    .setTitleText(getString(R.string.tv_golden_horse_recharge))
                    .setPreviousName(getString(R.string.tv_return));
            bundle = titleResourceBuilder.build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        // initView runs last because it touches bound views and starts the network loads.
        initView();
    }

    private void initView() {
        // The balance request starts first; its result only fills tvGoldenHorseOver.
        getUserInfo();
        mCbWeChatPay = true;
        mCbAliPay = false;
        mCbTongBaoPay = false;
        // setChecked runs before the listener is attached, so onCheckedChanged does not fire here;
        // the flags above are set by hand instead, and payMethod already defaults to 1.
        cbWeChatPay.setChecked(true);
        cbWeChatPay.setOnCheckedChangeListener(this);
        cbAliPay.setOnCheckedChangeListener(this);
        tongbaoPayAliPay.setOnCheckedChangeListener(this);
        // Registers this activity as a PayResultListener with PayListenerUtils, the route by which
        // the pay callbacks further down can be delivered.
        PayListenerUtils.getInstance(this).addListener(this);

        dataList = new ArrayList<>();
        // The request is issued before mAdapter is assigned, and its callback calls mAdapter, so
        // the adapter must be set before the response is delivered.
        getRechargeAmountList();
        mAdapter = new RechargeAdapter(mActivity, dataList);
        gridView.setAdapter(mAdapter);
        // Selecting an item clears every other item's flag, so exactly one is marked. Tapping
        // position 2 of four sets items 0, 1 and 3 to false and item 2 to true, then copies its id
        // and price into positionId and rechargeAmount.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < dataList.size(); i++) {
                if (position == i) {
                    dataList.get(i).setSelect(true);
                } else {
                    dataList.get(i).setSelect(false);
                }
            }
            positionId = dataList.get(position).getId();
            rechargeAmount = dataList.get(position).getPrice();
            mAdapter.notifyDataSetChanged();
        });

        //银行卡列表
        cardAdapter = new TlSelectBankCardListAdapter(R.layout.item_tl_list_sel_bank_card_layout, cardataList);
        getTlPayListData();
    }

    /**
     * 获取银行卡列表
     */
    private void getTlPayListData() {
        // Asks for the cards bound to the stored openid; only a response with code 1 and a
        // non-empty list changes cardataList.
        RxHttpUtils
                .createApi(ApiService.class)
                .bindbankList(SPUtils.getOpenid(mActivity))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<TlbindbankListEnt.DataBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<TlbindbankListEnt.DataBean> responseBody) {
                        LogUtils.i("====" + responseBody);
                        if (!VerifyUtils.isEmpty(responseBody)) {
                            if ((1 == responseBody.getCode()) && !VerifyUtils.isEmpty(responseBody.getData())) {
                                if (responseBody.getData().list != null && responseBody.getData().list.size() > 0) {
                                    // The list is cleared and refilled in place rather than
                                    // replaced, because cardAdapter was constructed with this same
                                    // instance.
                                    cardataList.clear();
                                    cardataList.addAll(responseBody.getData().list);
                                    cardAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty or missing list keeps the previous cards; only the
                                    // message is logged.
                                    LogUtils.i(VerifyUtils.isEmpty(responseBody.getMsg()) ? "暂无数据!" : responseBody.getMsg());
                                    cardAdapter.notifyDataSetChanged();
                                }
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(responseBody.getMsg()) ? "数据加载失败!" : responseBody.getMsg());
                            }
                        } else {
                            // A null body is the only case in this method that reaches the user as
                            // a toast; the other failures are only logged.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });

    }

    private void getRechargeAmountList() {
        // The loading indicator shown here is hidden by onError or by a non-null response.
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getRechargeAmountList()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<RechargeEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<RechargeEntity> responseBody) {
                        LogUtils.i("====" + responseBody);
                        if (!VerifyUtils.isEmpty(responseBody)) {
                            hideLoading();
                            if ((1 == responseBody.getCode()) && !VerifyUtils.isEmpty(responseBody.getData())) {
                                if (!VerifyUtils.isEmpty(responseBody.getData().getList()) && responseBody.getData().getList().size() > 0) {
                                    // Appends without clearing, so each call adds to whatever
                                    // dataList already holds.
                                    dataList.addAll(responseBody.getData().getList());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.i(VerifyUtils.isEmpty(responseBody.getMsg()) ? "暂无数据!" : responseBody.getMsg());
                                }
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(responseBody.getMsg()) ? "数据加载失败!" : responseBody.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Body of onViewClicked, reached only through RechargeActivity$ViewClickClosure.run after
     * SingleClickAspect lets the click through. It is static, so it reads all state through the
     * activity argument.
     */
    static final void handleViewClicked(RechargeActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            // Tapping the Alipay row does nothing here; the method changes only through the
            // checkbox listener.
            case R.id.ali_pay_layout: //阿里支付
                break;

            case R.id.btn_confirm_recharge: //确认充值
                // Checks run in this order: payment method, then amount, then whether the chosen
                // method is 5.
                if (activity.payMethod == 0) {
                    ToastUtils.getInstanc(activity.mActivity).showToast("请先选择支付方式");
                    return;
                }
                if (activity.positionId == 0) {
                    ToastUtils.getInstanc(activity.mActivity).showToast("请先选择充值金额");
                    return;
                }
                // Method 5 only shows a notice and creates no order.
                if (activity.payMethod == 5) {
                    XAlertDialog mDialog = XAlertDialog.getInstance(activity);
                    mDialog.setOnCancelButton("确定", () -> mDialog.dismiss());
                    mDialog.showDialog("温馨提示", "支付升级中，敬请期待", false);
                } else {
                    // Methods 1 and 2 go on to order creation; goldenHorseRecharge reads payMethod
                    // and rechargeAmount itself.
                    activity.goldenHorseRecharge();
                }
                break;
        }
    }

    //经 SingleClickAspect 过滤重复点击后再执行 handleViewClicked
    @SingleClick(2000)
    @OnClick({2131297608, 2131296322, 2131296425})
    public void onViewClicked(View view) {
        try {
            // The join point carries this activity as both this and target, and the clicked view
            // as its single argument.
            JoinPoint joinPoint = Factory.makeJP(viewClickPoint, this, this, view);
            SingleClickAspect clickAspect = SingleClickAspect.aspectOf();
            // Element order must match the casts in RechargeActivity$ViewClickClosure.run.
            Object[] args = {this, view, joinPoint};
            clickAspect.aroundJoinPoint(new RechargeActivity$ViewClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets checked Throwables from the aspect propagate without being declared.
            throw rethrow(throwable);
        }
    }

    /**
     * 银行卡适配器
     */
    private TlSelectBankCardListAdapter cardAdapter;
    /**
     * Package-private so the dialog listeners can read it; each item's isChek and agreeid drive
     * the card choice in RechargeActivity$5.
     */
    List<TlbindbankListEnt.DataBean.ListBean> cardataList = new ArrayList<>();
    /**
     * Null until showTlPayDialog creates it. RechargeActivity$3 and RechargeActivity$5 dismiss it,
     * and the payment callbacks check for null before dismissing.
     */
    Dialog dialog = null;

    /**
     * 选择银行卡支付
     */
    private void showTlPayDialog() {
        // Each call builds a new Dialog and replaces the field, so the listeners and callbacks
        // always act on the latest one.
        dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.item_tl_select_payment);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        dialog.findViewById(R.id.img_cance).setOnClickListener(new RechargeActivity$3(this));
        dialog.findViewById(R.id.add_bank_tv).setOnClickListener(new RechargeActivity$4(this));
        recyclerView.setAdapter(cardAdapter);
        // Each listener receives this activity and passes its click through SingleClickAspect.
        dialog.findViewById(R.id.btn_true).setOnClickListener(new RechargeActivity$5(this));
        dialog.show();
        // Cancelling by touching outside is off and keyListener swallows back, so the dialog
        // closes only through its own buttons or the payment callbacks.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keyListener);
        // Window settings are applied after show(): bottom gravity, the dialog_style animation,
        // zero decor padding and a MATCH_PARENT width so the sheet spans the full screen width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style);

        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        //设置宽高
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 屏蔽返回事件
     */
    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        // Returning true consumes the event: a back press with repeat count 0 is swallowed, while
        // other keys and repeated back events fall through to default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    };


    /**
     * 用户信息
     */
    private void getUserInfo() {
        // Reads the openid and token stored through SPUtils. It is called from initView and again
        // after the success or failure alert is confirmed, to refresh the balance.
        String openId = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getUserInfo(openId, SPUtils.getToken(mActivity))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<UserEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<UserEntity> responseBody) {
                        LogUtils.i("====" + responseBody);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(responseBody)) {
                            if ((1 == responseBody.getCode()) && !VerifyUtils.isEmpty(responseBody.getData())) {
                                // A missing gold_horse value clears the text instead of keeping
                                // the previous balance.
                                tvGoldenHorseOver.setText(VerifyUtils.isEmpty(responseBody.getData().getGold_horse()) ? "" :
                                        responseBody.getData().getGold_horse());
                            } else {
                                ToastUtils.getInstanc(mActivity)
                                        .showToast(VerifyUtils.isEmpty(responseBody.getMsg()) ?
                                                "获取用户信息失败!" : responseBody.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 校验支付密码
     *
     * @param orderId : 订单号
     */
    private void showCheckPayPwd(String orderId, String agreeid) {
        // The password dialog follows goldenHorseRecharge1's order creation; orderId and agreeid
        // are passed on to checkPayPsw unchanged.
        PayCodeDialog payDialog = PayCodeDialog.getInstance(mActivity);
        // The forget link opens ForgetPayPasswordActivity with its own title bundle.
        payDialog.setForgetPayPwdListener("忘记密码", () -> {
            Bundle bundle = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_forget_pay_password))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
            intoActivity(ForgetPayPasswordActivity.class, bundle);
        });
        payDialog.showDialog("请输入本应用支付密码", new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // The dialog is dismissed before the request starts; a failed verification only
                // shows a toast and does not reopen it.
                payDialog.dismiss();
                checkPayPsw(str, orderId, agreeid);

            }

            @Override
            public void onAfterTextChanged(String str) {

            }
        }, false);
    }


    /**
     * 验证支付密码
     */
    private void checkPayPsw(String str, String orderNum, String agreeid) {
        showLoading();
        // Sends the order id as logid and the entered password as zhufu_pass to the same pay/pay
        // endpoint that getPayInfo uses.
        HashMap<String, String> map = new HashMap<>();
        map.put("logid", orderNum);
        map.put("zhufu_pass", str);

        this.<Result<TlbindbankListEnt>>postData("pay/pay", map)
                .execute(new JsonCallback<Result<TlbindbankListEnt>>() {
                    @Override
                    public void onSuccess(Result<TlbindbankListEnt> result, Call call, Response response) {
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(result.msg);
                        // The next step starts from any onSuccess call; the server message is
                        // shown as a toast first.
                        getTlPayInfo(orderNum, agreeid);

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
     * Card-payment twin of goldenHorseRecharge: it sends the same order request with
     * rechargeAmount and the current payMethod. On success it opens the password dialog with the
     * new logid and the chosen agreeid instead of calling getPayInfo. It is package-private so
     * RechargeActivity$5 can call it.
     */
    final void goldenHorseRecharge1(String agreeid) {
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .goldenHorseRecharge(SPUtils.getOpenid(mActivity), rechargeAmount, payMethod)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<BuyGoldenHorseRecordEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<BuyGoldenHorseRecordEntity> responseBody) {
                        LogUtils.i("====" + responseBody);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(responseBody)) {
                            if ((1 == responseBody.getCode()) && !VerifyUtils.isEmpty(responseBody.getData())) {
                                showCheckPayPwd(responseBody.getData().getLogid(), agreeid);
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(responseBody.getMsg()) ? "充值失败!" : responseBody.getMsg());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(responseBody.getMsg()) ? "充值失败!" : responseBody.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    //支付详情
    private void getTlPayInfo(String orderNum, String agreeid) {
        // First payapply attempt, with empty fourth and fifth arguments; postPay repeats the call
        // with 1 and the SMS code.
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .payapply(orderNum, agreeid, rechargeAmount,"","")
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<TlbindbankListEnt>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<TlbindbankListEnt> responseBody) {
                        LogUtils.i("====" + responseBody);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(responseBody)) {
                            // The message text decides the outcome: code 1 with a message
                            // containing 成功 is success, a message asking for the SMS code opens
                            // the SMS dialog, and anything else is a failure.
                            if ((1 == responseBody.getCode()) && responseBody.getMsg().contains("成功")) {
                                // RechargeActivity$5 may already have closed the card dialog,
                                // hence the isShowing check.
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                onPaySuccess();

                            } else if (responseBody.getMsg().contains("请输入短信验证码")) {
                                showTl_TurePayDialog(orderNum, agreeid);
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(responseBody.getMsg()) ? "充值失败!" : responseBody.getMsg());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(responseBody.getMsg()) ? "充值失败!" : responseBody.getMsg());
                                // Only this path reports failure through onPayError; postPay's
                                // failure branch only shows a toast.
                                onPayError();
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });

    }


    private void showTl_TurePayDialog(String orderNum, String agreeid) {
        // Reuses PayCodeDialog to enter the SMS code; the forget-password link is hidden after
        // showDialog.
        PayCodeDialog payDialog = PayCodeDialog.getInstance(mActivity);
        payDialog.showDialog("请输入银行短信验证码", new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                postPay(orderNum, agreeid,str);
                payDialog.dismiss();

            }

            @Override
            public void onAfterTextChanged(String str) {

            }
        }, false);
        payDialog.tvForgetPayPwd.setVisibility(View.INVISIBLE);
    }


    /**
     * Second payapply call, with the same order, card and amount, and with 1 and the SMS code in
     * the last two slots. Success dismisses the card dialog if it is still showing and runs
     * onPaySuccess; any other reply only shows the message.
     */
    private void  postPay(String orderNum,String agreeid,String sms_code){
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .payapply(orderNum, agreeid, rechargeAmount,1+"",sms_code)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<TlbindbankListEnt>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<TlbindbankListEnt> responseBody) {
                        LogUtils.i("====" + responseBody);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(responseBody)) {
                            if ((1 == responseBody.getCode()) && responseBody.getMsg().contains("成功")) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                onPaySuccess();

                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(responseBody.getMsg()) ? "充值失败!" : responseBody.getMsg());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(responseBody.getMsg()) ? "充值失败!" : responseBody.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });

    }

    /**
     * 金马充值
     */
    private void goldenHorseRecharge() {
        // Creates an order for rechargeAmount with the current payMethod; a code-1 response that
        // carries data passes its logid to getPayInfo.
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .goldenHorseRecharge(SPUtils.getOpenid(mActivity), rechargeAmount, payMethod)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<BuyGoldenHorseRecordEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<BuyGoldenHorseRecordEntity> responseBody) {
                        LogUtils.i("====" + responseBody);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(responseBody)) {
                            if ((1 == responseBody.getCode()) && !VerifyUtils.isEmpty(responseBody.getData())) {
                                getPayInfo(responseBody.getData().getLogid());
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(responseBody.getMsg()) ? "充值失败!" : responseBody.getMsg());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(responseBody.getMsg()) ? "充值失败!" : responseBody.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }


    /**
     * Posts the order id to pay/pay and routes the returned parameters by payMethod as it stands
     * when the response arrives: 1 goes to weiChatPay, 2 to aliPay, and any other value only shows
     * the toast. Changing the checkbox while the request is in flight therefore changes the route.
     */
    private void getPayInfo(String orderId) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("logid", orderId);

        this.<Result<PayEntity>>postData("pay/pay", map)
                .execute(new JsonCallback<Result<PayEntity>>() {
                    @Override
                    public void onSuccess(Result<PayEntity> result, Call call, Response response) {
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(result.msg);
                        if (1 == payMethod) {
                            weiChatPay(result.data.getWechat());
                        } else if (2 == payMethod) {
                            aliPay(result.data.getAlipay());
                        }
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
     * 微信支付
     *
     * @param wechatEntity
     */
    private void weiChatPay(PayEntity.WechatBean wechatEntity) {
        // Server fields map one to one onto the WeChat request, and the timestamp becomes a string
        // by concatenation; a null bean shows a retry message instead.
        if (!VerifyUtils.isEmpty(wechatEntity)) {
            new WXPayUtils.WXPayBuilder()
                    .setAppId(wechatEntity.getAppid())
                    .setPartnerId(wechatEntity.getPartnerid())
                    .setPrepayId(wechatEntity.getPrepayid())
                    .setPackageValue(wechatEntity.getPackageX())
                    .setNonceStr(wechatEntity.getNoncestr())
                    .setTimeStamp(wechatEntity.getTimestamp() + "")
                    .setSign(wechatEntity.getSign())
                    .build()
                    .toWXPayNotSign(this);
        } else {
            ToastUtils.getInstanc(mActivity).showToast("获取支付信息失败！请稍后再试");
        }
    }

    /**
     * 支付宝支付
     *
     * @param aliPayInfo
     */
    private void aliPay(String aliPayInfo) {
        // aliPayInfo is the order string returned by the server, handed to the Alipay helper as
        // is.
        if (!VerifyUtils.isEmpty(aliPayInfo)) {
            LogUtils.i("aliPayInfo ==" + aliPayInfo);
            AlipayUtils.getInstance(this).goToAliPay(aliPayInfo);
        } else {
            ToastUtils.getInstanc(mActivity).showToast("获取支付信息失败！请稍后再试");
        }
    }

    /**
     * Checking one box unchecks the other two through setChecked. That call re-enters this method
     * with isChecked false for any box whose state actually changes, which sets payMethod to 0, so
     * payMethod is assigned last in each branch. Example: with Alipay on, checking WeChat runs the
     * Alipay false branch (payMethod becomes 0), then sets payMethod to 1.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_wechat_pay: //微信
                if (isChecked) {
                    mCbWeChatPay = true;
                    mCbAliPay = true;
                    cbAliPay.setChecked(false);
                    mCbAliPay = false;
                    mCbTongBaoPay = true;
                    tongbaoPayAliPay.setChecked(false);
                    mCbTongBaoPay = false;
                    payMethod = 1;
                } else {
                    // Unchecking the active box leaves no method, so confirm will ask the user to
                    // pick one.
                    mCbWeChatPay = false;
                    payMethod = 0;
                }
                break;

            case R.id.cb_ali_pay: //支付宝
                if (isChecked) {
                    mCbAliPay = true;
                    mCbWeChatPay = true;
                    cbWeChatPay.setChecked(false);
                    mCbWeChatPay = false;
                    mCbTongBaoPay = true;
                    tongbaoPayAliPay.setChecked(false);
                    mCbTongBaoPay = false;
                    payMethod = 2;
                } else {
                    mCbAliPay = false;
                    payMethod = 0;
                }
                break;

            case R.id.tongbao_pay_ali_pay:
                if (isChecked) {
                    mCbTongBaoPay = true;
                    mCbAliPay = true;
                    cbAliPay.setChecked(false);
                    mCbAliPay = false;
                    mCbWeChatPay = true;
                    cbWeChatPay.setChecked(false);
                    mCbWeChatPay = false;
                    // 5 is the value that handleViewClicked turns into the upgrade notice.
                    payMethod = 5;
                } else {
                    mCbTongBaoPay = false;
                    payMethod = 0;
                }
                break;

        }
    }

    @Override
    public void onPaySuccess() {
        // Pay callbacks can arrive after the activity has started finishing; in that case no
        // dialog is shown.
        if (!isFinishing()) {
            XAlertDialog mDialog = XAlertDialog.getInstance(this);
            mDialog.setOnCancelButton("确定", () -> {
                mDialog.dismiss();
                // Confirming reloads the balance through getUserInfo.
                getUserInfo();
            });
            mDialog.showDialog("温馨提示", "支付成功", false);
        }
    }

    @Override
    public void onPayError() {
        if (!isFinishing()) {
            XAlertDialog mDialog = XAlertDialog.getInstance(this);
            mDialog.setOnCancelButton("确定", () -> {
                mDialog.dismiss();
                getUserInfo();
            });
            mDialog.showDialog("温馨提示", "支付失败", false);
        }
    }

    @Override
    public void onPayCancel() {
        if (!isFinishing()) {
            XAlertDialog mDialog = XAlertDialog.getInstance(this);
            // Cancel only closes the alert; the balance is not reloaded.
            mDialog.setOnCancelButton("确定", () -> mDialog.dismiss());
            mDialog.showDialog("温馨提示", "取消支付", false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child screen that finishes with result 200 reloads
        // the card list.
        if (resultCode == 200) {//添加了银行卡
            getTlPayListData();
        }
    }

    /**
     * Throws the argument unchanged: the cast to E lets checked exceptions escape onViewClicked,
     * and the RuntimeException return type allows throw rethrow(t).
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
