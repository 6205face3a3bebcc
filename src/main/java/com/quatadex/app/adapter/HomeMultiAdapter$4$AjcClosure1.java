/*
 * Around closure for the ad-image click: run unpacks listener, view and join point from the state
 * array and calls HomeMultiAdapter$4.onClick_aroundBody0, returning null.
 */
package com.quatadex.app.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeMultiAdapter$4$AjcClosure1 extends AroundClosure {
    public HomeMultiAdapter$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeMultiAdapter$4.onClick_aroundBody0((HomeMultiAdapter$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
