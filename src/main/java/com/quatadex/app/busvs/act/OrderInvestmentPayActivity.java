/*
 * Payment screen for an order. It reads the type, price and ids from the launching intent, shows
 * the total, and offers four checkbox payment options, of which one is chosen by default. On
 * confirm it either creates a crowd order first (type 1) or pays an existing order_no (type 2).
 * Balance payments go through a password dialog and pay/pay, while WeChat and Alipay first fetch
 * signed parameters from pay/pay and hand them to the helper utilities. Checkbox and click
 * callbacks are routed through SingleClickAspect by the two closure classes, which call back the
 * static aroundBody methods. payMethod is the shared state: the checkbox handler sets it, and the
 * click handler and the request builders read it.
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
import android.widget.LinearLayout;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/*************金马公筹支付**********/
public class OrderInvestmentPayActivity extends BBActivity<ActivityOrderPayWelfareBinding> implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, PayResultListener {
    /**
     * Static join-point descriptions for onCheckedChanged and onClick. Both stay null until
     * ajc$preClinit runs from the static block, and each callback passes one to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * These flags mirror the four checkboxes. After the checkbox handler returns, at most one of
     * them is true.
     */
    private boolean mCJinMaPay = false;   //金马钱包
    private boolean mCbWeChatPay = false;   //微信
    private boolean mCbAliPay = false;      //支付宝
    private boolean mCbTongBaoPay = false;      //通宝支付
    /**
     * Besides the listed codes, 5 marks the bank-card option. The value is read when a request is
     * sent or a response arrives, not when the order flow started.
     */
    private int payMethod = 0;   //支付方式 0金马 1微信 2阿里支付  -1未选择
    private String user_id = "";
    /**
     * Shared with cardAdapter. getTlPayListData refills this same list object in place, so the
     * adapter shows new cards after notifyDataSetChanged.
     */
    List<TlbindbankListEnt.DataBean.ListBean> cardataList = new ArrayList<>();
    private TlSelectBankCardListAdapter cardAdapter;
    /**
     * Comes from the intent extra "price". When it is null, initView stops before wiring any
     * listener.
     */
    private String price; //商品价格或者订单金额
    /**
     * Set only for type 2, where onClick pays this order directly without creating one.
     */
    private String order_no;//订单代码
    private Intent mIntent;
    private String types;   //主要用做标记  1 为公筹中创建的订单，2为汇购参团中的支付，目前为这两个
    /**
     * crowd_id and num are read only for type 1, and createOrder sends them.
     */
    private String crowd_id;
    private String num;
    private String main_order_no;
    private String type;
    /**
     * Bank-card picker built by showTlPayDialog. goldenHorseRecharge1 dismisses it after a success
     * message if it is still showing.
     */
    Dialog dialog = null;

