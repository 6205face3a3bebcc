/*
 * Around-advice closure whose run unpacks the listener, view and join point from its state, in
 * that order, calls MenuItemClickListener.handleClick and always returns null.
 */
package com.quatadex.app.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MenuClickClosure extends AroundClosure {
    public MenuClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MenuItemClickListener.handleClick((MenuItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
