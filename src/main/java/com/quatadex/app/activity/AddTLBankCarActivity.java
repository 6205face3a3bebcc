/*
 * Binds a bank card for the signed-in user from a form of holder name, ID number, card number,
 * phone and SMS code. The radio group sets accttype: 0 (personal) posts to "Rushbuy/truss", with
 * type "1" from the get-code view and type "2" plus the code from save; 1 (enterprise) also sends
 * PIN and expiry through agreeapply_xyk, without a code from get-code and with codeType "1" and
 * the code from save. onCreate binds views, sets the title, reads userId and loads the account
 * phone into a locked field. Clicks pass through SingleClickAspect before
 * onViewClicked_aroundBody0 dispatches them, and a completed bind sets result 200 and finishes.
 */
package com.quatadex.app.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.ToastUtil;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.entity.TlAgreeapplyEnt;
import com.quatadex.app.entity.UserEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.TimeCountUtil;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddTLBankCarActivity extends XFBaseActivity {

    /**
     * Static join point for onViewClicked, set once by the static initializer; each click builds
     * its own JoinPoint from it.
     */
    private static JoinPoint.StaticPart onViewClickedPart;

    @BindView(R.id.enterprise_btn)
    RadioButton enterpriseBtn;
    @BindView(R.id.personal_btn)
    RadioButton personalBtn;
    @BindView(R.id.radiogrorup)
    RadioGroup radiogrorup;
    @BindView(R.id.et_actual_name)
    EditText etActualName;

    @BindView(R.id.id_card_no)
    EditText idCardNo;
    @BindView(R.id.et_bank_card_no)
    EditText etBankCardNo;
    @BindView(R.id.et_bank_pin)
    EditText etBankPin;
    @BindView(R.id.et_bank_time)
    EditText etBankTime;
    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R.id.et_yanz_code)
    EditText etYanzCode;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.xinyongka_pin_layout)
    LinearLayout xinyongkaPinLayout;
    @BindView(R.id.xinyongka_time_layout)
    LinearLayout xinyongkaTimeLayout;
    @BindView(R.id.account_layout)
    LinearLayout accountLayout;
    @BindView(R.id.et_branch_name)
    EditText etBranchName;
    @BindView(R.id.bank_account_layout)
    RelativeLayout bankAccountLayout;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_bank_account_hint)
    TextView tvBankAccountHint;
    @BindView(R.id.pin_div)
    View pinDiv;
    @BindView(R.id.time_div)
    View timeDiv;
    @BindView(R.id.idcar_layout)
    LinearLayout idcarLayout;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Stored openid read in onCreate and sent as the user id on every request this screen makes.
     */
    private String userId;
    /**
     * 0 for personal, 1 for enterprise; written by the radio listener, read by the click body to
     * choose validation and request path, and sent as text to agreeapply_xyk.
     */
    private int accttype = 0;
    /**
     * Countdown of 60000 ms in 1000 ms ticks on getCodeTv; a new instance is created and started
     * each time the server reports a code was sent.
     */
    private TimeCountUtil countUtil;

    static {
        // Runs when the class loads, so onViewClickedPart is set before any instance can receive a
        // click.
        initJoinPoints();
    }

    // 为 onViewClicked 准备切面连接点的静态信息
    private static void initJoinPoints() {
        Factory factory = new Factory("AddTLBankCarActivity.java", AddTLBankCarActivity.class);
        // Describes onViewClicked as a public method (modifier 1) taking one View named view and
        // returning void; the JoinPoint handed to the aspect carries this signature.
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.AddTLBankCarActivity",
                        "android.view.View", "view", "", "void"), 185);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tlbank_car);
        // Must follow setContentView so the @BindView fields resolve and the @OnClick targets
        // attach; initView uses those fields straight away.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A "bundle" extra from the caller supplies the title; without one a default title with a
        // back label is built here.
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText("绑定银行卡")
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));
        // Must run before initView, because getUserData sends userId with the request.
        userId = SPUtils.getOpenid(mActivity);
        initView();
    }

    private void initView() {
        // 为RadioGroup设置监听事件
        radiogrorup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Personal hides the PIN and expiry rows with their dividers; enterprise shows all
                // four so the extra card fields can be filled.
                switch (checkedId) {

                    case R.id.personal_btn:
                        accttype = 0;
                        xinyongkaPinLayout.setVisibility(View.GONE);
                        pinDiv.setVisibility(View.GONE);
                        xinyongkaTimeLayout.setVisibility(View.GONE);
                        timeDiv.setVisibility(View.GONE);

                        break;

                    case R.id.enterprise_btn:
                        accttype = 1;

                        xinyongkaPinLayout.setVisibility(View.VISIBLE);
                        pinDiv.setVisibility(View.VISIBLE);
                        xinyongkaTimeLayout.setVisibility(View.VISIBLE);
                        timeDiv.setVisibility(View.VISIBLE);

                        break;
                }
            }
        });
        // Makes personal the starting choice; the listener runs only if this changes the checked
        // button, and accttype already starts at 0.
        personalBtn.setChecked(true);

        getUserData();

    }

    /**
     * 获取用户资料
     */
    private void getUserData() {
        // Loading is hidden on both outcomes; on success with code 1 and data, the account phone
        // fills the phone field and is locked, so requests send that phone.
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getUserInfo(userId,SPUtils.getToken(mActivity))
                .compose(Transformer.<XFBaseModel<UserEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<UserEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<UserEntity> userEntityXFBaseModel) {
                        LogUtils.i("====" + userEntityXFBaseModel);
                        hideLoading();
                        // An empty response model shows the load-failed toast and leaves the phone
                        // field editable.
                        if (VerifyUtils.isEmpty(userEntityXFBaseModel)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else if (1 == userEntityXFBaseModel.getCode() && !VerifyUtils.isEmpty(userEntityXFBaseModel.getData())) {
                            etPhoneNo.setText(userEntityXFBaseModel.getData().getPhone());
                            etPhoneNo.setEnabled(false);
                        } else {
                            // A message containing the token-error text clears the stored user and
                            // asks for login again. The toast below still shows in that case.
                            // A null message skips the token-error check.
                            if(userEntityXFBaseModel.getMsg() != null && userEntityXFBaseModel.getMsg().contains("令牌错误")) {
                                SPUtils.clearUser(mActivity);
                                showHintDialog("您的账号登录认证已过期,请重新登录？", () -> {
                                    intoActivity(Login2Activity.class,null);
                                });
                            }
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(userEntityXFBaseModel.getMsg()) ? "获取用户信息失败!" : userEntityXFBaseModel.getMsg());
                        }

                    }
                });

    }

    // 点击先经 SingleClickAspect 过滤，再执行 onViewClicked_aroundBody0
    @OnClick({R.id.btn_save, R.id.bank_account_layout, R.id.get_code_tv})
    public void onViewClicked(View view) {
        try {
            // The activity is both this and target, and view is the single argument, matching the
            // signature built in initJoinPoints.
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order is activity, view, join point; ClickAroundClosure.run casts the entries back
            // by these positions, so reordering breaks it.
            Object[] state = {this, view, point};
            // The aspect decides whether the click goes ahead; when it does, the closure's run
            // calls onViewClicked_aroundBody0.
            aspect.aroundJoinPoint(new ClickAroundClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on whatever the aspect throws without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Static click body, so it reaches fields and helpers through the activity argument passed in
     * from the closure.
     */
    static final void onViewClicked_aroundBody0(AddTLBankCarActivity activity, View view, JoinPoint point) {

        switch (view.getId()) {
            case R.id.btn_save:
                // Save: personal needs isChek, which includes the SMS code, and posts through
                // sumBData; enterprise needs isChekXyk and posts through sumBPostData(2).
                if (activity.accttype == 0) {
                    if (activity.isChek()) {
                        activity.sumBData();
                    }
                } else {
                    if (activity.isChekXyk()) {
                        activity.sumBPostData(2);
                    }
                }
                break;
            // The bank-account row is wired to this handler but takes no action.
            case R.id.bank_account_layout:
                break;
            case R.id.get_code_tv:

                // Get-code: personal validates without the code and calls setSendCode; enterprise
                // calls sumBPostData(1), which sends the card details with an empty code type and
                // code.
                if (activity.accttype == 0) {
                    if (activity.isChekCode()) {
                        activity.setSendCode();
                    }
                } else {
                    if (activity.isChekXykCode()) {
                        activity.sumBPostData(1);
                    }
                }

                break;
        }
    }


    /**
     * type 1 sends empty code type and code to request an SMS code; any other value, 2 from save,
     * sends codeType "1" with the trimmed code typed in.
     */
    private void sumBPostData(int type) {
        String codeType = "", yanZcode = "";
        if (type == 1) {
            codeType = "";
            yanZcode = "";
        } else {
            codeType = "1";
            yanZcode = etYanzCode.getText().toString().trim();
        }
        showLoading();
        // Card number, ID number and name are sent as typed, while phone, PIN, expiry and code are
        // trimmed.
        RxHttpUtils
                .createApi(ApiService.class)
                .agreeapply_xyk(userId, etBankCardNo.getText().toString(), idCardNo.getText().toString(), etActualName.getText().toString(), etPhoneNo.getText().toString().trim(), codeType, yanZcode, accttype + "", etBankPin.getText().toString().trim(), etBankTime.getText().toString().trim())
                .compose(Transformer.<XFBaseModel<TlAgreeapplyEnt>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<TlAgreeapplyEnt>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<TlAgreeapplyEnt> noDataEntXFBaseModel) {
                        LogUtils.i("====" + noDataEntXFBaseModel);
                        if (VerifyUtils.isEmpty(noDataEntXFBaseModel)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else {
                            hideLoading();
                            // Code 1 with a message containing "成功" counts as bound: result 200,
                            // the message as a toast, then finish.
                            if (1 == noDataEntXFBaseModel.getCode() && noDataEntXFBaseModel.getMsg() != null && noDataEntXFBaseModel.getMsg().contains("成功")) {
                                setResult(200);
                                ToastUtils.getInstanc(mActivity).showToast(noDataEntXFBaseModel.getMsg());
                                finish();
                            } else if (1 == noDataEntXFBaseModel.getCode() && noDataEntXFBaseModel.getMsg() != null && noDataEntXFBaseModel.getMsg().contains("请输入短信验证码")) {
                                countUtil = new TimeCountUtil(mActivity, 60000, 1000, getCodeTv);

                                countUtil.start();
                                ToastUtils.getInstanc(mActivity).showToast(noDataEntXFBaseModel.getMsg());
                            } else {
                                // Any other reply shows the server message and logs it, or a
                                // fallback text when it is empty.
                                ToastUtils.getInstanc(mActivity).showToast(noDataEntXFBaseModel.getMsg());

                                LogUtils.i(VerifyUtils.isEmpty(noDataEntXFBaseModel.getMsg()) ? "添加银行卡失败!" : noDataEntXFBaseModel.getMsg());
                            }


                        }

                    }
                });

    }

    /**
     * Personal save: same fields as setSendCode but type "2", and authMsg carries the entered code
     * untrimmed.
     */
    private void sumBData() {
        showLoading();


        HashMap<String, String> params = new HashMap<>();

        params.put("uid", userId);
        params.put("cardNo", etBankCardNo.getText().toString());
        params.put("custName", etActualName.getText().toString());
        params.put("phone", etPhoneNo.getText().toString().trim());
        params.put("idNo", idCardNo.getText().toString());
        params.put("type", "2");
        params.put("authMsg", etYanzCode.getText().toString());


        postData("Rushbuy/truss", params)
                .execute(new JsonCallback<Result<NoDataEnt>>() {

                    @Override
                    public void onSuccess(Result<NoDataEnt> data, Call call, Response response) {
                        // Any successful callback counts as bound; the server message, or a
                        // default text when empty, is shown before result 200 and finish.
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.msg) ? "添加银行成功!" : data.msg);
                        hideLoading();
                        setResult(200);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoading();
                        // Shows the exception message, or a fallback text when it is empty.
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(e.getMessage()) ? "添加银行卡失败!" : e.getMessage());

                    }
                });
    }

    /**
     * Personal code request: same holder and card fields as sumBData but type "1" and no authMsg.
     */
    private void setSendCode() {
        showLoading();


        HashMap<String, String> params = new HashMap<>();

        params.put("uid", userId);
        params.put("cardNo", etBankCardNo.getText().toString());
        params.put("custName", etActualName.getText().toString());
        params.put("phone", etPhoneNo.getText().toString().trim());
        params.put("idNo", idCardNo.getText().toString());
        params.put("type", "1");


        postData("Rushbuy/truss", params)
                .execute(new JsonCallback<Result<TlAgreeapplyEnt>>() {

                    @Override
                    public void onSuccess(Result<TlAgreeapplyEnt> data, Call call, Response response) {
                        // A null data.msg falls through to the retry branch.
                        if (!VerifyUtils.isEmpty(data)) {
                            hideLoading();
                            // "验证成功" means a code was sent and starts the countdown, while "签约成功"
                            // means the card bound without a code step, so the screen finishes
                            // with result 200.
                            if (data.msg != null && data.msg.contains("验证成功")) {
                                countUtil = new TimeCountUtil(mActivity, 60000, 1000, getCodeTv);

                                countUtil.start();
                                ToastUtils.getInstanc(mActivity).showToast(data.msg);
                            } else if (data.msg != null && data.msg.contains("签约成功")) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.msg) ? "添加银行成功!" : data.msg);
                                hideLoading();
                                setResult(200);
                                finish();
                            } else {
                                // Any other message relabels getCodeTv as "重新获取" and underlines it
                                // so the user can ask again.
                                getCodeTv.setText("重新获取");
                                getCodeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                                LogUtils.i(VerifyUtils.isEmpty(data.msg) ? "添加银行卡失败!" : data.msg);
                                ToastUtils.getInstanc(mActivity).showToast(data.msg);
                            }
                        } else {
                            getCodeTv.setText("重新获取");
                            getCodeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network or parse failures leave the same retry label as a rejected
                        // request.
                        super.onError(call, response, e);
                        hideLoading();
                        getCodeTv.setText("重新获取");
                        getCodeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        ToastUtil.showToast(mActivity, e.getMessage());
                    }
                });
    }

    /**
     * 添加界面判断是否能为空
     */
    public boolean isChekCode() {

        // Checks run in order and stop at the first failure with its own toast; the ID check is
        // only a minimum length of 10, so a 9-character entry fails and any 10-character one
        // passes.
        if (TextUtils.isEmpty(etActualName.getText().toString())) {
            ToastUtils.getInstanc(mActivity).showToast("请输入卡号姓名");
            return false;
        }
        if (idCardNo.getText().toString().length() < 10) {
            ToastUtils.getInstanc(mActivity).showToast("请输入正确的身份证号");
            return false;
        }

        if (!VerifyUtils.checkBankCard(etBankCardNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("银行卡号不正确，请重新输入");
            return false;
        }

        // Unlike isChek, no SMS code is required here because this guard runs before a code is
        // requested.
        if (!VerifyUtils.isPhoneNumber(etPhoneNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }
        return true;
    }

    /**
     * 添加界面判断是否能为空
     */
    public boolean isChekXykCode() {

        if (TextUtils.isEmpty(etActualName.getText().toString())) {
            ToastUtils.getInstanc(mActivity).showToast("请输入卡号姓名");
            return false;
        }
        if (idCardNo.getText().toString().length() < 10) {
            ToastUtils.getInstanc(mActivity).showToast("请输入正确的身份证号");
            return false;
        }

        if (!VerifyUtils.checkBankCard(etBankCardNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("银行卡号不正确，请重新输入");
            return false;
        }
        // Enterprise cards also need a PIN of at least 3 characters and an expiry of at least 4,
        // so "1225" passes and "125" fails.
        if (etBankPin.getText().toString().length() < 3) {
            ToastUtils.getInstanc(mActivity).showToast("请输入正确PIN码");
            return false;
        }
        if (etBankTime.getText().toString().length() < 4) {
            ToastUtils.getInstanc(mActivity).showToast("请输入正确有效期");
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(etPhoneNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }
        return true;
    }

    /**
     * 添加界面判断是否能为空
     */
    public boolean isChek() {

        if (TextUtils.isEmpty(etActualName.getText().toString())) {
            ToastUtils.getInstanc(mActivity).showToast("请输入卡户姓名");
            return false;
        }
        if (idCardNo.getText().toString().length() < 10) {
            ToastUtils.getInstanc(mActivity).showToast("请输入正确的身份证号");
            return false;
        }

        if (!VerifyUtils.checkBankCard(etBankCardNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("银行卡号不正确，请重新输入");
            return false;
        }

        if (!VerifyUtils.isPhoneNumber(etPhoneNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }
        // The code check comes last, so earlier field errors are reported first.
        if (TextUtils.isEmpty(etYanzCode.getText().toString())) {
            ToastUtils.getInstanc(mActivity).showToast("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * 添加界面判断是否能为空
     */
    public boolean isChekXyk() {

        if (TextUtils.isEmpty(etActualName.getText().toString())) {
            ToastUtils.getInstanc(mActivity).showToast("请输入卡户姓名");
            return false;
        }
        if (idCardNo.getText().toString().length() < 10) {
            ToastUtils.getInstanc(mActivity).showToast("请输入正确的身份证号");
            return false;
        }

        if (!VerifyUtils.checkBankCard(etBankCardNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("银行卡号不正确，请重新输入");
            return false;
        }
        if (etBankPin.getText().toString().length() < 3) {
            ToastUtils.getInstanc(mActivity).showToast("请输入正确PIN码");
            return false;
        }
        if (etBankTime.getText().toString().length() < 4) {
            ToastUtils.getInstanc(mActivity).showToast("请输入正确有效期");
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(etPhoneNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }
        // Same checks as isChekXykCode plus a non-empty code, since this guards the final
        // enterprise submit.
        if (TextUtils.isEmpty(etYanzCode.getText().toString())) {
            ToastUtils.getInstanc(mActivity).showToast("验证码不能为空");
            return false;
        }
        return true;
    }

    // 原样抛出异常，无需在方法上声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is to a type variable, so no check happens at run time and the original
        // throwable leaves unchanged; callers write "throw rethrow(...)" only to satisfy the
        // compiler, since this never returns.
        throw (T) thrown;
    }

}
