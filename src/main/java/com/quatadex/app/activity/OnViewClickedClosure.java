/*
 * Closure that SingleClickAspect runs for a ModifyPayPwdActivity click: state holds the activity,
 * view and join point in that order, and run passes them to onViewClicked_aroundBody0 and returns
 * null.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnViewClickedClosure extends AroundClosure {
    public OnViewClickedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ModifyPayPwdActivity.onViewClicked_aroundBody0((ModifyPayPwdActivity) state[0], view,  joinPoint);
        return null;
    }
}
