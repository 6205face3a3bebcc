/*
 * Closes the bank-card selection dialog when its img_cance view is tapped, with the tap routed
 * through SingleClickAspect. onClick wraps the call in a JoinPoint and an
 * OrderPayCashierActivity$2$AjcClosure1 holding {this, v, point}. The aspect's aroundJoinPoint
 * decides whether the closure runs, and when it does, the closure calls onClick_aroundBody0, which
 * does the dismissal.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderPayCashierActivity$2 implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final OrderPayCashierActivity activity;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("OrderPayCashierActivity.java", OrderPayCashierActivity$2.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.OrderPayCashierActivity$2", "android.view.View", "v", "", "void"), 291);
	}

	OrderPayCashierActivity$2(OrderPayCashierActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			// The closure's run casts state[0], state[1] and state[2] back to this listener, the
			// View and the JoinPoint, so this array order must match those casts.
			Object[] os = {this, v, point};
			aspect.aroundJoinPoint(new OrderPayCashierActivity$2$AjcClosure1(os).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	static final void onClick_aroundBody0(OrderPayCashierActivity$2 listener, View v, JoinPoint point) {
		listener.activity.dialog.dismiss();
	}

	/**
	 * Rethrows any Throwable, checked ones included, without declaring it. The cast to T is
	 * unchecked, and the RuntimeException return type only lets callers write throw rethrow$(...);
	 * the method never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
