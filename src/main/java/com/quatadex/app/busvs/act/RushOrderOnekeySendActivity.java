/*
 * Collects a receiver's name, phone, region and street address, then posts a one-key delivery
 * order for the goods id and quantity passed in the intent. Taps on the region field and the save
 * button go through onClick, which wraps them in a join point for SingleClickAspect under
 * @SingleClick(2000). The aspect reaches onClick_aroundBody0 through the closure class. Picking a
 * region opens RegionsListActivity, whose result fills the area text and the three region fields.
 * Saving runs check() before oneKeySend, which posts getPer() and finishes with result code 300 on
 * success.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.activity.RegionsListActivity;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityRushOrderOnekeySendBinding;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 一件上门
 */
public class RushOrderOnekeySendActivity extends BBActivity<ActivityRushOrderOnekeySendBinding> implements View.OnClickListener {

    /**
     * Static description of onClick's execution, built once in the static block; each click's join
     * point is made from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private Intent mIntent;
    private String goods_id;
    private String num;

    /**
     * Region ids sent with the order; they stay empty strings until a region result arrives.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";

    static {
        ajc$preClinit();
    }

    // 为 onClick 创建切点静态信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("RushOrderOnekeySendActivity.java", RushOrderOnekeySendActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.RushOrderOnekeySendActivity",
                        "android.view.View", "v", "", "void"), 64);
    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.metitle.setlImgClick(view -> finish());

        mBinding.tvArea.setOnClickListener(this);
        mBinding.btnSaveAddress.setOnClickListener(this);
        mIntent = getIntent();
        // Both extras are read as strings and passed into the request as they are.
        goods_id = mIntent.getStringExtra("goods_id");
        num = mIntent.getStringExtra("num");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rush_order_onekey_send;
    }

    /**
     * 点击逻辑，经 SingleClickAspect 防重复点击后执行
     */
    static final void onClick_aroundBody0(RushOrderOnekeySendActivity activity, View v, JoinPoint joinPoint) {
        // Only the two views registered in initView reach this switch; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_save_address:
                // oneKeySend runs only if every check passes.
                if (activity.check()) {
                    activity.oneKeySend();
                }
                break;
            case R.id.tv_area:
                Intent intent = new Intent();
                intent.setClass(activity.mActivity, RegionsListActivity.class);
                // Uses request code 200, but onActivityResult tests the result code, not this
                // request code.
                activity.startActivityForResult(intent, 200);
                break;
        }
    }

    @SingleClick(2000)
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The aspect receives the closure and decides whether its run, and with it
            // onClick_aroundBody0, executes.
            aspect.aroundJoinPoint(new RushOrderOnekeySendActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect is rethrown as is, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    private void oneKeySend() {
        // The loading view is closed again in both callbacks.
        showLoading();
        postData("order/create_deliver", getPer())
                .execute(new JsonCallback<Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {

                        closeView();
                        showToast(result.msg);
                        // Result code 300 is handed to the calling screen before this one
                        // finishes.
                        setResult(300);
                        finish();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        closeView();
                        // On error the page stays open, so the form can be sent again.
                        showToast(e.getMessage());
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled; data supplies the display text under "address" and the
        // ids under pro_add_id, city_add_id and area_add_id.
        if (resultCode == 200) {
            mBinding.tvArea.setText(data.getStringExtra("address"));

            mProvince = data.getStringExtra("pro_add_id");
            mCity = data.getStringExtra("city_add_id");
            mArea = data.getStringExtra("area_add_id");
        }
    }

    /**
     * 一件上门下单参数
     */
    private HashMap<String, String> getPer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", goods_id);
        map.put("mid", getUserId_2());
        map.put("num", num);
        // type is always "2" for this request.
        map.put("type", "2");
        // Text fields are sent as typed, without the trim that check() applies before testing
        // them.
        map.put("express_name", mBinding.etReceiver.getText().toString());
        map.put("express_mobile", mBinding.etPhoneNumber.getText().toString());
        map.put("express_province", mProvince);
        map.put("express_city", mCity);
        map.put("express_area", mArea);
        map.put("express_address", mBinding.etAddress.getText().toString());//快递地址


        return map;
    }

    /**
     * 验证信息
     */
    private boolean check() {
        // Checks run in form order and stop at the first failure, focusing the field where one is
        // given and showing a toast.
        if (VerifyUtils.isEmpty(mBinding.etReceiver.getText().toString().trim())) {
            mBinding.etReceiver.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("收货人姓名不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(mBinding.etPhoneNumber.getText().toString().trim())) {
            mBinding.etPhoneNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("收货人手机号不能为空");
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(mBinding.etPhoneNumber.getText().toString().trim())) {
            mBinding.etPhoneNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("收货人手机号格式错误");
            return false;
        }
        // The region is tested by its displayed text, not by the stored ids.
        if (VerifyUtils.isEmpty(mBinding.tvArea.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("收货地址所在区域不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(mBinding.etAddress.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("详细地址不能为空");
            return false;
        } else if (mBinding.etAddress.getText().toString().trim().length() < 4) {
            ToastUtils.getInstanc(mActivity).showToast("详细地址不能小于4个字符");
            return false;
        }

        return true;
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
