/*
 * Closure that SingleClickAspect runs to execute the add-card click body of
 * BankCardListActivity$1, unpacking the listener, clicked view and join point from its state
 * array.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BankCardListActivity$1$AjcClosure1 extends AroundClosure {
    public BankCardListActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        BankCardListActivity$1.onClick_aroundBody0((BankCardListActivity$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
