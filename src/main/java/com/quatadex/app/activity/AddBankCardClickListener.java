/*
 * Handles a tap on the add-card footer of the bank card list. onClick wraps the call in an AspectJ
 * join point and hands a ClickClosure to SingleClickAspect. When the aspect proceeds, the closure
 * calls showAddBankCardPage, which builds a title bundle, marks it with types "add" and starts
 * AddTLBankCarActivity through the owning activity. The static join point part must exist before
 * any click, and the static initializer sets it when the class loads.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddBankCardClickListener implements View.OnClickListener {

    /**
     * Shared by every listener instance; it is filled once by the static initializer and read by
     * each onClick when it builds its join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final TLBankCradMagActivity activity;

    static {
        initStaticPart();
    }

    // Join point for onClick, routed through SingleClickAspect to suppress repeated clicks
    private static void initStaticPart() {
        Factory factory = new Factory("TLBankCradMagActivity.java", AddBankCardClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.AddBankCardClickListener",
                        "android.view.View", "v", "", "void"), 110);
    }

    AddBankCardClickListener(TLBankCradMagActivity activity) {
        this.activity = activity;
    }

    static final void showAddBankCardPage(AddBankCardClickListener listener, View view, JoinPoint joinPoint) {
        Bundle bundle = new TitleResourceBuilder(listener.activity.mActivity).setBackIconRes(R.mipmap.icon_back)
                .setTitleText(listener.activity.getString(R.string.tv_bind_bank_card))
                .setPreviousName(listener.activity.getString(R.string.tv_return))
                .build();
        bundle.putString("types", "add");
        listener.activity.intoActivityWithExtras(AddTLBankCarActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order listener, view, join point must match the indexes that ClickClosure.run
            // reads back from its state array.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
