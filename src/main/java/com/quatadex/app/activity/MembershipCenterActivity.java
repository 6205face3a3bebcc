/*
 * Shows the member centre screen. initView wires the back icon and the upgrade and renewal
 * buttons. initData fills the level label from static MineFragment state and asks the server for
 * renewal details. The response is kept in ent, and the renewal button passes ent on, so the
 * renewal screen can only open after a fetch that returned data. Button clicks go from onClick
 * through SingleClickAspect and OnClickClosure to handleClick, and a result code of 200 from a
 * launched activity triggers a fresh fetch.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.act.MembershipRenewalActivity;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.StatusBarUtil;
import com.quatadex.app.databinding.ActivityMembershipCenterBinding;
import com.quatadex.app.entity.RenewalfeeEnt;
import com.quatadex.app.fragment.MineFragment;
import com.quatadex.app.util.DateUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MembershipCenterActivity extends BBActivity<ActivityMembershipCenterBinding> implements View.OnClickListener{
    /**
     * Static join point describing onClick; it is built once in the static initializer and passed
     * to the aspect with each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MembershipCenterActivity.java", MembershipCenterActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.MembershipCenterActivity", "android.view.View", "v", "", "void"), 95);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_center;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // The back icon finishes the screen directly and bypasses the click aspect.
        mBinding.iconBack.setOnClickListener((v)->finish());
        mBinding.shenjiBtn.setOnClickListener(this);
        mBinding.xufeiBtn.setOnClickListener(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void initData() {
        super.initData();
        getRenewalfee();
        mBinding.userDjTv.setText("会员等级："+ MineFragment.Vipname);
        // Renewal is hidden only when the level is 1 and whetherauction lacks the "城主" marker;
        // INVISIBLE keeps its space. Any other case shows it. Both values are static fields of
        // MineFragment and must already be set.
        if (MineFragment.level==1&&!MineFragment.whetherauction.contains("城主")){
            mBinding.xufeiBtn.setVisibility(View.INVISIBLE);
        }else {
            mBinding.xufeiBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Last renewal details from the server. It stays null until a response with data arrives and
     * is read by handleClick.
     */
    RenewalfeeEnt ent;
    private void getRenewalfee() {
        showProgressDialog();
        HashMap<String,String> map=new HashMap<>();
        map.put("uid",getUserId_2());
        // Posts the user id to the renewal-fee endpoint; the callback updates the views when the
        // response comes back.
        postData("center/Renewalfee",map).execute(new JsonCallback<Result<RenewalfeeEnt>>() {
            @Override
            public void onSuccess(Result<RenewalfeeEnt> data, Call call, Response response) {
                dismissProgressDialog();
                if(data.data!=null){
                    // The expiry and remaining-day labels are filled only for a positive time,
                    // which DateUtils.secondToDay treats as seconds; with zero or less they keep
                    // their layout text.
                    if (data.data.time>0){
                        mBinding.yxqTv.setText("有效期至："+ DateUtils.secondToDay(data.data.time));
                        mBinding.dateTv.setText("会员权益剩余："+data.data.day +"天");
                    }
                    // ent is stored even when time is not positive, so renewal can still open.
                    ent=data.data;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // On failure the exception message is shown and ent is left unchanged.
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Real click body, reached only when the aspect runs OnClickClosure.
     */
    static final void handleClick(MembershipCenterActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()){
            case R.id.shenji_btn://申请升级
                // Upgrade opens MemberUpgradeActivity with a title bundle that includes a
                // right-hand "升级记录" text.
                activity.intoActivity(MemberUpgradeActivity.class, new TitleResourceBuilder(activity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(activity.getString(R.string.tv_member_upgrade))
                        .setTitleRightText("升级记录")
                        .setPreviousName(activity.getString(R.string.tv_return))
                        .build());
                break;
            case R.id.xufei_btn:
                // Without ent, a renewal tap does nothing, for example while the first fetch is
                // still in flight.
                if (activity.ent!=null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", activity.ent);
                    activity.intoActivityWithExtras(MembershipRenewalActivity.class,bundle);
                }
                break;

        }
    }

    // Clicks are routed through SingleClickAspect, which debounces repeated taps
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The aspect decides whether to run the closure; the closure's run calls handleClick
            // with the packed activity, view and join point.
            aspect.aroundJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // Result code 200 fetches the renewal details again, so the labels and ent reflect the
         // change.
         if (resultCode==200){
             getRenewalfee();
         }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unwrapped and undeclared.
        throw (T) thrown;
    }
}
