/*
 * Click listener for the add-bank-card footer. Each click goes through SingleClickAspect's around
 * advice, which is handed a closure that opens BindBankCardActivity in add mode with a title
 * bundle when it runs. The static join-point descriptor is built once when the class loads and is
 * reused for every click.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BankCardListActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BankCardListActivity activity;

    static {
        ajc$preClinit();
    }

    BankCardListActivity$1(BankCardListActivity bankCardListActivity) {
        this.activity = bankCardListActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BankCardListActivity.java", BankCardListActivity$1.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.BankCardListActivity$1", "android.view.View", "v", "", "void"), 105);
    }

    static final void onClick_aroundBody0(BankCardListActivity$1 listener, View v, JoinPoint joinPoint) {
        // The title bundle is built from the activity's own strings, and the same bundle then
        // carries the mode flag to the next screen.
        Bundle bundle = new TitleResourceBuilder(listener.activity.mActivity).setTitleText(listener.activity.getString(R.string.tv_bind_bank_card)).setPreviousName(listener.activity.getString(R.string.tv_return)).build();
        // The "types" key marks this launch as an add. The row edit button sets "edit" under the
        // same key.
        bundle.putString("types", "add");
        listener.activity.intoActivity(BindBankCardActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point carries this listener as both this and target, plus the clicked view,
            // so the aspect can inspect the call.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The aspect decides whether to proceed into the closure. If it does not proceed, this
            // click has no effect.
            singleClickAspect.aroundJoinPoint(new BankCardListActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows whatever the aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
