/*
 * Around-closure holding one onClick call's activity, view and join point. When SingleClickAspect
 * runs it, it forwards them to BsRefusalRefundOrderActivity.onClickAdvice.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BsRefusalRefundOrderActivity$AjcClosure1 extends AroundClosure
{

    public BsRefusalRefundOrderActivity$AjcClosure1(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        // Uses the state array from construction; the args passed to run are ignored.
        Object[] values = state;
        BsRefusalRefundOrderActivity.onClickAdvice((BsRefusalRefundOrderActivity) values[0], (View) values[1], (JoinPoint) values[2]);
        return null;
    }
}
