/*
 * Opens the bank-card binding screen from the add_bank_tv view of the card-selection dialog, with
 * the tap routed through SingleClickAspect. onClick packs {this, v, point} into
 * OrderPayCashierActivity$3$AjcClosure1 and hands it to aroundJoinPoint. When the aspect proceeds,
 * onClick_aroundBody0 builds a title bundle, tags it with types "add", starts AddTLBankCarActivity
 * and dismisses the dialog.
 */
package com.quatadex.app.busvs.act;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.activity.AddTLBankCarActivity;
import com.quatadex.app.base.TitleResourceBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderPayCashierActivity$3 implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final OrderPayCashierActivity activity;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("OrderPayCashierActivity.java", OrderPayCashierActivity$3.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.OrderPayCashierActivity$3", "android.view.View", "v", "", "void"), 297);
	}

	OrderPayCashierActivity$3(OrderPayCashierActivity activity) {
		this.activity = activity;
	}

	static final void onClick_aroundBody0(OrderPayCashierActivity$3 listener, View v, JoinPoint point) {
		// Everything runs against the outer activity: its mActivity context and string resources
		// build the bind-card title and the back label.
		Bundle bundle = new TitleResourceBuilder(listener.activity.mActivity).setTitleText(listener.activity.getString(R.string.tv_bind_bank_card)).setPreviousName(listener.activity.getString(R.string.tv_return)).build();
		bundle.putString("types", "add");
		listener.activity.intoActivity(AddTLBankCarActivity.class, bundle);
		// activity.dialog is the dialog built in showTlPayDialog, which attaches this listener. It
		// is dismissed only after the new screen has been requested.
		listener.activity.dialog.dismiss();
	}

	@Override
	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			// The array order of listener, View and JoinPoint must match the casts in
			// OrderPayCashierActivity$3$AjcClosure1.run.
			Object[] os = {this, v, point};
			aspect.aroundJoinPoint(new OrderPayCashierActivity$3$AjcClosure1(os).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Rethrows any Throwable without declaring it. The RuntimeException return type exists only so
	 * that callers can write throw; the method never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
