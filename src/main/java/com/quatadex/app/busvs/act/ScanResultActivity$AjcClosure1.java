/*
 * Wraps a click as an AspectJ around closure: run reads the activity, view and join point from the
 * state array, in that order, and calls the click body.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanResultActivity$AjcClosure1 extends AroundClosure {
    public ScanResultActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] obj) {
        Object[] old = this.state;
        ScanResultActivity.onClick_aroundBody0((ScanResultActivity) old[0], (View) old[1], (JoinPoint) old[2]);
        return null;
    }
}
