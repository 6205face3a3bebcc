/*
 * AspectJ around-closure whose run passes its stored activity, view and join point to
 * RushOrderDeliverActivity.onClickBody and returns null.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RushOrderDeliverOnClickClosure extends AroundClosure {
    public RushOrderDeliverOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RushOrderDeliverActivity.onClickBody((RushOrderDeliverActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
