/*
 * Wraps one captured item-child click so SingleClickAspect can resume it later. run takes the
 * state array apart in a fixed slot order (listener, adapter, view, boxed position, join point)
 * and calls the body in SnatchRecordActivity$7.
 */
package com.quatadex.app.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SnatchRecordActivity$7$AjcClosure1 extends AroundClosure {
    public SnatchRecordActivity$7$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SnatchRecordActivity$7.onItemChildClick_aroundBody0((SnatchRecordActivity$7) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
