/*
 * Closure that SingleClickAspect runs for a MembershipCenterActivity click: state holds the
 * activity, view and join point in that order, and run passes them to handleClick and returns
 * null.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        MembershipCenterActivity.handleClick((MembershipCenterActivity) state[0], v,  joinPoint);
        return null;
    }
}
