/*
 * Closes the share dialog when its cancel button is tapped, with the tap passing through
 * SingleClickAspect first. onClick packs this listener, the view and a JoinPoint into a
 * CancelShareListenerClosure and hands it to the aspect's around advice; if the aspect proceeds,
 * the closure calls handleOnClick, which dismisses the dialog.
 */
package com.quatadex.app.activity;

import android.app.Dialog;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelShareListener implements View.OnClickListener {
    /**
     * Set by the static block before any tap can reach onClick, which needs it to build the
     * JoinPoint.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    final MyQRCodeActivity activity;
    final Dialog dialog;

    CancelShareListener(MyQRCodeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    static {
        initClickPoint();
    }

    private static void initClickPoint() {
        Factory factory = new Factory("MyQRCodeActivity.java", CancelShareListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.MyQRCodeActivity$6", "android.view.View", "v", "", "void"), 226);
    }

    static final void handleOnClick(CancelShareListener this_, View v, JoinPoint jp) {
        this_.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(clickPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArray = {this, v, jp};
            aspectOf.aroundJoinPoint(new CancelShareListenerClosure(objArray).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws thr unchanged, checked or not, because the cast to the erased type T is unchecked;
     * the RuntimeException return type only lets onClick write it as a throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }
}
