/*
 * Holds one right-button tap's state and, when SingleClickAspect lets the tap proceed, unpacks it
 * to run RightButtonClickListener's click body; the args given to run are ignored.
 */
package com.quatadex.app.widgets;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightButtonClickListenerClosure extends AroundClosure {
    public RightButtonClickListenerClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object v[] =  state;
        RightButtonClickListener.onClick_aroundBody0((RightButtonClickListener) v[0], (View) v[1], (JoinPoint) v[2]);
        return null;
    }
}
