/*
 * Adapts SingleClickAspect's around advice for onCheckedChanged. run unpacks the activity, the
 * CompoundButton, the boxed isChecked flag and the JoinPoint, turns the flag back into a boolean
 * with Conversions.booleanValue, and calls onCheckedChanged_aroundBody0.
 */
package com.quatadex.app.busvs.act;

import android.widget.CompoundButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OrderPayCashierActivity$AjcClosure1 extends AroundClosure {
	public OrderPayCashierActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		OrderPayCashierActivity.onCheckedChanged_aroundBody0((OrderPayCashierActivity)state[0], (CompoundButton)state[1], Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
		return null;
	}
}
