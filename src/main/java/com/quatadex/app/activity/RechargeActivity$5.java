/*
 * Confirm button of the bank-card dialog, run through SingleClickAspect like the other listeners.
 * performClick scans the activity's card list for a checked card. It then either warns that no
 * card is chosen, or closes the dialog and starts the card recharge with that card's agreeid via
 * goldenHorseRecharge1.
 */
package com.quatadex.app.activity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//点击确定按钮
class RechargeActivity$5 implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickPoint;
    final RechargeActivity activity;

    RechargeActivity$5(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect clickAspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            clickAspect.aroundJoinPoint((new RechargeActivity$5$ClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void performClick(RechargeActivity$5 listener, View view, JoinPoint joinPoint) {
        // An empty string means no card was chosen; it stays empty when the list is empty or when
        // no item has isChek set.
        String agreeid = "";
        if(listener.activity.cardataList.size() > 0) {
            // The loop does not stop at the first match, so with several checked cards the last
            // one wins: for [A off, B on, C on], agreeid ends up as C's.
            for(int i=0; i<listener.activity.cardataList.size();i++){
                if(listener.activity.cardataList.get(i).isChek){
                    agreeid = listener.activity.cardataList.get(i).agreeid;

                }
            }
        }
        // A checked card whose agreeid is itself empty is treated the same as no selection.
        if (agreeid.equals("")) {
            ToastUtils.getInstanc(listener.activity.mActivity).showToast("请选择支付银行卡");
        } else {
            // The dialog is dismissed before the order request is sent; the field keeps the
            // reference, so getTlPayInfo and postPay test isShowing before dismissing again.
            listener.activity.dialog.dismiss();
            listener.activity.goldenHorseRecharge1(agreeid);
        }
    }

    private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    static {
        Factory factory = new Factory("RechargeActivity.java", RechargeActivity$5.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.RechargeActivity$5", "android.view.View", "v", "", "void"), 297);
    }
}
