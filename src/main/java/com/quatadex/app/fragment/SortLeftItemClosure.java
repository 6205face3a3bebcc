/*
 * Carries one click's listener, arguments and join point in its state array and, when the aspect
 * proceeds, unboxes them in the order onItemClick packed them and calls onItemClickBody.
 */
package com.quatadex.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SortLeftItemClosure extends AroundClosure {
    public SortLeftItemClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SortLeftItemClickListener.onItemClickBody((SortLeftItemClickListener)state[0], (AdapterView)state[1], (View)state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);
        return null;
    }
}
