/*
 * Runs a form for adding a bank card as a personal user (cardType 0) or as a business (cardType
 * 1), in two requests to the same "Rushbuy/business_card" endpoint. The first request (type 1) is
 * sent when the code button is tapped, after the name, ID, card number and phone pass isChekCode.
 * Its reply supplies seqNo. The save button then runs isChek, refuses while seqNo is still empty,
 * and sends the type 2 request with seqNo plus either the SMS code or the entered amount. Both
 * button clicks go through onClick, SingleClickAspect and ClickClosure before reaching
 * handleClick.
 */
package com.quatadex.app.busvs.act;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.ToastUtil;
import com.quatadex.app.busvs.entity.Bsregister;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityBusUpCardsBinding;
import com.quatadex.app.util.TimeCountUtil;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BusUpCardsActivity extends BBActivity<ActivityBusUpCardsBinding> implements View.OnClickListener {

    // Join point describing onClick, passed to the single-click aspect
    private static final JoinPoint.StaticPart clickStaticPart;

    /**
     * Created only for personal cards after a code request succeeds: it runs 60 000 ms in 1 000 ms
     * ticks and is given get_code_tv.
     */
    private TimeCountUtil countUtil;

    /**
     * 0 for personal, 1 for business, set by the radio listener; it picks which extra field isChek
     * checks and getParMap sends.
     */
    private int cardType = 0;
    /**
     * Stays empty until a code request succeeds, so the save branch in handleClick uses it as
     * proof that step one finished.
     */
    private String seqNo = "";

    static {
        // Built once per class; every onClick reuses this static part to make its join point.
        Factory factory = new Factory("BusUpCardsActivity.java", BusUpCardsActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.BusUpCardsActivity", "android.view.View",
                        "v", "", "void"), 77);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_up_cards;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());

        // Business mode shows the amount fields and hides the code input; personal mode does the
        // reverse, and the button text changes with it.
        mBinding.radiogrorup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.enterprise_btn) {
                cardType = 1;
                mBinding.accountMoneyLayout.setVisibility(View.VISIBLE);
                mBinding.accountMoneyView.setVisibility(View.VISIBLE);
                mBinding.getCodeTv.setText("点击验证");
                mBinding.etYanzCode.setVisibility(View.INVISIBLE);
                mBinding.yanzhenamTxt.setVisibility(View.INVISIBLE);
            } else if (checkedId == R.id.personal_btn) {
                cardType = 0;
                mBinding.accountMoneyLayout.setVisibility(View.GONE);
                mBinding.accountMoneyView.setVisibility(View.GONE);
                mBinding.getCodeTv.setText("获取验证码");
                mBinding.etYanzCode.setVisibility(View.VISIBLE);
                mBinding.yanzhenamTxt.setVisibility(View.VISIBLE);
            }

        });
        // Comes after the listener is registered, so the listener fires and the screen starts in
        // personal mode with the code input visible.
        mBinding.personalBtn.setChecked(true);

        // Both buttons share onClick, so both pass through the aspect before handleClick sees
        // them.
        mBinding.getCodeTv.setOnClickListener(this);
        mBinding.btnSave.setOnClickListener(this);
    }

    // Click handling body, run by the single-click aspect through ClickClosure
    static void handleClick(BusUpCardsActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.get_code_tv:
                if (activity.isChekCode()) {
                    activity.setSendCode();
                }
                break;

            case R.id.btn_save:
                if (activity.isChek()) {
                    // Without a seqNo the server has no earlier request to match, so the user is
                    // told to run step one first, with wording that depends on cardType.
                    if (activity.seqNo.equals("")) {

                        if (activity.cardType == 0) {
                            activity.showToast("请先获取验证码");
                        } else {
                            activity.showToast("请先点击验证");
                        }
                    } else {
                        activity.sumBData();
                    }

                }
                break;

        }

    }

    @Override
    public void onClick(View v) {
        try {
            // The join point and the state array {activity, view, point} are packed into a
            // ClickClosure; the aspect decides whether to call its run, which leads to
            // handleClick.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new ClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // onClick declares no checked exceptions, so rethrow sends any Throwable from the
            // aspect out unchanged.
            throw rethrow(thrown);
        }
    }

    //商家添加数据
    private void sumBData() {

        // The dialog is dismissed in both callbacks, so it cannot stay up after the request ends.
        showProgressDialog();
        // Type 2 is the final submit; on success the screen closes.
        postData("Rushbuy/business_card", getParMap(2)).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> param, Call call, Response response) {
                // Uses the server message if there is one, otherwise a fixed success text.
                showToast(VerifyUtils.isEmpty(param.msg) ? "添加银行成功!" : param.msg);
                dismissProgressDialog();
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(VerifyUtils.isEmpty(e.getMessage()) ? "添加银行卡失败!" : e.getMessage());
            }
        });
    }

    //获取验证码
    private void setSendCode() {
        showProgressDialog();
        postData("Rushbuy/business_card", getParMap(1)).execute(new JsonCallback<Result<Bsregister>>() {
            @Override
            public void onSuccess(Result<Bsregister> param, Call call, Response response) {

                dismissProgressDialog();
                if (cardType == 0) {
                    // Only personal cards get the countdown, because business cards are checked by
                    // amount, not by an SMS code.
                    countUtil = new TimeCountUtil(mActivity, 60 * 1000, 1000, mBinding.getCodeTv);
                    countUtil.start();
                }
                // The reply's list field holds the sequence number, which getParMap sends back as
                // seqNo on submit.
                seqNo = param.data.list;
                showToast(param.msg);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                ToastUtil.showToast(mActivity, e.getMessage());

            }
        });
    }

    /**
     * For type 1 it sends seven keys. For a personal submit (type 2, cardType 0) it adds seqNo and
     * smsCode, for nine keys. A business submit adds seqNo and account instead.
     */
    private HashMap<String, String> getParMap(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", getUserId_2());

        map.put("cardType", cardType + "");
        map.put("cardNo", mBinding.etBankCardNo.getText().toString());
        map.put("custName", mBinding.etActualName.getText().toString());
        map.put("phone", mBinding.etPhoneNo.getText().toString().trim());
        map.put("idNo", mBinding.idCardNo.getText().toString());
        map.put("type", type + "");

        //提交时带上流水号和验证码
        if (type == 2) {
            map.put("seqNo", seqNo);

            if (cardType == 0) {
                map.put("smsCode", mBinding.etYanzCode.getText().toString());

            }
        }
        if (type == 2 && cardType == 1) {
            map.put("account", mBinding.etAccountMoney.getText().toString());

        }

        return map;
    }


    /**
     * 获取验证码提醒
     */
    public boolean isChekCode() {
        // The checks run in order, and the first failure shows a toast and returns false. The ID
        // check only requires at least 10 characters.
        if (TextUtils.isEmpty(mBinding.etActualName.getText().toString())) {
            ToastUtils.getInstanc(mActivity).showToast("请输入卡号姓名");
            return false;
        }

        if (mBinding.idCardNo.getText().toString().length() < 10) {
            ToastUtils.getInstanc(mActivity).showToast("请输入正确的身份证号");
            return false;
        }
        if (!VerifyUtils.checkBankCard(mBinding.etBankCardNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("银行卡号不正确，请重新输入");
            return false;
        }

        if (!VerifyUtils.isPhoneNumber(mBinding.etPhoneNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }

        return true;
    }

    /**
     * 提交前校验
     */
    public boolean isChek() {
        // Repeats the four checks of isChekCode, then requires the field for the current mode.
        if (TextUtils.isEmpty(mBinding.etActualName.getText().toString())) {
            ToastUtils.getInstanc(mActivity).showToast("请输入卡户姓名");
            return false;
        }

        if (mBinding.idCardNo.getText().toString().length() < 10) {
            ToastUtils.getInstanc(mActivity).showToast("请输入正确的身份证号");
            return false;
        }
        if (!VerifyUtils.checkBankCard(mBinding.etBankCardNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("银行卡号不正确，请重新输入");
            return false;
        }

        if (!VerifyUtils.isPhoneNumber(mBinding.etPhoneNo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }

        // Business submits need the amount; personal submits need the SMS code.
        if (cardType == 1) {
            if (TextUtils.isEmpty(mBinding.etAccountMoney.getText().toString())) {
                ToastUtils.getInstanc(mActivity).showToast("请输入打款金额进行验证");
                return false;
            }

        } else {
            if (TextUtils.isEmpty(mBinding.etYanzCode.getText().toString())) {
                ToastUtils.getInstanc(mActivity).showToast("验证码不能为空");
                return false;
            }
        }
        return true;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown without wrapping. The
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

}
