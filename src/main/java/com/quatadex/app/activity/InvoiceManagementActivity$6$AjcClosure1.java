/*
 * Lets SingleClickAspect continue into the confirm-button click body: run takes the listener, view
 * and join point stored in state by the constructor and calls onClick_aroundBody0 with them.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets SingleClickAspect proceed to the confirm button's click body.
 */
public class InvoiceManagementActivity$6$AjcClosure1 extends AroundClosure {
    public InvoiceManagementActivity$6$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InvoiceManagementActivity$6.onClick_aroundBody0((InvoiceManagementActivity$6) state[0], (View) state[1], (JoinPoint) state[2]);
        // The click body is void, so proceeding always yields null.
        return null;
    }
}
