/*
 * Runs the order checkout screen. It reads the order number, order type and price from the
 * launching Intent, keeps four payment checkboxes mutually exclusive, and on confirm dispatches by
 * payMethod. Method 0 asks for a pay password and posts pay/newindex. Methods 1 and 2 post
 * pay/payByMainOrderNo and pass the reply to the WeChat or Alipay helper. Method 5 opens a bottom
 * dialog of bound bank cards, then makes an SMS-code request and a second request carrying the
 * code. Checkbox and click handlers go through SingleClickAspect, and outcomes come back through
 * the PayResultListener callbacks.
 */
package com.quatadex.app.busvs.act;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.activity.ForgetPayPasswordActivity;
import com.quatadex.app.activity.PaySuccessActivity;
import com.quatadex.app.adapter.TlSelectBankCardListAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityOrderPayCashierBinding;
import com.quatadex.app.entity.PayEntity;
import com.quatadex.app.entity.PayListenerUtils;
import com.quatadex.app.entity.PayNews;
import com.quatadex.app.entity.TlbindbankListEnt;
import com.quatadex.app.listener.PayResultListener;
import com.quatadex.app.util.AlipayUtils;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.util.WXPayUtils;
import com.quatadex.app.widgets.PayCodeDialog;
import com.quatadex.app.widgets.PayDialog;
import com.quatadex.app.widgets.PayPwdEditText;
import com.quatadex.app.widgets.XAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 订单支付收银台页面
 */
