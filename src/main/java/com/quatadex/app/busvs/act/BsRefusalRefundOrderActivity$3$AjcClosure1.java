/*
 * Around-closure that carries the arguments of one onOperItemClick call. When SingleClickAspect
 * runs it, it forwards them to BsRefusalRefundOrderActivity$3.onOperItemClickAdvice.
 */
package com.quatadex.app.busvs.act;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BsRefusalRefundOrderActivity$3$AjcClosure1 extends AroundClosure
{

    public BsRefusalRefundOrderActivity$3$AjcClosure1(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        // Reads the state captured at construction and ignores args. Slots 3 and 4 hold a boxed
        // int and long, which Conversions unboxes.
        Object[] values = state;
        BsRefusalRefundOrderActivity$3.onOperItemClickAdvice((BsRefusalRefundOrderActivity$3) values[0], (AdapterView) values[1], (View) values[2], Conversions.intValue(values[3]), Conversions.longValue(values[4]), (JoinPoint) values[5]);
        return null;
    }
}
