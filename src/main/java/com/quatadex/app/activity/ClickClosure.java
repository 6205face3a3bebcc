/*
 * Carries the click arguments into SingleClickAspect and, when the aspect proceeds, opens the
 * add-card page through AddBankCardClickListener.showAddBankCardPage.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0 to 2 follow the array order built in AddBankCardClickListener.onClick.
        Object[] state = this.state;
        final AddBankCardClickListener listener = (AddBankCardClickListener)state[0];
        final View view = (View)state[1];
        final JoinPoint joinPoint = (JoinPoint)state[2];
        AddBankCardClickListener.showAddBankCardPage(listener,view,joinPoint);
        return null;
    }
}
