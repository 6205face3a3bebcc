/*
 * Confirms the card chosen in the bank-card dialog. onClick routes the tap through
 * SingleClickAspect via OrderPayCashierActivity$4$AjcClosure1. The body scans the activity's
 * cardataList for a card with isChek set and takes its agreeid. With no checked card it shows a
 * prompt toast and leaves the dialog open; otherwise it dismisses the dialog and starts the SMS
 * step in goldenHorseRecharge1.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderPayCashierActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final OrderPayCashierActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderPayCashierActivity.java", OrderPayCashierActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.OrderPayCashierActivity$4", "android.view.View", "v", "", "void"), 310);
    }

    OrderPayCashierActivity$4(OrderPayCashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The array order must match the casts in the closure's run: listener, View,
            // JoinPoint.
            Object[] os = {this, v, point};
            aspect.aroundJoinPoint(new OrderPayCashierActivity$4$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(OrderPayCashierActivity$4 listener, View v, JoinPoint point) {
        String agreeid = "";
        if (listener.activity.cardataList.size() > 0) {
            // The loop never breaks, so the last checked card wins. For example, with cards 0 and
            // 2 both checked, agreeid comes from card 2.
            for(int i = 0; i < listener.activity.cardataList.size(); ++i) {
                if (listener.activity.cardataList.get(i).isChek) {
                    agreeid = listener.activity.cardataList.get(i).agreeid;
                }
            }
        }

        // agreeid is still "" when no card was checked, including when cardataList is empty,
        // because nothing overwrote the initial value.
        if (agreeid.equals("")) {
            ToastUtils.getInstanc(listener.activity.mActivity).showToast("请选择支付银行卡");
        } else {
            // The dialog closes before the request starts, and goldenHorseRecharge1 then shows its
            // own progress dialog.
            listener.activity.dialog.dismiss();
            listener.activity.goldenHorseRecharge1(agreeid);
        }

    }

    /**
     * Rethrows any Throwable without declaring it; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
