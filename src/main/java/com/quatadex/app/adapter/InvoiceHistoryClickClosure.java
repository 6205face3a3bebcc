/*
 * Around-advice closure: when SingleClickAspect proceeds, it unpacks {listener, view, join point}
 * in the order onClick packs them and runs InvoiceHistoryClickListener.onClickBody.
 */
package com.quatadex.app.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InvoiceHistoryClickClosure extends AroundClosure {
    public InvoiceHistoryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InvoiceHistoryClickListener.onClickBody((InvoiceHistoryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
