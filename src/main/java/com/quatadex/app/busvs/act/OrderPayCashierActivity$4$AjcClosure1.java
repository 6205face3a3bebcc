/*
 * Adapts SingleClickAspect's around advice for OrderPayCashierActivity$4: run unpacks the
 * listener, View and JoinPoint stored in state and calls onClick_aroundBody0.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderPayCashierActivity$4$AjcClosure1 extends AroundClosure {
	public OrderPayCashierActivity$4$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		OrderPayCashierActivity$4.onClick_aroundBody0((OrderPayCashierActivity$4)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
