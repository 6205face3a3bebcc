/*
 * Opens TaoBaoYhListActivity with its own title string when the header's price_9 view is tapped.
 * It forwards the home screen's Tag and user_type so the list queries the same platform. onClick
 * builds an AspectJ join point and hands SingleClickAspect a NinePriceClickClosure over [this,
 * view, joinPoint]. When the advice proceeds, the closure calls onClick_aroundBody0, which does
 * the navigation.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NinePriceClickListener implements View.OnClickListener {

    final TaoBaoTmHomeActivity activity;

    NinePriceClickListener(TaoBaoTmHomeActivity activity) {
        this.activity = activity;
    }


    /**
     * Reads Tag and user_type at click time, so it sees the values initView took from the intent.
     */
    static final void onClick_aroundBody0(NinePriceClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putString("Tag", listener.activity.Tag);
        bundle.putString("title", "9.9商品");
        bundle.putString("user_type", listener.activity.user_type);
        listener.activity.intoActivityWithExtras(TaoBaoYhListActivity.class, bundle);
    }


    private static JoinPoint.StaticPart clickPoint;

    private static void initPoints() {
        Factory factory = new Factory("TaoBaoTmHomeActivity.java", NinePriceClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.TaoBaoTmHomeActivity$6", "android.view.View", "v", "", "void"), 244);
    }

    static {
        initPoints();
    }

    @Override
    public void onClick(View view) {

        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspectOf.aroundJoinPoint(new NinePriceClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    /**
     * The unchecked cast to T lets checked throwables from the advice leave onClick unwrapped; the
     * return type only exists so callers can write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