    static {
        // Fills the two join-point fields when the class loads, before any checkbox or click
        // callback can use them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderInvestmentPayActivity.java", OrderInvestmentPayActivity.class);
        // Describes execution of onCheckedChanged(CompoundButton, boolean) so the aspect can see
        // the signature and the arguments of each call.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged", "com.quatadex.app.busvs.act.OrderInvestmentPayActivity",
                "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 166);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.OrderInvestmentPayActivity",
                "android.view.View", "v", "", "void"), 259);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_welfare;
    }


    @Override
    protected void initView() {
        super.initView();
        // The title's left icon asks for confirmation. Only the dialog's positive action finishes
        // the screen, and setCancelable(false) keeps back or outside taps from closing the dialog.
        mBinding.metitle.setlImgClick(v -> {
            msgDialogBuilderPay("亲,付了款再走呗？", (dialog, which) -> {
                finish();
            }).setCancelable(false).create().show();
        });
        /********************添加事件监听*********************/
        PayListenerUtils.getInstance(this).addListener(this);
        /*******************金马公筹支付**********************/
        mIntent = getIntent();
        // user_id is reused later by the balance-payment and bank-card request maps.
        user_id = SPUtils.getOpenid(mActivity);
        types = mIntent.getStringExtra("type");   //主要用做标记  1 为公筹中创建的订单，2为汇购参团中的支付
        // A value other than 1 or 2 reads no extras, so price stays null and the early return
        // below fires.
        if (types.equals("1")) {
            price = mIntent.getStringExtra("price");//支付金额
            crowd_id = mIntent.getStringExtra("crowd_id");//公筹ID
            num = mIntent.getStringExtra("num");//个数
        } else if (types.equals("2")) {
            price = mIntent.getStringExtra("price");  //支付的钱数
            order_no = mIntent.getStringExtra("order_no");
        }
        // Without a price nothing is wired: no checkbox or button listeners and no card load, so
        // the screen shows but does nothing on input.
        if (price == null) {
            return;
        }
        mBinding.totalPrice.setText("￥" + price);
        // Balance payment is the default, and payMethod already starts at 0 to match.
        mCJinMaPay = true;
        mCbWeChatPay = false;
        mCbAliPay = false;
        mCbTongBaoPay = false;
        // The box is checked before its listener is attached, so this does not run the checkbox
        // handler.
        mBinding.jinmaPayCek.setChecked(true);
        mBinding.jinmaPayCek.setOnCheckedChangeListener(this);
        mBinding.cbWechatPay.setOnCheckedChangeListener(this);
        mBinding.cbAliPay.setOnCheckedChangeListener(this);
        mBinding.tongbaoPayAliPay.setOnCheckedChangeListener(this);
        mBinding.btnConfirmRecharge.setOnClickListener(this);
        /*******************Start 通宝支付**********************/
        cardAdapter = new TlSelectBankCardListAdapter(R.layout.item_tl_list_sel_bank_card_layout, cardataList);
        // Loads the bound bank cards into cardataList, which the adapter built above already
        // wraps.
        getTlPayListData();
        /*******************End 通宝支付**********************/
    }

    /**
     * Fetches the user's bound cards. cardataList is replaced only when the response has code 1,
     * non-empty data and a non-empty list; in every other case the old entries stay. Network
     * errors are only logged.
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
                        // A missing body shows a load-failure toast. A code other than 1, or empty
                        // data, only logs the server message or a default text.
                        if (!VerifyUtils.isEmpty(tlbindbankListEntXFBaseModel)) {
                            if (1 == tlbindbankListEntXFBaseModel.getCode() && !VerifyUtils.isEmpty(tlbindbankListEntXFBaseModel.getData())) {
                                if (tlbindbankListEntXFBaseModel.getData().list != null && tlbindbankListEntXFBaseModel.getData().list.size() > 0) {
                                    // Clear then addAll keeps the list object that the adapter
                                    // holds, instead of swapping in a new one.
                                    cardataList.clear();
                                    cardataList.addAll(tlbindbankListEntXFBaseModel.getData().list);
                                    cardAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty list leaves the previous cards in place but still
                                    // refreshes the adapter.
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

    //选中状态变化的实际处理，由SingleClickAspect包裹执行
    static final void onCheckedChanged_aroundBody0(OrderInvestmentPayActivity activity, CompoundButton buttonView,
            boolean isChecked, JoinPoint point) {
        // Each case handles one checkbox. Checking a box unchecks the other three and sets its
        // payMethod code. Unchecking the chosen box sets payMethod to -1, so onClick will ask for
        // a method.
        switch (buttonView.getId()) {
            case R.id.jinma_pay_cek:
                // Each setChecked(false) below can re-enter this handler for that box with
                // isChecked false, which sets payMethod to -1. payMethod is assigned last so this
                // box's code wins. Example: switching from balance to Alipay, jinmaPayCek's
                // callback may set -1, then this case's final step sets 2.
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
                    // Unchecking the chosen box leaves no method selected and no flag true.
                    activity.mCJinMaPay = false;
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
            case R.id.cb_ali_pay:
                if (isChecked) {
                    activity.mCbAliPay = true;
                    activity.mCbWeChatPay = true;
                    activity.mBinding.cbWechatPay.setChecked(false);
                    activity.mCbWeChatPay = false;
                    activity.mCbTongBaoPay = true;
                    activity.mBinding.tongbaoPayAliPay.setChecked(false);
                    activity.mCbTongBaoPay = false;
                    activity.mCJinMaPay = true;
                    activity.mBinding.jinmaPayCek.setChecked(false);
                    activity.mCJinMaPay = false;
                    activity.payMethod = 2;
                } else {
                    activity.mCbAliPay = false;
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
                    // Code 5 is the bank-card option. onClick shows a notice dialog for it instead
                    // of starting a payment.
                    activity.payMethod = 5;
                } else {
                    activity.mCbTongBaoPay = false;
                    activity.payMethod = -1;
                }
                break;
        }
    }

    /**
     * The call's arguments are packed into an AjcClosure1 and handed to SingleClickAspect. The
     * real work runs in onCheckedChanged_aroundBody0 only if the aspect proceeds.
     */
    @SingleClick(2000)
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // isChecked is boxed because join-point arguments are objects; the closure unboxes it
            // with Conversions.booleanValue.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, buttonView, Conversions.booleanObject(isChecked));
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The slot order must match the indices AjcClosure1.run reads: activity, button, boxed
            // flag, join point.
            Object[] os = {this, buttonView, Conversions.booleanObject(isChecked), point};
            aspect.aroundJoinPoint(new OrderInvestmentPayActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice, checked or not, leaves unchanged through rethrow$,
            // even though this method declares none.
            throw rethrow$(undeclared$);
        }
    }

    //点击的实际处理，由SingleClickAspect包裹执行
    static final void onClick_aroundBody2(OrderInvestmentPayActivity activity, View v, JoinPoint point) {
        // Only the confirm button is handled; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.btn_confirm_recharge:   //确认支付，0金马 1微信 2阿里支付
                // Checks run in this order: no method gives a toast, code 5 gives a notice dialog,
                // and otherwise types picks the flow. Example: types 2 with payMethod 1 calls
                // getPayInfo(order_no). Types 1 creates the order first and chooses the same way
                // once its id returns.
                if (activity.payMethod == -1) {
                    activity.showToast("请选择支付方式");
                } else if (activity.payMethod == 5) {
                    XAlertDialog alertDialog = XAlertDialog.getInstance(activity.mActivity);
                    alertDialog.setOnCancelButton("确定", () -> {
                        alertDialog.dismiss();
                    });
                    alertDialog.showDialog("温馨提示", "支付升级中，敬请期待", false);
                } else {
                    if (activity.types.equals("1")) {
                        activity.createOrder();
                    } else if (activity.types.equals("2")) {
                        // A balance payment needs the password dialog. WeChat and Alipay instead
                        // fetch signed payment data from the server.
                        if (activity.payMethod == 0) {
                            activity.GoldenHorsePayDialog(activity.order_no);
                        } else {
                            activity.getPayInfo(activity.order_no);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Routed through the aspect in the same way as onCheckedChanged. Its array slots must match
     * what AjcClosure3.run reads: activity, view, join point.
     */
    @SingleClick(2000)
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.aroundJoinPoint(new OrderInvestmentPayActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Creates the crowd order for type 1, sending crowd_id, num and payMethod as pay_type. The
     * returned log id goes to the password dialog when payMethod is 0 and to getPayInfo otherwise.
     * A response without data only hides the progress dialog.
     */
    private void createOrder() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", getUserId_2());
        map.put("crowd_id", crowd_id);
        map.put("pay_type", payMethod + "");  //支付方式(0余额 1微信 2支付宝)
        map.put("num", num);
        postData("gather/code_order", map)
                .execute(new JsonCallback<Result<BuyGoldenHorseRecordEntity>>() {
                    @Override
                    public void onSuccess(Result<BuyGoldenHorseRecordEntity> result, Call call, Response response) {
                        dismissProgressDialog();
                        if (result.data != null) {
                            if (payMethod == 0) {
                                GoldenHorsePayDialog(result.data.getLogid());
                            } else {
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
     * Asks pay/pay for the payment parameters of a log id. It launches Alipay for method 2 or
     * WeChat for method 1 when the matching block is present. Any other combination, including a
     * missing block, shows a failure toast, and null data shows the server message.
     */
    private void getPayInfo(String id) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("logid", id);
        map.put("pay_type", payMethod + "");
        postData("pay/pay", map)
                .execute(new JsonCallback<Result<PayEntity>>() {
                    @Override
                    public void onSuccess(Result<PayEntity> result, Call call, Response response) {
                        dismissProgressDialog();
                        if (result.data != null) {
                            if (payMethod == 2 && result.data != null && result.data.getAlipay() != null) {
                                AlipayUtils.getInstance(OrderInvestmentPayActivity.this).goToAliPay(result.data.getAlipay());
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

//           ******************Start 选择支付方式**************************
    private void showTlPayDialog() {
        dialog = new Dialog(mActivity, R.style.loading_dialog);//创建Dialog并设置样式主题
        dialog.setContentView(R.layout.item_tl_select_payment);
        RecyclerView cusTlistRv = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        cusTlistRv.setLayoutManager(new LinearLayoutManager(mActivity));
        View imgCance = dialog.findViewById(R.id.img_cance);
        imgCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View add_bank_tv = dialog.findViewById(R.id.add_bank_tv);
        add_bank_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle paymentdata = new TitleResourceBuilder(mActivity)
                        .setTitleText(getString(R.string.tv_bind_bank_card))
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                paymentdata.putString("types", "add");
                intoActivity(AddTLBankCarActivity.class, paymentdata);
            }
        });
        cusTlistRv.setAdapter(cardAdapter);
        View btnConfirmRecharge = dialog.findViewById(R.id.btn_true);
        btnConfirmRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String agreeids = "";
                if (cardataList.size() > 0) {
                    for (int i = 0; i < cardataList.size(); i++) {
                        if (cardataList.get(i).isChek) {
                            agreeids = cardataList.get(i).agreeid;
                        }
                    }
                }
                if (agreeids.equals("")) {
                    ToastUtils.getInstanc(mActivity).showToast("请选择支付银行卡");
                } else {
                    dialog.dismiss();
                    goldenHorseRecharge1(agreeids);
                }
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);//设置点击其他地方不消失
        dialog.setOnKeyListener(keyListener);
        //获取Dialog的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_style);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // 设置窗口高度为包裹内容
        lp.height = height;
        // 设置窗口宽度为充满全屏
        lp.width = width;
        dialogWindow.setAttributes(lp);
    }

    //设置对话框点击返回按钮不消失
    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) ->
            keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;

    //银行卡支付
    final void goldenHorseRecharge1(String agreeid) {
        // First bank-card request, sent without SMS fields. The reply text decides the next step:
        // a success message leads to onPaySuccess, a request for an SMS code opens the code
        // dialog, and anything else shows a toast and the failure dialog.
        showProgressDialog();
        HashMap<String, String> map = tonglpar(agreeid, "", "");
        postData("pay/payByMainOrderNo", map)
                .execute(new JsonCallback<Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                        dismissProgressDialog();
                        if (result.msg.contains("成功")) {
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
                        // The SMS prompt can also arrive as an error. In that case the code dialog
                        // opens and the message is still shown as a toast.
                        if (e.getMessage() != null && e.getMessage().contains("请输入短信验证码")) {
                            showTl_TurePayDialog(agreeid);
                        }
                        showToast(e.getMessage());
                    }
                });
    }

    //输入银行短信验证码后确认支付
    private void showTl_TurePayDialog(String agreeid) {
        // Collects the bank's SMS code and resends the same card payment with it through postPay.
        // The forgot-password link is made invisible but keeps its space in the layout.
        PayCodeDialog payDialog = PayCodeDialog.getInstance(mActivity);
        payDialog.showDialog("请输入银行短信验证码", new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onAfterTextChanged(String s) {

            }

            @Override
            public void onFinish(String str) {
                // The entered code is sent as-is together with the same agreeid used in the first
                // request.
                postPay(agreeid, str);
                payDialog.dismiss();
            }
        }, false);
        payDialog.tvForgetPayPwd.setVisibility(View.INVISIBLE);
    }

    private void postPay(String agreeid, String code) {
        showProgressDialog();
        // Second step of the bank-card payment, sending smstype 1 plus the code. Unlike the first
        // step, a reply without the success text goes straight to onPayError with no toast.
        postData("pay/payByMainOrderNo", tonglpar(agreeid, "1", code))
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
     * Builds the bank-card request body shared by both steps. Only type and smscode differ: both
     * are empty on the first call, and they are 1 and the entered code on the SMS confirmation.
     */
    private HashMap<String, String> tonglpar(String agreeid, String smstype, String smscode) {
        HashMap<String, String> mapwx = new HashMap<>();
        mapwx.put("main_order_no", main_order_no);
        mapwx.put("user_id", user_id);
        mapwx.put("payment_method", payMethod + "");  //支付方式(0 = 余额支付 1=微信 2=支付宝)
        mapwx.put("order_type", type);
        mapwx.put("agreeid", agreeid);
        mapwx.put("type", smstype.equals("") ? "" : smstype);  //smstype（短信确认） 1需传
        mapwx.put("smscode", smscode.equals("") ? "" : smscode); //smscode（短信验证码）需传
        return mapwx;
    }
//           ******************End 选择支付方式**************************

    private void weiChatPay(PayEntity.WechatBean wxBean) {
        // Copies the WeChat fields from the server response into the builder unchanged, passing
        // the server's sign as given. Only the timestamp is converted, to a string, before the
        // request is sent with this activity as context.
        WXPayUtils.WXPayBuilder wxPayBuilder = new WXPayUtils.WXPayBuilder();
        wxPayBuilder.setAppId(wxBean.getAppid())
                .setPartnerId(wxBean.getPartnerid())
                .setPrepayId(wxBean.getPrepayid())
                .setPackageValue(wxBean.getPackageX())
                .setNonceStr(wxBean.getNoncestr())
                .setTimeStamp(wxBean.getTimestamp() + "")
                .setSign(wxBean.getSign())
                .build()
                .toWXPayNotSign(this);
    }

    //微信阿里支付
    private HashMap<String, String> wxalipay() {
        HashMap<String, String> mapwx = new HashMap<>();
        mapwx.put("main_order_no", main_order_no);
        mapwx.put("user_id", user_id);
        mapwx.put("payment_method", payMethod + "");  //支付方式(0 = 余额支付 1=微信 2=支付宝)
        mapwx.put("order_type", type);
        return mapwx;
    }

    //dialog 处理logid
    private void GoldenHorsePayDialog(String orderid) {
        // Shows the password dialog for a balance payment of orderid. When input finishes, the
        // password and id go to GoldenHorsePay and the dialog closes. The forgot-password link
        // opens the reset screen.
        PayDialog payDialog = PayDialog.getInstance(mActivity);
        payDialog.setForgetPayPwdListener("忘记密码", () -> {
            intoActivity(ForgetPayPasswordActivity.class, new TitleResourceBuilder(mActivity)
                    .setTitleText(getString(R.string.tv_forget_pay_password))
                    .setPreviousName(getString(R.string.tv_return))
                    .build());
        });
        payDialog.showDialog("请输入支付密码", 0L, 0L, new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onAfterTextChanged(String s) {

            }

            @Override
            public void onFinish(String str) {
                GoldenHorsePay(str, orderid);
                payDialog.dismiss();
            }
        }, false);
        // The time row and the countdown are not used for this payment, so both are hidden.
        payDialog.pay_time1.setVisibility(View.GONE);
        payDialog.countdownView.setVisibility(View.GONE);
    }

    //用户余额支付
    private void GoldenHorsePay(String pwd, String logId) {
        // Pays a log id from the balance via pay/pay, sending uid and zhufu_pass rather than
        // pay_type as getPayInfo does. Success opens PaySuccessActivity directly rather than
        // through onPaySuccess.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", user_id);
        map.put("logid", logId);
        map.put("zhufu_pass", pwd);

        postData("pay/pay", map)
                .execute(new JsonCallback<Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                        dismissProgressDialog();
                        // The result message must report success before moving to the success
                        // screen.
                        if (result.msg == null || !result.msg.contains("成功")) {
                            showToast(result.msg);
                            return;
                        }
                        Bundle paygift = new TitleResourceBuilder(mActivity)
                                .setTitleText(getString(R.string.tv_pay_success))
                                .setPreviousName(getString(R.string.tv_return))
                                .build();
                        paygift.putString("payType", "success");
                        intoActivity(PaySuccessActivity.class, paygift);
                        // finish follows intoActivity so that going back from the success screen
                        // does not return to this one.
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

    //点击额物理返回键时
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Shows the confirm dialog and consumes the key. The dialog is then the
            // only thing that decides whether the screen finishes.
            msgDialogBuilderPay("亲,奉献您的爱心,付了款再走呗？", (dialog, which) -> {
                finish();
            }).setCancelable(false).create().show();
            return true;
        } else {
            return false;
        }
    }

    /*******支付结果回调 Start*******/
    @Override
    public void onPaySuccess() {
        // Called by goldenHorseRecharge1 and postPay, and declared by the PayResultListener that
        // initView registers through PayListenerUtils. The isFinishing guard stops a repeated
        // success from opening another screen once finish has been called.
        LogUtils.e("-------+支付成功");
        //处理支付成功后的业务
        if (isFinishing()) return;
        // A success screen opens only when PaySuccessActivity.instance is null. Otherwise this
        // screen simply stays open.
        if (PaySuccessActivity.instance == null) {
            Bundle payBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText(getString(R.string.tv_pay_success))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
            payBundle.putString("payType", "success");
            intoActivity(PaySuccessActivity.class, payBundle);
            finish();
        }
    }


    @Override
    public void onPayError() {
        // No dialog is shown once the screen is finishing. Otherwise the screen stays open after
        // the failure notice, so the user can try again.
        if (isFinishing()) return;
        XAlertDialog alertDialog = XAlertDialog.getInstance(this);
        alertDialog.setOnCancelButton("确定", () -> {
            alertDialog.dismiss();
        });
        alertDialog.showDialog("温馨提示", "支付失败", false);
    }

    @Override
    public void onPayCancel() {
        // Same pattern as onPayError, with a cancel message. Nothing finishes here, so another
        // payment method can be chosen.
        if (isFinishing()) return;

        XAlertDialog alertDialog = XAlertDialog.getInstance(this);
        alertDialog.setOnCancelButton("确定", () -> {
            alertDialog.dismiss();
        });
        alertDialog.showDialog("温馨提示", "取消支付", false);

    }
    /************************支付结果回调 End*********************/

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked or not, leave a method that declares
        // none. It never returns normally, which is why callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
