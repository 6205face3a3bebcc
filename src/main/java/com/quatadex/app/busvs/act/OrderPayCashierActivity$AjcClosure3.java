/*
 * Adapts SingleClickAspect's around advice for onClick. run unpacks the activity, View and
 * JoinPoint stored by onClick and calls onClick_aroundBody2.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderPayCashierActivity$AjcClosure3 extends AroundClosure {
	public OrderPayCashierActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		OrderPayCashierActivity.onClick_aroundBody2((OrderPayCashierActivity)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
