/*
 * Closure that SingleClickAspect runs to execute BankCardListActivity$4's row-click body. It
 * unpacks the listener, adapter, view, boxed position and join point from its state array, and
 * unboxes the position back to an int.
 */
package com.quatadex.app.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BankCardListActivity$4$AjcClosure1 extends AroundClosure {
    public BankCardListActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        BankCardListActivity$4.onItemClick_aroundBody0((BankCardListActivity$4) this.state[0], (BaseQuickAdapter) this.state[1], (View) this.state[2], Conversions.intValue(this.state[3]), (JoinPoint) this.state[4]);
        return null;
    }
}
