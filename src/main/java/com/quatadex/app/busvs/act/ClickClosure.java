/*
 * Holds the activity, view and join point for SingleClickAspect; when the aspect calls run, it
 * passes them to BusUpCardsActivity.handleClick.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BusUpCardsActivity activity = (BusUpCardsActivity) state[0];
        BusUpCardsActivity.handleClick(activity, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
