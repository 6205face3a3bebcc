/*
 * Lets AspectJ's around advice run an onChils click later: the stored state holds the listener,
 * the clicked view and the join point, and run hands all three to the listener's click body.
 */
package com.quatadex.app.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingCartFragment$onChils$AjcClosure1 extends AroundClosure {
    public ShoppingCartFragment$onChils$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the slot order that onChils.onClick packs into its array; run always
        // returns null because the click body is void.
        ShoppingCartFragment.onChils.onClick_aroundBody0((ShoppingCartFragment.onChils) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
