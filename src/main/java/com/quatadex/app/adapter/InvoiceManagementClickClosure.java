/*
 * Around-advice closure: when SingleClickAspect proceeds, it unpacks {listener, view, join point}
 * in onClick's order and runs InvoiceManagementClickListener.onClickBody.
 */
package com.quatadex.app.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InvoiceManagementClickClosure extends AroundClosure {
    public InvoiceManagementClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InvoiceManagementClickListener.onClickBody((InvoiceManagementClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
