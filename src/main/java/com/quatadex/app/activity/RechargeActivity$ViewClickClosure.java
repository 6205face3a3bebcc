/*
 * Lets the AspectJ runtime run onViewClicked's body: run reads the activity, view and join point
 * from state at indices 0, 1 and 2, then calls RechargeActivity.handleViewClicked.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class RechargeActivity$ViewClickClosure extends AroundClosure {
    RechargeActivity$ViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RechargeActivity.handleViewClicked((RechargeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
