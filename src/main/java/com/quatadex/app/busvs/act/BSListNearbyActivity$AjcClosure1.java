/*
 * Holds the activity, the clicked view and the join point in its state array, and when the
 * single-click aspect proceeds it passes them in that order to onClick_aroundBody0, returning
 * null.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BSListNearbyActivity$AjcClosure1 extends AroundClosure {
    public BSListNearbyActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BSListNearbyActivity.onClick_aroundBody0((BSListNearbyActivity) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
