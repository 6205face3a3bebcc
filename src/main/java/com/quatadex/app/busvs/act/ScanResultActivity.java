/*
 * Shows a merchant decoded from the pipe-separated "data" extra and lets the user choose one of
 * four payment check boxes, which behave as a radio group through the shared payMethod field. The
 * confirm button validates the typed amount and dispatches on payMethod. For 0, a password dialog
 * is shown before the order is posted to "merchant/merchantreceivables". For 2 and 3, the order is
 * posted with an empty password and the response is handed to the Alipay or WeChat helper. For 5,
 * only a hint dialog is shown. Each click first passes through the SingleClickAspect around
 * advice, and the handler body is reached only through ScanResultActivity$AjcClosure1. Payment
 * outcomes come in through the PayResultListener methods; balance payments call onPaySuccess
 * directly.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.activity.ForgetPayPasswordActivity;
import com.quatadex.app.activity.PaySuccessActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.databinding.ActivityScanResultBinding;
import com.quatadex.app.entity.PayEntity;
import com.quatadex.app.entity.PayListenerUtils;
import com.quatadex.app.listener.PayResultListener;
import com.quatadex.app.util.AlipayUtils;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.WXPayUtils;
import com.quatadex.app.widgets.PayDialog;
import com.quatadex.app.widgets.PayPwdEditText;
import com.quatadex.app.widgets.XAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScanResultActivity extends BBActivity<ActivityScanResultBinding>
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, PayResultListener {
    private boolean mCJinMaPay = false;
    private boolean mCbWeChatPay = false;
    private boolean mCbAliPay = false;
    private boolean mCbTongBaoPay = false;
    private String data;
    private Intent mIntent;
    /**
     * Selected method, sent as pay_type: 0 for the jinma (balance) box, which is pre-checked, 2
     * for Alipay, 3 for WeChat, 5 for the tongbao box, and -1 when no box is checked.
     */
    private int payMethod = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(view -> finish());
        mIntent = getIntent();
        data = mIntent.getStringExtra("data");

        // Without the extra, none of the check box listeners, the confirm click listener or the
        // pay-result listener are attached, so the screen only shows its title bar.
        if (data == null) {
            return;
        }
        setInfoShow();
        //金码余额支付 Checked
        mCJinMaPay = true;
        mCbWeChatPay = false;
        mCbAliPay = false;
        mCbTongBaoPay = false;
        // The box is checked before its listener is attached at the next line, so onCheckedChanged
        // does not fire here and payMethod keeps its initial 0.
        mBinding.jinmaPayCek.setChecked(true);
        mBinding.jinmaPayCek.setOnCheckedChangeListener(this);
        mBinding.cbWechatPay.setOnCheckedChangeListener(this);
        mBinding.cbAliPay.setOnCheckedChangeListener(this);
        mBinding.tongbaoPayAliPay.setOnCheckedChangeListener(this);
        mBinding.btnConfirmRecharge.setOnClickListener(this);
        // Registers this activity for the onPaySuccess, onPayError and onPayCancel callbacks.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    /**
     * Holds the split scan fields: index 0 is sent as shop_id, index 1 is the avatar and index 2
     * is the name.
     */
    List<String> result_data = new ArrayList<>();

    // data 以 | 分隔：0 商家ID，1 商家头像，2 商家名称
    private void setInfoShow() {
        // For example, "12|a.png|Tea House" gives [12, a.png, Tea House]. String.split drops
        // trailing empty fields, so "12|a.png|" yields only two items and get(2) throws
        // IndexOutOfBoundsException, as does any input with fewer than three parts.
        List<String> info = Arrays.asList(data.split("\\|"));
        result_data.clear();
        result_data.addAll(info);
        PicasooUtil.setImageResource(result_data.get(1), R.mipmap.icon_default_image,
                mBinding.bsImg, 360);
        mBinding.bsName.setText(result_data.get(2));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking a box unchecks the other three and then sets payMethod. Each setChecked(false)
        // on a box that was checked re-enters this method with isChecked false, which sets
        // payMethod to -1. For that reason payMethod is assigned last in every branch. For
        // example, checking WeChat while the balance box is on runs the balance branch's -1 first
        // and then sets 3.
        switch (buttonView.getId()) {
            case R.id.jinma_pay_cek:
                if (isChecked) {
                    mCJinMaPay = true;
                    mCbAliPay = true;
                    mBinding.cbAliPay.setChecked(false);
                    mCbAliPay = false;

                    mCbWeChatPay = true;
                    mBinding.cbWechatPay.setChecked(false);
                    mCbWeChatPay = false;

                    mCbTongBaoPay = true;
                    mBinding.tongbaoPayAliPay.setChecked(false);
                    mCbTongBaoPay = false;

                    payMethod = 0;
                } else {
                    mCJinMaPay = false;
                    // Tapping the checked box again leaves no method chosen, so confirm then asks
                    // the user to select a payment method.
                    payMethod = -1;
                }
                break;
            case R.id.cb_wechat_pay:
                if (isChecked) {
                    mCbWeChatPay = true;
                    mCbAliPay = true;
                    mBinding.cbAliPay.setChecked(false);
                    mCbAliPay = false;

                    mCbTongBaoPay = true;
                    mBinding.tongbaoPayAliPay.setChecked(false);
                    mCbTongBaoPay = false;

                    mCJinMaPay = true;
                    mBinding.jinmaPayCek.setChecked(false);
                    mCJinMaPay = false;
                    payMethod = 3;
                } else {
                    mCbWeChatPay = false;
                    payMethod = -1;
                }
                break;
            case R.id.cb_ali_pay:
                if (isChecked) {
                    mCbAliPay = true;
                    mCbWeChatPay = true;
                    mBinding.cbWechatPay.setChecked(false);
                    mCbWeChatPay = false;

                    mCbTongBaoPay = true;
                    mBinding.tongbaoPayAliPay.setChecked(false);
                    mCbTongBaoPay = false;

                    mCJinMaPay = true;
                    mBinding.jinmaPayCek.setChecked(false);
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
                    mBinding.cbAliPay.setChecked(false);
                    mCbAliPay = false;
                    mCbWeChatPay = true;
                    mBinding.cbWechatPay.setChecked(false);
                    mCbWeChatPay = false;
                    mCJinMaPay = true;
                    mBinding.jinmaPayCek.setChecked(false);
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
     * Static description of the onClick execution join point; ajc$preClinit fills it in from the
     * static initializer before any click can happen.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds the join point for this click and wraps the activity, the view and the join
            // point in the closure. The closure goes to the SingleClickAspect around advice, and
            // onClick_aroundBody0 runs only when that advice proceeds through the closure.
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            aspectOf.aroundJoinPoint(new ScanResultActivity$AjcClosure1(new Object[]{
                    this, v, linkClosureAndJoinPoint
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows whatever the advice throws, including checked exceptions, unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Actual click logic; it is static and takes the activity explicitly because the closure calls
     * it with the activity taken from its state array.
     */
    static final void onClick_aroundBody0(ScanResultActivity scanResultActivity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_confirm_recharge:
                // The checks run in order: a method is chosen, the text is not empty, and the text
                // is not a lone "." (which would make parseDouble throw). The last check is that
                // the trimmed value is above zero, so "0.00" parses to 0 and is rejected.
                if (scanResultActivity.payMethod == -1) {
                    scanResultActivity.showToast("请选择支付方式");
                } else if (TextUtils.isEmpty(scanResultActivity.mBinding.moneyEdt.getText().toString())) {
                    scanResultActivity.showToast("请输入有效金额");
                } else if (scanResultActivity.mBinding.moneyEdt.getText().toString().length() == 1
                        && scanResultActivity.mBinding.moneyEdt.getText().toString().equals(".")) {
                    scanResultActivity.showToast("请输入有效金额");
                } else if (Double.parseDouble(scanResultActivity.mBinding.moneyEdt.getText().toString().trim()) <= 0) {
                    scanResultActivity.showToast("请输入有效金额");
                } else {
                    // Only a balance payment asks for a password; Alipay and WeChat submit
                    // straight away with an empty pay_pwd.
                    if (scanResultActivity.payMethod == 0) {
                        scanResultActivity.showTl_TurePayDialog();
                    } else if (scanResultActivity.payMethod == 2) {
                        scanResultActivity.subMiData("");
                    } else if (scanResultActivity.payMethod == 3) {
                        scanResultActivity.subMiData("");
                    } else {
                        // With the values onCheckedChanged assigns, this is reached only for
                        // payMethod 5.
                        scanResultActivity.showHintDialog("正在极速建设中，目前只支持余额支付，给您带来不便，敬请了解...");
                    }
                }
                break;
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ScanResultActivity.java", ScanResultActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.ScanResultActivity", "android.view.View", "v", "", "void"), 189);
    }

    /**
     * Shows the password dialog with its two timer views hidden; its forgot-password link opens
     * ForgetPayPasswordActivity with a titled bundle.
     */
    private void showTl_TurePayDialog() {
        PayDialog payDialog = PayDialog.getInstance(mActivity);
        payDialog.setForgetPayPwdListener("忘记密码", new PayDialog.ForgetPayPwdListener() {
            @Override
            public void OnClick() {
                Bundle mBundle = new TitleResourceBuilder(mActivity)
                        .setTitleText(getString(R.string.tv_forget_pay_password))
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                intoActivity(ForgetPayPasswordActivity.class, mBundle);
            }
        });
        payDialog.showDialog("请输入支付密码", 0, 0, new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // The order is posted with the entered password before the dialog is dismissed.
                subMiData(str);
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
     * 提交订单
     */
    private void subMiData(String pay_pwd) {
        // Posts the order form. pay_money is sent as the raw text, untrimmed, while validation
        // trimmed it. pay_type is payMethod read at send time. The progress dialog is dismissed on
        // both the success path and the error path.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", result_data.get(0));
        map.put("user_id", getUserId_2());
        map.put("pay_type", payMethod + "");
        map.put("pay_money", mBinding.moneyEdt.getText().toString());
        map.put("pay_remark", mBinding.payRemarkEdt.getText().toString());
        map.put("pay_pwd", pay_pwd);
        postData("merchant/merchantreceivables", map).execute(new JsonCallback<Result<PayEntity>>() {
            @Override
            public void onSuccess(Result<PayEntity> payEntityResult, Call call, Response response) {
                dismissProgressDialog();
                // A completed balance order counts as paid at once. For 2 and 3, the response only
                // supplies the data that starts the external payment, and a missing payload shows
                // a retry toast instead.
                if (payMethod == 0) {
                    onPaySuccess();
                } else if (payMethod == 2) {
                    if (payEntityResult.data == null || payEntityResult.data.list == null) {
                        showToast("获取支付宝支付信息失败,请稍后重试");
                    } else {
                        AlipayUtils.getInstance(ScanResultActivity.this).goToAliPay(payEntityResult.data.list);
                    }
                } else if (payMethod == 3) {
                    if (payEntityResult.data == null || payEntityResult.data.getWechat() == null) {
                        showToast("获取微信支付信息失败,请稍后重试");
                    } else {
                        weiChatPay(payEntityResult.data.getWechat());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // Any request failure is reported with the exception's message.
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void onPaySuccess() {
        LogUtils.e("-------+支付成功");
        // Skips when the activity is closing or PaySuccessActivity.instance is already set, so
        // repeated success calls do not open the success screen twice.
        if (!isFinishing() && PaySuccessActivity.instance == null) {
            Bundle mBundle = new TitleResourceBuilder(this)
                    .setTitleText(getString(R.string.tv_pay_success))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
            mBundle.putString("payType", "success");
            intoActivity(PaySuccessActivity.class, mBundle);
            // Closes the payment form so that going back from the success screen does not return
            // to it.
            finish();
        }
    }

    @Override
    public void onPayError() {
        // The alert is shown only while the activity is not finishing; onPayCancel follows the
        // same pattern with a different message.
        if (!isFinishing()) {
            XAlertDialog alertDialog = XAlertDialog.getInstance(this);
            alertDialog.setOnCancelButton("确定", new XAlertDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    alertDialog.dismiss();
                }
            });
            alertDialog.showDialog("温馨提示", "支付失败", false);
        }
    }

    @Override
    public void onPayCancel() {
        if (!isFinishing()) {
            XAlertDialog alertDialog = XAlertDialog.getInstance(this);
            alertDialog.setOnCancelButton("确定", new XAlertDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    alertDialog.dismiss();
                }
            });
            alertDialog.showDialog("温馨提示", "取消支付", false);
        }
    }

    private void weiChatPay(PayEntity.WechatBean wechat) {
        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();

        // Copies each field of the server-provided WeChat payload into the builder; the timestamp
        // is turned into a string by concatenation.
        builder.setAppId(wechat.getAppid())
                .setPartnerId(wechat.getPartnerid())
                .setPrepayId(wechat.getPrepayid())
                .setPackageValue(wechat.getPackageX())
                .setNonceStr(wechat.getNoncestr())
                .setTimeStamp(wechat.getTimestamp() + "")
                .setSign(wechat.getSign())
                .build().toWXPayNotSign(this);
    }

    /**
     * The unchecked cast to T lets any Throwable leave without being declared or wrapped.
     * Declaring a RuntimeException return lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
