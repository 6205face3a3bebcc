/*
 * Adapts SingleClickAspect's around advice for OrderPayCashierActivity$3: run unpacks the
 * listener, View and JoinPoint stored in state and calls onClick_aroundBody0.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderPayCashierActivity$3$AjcClosure1 extends AroundClosure {
	public OrderPayCashierActivity$3$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		OrderPayCashierActivity$3.onClick_aroundBody0((OrderPayCashierActivity$3)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
