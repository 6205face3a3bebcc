/*
 * Around-closure that continues a filtered click: it unpacks the activity, view and join point
 * stored in its state array and passes them to handleViewClicked.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure for ForgetPasswordActivity.onViewClicked
 */
public class ForgetPasswordActivity$AjcClosure1 extends AroundClosure {

	public ForgetPasswordActivity$AjcClosure1(Object[] args){
		super(args);
	}

	public Object run(Object[] args){
		Object[] state = (Object[])this.state;
		ForgetPasswordActivity.handleViewClicked((ForgetPasswordActivity)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}

}
