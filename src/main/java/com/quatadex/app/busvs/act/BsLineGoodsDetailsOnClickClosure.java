/*
 * Around-advice closure for a click. run passes the stored activity, view and join point to
 * BsLineGoodsDetailsActivity.handleClick.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BsLineGoodsDetailsOnClickClosure extends AroundClosure {
    public BsLineGoodsDetailsOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BsLineGoodsDetailsActivity.handleClick((BsLineGoodsDetailsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        // Returns null because the click handler has no result.
        return null;
    }
}
