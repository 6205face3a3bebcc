/*
 * Renews the membership tier passed in the intent and shows its validity, price and the current
 * level name. A click goes to onClick, which packs the activity, the view and a join point into a
 * closure for SingleClickAspect. The aspect decides whether to run handleClick, which checks the
 * payment password and calls subMit. subMit posts uid, vip_id and the password to
 * center/RenewalVip, and on success returns result code 200 and closes.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityMembershipRenewalBinding;
import com.quatadex.app.entity.RenewalfeeEnt;
import com.quatadex.app.fragment.MineFragment;
import com.quatadex.app.util.DateUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MembershipRenewalActivity extends BBActivity<ActivityMembershipRenewalBinding> implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused to make a fresh join point on every click.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    private Intent mIntent;
    RenewalfeeEnt ent;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MembershipRenewalActivity.java", MembershipRenewalActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.MembershipRenewalActivity",
                        "android.view.View", "v", "", "void"), 68);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_renewal;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());
        mIntent = getIntent();
        ent = (RenewalfeeEnt) mIntent.getSerializableExtra("data");
        // Without a "data" extra, the method stops before the submit listener is attached, so the
        // button does nothing. This early return is also what keeps ent non-null for getPar.
        if (ent == null) return;
        /*有效期*/
        if (ent.time > 0) {
            mBinding.youxiaoqiTv.setText(DateUtils.secondToDay(ent.time));
            mBinding.xuefeiPrice.setText(ent.price);
        }
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.userDjTv.setText("会员等级：" + MineFragment.Vipname);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    // Click body, run through SingleClickAspect so repeated clicks are dropped
    static final void handleClick(MembershipRenewalActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The password is checked untrimmed, so spaces count as input.
                if (TextUtils.isEmpty(activity.mBinding.etSecurityCode.getText().toString())) {
                    activity.showToast("请输入支付密码");
                } else activity.subMit();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The closure calls handleClick only if the aspect proceeds with it.
            aspect.aroundJoinPoint(new MembershipRenewalActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect is rethrown unchanged, since onClick cannot declare
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    private void subMit() {
        showProgressDialog();
        postData("center/RenewalVip", getPar()).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(result.msg);
                // Result code 200 tells the starting screen the renewal went through. This path
                // does not inspect the reply beyond showing its msg.
                setResult(200);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    private HashMap<String, String> getPar() {
        HashMap<String, String> par = new HashMap<>();
        par.put("uid", getUserId_2());
        par.put("vip_id", ent.vip_id);
        par.put("paypwd", mBinding.etSecurityCode.getText().toString());
        return par;
    }

    // Rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
