/*
 * Click listener that closes the activity's bank-card dialog, routed through SingleClickAspect
 * before the body runs. onClick wraps the click in a JoinPoint, packs the listener, view and join
 * point into a RechargeActivity$3$ClickClosure and hands it to the aspect. performClick is reached
 * only through that closure's run, and it dismisses activity.dialog.
 */
package com.quatadex.app.activity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//点击取消关闭弹出布局
class RechargeActivity$3 implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickPoint;
    /**
     * performClick dereferences activity.dialog at click time, so that field must be non-null when
     * the button is tapped.
     */
    final RechargeActivity activity;

    RechargeActivity$3(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect clickAspect = SingleClickAspect.aspectOf();
            // Element order must match the casts in RechargeActivity$3$ClickClosure.run.
            Object[] args = new Object[]{this, view, joinPoint};
            clickAspect.aroundJoinPoint((new RechargeActivity$3$ClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves onClick unwrapped by way of
            // rethrow.
            throw rethrow(throwable);
        }
    }

    static final void performClick(RechargeActivity$3 listener, View view, JoinPoint joinPoint) {
        listener.activity.dialog.dismiss();
    }

    private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    static {
        Factory factory = new Factory("RechargeActivity.java", RechargeActivity$3.class);
        clickPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.RechargeActivity$3",
                        "android.view.View", "v", "", "void"),
                279
        );
    }
}
