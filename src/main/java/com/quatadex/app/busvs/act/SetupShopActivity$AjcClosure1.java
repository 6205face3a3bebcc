/*
 * Closure that onClick hands to SingleClickAspect; run ignores its arguments, unpacks the
 * three-slot state (activity, clicked view, join point) and calls SetupShopActivity.handleClick.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetupShopActivity$AjcClosure1 extends AroundClosure {

    public SetupShopActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        SetupShopActivity.handleClick((SetupShopActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
