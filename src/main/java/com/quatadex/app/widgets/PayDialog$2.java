/*
 * Click listener for PayDialog's forget-password text view. Like PayDialog$1, onClick wraps its
 * body in a join point and closure and routes them through SingleClickAspect.aroundJoinPoint. The
 * body the aspect may run calls the dialog's ForgetPayPwdListener.
 */
package com.quatadex.app.widgets;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayDialog$2 implements View.OnClickListener {

	final PayDialog dialog;

	static {
		// Sets ajc$tjp_0 before any instance exists, so onClick always has a static part to build
		// from.
		ajc$preClinit();
	}

	PayDialog$2(PayDialog paydialog) {
		dialog = paydialog;
	}

	private static JoinPoint.StaticPart ajc$tjp_0;

	// 点击交由 SingleClickAspect 处理，防止重复点击
	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
			Object[] args = new Object[] { this, v, joinPoint };
			singleClickAspect.aroundJoinPoint(new PayDialog$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("PayDialog.java", PayDialog$2.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.quatadex.app.widgets.PayDialog$2", "android.view.View", "v", "", "void"), 94);
	}

	static final void onClick_aroundBody0(PayDialog$2 listener, View view, JoinPoint joinPoint) {
		// setForgetPayPwdListener accepts a null listener along with non-empty text, so the view
		// can be clickable with nothing registered.
		if (listener.dialog.forgetPayPwdListener != null) {
			listener.dialog.forgetPayPwdListener.OnClick();
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
