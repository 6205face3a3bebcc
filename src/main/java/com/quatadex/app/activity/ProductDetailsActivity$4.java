/*
 * Click listener for the quantity dialog's close icon that dismisses the dialog it was built with.
 * onClick does not dismiss directly: it packs itself, the view and a join point into an
 * AjcClosure1 and hands that to SingleClickAspect. The dismiss in onClick_aroundBody0 runs only
 * when the aspect proceeds through that closure.
 */
package com.quatadex.app.activity;

import android.app.Dialog;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProductDetailsActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ProductDetailsActivity activity;
    final Dialog dialog;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static block, so the shared static join-point part exists before the
     * first click builds a join point from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductDetailsActivity.java", ProductDetailsActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.ProductDetailsActivity$4", "android.view.View", "v", "", "void"), 375);
    }

    ProductDetailsActivity$4(ProductDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, v, makeJP};
            aspectOf.aroundJoinPoint(new com.quatadex.app.activity.ProductDetailsActivity$4$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(ProductDetailsActivity$4 listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
