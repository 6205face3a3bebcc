/*
 * AspectJ around closure for OrderInvestmentPayActivity.onClick. When SingleClickAspect proceeds,
 * run reads the activity, view and join point from state slots 0 to 2 and calls
 * onClick_aroundBody2.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderInvestmentPayActivity$AjcClosure3 extends AroundClosure {
    public OrderInvestmentPayActivity$AjcClosure3(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        OrderInvestmentPayActivity.onClick_aroundBody2((OrderInvestmentPayActivity) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
