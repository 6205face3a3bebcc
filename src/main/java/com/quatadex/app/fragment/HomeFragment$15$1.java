/*
 * Handles the buttons of the txDialog that HomeFragment$15 shows. OK runs through
 * SingleClickAspect by way of a TxOkClosure and ends in HomeFragment.certiConfirm. Cancel does
 * nothing. The static join-point descriptor is set once, at class load.
 */
package com.quatadex.app.fragment;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.busvs.util.DialogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$15$1 implements DialogUtils.OnBtnClickL {
    final HomeFragment$15 outer;

    private static JoinPoint.StaticPart txClickPoint;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$15$1.class);
        txClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOkClick", "com.quatadex.app.fragment.HomeFragment$15$1", "", "", "", "void"), 1084);
    }

    /**
     * Reached from TxOkClosure.run once the aspect proceeds; it goes through HomeFragment$15 to
     * reach the fragment.
     */
    static final void onOkClick_aroundBody0(HomeFragment$15$1 listener, JoinPoint joinPoint) {
        listener.outer.outer.certiConfirm();
    }

    HomeFragment$15$1(HomeFragment$15 callback) {
        outer = callback;
    }

    @Override
    public void onOkClick() {
        try {
            JoinPoint point = Factory.makeJP(txClickPoint, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Index 0 holds this listener and index 1 the join point, which is the layout
            // TxOkClosure.run casts.
            Object[] state = new Object[]{this, point};
            aspect.aroundJoinPoint(new TxOkClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Cancel sends nothing. Because HomeFragment$15 already cleared isTxDialog, the certification
     * flow does not offer this dialog again while the static flag stays false.
     */
    @Override
    public void onCancel() {
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
