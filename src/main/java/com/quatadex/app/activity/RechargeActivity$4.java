/*
 * Click listener for the dialog's add-card entry, filtered through SingleClickAspect in the same
 * way as the other dialog listeners. onClick builds the JoinPoint and a
 * RechargeActivity$4$ClickClosure and hands both to the aspect. The closure's run calls
 * performClick, which builds a titled Bundle and opens AddTLBankCarActivity from the owning
 * activity.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//点击添加银行卡 按钮跳转绑定卡界面
class RechargeActivity$4 implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickPoint;
    final RechargeActivity activity;

    RechargeActivity$4(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect clickAspect = SingleClickAspect.aspectOf();
            // Element order is the contract with RechargeActivity$4$ClickClosure.run, which casts
            // state[0], state[1] and state[2] back to these types.
            Object[] args = new Object[]{this, view, joinPoint};
            clickAspect.aroundJoinPoint((new RechargeActivity$4$ClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void performClick(RechargeActivity$4 listener, View view, JoinPoint joinPoint) {
        // Title and back-button texts come from the activity's string resources, and the bundle is
        // built fresh on each click.
        Bundle bundle = (new TitleResourceBuilder(listener.activity.mActivity)).setTitleText(listener.activity.getString(R.string.tv_bind_bank_card)).setPreviousName(listener.activity.getString(R.string.tv_return)).build();
        // The types extra is added after build() into the same bundle, so it travels along with
        // the title settings.
        bundle.putString("types", "add");
        // Uses intoActivityWithExtras so the result comes back to onActivityResult, where code 200 reloads
        // the card list.
        listener.activity.intoActivityWithExtras(AddTLBankCarActivity.class, bundle);
    }

    /**
     * Throws the given Throwable unchanged. The generic E lets a checked exception pass without a
     * throws clause, and the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    static {
        Factory factory = new Factory("RechargeActivity.java", RechargeActivity$4.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.RechargeActivity$4", "android.view.View", "v", "", "void"), 285);
    }
}
