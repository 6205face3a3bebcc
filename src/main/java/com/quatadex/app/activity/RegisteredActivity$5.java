/*
 * Listens for clicks on the red-packet dialog and sends each click through SingleClickAspect
 * before its real body runs. onCloseClick and onOpenClick each build a JoinPoint from a static
 * part that the class initializer prepares. Each then packs that join point with this listener
 * into a closure and passes the closure to the aspect. The closure's run() calls the matching
 * static aroundBody method, which reaches the owning activity's dialog through the activity field.
 */
package com.quatadex.app.activity;

import android.os.Handler;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.busvs.util.OnRedPacketDialogClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RegisteredActivity$5 implements OnRedPacketDialogClickListener {


    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Owning activity; the aroundBody methods use it to reach mRedPacketDialog and
     * showSuccessDailog.
     */
    final RegisteredActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RegisteredActivity.java", RegisteredActivity$5.class);
        // Static parts are built once per class, so each click only needs Factory.makeJP.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCloseClick", "com.quatadex.app.activity.RegisteredActivity$5", "", "", "",
                        "void"), 412);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onOpenClick", "com.quatadex.app.activity.RegisteredActivity$5", "", "", "",
                        "void"), 418);
    }

    RegisteredActivity$5(RegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseClick() {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The state array order (listener, join point) must match the indexes that
            // RegisteredActivity$5$AjcClosure1.run reads.
            aspect.aroundJoinPoint(new RegisteredActivity$5$AjcClosure1(new Object[]{this, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onOpenClick() {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new RegisteredActivity$5$AjcClosure3(new Object[]{this, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onCloseClick_aroundBody0(RegisteredActivity$5 listener, JoinPoint joinPoint) {
        listener.activity.mRedPacketDialog.dismiss();
    }

    static final void onOpenClick_aroundBody2(RegisteredActivity$5 listener, JoinPoint joinPoint) {
        // 3 秒后关闭红包弹框并显示注册成功提示
        new Handler().postDelayed(() -> {
            // A no-argument Handler posts to the Looper of the thread that created it, so these
            // calls run there. The dialog is dismissed before the success dialog opens.
            listener.activity.mRedPacketDialog.dismiss();
            listener.activity.showSuccessDailog();
        }, 3000);
    }

    // 原样抛出受检异常，无需声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
