/*
 * Handles taps on the dialog's right button by passing them through SingleClickAspect's around
 * advice instead of running the body directly. The static join-point part is built once when the
 * class loads. Each onClick makes a join point for this tap and packs it with the listener and
 * view into a closure. The aspect then decides whether to call the closure, which runs
 * onClick_aroundBody0 and invokes rightListener if one is set.
 */
package com.quatadex.app.widgets;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightButtonClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    final CustomDialog dialog;

    static {
        initJoinPoint();
    }

    // The declaring type name is resolved by class name, so it must match this class.
    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("CustomDialog.java", RightButtonClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.widgets.RightButtonClickListener", "android.view.View", "v",
                "", "void"), 87);
    }

    RightButtonClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The real click body, reached only through the closure's run; it reads rightListener at tap
     * time, so a listener set after showDialog still applies.
     */
    static final void onClick_aroundBody0(RightButtonClickListener listener, View v, JoinPoint point) {
        if (listener.dialog.rightListener != null) {
            listener.dialog.rightListener.OnClick();
        }
    }

    // Routes the click through SingleClickAspect, which filters repeated taps.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in RightButtonClickListenerClosure.run: listener,
            // then view, then join point.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new RightButtonClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
