/*
 * Handles the buttons of the smrzDialog that HomeFragment$14 shows. OK is routed through
 * SingleClickAspect by way of an SmrzOkClosure; it sets the fragment's isSmShow back to true and
 * opens ReaNameAutheActivity. Cancel does nothing. The listener reaches the fragment through two
 * outer links: this listener, then HomeFragment$14, then HomeFragment.
 */
package com.quatadex.app.fragment;

import android.content.Intent;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.activity.ReaNameAutheActivity;
import com.quatadex.app.busvs.util.DialogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$14$1 implements DialogUtils.OnBtnClickL {
    final HomeFragment$14 outer;

    /**
     * Join-point descriptor for onOkClick, built once by preClinit when the class loads.
     */
    private static JoinPoint.StaticPart smrzClickPoint;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$14$1.class);
        smrzClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOkClick", "com.quatadex.app.fragment.HomeFragment$14$1", "", "", "", "void"), 1042);
    }

    /**
     * Setting isSmShow back to true lets HomeFragment$14 show the dialog again on a later
     * certification reply. The new activity is started from the fragment's host activity.
     */
    static final void onOkClick_aroundBody0(HomeFragment$14$1 listener, JoinPoint joinPoint) {
        listener.outer.outer.isSmShow = true;
        listener.outer.outer.getActivity().startActivity(new Intent(listener.outer.outer.getActivity(), ReaNameAutheActivity.class));
    }

    HomeFragment$14$1(HomeFragment$14 callback) {
        outer = callback;
    }

    @Override
    public void onOkClick() {
        try {
            JoinPoint point = Factory.makeJP(smrzClickPoint, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The layout must match what SmrzOkClosure.run reads: index 0 is this listener and
            // index 1 is the join point.
            Object[] state = new Object[]{this, point};
            aspect.aroundJoinPoint(new SmrzOkClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Cancel leaves isSmShow false, so HomeFragment$14 will not show this dialog again until the
     * OK path sets the flag back.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Throws the Throwable as itself through an erased cast, so onOkClick can let checked
     * exceptions out unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
