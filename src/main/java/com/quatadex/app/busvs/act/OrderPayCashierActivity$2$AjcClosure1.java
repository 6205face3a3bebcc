/*
 * Adapts SingleClickAspect's around advice for OrderPayCashierActivity$2: run unpacks the
 * listener, View and JoinPoint stored in state and passes them to onClick_aroundBody0.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderPayCashierActivity$2$AjcClosure1 extends AroundClosure {
	public OrderPayCashierActivity$2$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		OrderPayCashierActivity$2.onClick_aroundBody0((OrderPayCashierActivity$2)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
