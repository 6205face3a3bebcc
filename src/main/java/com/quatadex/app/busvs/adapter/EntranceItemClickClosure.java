/*
 * Carries the listener, view and join point captured at click time so the around advice can run
 * EntranceItemClickListener's click body; run ignores its args and reads those three from the
 * state array in that order.
 */
package com.quatadex.app.busvs.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EntranceItemClickClosure extends AroundClosure {
    public EntranceItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        EntranceItemClickListener.onClick_aroundBody0((EntranceItemClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
