/*
 * Collects a merchant's registration details (type, name, ID number, phone, enterprise name) and
 * registers them in two steps against the same endpoint. The get-code button checks the basic
 * fields and posts with type 1; a returned serialNo is stored and a 60-second countdown starts on
 * that button. The save button then checks everything, including that a serialNo exists and a code
 * was typed, and posts with type 2 plus serialNo and smsCode. praMap builds both requests from the
 * current form, so edits made between the two steps are sent as they stand. The MerchantInfo
 * passed in as "data" must be present, or no listeners are attached.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClick;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.Bsregister;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityBsbankRegistBinding;
import com.quatadex.app.entity.MerchantInfo;
import com.quatadex.app.util.TimeCountUtil;
import com.quatadex.app.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class BSBankRegistActivity extends BBActivity<ActivityBsbankRegistBinding> implements View.OnClickListener {

    /**
     * A new instance is made on each successful code request; it drives the resend countdown on
     * the get-code view.
     */
    private TimeCountUtil countUtil;
    private Intent mIntent;
    /**
     * 注册类型.
     */
    private String merType = "com";
    /**
     * 短信 .
     */
    private String serialNo = "";

    /**
     * 进件信息.
     */
    private MerchantInfo.InfoBean info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsbank_regist;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(view -> finish());
        mIntent = getIntent();
        // Without the "data" extra the method returns before the radio, get-code and save
        // listeners are set, and the type stays at its default "com".
        info = (MerchantInfo.InfoBean) mIntent.getSerializableExtra("data");
        if (info == null) {
            return;
        }
        // The type decides validation and request fields: "per" hides the enterprise section and
        // asks for a real name, while "pcy" and "com" show it and ask for the legal
        // representative's name.
        mBinding.radiogrorup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.per_btn:
                    merType = "per";
                    mBinding.pcyLayhout.setVisibility(View.GONE);
                    mBinding.etActualName.setHint("请输入真实姓名");
                    break;
                case R.id.pcy_btn:
                    merType = "pcy";
                    mBinding.pcyLayhout.setVisibility(View.VISIBLE);
                    mBinding.etActualName.setHint("请输入法人姓名");
                    break;
                case R.id.com_btn:
                    merType = "com";
                    mBinding.pcyLayhout.setVisibility(View.VISIBLE);
                    mBinding.etActualName.setHint("请输入法人姓名");
                    break;
            }

        });
        // Checking the company button fires the listener above, so the form starts in the "com"
        // state with the enterprise section visible.
        mBinding.comBtn.setChecked(true);
        mBinding.getCodeTv.setOnClickListener(this);
        mBinding.btnSave.setOnClickListener(this);

    }


    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code_tv:
                // Action 1 checks only name, ID and phone, because no code exists yet when one is
                // being requested.
                if (isCheck(1)) {
                    setSendCode();
                }
                break;
            case R.id.btn_save:
                if (isCheck(2)) {
                    suBmitData();
                }

                break;
        }

    }

    private void suBmitData() {
        showProgressDialog();
        postData("Rushbuy/business_register", praMap(2))
                .execute(new JsonCallback<Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt> result,
                                          Call call, Response response) {
                        dismissProgressDialog();
                        showToast(result.msg);
                        // Company and individual-business types carry the entered fields on to
                        // bank registration; either way the caller gets result 300 (reload the
                        // shop info).
                        if (!merType.contains("per")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("registration_type", merType);
                            // These overwrite fields on the same info object read from the intent,
                            // which is then forwarded together with the chosen type.
                            info.shop_names = mBinding.etBranchName.getText().toString();
                            info.cust_name = mBinding.etActualName.getText().toString();
                            info.id_no = mBinding.idCardNo.getText().toString();
                            info.phone = mBinding.etPhoneNo.getText().toString();
                            bundle.putSerializable("data", info);
                            openActivity(BsCompleteBankActivity.class, bundle);
                            setResult(300);
                            finish();
                        } else {
                            setResult(300);
                            finish();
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
     * Requests an SMS code with type 1. serialNo is stored only when the reply includes one;
     * otherwise there is no countdown or toast, and any earlier serialNo stays.
     */
    private void setSendCode() {
        showProgressDialog();
        postData("Rushbuy/business_register", praMap(1))
                .execute(new JsonCallback<Result<Bsregister>>() {
                    @Override
                    public void onSuccess(Result<Bsregister> result,
                                          Call call, Response response) {
                        dismissProgressDialog();
                        if (result.data != null && result.data.serialNo != null) {
                            // A later request replaces serialNo, so submission pairs the typed
                            // code with the most recent serial.
                            serialNo = result.data.serialNo;
                            // 60000 ms in total with 1000 ms steps, that is sixty one-second ticks
                            // on the get-code view.
                            countUtil = new TimeCountUtil(mActivity, 60000, 1000, mBinding.getCodeTv);
                            countUtil.start();
                            showToast("发送成功,请注意查收");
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
     * Builds the parameters for both steps from the current form: type 1 is the code request, and
     * type 2 adds serialNo and smsCode. For "per" the enterprise name is sent as an empty string
     * whatever the field holds.
     */
    private HashMap<String, String> praMap(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("merType", merType);
        map.put("custName", mBinding.etActualName.getText().toString());
        map.put("idNo", mBinding.idCardNo.getText().toString());
        map.put("phone", mBinding.etPhoneNo.getText().toString());
        if (!merType.equals("per")) {
            map.put("merchantName", mBinding.etBranchName.getText().toString());
        } else {
            map.put("merchantName", "");
        }
        map.put("type", "" + type);
        map.put("customerNo", getUserId_2());
        if (type == 2) {
            map.put("serialNo", serialNo);
            map.put("smsCode", mBinding.etYanzCode.getText().toString());
        }

        return map;
    }


    /**
     * Returns false at the first failing check, after toasting its message. The ID number needs at
     * least 10 characters and is not trimmed; the phone needs at least 11 after trimming, e.g. "
     * 1380000000 " trims to 10 characters and is rejected.
     */
    private boolean isCheck(int action) {
        if (TextUtils.isEmpty(mBinding.etActualName.getText().toString())) {
            ToastUtils.getInstanc(mActivity).showToast("请输入姓名");
            return false;
        }
        if (mBinding.idCardNo.getText().toString().length() < 10) {
            ToastUtils.getInstanc(mActivity).showToast("请输入正确的身份证号");
            return false;
        }
        if (mBinding.etPhoneNo.getText().toString().trim().length() < 11) {
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }
        if (action == 1) {
            return true;
        }

        // Both branches need a serialNo from an earlier code request and a typed code; only the
        // non-"per" types also require the enterprise name, which is checked first.
        if (merType.equals("per")) {
            if (serialNo.equals("")) {
                ToastUtils.getInstanc(mActivity).showToast("请先获取验证码");
                return false;
            }
            if (TextUtils.isEmpty(mBinding.etYanzCode.getText().toString())) {
                ToastUtils.getInstanc(mActivity).showToast("请输入验证码");
                return false;
            }
            return true;
        } else {
            if (TextUtils.isEmpty(mBinding.etBranchName.getText().toString())) {
                ToastUtils.getInstanc(mActivity).showToast("请输入企业名称");
                return false;
            }
            if (serialNo.equals("")) {
                ToastUtils.getInstanc(mActivity).showToast("请先获取验证码");
                return false;
            }
            if (TextUtils.isEmpty(mBinding.etYanzCode.getText().toString())) {
                ToastUtils.getInstanc(mActivity).showToast("请输入验证码");
                return false;
            }
            return true;
        }
    }
}
