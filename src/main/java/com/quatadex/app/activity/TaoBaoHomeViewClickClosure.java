/*
 * An AspectJ around-closure. When run, it ignores `args` and calls
 * `TaoBaoHomeActivity.performViewClick` with the activity, view and join point unpacked from
 * `state` positions 0, 1 and 2. It always returns null.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaoBaoHomeViewClickClosure extends AroundClosure {
    public TaoBaoHomeViewClickClosure(Object[] acProceedingJoinPoint_State) {
        super(acProceedingJoinPoint_State);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TaoBaoHomeActivity.performViewClick((TaoBaoHomeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
