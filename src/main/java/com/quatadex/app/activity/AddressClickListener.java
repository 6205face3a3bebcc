/*
 * Handles taps on the invoice screen's address field by opening the address management screen, but
 * only after the single-click aspect lets the tap through. onClick packs the listener, view and a
 * join point into AddressClickClosure. The aspect's around advice decides whether to run it, and
 * running it calls handleClick, which uses the owning activity's context and strings.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddressClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by every instance; each onClick pairs it with the
     * current listener and view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final InvoiceUpdateActivity activity;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("InvoiceUpdateActivity.java", AddressClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.AddressClickListener",
                        "android.view.View", "v", "", "void"), 113);
    }

    AddressClickListener(InvoiceUpdateActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(AddressClickListener listener, View v, JoinPoint point) {
        // Title bundle for the next screen: back icon, address-management title and a return label
        // taken from the activity's resources.
        Bundle bundle = new TitleResourceBuilder(listener.activity.mActivity).setBackIconRes(R.mipmap.icon_back).setTitleText(listener.activity.getString(R.string.tv_address_manage)).setPreviousName(listener.activity.getString(R.string.tv_return)).build();
        bundle.putString("source", "order");
        listener.activity.intoActivity(AddressManageActivity.class, bundle);
    }

    // Routes the click through SingleClickAspect, which filters repeated taps.
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new AddressClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
