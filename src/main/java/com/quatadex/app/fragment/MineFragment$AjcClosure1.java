/*
 * Wraps the MineFragment click body as an AroundClosure so SingleClickAspect can run it: run
 * unpacks the fragment, view and join point from state in that order and returns null.
 */
package com.quatadex.app.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFragment$AjcClosure1 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MineFragment.onViewClicked_aroundBody0((MineFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

    public MineFragment$AjcClosure1(Object[] args) {
        super(args);
    }
}
