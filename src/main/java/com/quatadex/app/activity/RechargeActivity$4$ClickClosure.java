/*
 * Lets the AspectJ runtime run the add-card body: run reads the listener, view and join point from
 * state at indices 0, 1 and 2, then calls RechargeActivity$4.performClick.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class RechargeActivity$4$ClickClosure extends AroundClosure {
    RechargeActivity$4$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RechargeActivity$4.performClick((RechargeActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
