/*
 * AspectJ around closure for OrderInvestmentPayActivity.onCheckedChanged. When SingleClickAspect
 * proceeds, run reads the activity, button, boxed checked flag and join point from state slots 0
 * to 3, in that order, and calls onCheckedChanged_aroundBody0.
 */
package com.quatadex.app.busvs.act;

import android.widget.CompoundButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderInvestmentPayActivity$AjcClosure1 extends AroundClosure {
    public OrderInvestmentPayActivity$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        OrderInvestmentPayActivity.onCheckedChanged_aroundBody0((OrderInvestmentPayActivity) state[0],
                (CompoundButton) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