public class OrderPayCashierActivity extends BBActivity<ActivityOrderPayCashierBinding> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, PayResultListener {
    /**
     * Static join-point descriptions for onCheckedChanged and onClick. They are filled once by
     * ajc$preClinit from the static initializer, before any handler can run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Per-box checked flags written by onCheckedChanged_aroundBody0. No payment path here reads
     * them; payMethod alone decides the channel.
     */
    private boolean mCJinMaPay = false;
    private boolean mCbWeChatPay = false;
    private boolean mCbAliPay = false;
    private boolean mCbTongBaoPay = false;
    private Intent mIntent;
    /**
     * The selected channel: 0, 1, 2 or 5 as set by the checkboxes, or -1 after a change unchecks
     * the selected box. It starts at 0 to match the jinma box that initView checks.
     */
    private int payMethod = 0;
    /**
     * Filled from SPUtils.getOpenid in initView. It is sent as user_id to pay/payByMainOrderNo and
     * as mid to pay/newindex.
     */
    private String user_id = "";
    private String main_order_no;
    /**
     * Order type from the Intent extra "type", sent as order_type. It is distinct from the step
     * parameter named type in tonglpar.
     */
    private String type;
    private String price;
    private TlSelectBankCardListAdapter cardAdapter;
    /**
     * Package-private so that OrderPayCashierActivity$4 can scan it for the checked card.
     * getTlPayListData refills this same list object in place and never replaces it.
     */
    List<TlbindbankListEnt.DataBean.ListBean> cardataList = new ArrayList<>();
    /**
     * The bank-card dialog. It stays null until showTlPayDialog first runs, and the listeners
     * OrderPayCashierActivity$2, $3 and $4 dismiss it.
     */
    Dialog dialog = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderPayCashierActivity.java", OrderPayCashierActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged", "com.quatadex.app.busvs.act.OrderPayCashierActivity",
                "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 158);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.OrderPayCashierActivity",
                "android.view.View", "v", "", "void"), 251);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_cashier;
    }


    @Override
    protected void initView() {
        super.initView();
        // The title bar's left image and the back key in onKeyDown show the same leave prompt. The
        // callback passed in finishes the activity, and setCancelable(false) keeps the prompt from
        // being dismissed by back.
        mBinding.metitle.setlImgClick(view -> {
            msgDialogBuilderPay("亲,订单已生成,付了款再走呗？", (dialogInterface, i) -> {
                finish();
            }).setCancelable(false).create().show();
        });

        // Registers this activity with PayListenerUtils, through which onPaySuccess, onPayError
        // and onPayCancel can be called from outside this screen.
        PayListenerUtils.getInstance(this).addListener(this);
        mIntent = getIntent();
        user_id = SPUtils.getOpenid(mActivity);
        main_order_no = mIntent.getStringExtra("main_order_no");
        type = mIntent.getStringExtra("type");
        price = mIntent.getStringExtra("price");
        // Without an order number, the screen gets no price, no checkbox or confirm listeners and
        // no card list load.
        if (main_order_no == null) {
            return;
        }
        mBinding.totalPrice.setText("￥" + price);
        mCJinMaPay = true;
        mCbWeChatPay = false;
        mCbAliPay = false;
        mCbTongBaoPay = false;

        // The box is checked before any listener is attached, so this initial state fires no
        // onCheckedChanged and payMethod keeps its default of 0.
        mBinding.jinmaPayCek.setChecked(true);
        mBinding.jinmaPayCek.setOnCheckedChangeListener(OrderPayCashierActivity.this);
        mBinding.cbWechatPay.setOnCheckedChangeListener(OrderPayCashierActivity.this);
        mBinding.cbAliPay.setOnCheckedChangeListener(OrderPayCashierActivity.this);
        mBinding.tongbaoPayAliPay.setOnCheckedChangeListener(OrderPayCashierActivity.this);
        mBinding.btnConfirmRecharge.setOnClickListener(OrderPayCashierActivity.this);
        // The adapter is created before getTlPayListData, because that method's success callback
        // calls notifyDataSetChanged on cardAdapter.
        cardAdapter = new TlSelectBankCardListAdapter(R.layout.item_tl_list_sel_bank_card_layout, cardataList);
        getTlPayListData();
    }

    /**
     * Loads the user's bound bank cards into cardataList for the card dialog. It is called from
     * initView and again from onActivityResult.
     */
    private void getTlPayListData() {
        RxHttpUtils.createApi(ApiService.class)
                .bindbankList(SPUtils.getOpenid(mActivity))
                .compose(Transformer.<XFBaseModel<TlbindbankListEnt.DataBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<TlbindbankListEnt.DataBean>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<TlbindbankListEnt.DataBean> entity) {
                        LogUtils.i("====" + entity);
                        if (!VerifyUtils.isEmpty(entity)) {
                            // Only a reply with code 1, non-empty data and a non-empty list
                            // replaces the cards. An empty list only notifies and keeps the old
                            // entries, another code only logs, and an empty reply shows a
                            // load-failed toast.
                            if (1 == entity.getCode() && !VerifyUtils.isEmpty(entity.getData())) {
                                if (null != entity.getData().list && entity.getData().list.size() > 0) {
                                    // clear plus addAll keeps the same list object, so both
                                    // cardAdapter and OrderPayCashierActivity$4 see the new cards.
                                    cardataList.clear();
                                    cardataList.addAll(entity.getData().list);
                                    cardAdapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.i(VerifyUtils.isEmpty(entity.getMsg()) ? "暂无数据!" : entity.getMsg());
                                    cardAdapter.notifyDataSetChanged();
                                }
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(entity.getMsg()) ? "数据加载失败!" : entity.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Maps the checked box to payMethod: cb_ali_pay gives 2, cb_wechat_pay gives 1, jinma_pay_cek
     * gives 0 and tongbao_pay_ali_pay gives 5. Checking one box unchecks the other three;
     * unchecking the current box sets -1.
     */
    static final void onCheckedChanged_aroundBody0(OrderPayCashierActivity activity, CompoundButton buttonView,
            boolean isChecked, JoinPoint point) {

        switch (buttonView.getId()) {
            case R.id.cb_ali_pay:
                if (isChecked) {
                    activity.mCbAliPay = true;
                    activity.mCbWeChatPay = true;
                    // If the box being unchecked is currently checked, Android calls
                    // onCheckedChanged again with isChecked false, and that branch sets payMethod
                    // to -1. If the box is already unchecked, no callback fires.
                    activity.mBinding.cbWechatPay.setChecked(false);
                    activity.mCbWeChatPay = false;

                    activity.mCbTongBaoPay = true;
                    activity.mBinding.tongbaoPayAliPay.setChecked(false);
                    activity.mCbTongBaoPay = false;

                    activity.mCJinMaPay = true;
                    activity.mBinding.jinmaPayCek.setChecked(false);
                    activity.mCJinMaPay = false;

                    // payMethod is assigned after all three uncheck calls so that the nested -1
                    // cannot overwrite it. For example, with jinma checked, tapping ali makes
                    // jinma's uncheck set -1, and this line then sets 2.
                    activity.payMethod = 2;
                } else {
                    activity.mCbAliPay = false;
                    // With no box checked, a tap on confirm shows the choose-a-method toast in
                    // onClick_aroundBody2.
                    activity.payMethod = -1;
                }
                break;
            case R.id.cb_wechat_pay:
                if (isChecked) {
                    activity.mCbWeChatPay = true;
                    activity.mCbAliPay = true;
                    activity.mBinding.cbAliPay.setChecked(false);
                    activity.mCbAliPay = false;
                    activity.mCbTongBaoPay = true;
                    activity.mBinding.tongbaoPayAliPay.setChecked(false);
                    activity.mCbTongBaoPay = false;
                    activity.mCJinMaPay = true;
                    activity.mBinding.jinmaPayCek.setChecked(false);
                    activity.mCJinMaPay = false;

                    activity.payMethod = 1;
                } else {
                    activity.mCbWeChatPay = false;
                    activity.payMethod = -1;
                }
                break;
            case R.id.jinma_pay_cek:
                if (isChecked) {
                    activity.mCJinMaPay = true;
                    activity.mCbAliPay = true;
                    activity.mBinding.cbAliPay.setChecked(false);
                    activity.mCbAliPay = false;
                    activity.mCbWeChatPay = true;
                    activity.mBinding.cbWechatPay.setChecked(false);
                    activity.mCbWeChatPay = false;
                    activity.mCbTongBaoPay = true;
                    activity.mBinding.tongbaoPayAliPay.setChecked(false);
                    activity.mCbTongBaoPay = false;
                    activity.payMethod = 0;
                } else {
                    activity.mCJinMaPay = false;
                    activity.payMethod = -1;
                }
                break;
            case R.id.tongbao_pay_ali_pay:
                if (isChecked) {
                    activity.mCbTongBaoPay = true;
                    activity.mCbAliPay = true;
                    activity.mBinding.cbAliPay.setChecked(false);
                    activity.mCbAliPay = false;
                    activity.mCbWeChatPay = true;
                    activity.mBinding.cbWechatPay.setChecked(false);
                    activity.mCbWeChatPay = false;
                    activity.mCJinMaPay = true;
                    activity.mBinding.jinmaPayCek.setChecked(false);
                    activity.mCJinMaPay = false;

                    activity.payMethod = 5;    //银行卡支付
                } else {
                    activity.mCbTongBaoPay = false;
                    activity.payMethod = -1;
                }
                break;
            default:
                break;
        }
    }

    @SingleClick(2000)
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, buttonView, Conversions.booleanObject(isChecked));
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, buttonView, Conversions.booleanObject(isChecked), point};
            aspect.aroundJoinPoint(new OrderPayCashierActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Only btn_confirm_recharge is handled. Methods 1 and 2 share establishOrder, whose reply
     * handling picks the helper from payMethod. Values other than -1, 0, 1, 2 and 5 show an
     * unsupported-method hint.
     */
    static final void onClick_aroundBody2(OrderPayCashierActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.btn_confirm_recharge:
                //確認支付
                if (activity.payMethod == -1) {
                    activity.showToast("请选择支付方式");
                } else if (activity.payMethod == 0) {  //人马币支付
                    activity.GoldenHorsePayDialog();
                } else if (activity.payMethod == 1) {  //微信支付
                    activity.establishOrder();
                } else if (activity.payMethod == 2) {  //支付宝支付
                    activity.establishOrder();
                } else if (activity.payMethod == 5) {  //银行卡支付
                    activity.showTlPayDialog();
                } else {
                    activity.showHintDialog("不支持的支付方式");
                }
                break;
            default:
                break;
        }
    }

    @SingleClick(2000)
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.aroundJoinPoint(new OrderPayCashierActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds a new Dialog on every call and stores it in dialog for the three button listeners to
     * dismiss. It reuses cardAdapter, so it shows whatever cards getTlPayListData last loaded.
     */
    private void showTlPayDialog() {
        dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.item_tl_select_payment);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each listener gets this activity, and through it dialog, cardataList and
        // goldenHorseRecharge1.
        dialog.findViewById(R.id.img_cance).setOnClickListener(new OrderPayCashierActivity$2(this));
        dialog.findViewById(R.id.add_bank_tv).setOnClickListener(new OrderPayCashierActivity$3(this));
        recyclerView.setAdapter(cardAdapter);
        dialog.findViewById(R.id.btn_true).setOnClickListener(new OrderPayCashierActivity$4(this));
        dialog.show();
        // Outside touches do not close the dialog, and keyListener handles the back key, so the
        // dialog's own buttons are the intended way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keyListener);
        // Window settings are applied after show(). Bottom gravity, zero decor padding and a
        // MATCH_PARENT width make the dialog span the full screen width along the bottom edge.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 银行卡支付，发送短信验证码
     */
    final void goldenHorseRecharge1(String agreeid) {
        // First card-payment step: tonglpar with step "1" and an empty SMS code and seqNo. This
        // method is package-private so that OrderPayCashierActivity$4 can call it.
        showProgressDialog();
        postData("pay/payByMainOrderNo", tonglpar(agreeid, "1", "", ""))
                .execute(new JsonCallback<Result<PayNews.DataBean>>() {
                    @Override
                    public void onSuccess(Result<PayNews.DataBean> result, Call call, Response response) {
                        dismissProgressDialog();
                        // Success is judged only by the reply text containing the sent-success
                        // phrase. The seqNo it returns must be passed into the second request; any
                        // other text shows the message and then onPayError.
                        if (result.msg.contains("发送成功")) {
                            showTl_TurePayDialog(agreeid, result.data.seqNo);
                        } else {
                            showToast(result.msg);
                            onPayError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * 银行短信验证码校验
     */
    private void showTl_TurePayDialog(String agreeid, String seqNo) {
        // When code entry finishes, postPay sends the code together with the same agreeid and
        // seqNo, and then the code dialog closes. The forgot-password view is hidden on this
        // dialog.
        PayCodeDialog payDialog = PayCodeDialog.getInstance(mActivity);
        payDialog.showDialog("请输入银行短信验证码", new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                postPay(agreeid, str, seqNo);
                payDialog.dismiss();
            }

            @Override
            public void onAfterTextChanged(String editable) {

            }
        }, false);
        payDialog.tvForgetPayPwd.setVisibility(View.INVISIBLE);
    }

    /**
     * Second card-payment step: tonglpar with step "2", the SMS code and seqNo. A reply whose msg
     * contains the success text calls onPaySuccess; any other reply calls onPayError.
     */
    private void postPay(String agreeid, String code, String seqNo) {
        showProgressDialog();
        postData("pay/payByMainOrderNo", tonglpar(agreeid, "2", code, seqNo))
                .execute(new JsonCallback<Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                        dismissProgressDialog();
                        if (result.msg.contains("成功")) {
                            onPaySuccess();
                        } else {
                            onPayError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Parameters shared by both card steps. The parameter type carries the step, "1" or "2", and
     * shadows the field, so order_type must read this.type. payment_method is payMethod as text;
     * for example, 5 becomes "5".
     */
    private HashMap<String, String> tonglpar(String agreeid, String type, String smsCode, String seqNo) {
        HashMap<String, String> par = new HashMap<>();
        par.put("main_order_no", main_order_no);
        par.put("user_id", user_id);
        par.put("payment_method", payMethod + "");
        par.put("order_type", this.type);
        par.put("agreeid", agreeid);
        type.equals("");
        par.put("type", type);
        par.put("smscode", smsCode);
        par.put("seqNo", seqNo);
        smsCode.equals("");
        return par;
    }

    //生成订单
    private void establishOrder() {
        // Posts the wxalipay parameters. The callback checks payMethod as it stands when the reply
        // arrives, and it needs the matching alipay or wechat object in result.data. Otherwise it
        // shows a toast saying the payment info could not be fetched.
        showProgressDialog();
        postData("pay/payByMainOrderNo", wxalipay())
                .execute(new JsonCallback<Result<PayEntity>>() {
                    @Override
                    public void onSuccess(Result<PayEntity> result, Call call, Response response) {
                        dismissProgressDialog();
                        if (payMethod == 2 && (result.data != null && result.data.getAlipay() != null)) {       //支付宝支付
                            AlipayUtils.getInstance(OrderPayCashierActivity.this).goToAliPay(result.data.getAlipay());
                        } else if (payMethod == 1 && (result.data != null && result.data.getWechat() != null)) {   //微信支付
                            weiChatPay(result.data.getWechat());
                        } else {
                            showToast("获取支付信息失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                    }
                });
    }

    //微信支付封装
    private void weiChatPay(PayEntity.WechatBean wechat) {
        // Copies each field of the returned wechat object into WXPayUtils.WXPayBuilder, turning
        // the numeric timestamp into text by concatenation. The sign comes from the reply and goes
        // into toWXPayNotSign.
        new WXPayUtils.WXPayBuilder()
                .setAppId(wechat.getAppid())
                .setPartnerId(wechat.getPartnerid())
                .setPrepayId(wechat.getPrepayid())
                .setPackageValue(wechat.getPackageX())
                .setNonceStr(wechat.getNoncestr())
                .setTimeStamp(wechat.getTimestamp() + "")
                .setSign(wechat.getSign())
                .build()
                .toWXPayNotSign(this);
    }

    //微信、支付宝支付接口参数
    private HashMap<String, String> wxalipay() {
        // Same first four keys as tonglpar, without agreeid, type, smscode or seqNo.
        HashMap<String, String> par = new HashMap<>();
        par.put("main_order_no", main_order_no);
        par.put("user_id", user_id);
        par.put("payment_method", payMethod + "");
        par.put("order_type", type);
        return par;
    }

    /**
     * 人马币支付密码
     */
    private void GoldenHorsePayDialog() {
        // The forgot-password action opens ForgetPayPasswordActivity. When password entry
        // finishes, the password goes to GoldenHorsePay and the dialog closes. After showDialog,
        // pay_time1 and countdownView are hidden.
        PayDialog payDialog = PayDialog.getInstance(mActivity);
        payDialog.setForgetPayPwdListener("忘记密码", () -> {
            intoActivity(ForgetPayPasswordActivity.class, new TitleResourceBuilder(mActivity)
                    .setTitleText(getString(R.string.tv_forget_pay_password)).setPreviousName(getString(R.string.tv_return)).build());
        });
        payDialog.showDialog("请输入支付密码", 0L, 0L, new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                GoldenHorsePay(str);
                payDialog.dismiss();
            }

            @Override
            public void onAfterTextChanged(String editable) {

            }
        }, false);
        payDialog.pay_time1.setVisibility(View.GONE);
        payDialog.countdownView.setVisibility(View.GONE);
    }

    /**
     * 支付密码支付
     */
    private void GoldenHorsePay(String paypwd) {
        // Posts the user id as mid and the order number as orderid, together with the price and
        // order type. Every onSuccess callback, whatever result holds, opens PaySuccessActivity
        // with payType "success" and finishes this screen. onError only shows a toast and leaves
        // the screen open.
        showProgressDialog();
        HashMap<String, String> par = new HashMap<>();
        par.put("mid", user_id);
        par.put("orderid", main_order_no);
        par.put("paypwd", paypwd);
        par.put("pay_price", price);
        par.put("order_type", type);
        postData("pay/newindex", par)
                .execute(new JsonCallback<Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                        dismissProgressDialog();
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setTitleText(getString(R.string.tv_pay_success))
                                .setPreviousName(getString(R.string.tv_return)).build();
                        bundle.putString("payType", "success");
                        bundle.putString("order_type", type);
                        intoActivity(PaySuccessActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
                    }
                });
    }

    /**
     * 推出页面提示框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed (returns true) and replaced by the leave prompt. All other keys
        // return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            msgDialogBuilderPay("亲,订单已生成,付了款再走呗？", (dialogInterface, i) -> {
                finish();
            }).setCancelable(false).create().show();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPaySuccess() {
        LogUtils.e("-------+支付成功");
        // Skipped while finishing or when PaySuccessActivity.instance is already set. A second
        // call made after the first has called finish() is stopped by isFinishing.
        if (!isFinishing() && PaySuccessActivity.instance == null) {
            Bundle bundle = new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_back).setTitleText(getString(R.string.tv_pay_success))
                    .setPreviousName(getString(R.string.tv_return)).build();
            bundle.putString("payType", "success");
            bundle.putString("order_type", type);
            intoActivity(PaySuccessActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void onPayError() {
        // Shown only while the activity is not finishing. The single button just dismisses the
        // alert, so the user stays on the checkout screen.
        if (!isFinishing()) {
            XAlertDialog instance = XAlertDialog.getInstance(this);
            instance.setOnCancelButton("确定", () -> instance.dismiss());
            instance.showDialog("温馨提示", "支付失败", false);
        }
    }

    @Override
    public void onPayCancel() {
        // Same guard and single dismiss button as onPayError, with the cancelled text instead.
        if (!isFinishing()) {
            XAlertDialog instance = XAlertDialog.getInstance(this);
            instance.setOnCancelButton("确定", () -> instance.dismiss());
            instance.showDialog("温馨提示", "取消支付", false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 reloads the bank-card list; other results leave cardataList as
        // it is.
        if (resultCode == 200) {
            getTlPayListData();
        }
    }

    //拦截返回键，防止选卡对话框被返回键关闭
    Dialog.OnKeyListener keyListener = new Dialog.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only a back event with repeat count 0 is consumed. Held-down repeats return false
            // and fall through to the dialog's default key handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Rethrows any Throwable without declaring it, so the wrappers can pass on whatever the aspect
     * throws; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
