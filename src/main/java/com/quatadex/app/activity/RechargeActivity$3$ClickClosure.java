/*
 * Lets the AspectJ runtime run the close-dialog body: run reads the listener, view and join point
 * from state at indices 0, 1 and 2, then calls RechargeActivity$3.performClick.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class RechargeActivity$3$ClickClosure extends AroundClosure {
    RechargeActivity$3$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RechargeActivity$3.performClick((RechargeActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
