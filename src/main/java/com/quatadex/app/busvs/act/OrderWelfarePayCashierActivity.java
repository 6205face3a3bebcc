/*
 * Runs the cashier screen for a public-welfare donation: the price comes in through the launching
 * Intent and the user picks one payment method from four check boxes. Confirming posts an order,
 * then branches on the chosen method. Method 6 asks for a payment password and pays directly,
 * methods 1 and 2 fetch payment parameters and hand off to the WeChat or Alipay SDK helper, and
 * method 5 only shows a notice. A bank-card flow shares the `dialog` field and `cardataList`: a
 * first server call may be followed by an SMS-code confirmation. Payment outcomes reported through
 * PayListenerUtils come back to onPaySuccess, onPayError and onPayCancel.
 */
package com.quatadex.app.busvs.act;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.activity.AddTLBankCarActivity;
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
import com.quatadex.app.databinding.ActivityOrderPayWelfareBinding;
import com.quatadex.app.entity.BuyGoldenHorseRecordEntity;
import com.quatadex.app.entity.PayEntity;
import com.quatadex.app.entity.PayListenerUtils;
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

public class OrderWelfarePayCashierActivity extends BBActivity<ActivityOrderPayWelfareBinding>
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, PayResultListener {


    /**
     * Per-method selection flags, set by onCheckedChanged so that only the box just checked ends
     * up true; payMethod, not these flags, drives what onClick does.
     */
    private boolean mCJinMaPay = false;
    private boolean mCbWeChatPay = false;
    private boolean mCbAliPay = false;
    private boolean mCbTongBaoPay = false;
    /**
     * Besides the listed codes, -1 means no method is selected; onClick refuses to continue in
     * that state.
     */
    private int payMethod = 6;//选择的支付方式（1微信、2支付宝支付、5通宝支付、6金马支付）
    private Intent mIntent;
    private String price;
    private String user_id = "";
    /**
     * Built in initView over cardataList, so refreshing the list in place and calling
     * notifyDataSetChanged is enough to update any RecyclerView using it.
     */
    private TlSelectBankCardListAdapter cardAdapter;
    /**
     * Shared between the card fetch, the adapter and ConfirmPayListener, which reads each entry's
     * isChek flag to find the chosen card.
     */
    List<TlbindbankListEnt.DataBean.ListBean> cardataList = new ArrayList<>();
    private String type;
    private String main_order_no;


    /**
     * Sets up the back prompt, the payment listener, the price and the default method, then wires
     * the check boxes and the button and starts the card fetch.
     */
    @Override
    protected void initView() {
        super.initView();
        // The title bar's back image shows the same "stay and pay" prompt as the hardware back
        // key, and only its positive action finishes the screen.
        mBinding.metitle.setlImgClick(v -> msgDialogBuilderPay("亲,奉献您的爱心,付了款再走呗？", (dialog, which) -> finish()).setCancelable(false).create().show());
        // Registers this activity as a PayResultListener so results from the wallet SDK paths
        // reach the callbacks at the end of this class.
        PayListenerUtils.getInstance(this).addListener(this);

        mIntent = getIntent();
        user_id = SPUtils.getOpenid(mActivity);
        price = mIntent.getStringExtra("price");

        // Without a price the method returns here, so no check box listeners, no confirm-button
        // handler, no card adapter and no card fetch are set up.
        if (price == null) {
            return;
        }

        mBinding.totalPrice.setText("￥" + price);

        // Golden Horse (payMethod 6) is the default; the flags and the checked box are set to
        // match the field's initial value.
        mCJinMaPay = true;
        mCbWeChatPay = false;
        mCbAliPay = false;
        mCbTongBaoPay = false;
        ((ActivityOrderPayWelfareBinding) mBinding).jinmaPayCek.setChecked(true);

        ((ActivityOrderPayWelfareBinding) mBinding).jinmaPayCek.setOnCheckedChangeListener(this);
        ((ActivityOrderPayWelfareBinding) mBinding).cbWechatPay.setOnCheckedChangeListener(this);
        ((ActivityOrderPayWelfareBinding) mBinding).cbAliPay.setOnCheckedChangeListener(this);
        ((ActivityOrderPayWelfareBinding) mBinding).tongbaoPayAliPay.setOnCheckedChangeListener(this);
        mBinding.btnConfirmRecharge.setOnClickListener(this);

        // The adapter must exist before getTlPayListData runs, because its success callback calls
        // notifyDataSetChanged on it.
        cardAdapter = new TlSelectBankCardListAdapter(R.layout.item_tl_list_sel_bank_card_layout, cardataList);

        getTlPayListData();
    }

    /**
     * Loads the user's bound bank cards and replaces cardataList with them. Code 1 with a
     * non-empty list is the only case that changes the data; other responses are only logged, and
     * a null body shows a load-failure toast.
     */
    private void getTlPayListData() {
        RxHttpUtils.createApi(ApiService.class)
                .bindbankList(SPUtils.getOpenid(mActivity))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<TlbindbankListEnt.DataBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<TlbindbankListEnt.DataBean> tlbindbankListEntXFBaseModel) {
                        LogUtils.i("====" + tlbindbankListEntXFBaseModel);
                        if (!VerifyUtils.isEmpty(tlbindbankListEntXFBaseModel)) {
                            if (1 == tlbindbankListEntXFBaseModel.getCode()
                                    && !VerifyUtils.isEmpty(tlbindbankListEntXFBaseModel.getData())) {
                                if (tlbindbankListEntXFBaseModel.getData().list != null
                                        && tlbindbankListEntXFBaseModel.getData().list.size() > 0) {

                                    // Clears before adding so that a repeated fetch replaces the
                                    // cards instead of appending duplicates.
                                    cardataList.clear();
                                    cardataList.addAll(tlbindbankListEntXFBaseModel.getData().list);
                                    cardAdapter.notifyDataSetChanged();

                                } else {
                                    LogUtils.i(VerifyUtils.isEmpty(tlbindbankListEntXFBaseModel.getMsg()) ? "暂无数据!" : tlbindbankListEntXFBaseModel.getMsg());
                                    cardAdapter.notifyDataSetChanged();
                                }
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(tlbindbankListEntXFBaseModel.getMsg()) ? "数据加载失败!" : tlbindbankListEntXFBaseModel.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }

                });

    }


    @SingleClick(2000)
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.jinma_pay_cek:
                // Each setChecked(false) below re-enters this method for that sibling with
                // isChecked false, and that branch sets payMethod to -1. The method's own code is
                // therefore assigned only after all siblings are cleared; moving it earlier would
                // leave -1.
                if (isChecked) {
                    mCJinMaPay = true;
                    mCbAliPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).cbAliPay.setChecked(false);
                    mCbAliPay = false;
                    mCbWeChatPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).cbWechatPay.setChecked(false);
                    mCbWeChatPay = false;
                    mCbTongBaoPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).tongbaoPayAliPay.setChecked(false);
                    mCbTongBaoPay = false;
                    payMethod = 6;
                } else {
                    mCJinMaPay = false;
                    payMethod = -1;
                }
                break;
            case R.id.cb_wechat_pay:
                if (isChecked) {
                    mCbWeChatPay = true;
                    mCbAliPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).cbAliPay.setChecked(false);
                    mCbAliPay = false;
                    mCbTongBaoPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).tongbaoPayAliPay.setChecked(false);
                    mCbTongBaoPay = false;
                    mCJinMaPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).jinmaPayCek.setChecked(false);
                    mCJinMaPay = false;
                    payMethod = 1;
                } else {
                    mCbWeChatPay = false;
                    payMethod = -1;
                }

                break;
            case R.id.cb_ali_pay:
                if (isChecked) {
                    mCbAliPay = true;
                    mCbWeChatPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).cbWechatPay.setChecked(false);
                    mCbWeChatPay = false;
                    mCbTongBaoPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).tongbaoPayAliPay.setChecked(false);
                    mCbTongBaoPay = false;
                    mCJinMaPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).jinmaPayCek.setChecked(false);
                    mCJinMaPay = false;
                    payMethod = 2;
                } else {
                    mCbAliPay = false;
                    payMethod = -1;
                }
                break;

            case R.id.tongbao_pay_ali_pay:
                if (isChecked) {
                    mCbTongBaoPay = true;
                    mCbAliPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).cbAliPay.setChecked(false);
                    mCbAliPay = false;
                    mCbWeChatPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).cbWechatPay.setChecked(false);
                    mCbWeChatPay = false;
                    mCJinMaPay = true;
                    ((ActivityOrderPayWelfareBinding) mBinding).jinmaPayCek.setChecked(false);
                    mCJinMaPay = false;
                    payMethod = 5;
                } else {
                    mCbTongBaoPay = false;
                    payMethod = -1;
                }
                break;

        }
    }

    /**
     * Routes the confirm button by payMethod: -1 shows a toast, 5 shows a "payment upgrading"
     * notice and creates no order, and any other code creates the order.
     */
    @SingleClick(2000)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_confirm_recharge:

                if (payMethod == -1) {
                    showToast("请选择支付方式");
                } else if (payMethod == 5) {
                    XAlertDialog dialog1 = XAlertDialog.getInstance(mActivity);
                    dialog1.setOnCancelButton("确定", () -> {
                        dialog1.dismiss();
                    });
                    dialog1.showDialog("温馨提示", "支付升级中，敬请期待", false);
                } else {
                    createOrder();
                }
                break;


            default:
                break;
        }
    }

    /**
     * Posts the donation order with the user id, price and pay_type, then uses the returned logid.
     * payMethod 6 opens the password dialog; any other code fetches wallet parameters. A response
     * without data only dismisses the progress dialog.
     */
    private void createOrder() {//创建订单
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", getUserId_2());
        hashMap.put("price", price);
        hashMap.put("pay_type", payMethod + "");
        postData("public_welfare_fund/cratePublicWelfareFund", hashMap).execute(new JsonCallback<Result<BuyGoldenHorseRecordEntity>>() {
            @Override
            public void onSuccess(Result<BuyGoldenHorseRecordEntity> result, Call call, Response response) {
                dismissProgressDialog();
                if (result.data != null) {
                    // payMethod is read again when the response arrives, so a box changed while
                    // the request was in flight decides which branch runs.
                    if (payMethod==6){
                        GoldenHorsePayDialog(result.data.getLogid());
                    }else {
                        getPayInfo(result.data.getLogid());
                    }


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
     * 获取支付信息
     *
     * @param logid
     */
    private void getPayInfo(String logid) {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("logid", logid);
        params.put("log_type", "1");
        postData("pay/pay", params).execute(new JsonCallback<Result<PayEntity>>() {
            @Override
            public void onSuccess(Result<PayEntity> result, Call call, Response response) {
                dismissProgressDialog();
                if (result.data != null) {
                    if (payMethod == 2 && result.data != null && result.data.getAlipay() != null) {
                        AlipayUtils.getInstance(OrderWelfarePayCashierActivity.this).goToAliPay(result.data.getAlipay());
                    } else if (payMethod == 1 && result.data != null && result.data.getWechat() != null) {
                        weiChatPay(result.data.getWechat());
                    } else {
                        showToast("获取支付信息失败");
                    }
                } else {
                    showToast(result.msg);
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
     * 显示通联支付选择银行卡列表弹框
     */
    private void showTlPayDialog() {
        dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.item_tl_select_payment);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        dialog.findViewById(R.id.img_cance).setOnClickListener(new DismissDialogListener());

        dialog.findViewById(R.id.add_bank_tv).setOnClickListener(new AddBankCardListener());

        recyclerView.setAdapter(cardAdapter);

        dialog.findViewById(R.id.btn_true).setOnClickListener(new ConfirmPayListener());

        dialog.show();
        // Set after show(); together with keyListener this means the sheet closes only through its
        // own buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keyListener);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full-width, content-height attributes, with the decor padding removed above, make the
        // sheet span the screen edge to edge at the bottom.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置对话框宽度为屏幕宽度
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

    }

    /**
     * Holds the card-selection sheet so the listener classes and goldenHorseRecharge1 can dismiss
     * it.
     */
    Dialog dialog = null;
    /**
     * Returning true consumes the back key; only the first, non-repeated event reports as
     * consumed, and every other key is passed on.
     */
    DialogInterface.OnKeyListener keyListener = (dialogInterface, keyCode, keyEvent) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 什么都不做 就屏蔽了返回键了
            return keyEvent.getRepeatCount() == 0;
        }
        return false;
    };

    class DismissDialogListener implements View.OnClickListener {

        @SingleClick(2000)
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /**
     * Opens the add-bank-card screen in "add" mode; the new card does not appear here unless
     * getTlPayListData runs again.
     */
    class AddBankCardListener implements View.OnClickListener {

        @SingleClick(2000)
        @Override
        public void onClick(View v) {
            Bundle bundle = new TitleResourceBuilder(mActivity)
                    .setTitleText(getString(R.string.tv_bind_bank_card))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
            bundle.putString("types", "add");
            intoActivity(AddTLBankCarActivity.class, bundle);
        }

    }

    /**
     * Finds the selected card's agreeid. The loop does not break, so when several entries have
     * isChek set the last one wins. For example, with cards [A off, B on, C on], C's agreeid is
     * used.
     */
    class ConfirmPayListener implements View.OnClickListener {

        @SingleClick(2000)
        @Override
        public void onClick(View v) {
            String agreeid = "";
            if (cardataList.size() > 0) {
                for (int i = 0; i < cardataList.size(); i++) {
                    if (cardataList.get(i).isChek) {
                        agreeid = cardataList.get(i).agreeid;
                    }
                }
            }

            // An empty agreeid means no card is checked, so the sheet stays open and a prompt is
            // shown.
            if (agreeid.equals("")) {
                ToastUtils.getInstanc(mActivity).showToast("请选择支付银行卡");
            } else {
                dialog.dismiss();
                goldenHorseRecharge1(agreeid);
            }

        }

    }


    /**
     * 支付逻辑
     */

    /**
     * 第一次请求服务器，判断是否支付成功
     */
    final void goldenHorseRecharge1(String agreeid) {//通联认证接口
        // First bank-card request, made without a verify type or SMS code. The server's message
        // decides the next step: text containing success closes the sheet and reports success, an
        // SMS-code request opens the code dialog, and anything else shows the message and reports
        // failure.
        showProgressDialog();
        postData("pay/payByMainOrderNo", tonglpar(agreeid, "", "")).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                if (result.msg.contains("成功")) {//成功不需要验证码 则关闭dialog
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    onPaySuccess();
                } else if (result.msg.contains("请输入短信验证码")) {
                    showTl_TurePayDialog(agreeid);
                } else {
                    showToast(result.msg);
                    onPayError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // The SMS-code request can also arrive as an error. In that case the code dialog
                // is shown and the error text is still toasted.
                if (e.getMessage() != null && e.getMessage().contains("请输入短信验证码")) {
                    showTl_TurePayDialog(agreeid);
                }
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Collects the bank SMS code in a code dialog. Once all digits are entered, the second request
     * is sent and the dialog closes; the forgot-password link is hidden because it does not apply
     * to SMS codes.
     */
    private void showTl_TurePayDialog(String agreeid) {
        PayCodeDialog payDialog = PayCodeDialog.getInstance(mActivity);
        payDialog.showDialog("请输入银行短信验证码", new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                postPay(agreeid, str);
                payDialog.dismiss();
            }

            @Override
            public void onAfterTextChanged(String str) {

            }
        }, false);
        payDialog.tvForgetPayPwd.setVisibility(View.INVISIBLE);


    }


    /**
     * 服务器验证第二次
     *
     * @param str
     */
    private void postPay(String agreeid, String str) {
        // Second bank-card request, carrying verify type "1" and the SMS code. Only a message
        // containing success reports success; any other response reports failure.
        showProgressDialog();
        postData("pay/payByMainOrderNo", tonglpar(agreeid, "1", str)).execute(new JsonCallback<Result<NoDataEnt>>() {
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
     * Builds the shared body for both bank-card requests. verifyType passes through as given: ""
     * on the first request and "1" on the SMS confirmation. payment_method comes from the current
     * payMethod.
     */
    private HashMap<String, String> tonglpar(String agreeid, String verifyType, String str) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("main_order_no", main_order_no);
        hashMap.put("user_id", user_id);
        hashMap.put("payment_method", payMethod + "");
        hashMap.put("order_type", type);
        hashMap.put("agreeid", agreeid);
        hashMap.put("type", verifyType.equals("") ? "" : verifyType);
        hashMap.put("smscode", str);
        return hashMap;
    }

    /**
     * 微信支付
     *
     * @param wechatBean
     */
    private void weiChatPay(final PayEntity.WechatBean wechatBean) {
        new WXPayUtils.WXPayBuilder()
                .setAppId(wechatBean.getAppid())
                .setPartnerId(wechatBean.getPartnerid())
                .setPrepayId(wechatBean.getPrepayid())
                .setPackageValue(wechatBean.getPackageX())
                .setNonceStr(wechatBean.getNoncestr())
                .setTimeStamp(wechatBean.getTimestamp() + "")
                .setSign(wechatBean.getSign())
                .build()
                .toWXPayNotSign(this);
    }

    /**
     * 支付宝需要参数
     *
     * @return
     */
    private HashMap<String, String> wxalipay() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("main_order_no", main_order_no);
        hashMap.put("user_id", user_id);
        hashMap.put("payment_method", payMethod + "");
        hashMap.put("order_type", type);
        return hashMap;
    }


    /**
     * 金马支付
     */
    private void GoldenHorsePayDialog(final String orderid) {
        PayDialog payDialog = PayDialog.getInstance(mActivity);
        payDialog.setForgetPayPwdListener("忘记密码", () -> {
            Bundle bundle = new TitleResourceBuilder(mActivity)
                    .setTitleText(getString(R.string.tv_forget_pay_password))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
            intoActivity(ForgetPayPasswordActivity.class, bundle);
        });
        payDialog.showDialog("请输入支付密码", 0L, 0L, new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                GoldenHorsePay(str, orderid);
                payDialog.dismiss();
            }

            @Override
            public void onAfterTextChanged(String str) {

            }
        }, false);
        payDialog.pay_time1.setVisibility(View.GONE);
        payDialog.countdownView.setVisibility(View.GONE);
    }

    /**
     * 金马支付
     */
    private void GoldenHorsePay(String str, String orderid) {
        // Pays with the entered password against the order id, using log_type "1". Any successful
        // callback opens the success page and closes this screen directly, without onPaySuccess's
        // duplicate-page check; an error only shows a toast.
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mid", user_id);
        hashMap.put("orderid", orderid);
        hashMap.put("paypwd", str);
        hashMap.put("log_type", "1");
        postData("pay", hashMap).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setTitleText(getString(R.string.tv_pay_success))
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                bundle.putString("payType", "success");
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_welfare;
    }


    //覆写返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true after showing the prompt so the default back handling, which would finish
        // the activity, never runs; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key event is consumed after the prompt is shown, so only the dialog's
            // positive action closes the screen.
            msgDialogBuilderPay("亲,奉献您的爱心,付了款再走呗？", (dialog, which) -> OrderWelfarePayCashierActivity.this.finish()).setCancelable(false).create().show();
            return true;
        }
        return false;
    }


    /**
     * Called by the wallet result listener and by the bank-card flow. The guard skips navigation
     * if this screen is already finishing or a PaySuccessActivity instance exists, so two success
     * reports open only one success page.
     */
    @Override
    public void onPaySuccess() {//支付成功
        LogUtils.e("-------+支付成功");
        if (!isFinishing() && PaySuccessActivity.instance == null) {//防止重复进入支付成功页
            Bundle mBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText(getString(R.string.tv_pay_success))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
            mBundle.putString("payType", "success");
            intoActivity(PaySuccessActivity.class, mBundle);
            finish();
        }

    }

    @Override
    public void onPayError() {
        if (!isFinishing()) {
            XAlertDialog dialog1 = XAlertDialog.getInstance(this);
            dialog1.setOnCancelButton("确定", () -> {
                dialog1.dismiss();
            });
            dialog1.showDialog("温馨提示", "支付失败", false);
        }
    }

    @Override
    public void onPayCancel() {
        if (!isFinishing()) {
            XAlertDialog dialog1 = XAlertDialog.getInstance(this);
            dialog1.setOnCancelButton("确定", () -> {
                dialog1.dismiss();
            });
            dialog1.showDialog("温馨提示", "取消支付", false);
        }
    }


}
