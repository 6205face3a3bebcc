/*
 * Handles clicks on PayDialog's empty area. onClick does not act directly: it builds a join point
 * and a PayDialog$1$AjcClosure1 and hands both to SingleClickAspect.aroundJoinPoint. If the aspect
 * proceeds, the closure calls onClick_aroundBody0, which sends a back press to the hosting
 * Activity and then dismisses the dialog.
 */
package com.quatadex.app.widgets;

import android.app.Activity;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayDialog$1 implements View.OnClickListener
{

    final PayDialog dialog;

    static {
        // ajc$tjp_0 must be set here, before any onClick builds a join point from it.
        ajc$preClinit();
    }

    PayDialog$1(PayDialog paydialog)
    {
        dialog = paydialog;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("PayDialog.java", PayDialog$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.widgets.PayDialog$1", "android.view.View", "v", "", "void"), 83);
    }

    static final void onClick_aroundBody0(PayDialog$1 listener, View v, JoinPoint joinPoint) {
        ((Activity) listener.dialog.context).onBackPressed();
        listener.dialog.dismiss();
    }

    // 点击交由 SingleClickAspect 处理，防止重复点击
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            singleClickAspect.aroundJoinPoint(new PayDialog$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable from the aspect unchanged, without declaring it
            // on onClick.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
