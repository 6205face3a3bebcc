/*
 * Validates and submits the invoice form when the confirm button is tapped, with taps first passed
 * through the single-click aspect. onClick packs the listener, view and a join point into
 * SubmitClickClosure for the aspect. When the aspect proceeds, handleClick checks the activity's
 * type, invoice title and address id and, if all pass, calls sumbData.
 */
package com.quatadex.app.activity;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final InvoiceUpdateActivity activity;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("InvoiceUpdateActivity.java", SubmitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.SubmitClickListener",
                        "android.view.View", "v", "", "void"), 125);
    }

    SubmitClickListener(InvoiceUpdateActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(SubmitClickListener listener, View v, JoinPoint point) {
        // Checks run in order and stop at the first failure, showing one prompt. For example, type
        // 1 with a filled title and mAddressId "" shows only the address prompt. type stays -1
        // until a radio button is checked.
        if (listener.activity.type == -1) {
            ToastUtils.getInstanc(listener.activity.mActivity).showToast("请选择个人或者企业");
        } else if (TextUtils.isEmpty(listener.activity.invTitle.getText().toString())) {
            ToastUtils.getInstanc(listener.activity.mActivity).showToast("请填写发票抬头");
        } else if (listener.activity.mAddressId.equals("")) {
            ToastUtils.getInstanc(listener.activity.mActivity).showToast("请填写地址");
        } else {
            listener.activity.sumbData();
        }
    }

    // Routes the click through SingleClickAspect, which filters repeated taps.
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new SubmitClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
