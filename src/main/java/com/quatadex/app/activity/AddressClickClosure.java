/*
 * Lets the single-click aspect resume a held-back address tap by replaying the stored listener,
 * view and join point.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressClickClosure extends AroundClosure {
    public AddressClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads the array captured at construction, in the order listener, view, join point; the
        // run argument itself is ignored.
        Object[] state = this.state;
        AddressClickListener.handleClick((AddressClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
