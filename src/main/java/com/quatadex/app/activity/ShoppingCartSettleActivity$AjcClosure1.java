/*
 * Packs the activity, clicked view and join point into an AspectJ closure; run reads them back in
 * that order, calls onViewClicked_aroundBody0 and returns null because the handler is void.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingCartSettleActivity$AjcClosure1 extends AroundClosure
{

    public ShoppingCartSettleActivity$AjcClosure1(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args)
    {
        Object[] closureState = state;
        ShoppingCartSettleActivity.onViewClicked_aroundBody0((ShoppingCartSettleActivity)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
