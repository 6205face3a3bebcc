/*
 * Carries a click's listener, view and join point into the aspect's advice. run ignores its
 * argument and passes the stored state, in that order, to
 * TaobaoYhListClickListener.onClick_aroundBody0.
 */
package com.quatadex.app.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaobaoYhListClickListenerAjcClosure1 extends AroundClosure {
    public TaobaoYhListClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        TaobaoYhListClickListener.onClick_aroundBody0((TaobaoYhListClickListener)closureState[0], (View)closureState[1],  (JoinPoint)closureState[2]);
        return null;
    }
}
