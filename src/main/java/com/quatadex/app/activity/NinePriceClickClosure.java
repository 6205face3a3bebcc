/*
 * Wraps the state array [listener, view, joinPoint] from NinePriceClickListener.onClick. When
 * SingleClickAspect's advice proceeds, run ignores its own argument and passes that state to
 * onClick_aroundBody0.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NinePriceClickClosure extends AroundClosure {
    public NinePriceClickClosure(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NinePriceClickListener.onClick_aroundBody0((NinePriceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
