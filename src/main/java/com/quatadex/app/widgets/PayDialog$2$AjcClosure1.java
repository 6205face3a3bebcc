/*
 * Lets SingleClickAspect run PayDialog$2's click body: run unpacks the listener, view and join
 * point from state and passes them to onClick_aroundBody0.
 */
package com.quatadex.app.widgets;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayDialog$2$AjcClosure1 extends AroundClosure
{
    public PayDialog$2$AjcClosure1(Object args[]) {
        super(args);
    }

    public Object run(Object args[]) {
        Object listener = state[0];
        android.view.View arg1 = (android.view.View)state[1];
        JoinPoint arg2 = (JoinPoint)state[2];
        PayDialog$2.onClick_aroundBody0((PayDialog$2)listener, arg1, arg2);
        return null;
    }
}
