/*
 * An AspectJ around-closure that lets the single-click aspect proceed: run unpacks the activity,
 * view and join point stored in state and calls the real click body.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SpikeOrderConfirActivity$AjcClosure1 extends AroundClosure {
    public SpikeOrderConfirActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] ajc$args) {
        Object[] state = this.state;
        SpikeOrderConfirActivity.onViewClicked_aroundBody0((SpikeOrderConfirActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
