/*
 * Lets AspectJ's around advice run an onShopNumchange click later: the stored state holds the
 * listener, the clicked view and the join point, and run passes them to the listener's
 * quantity-change body.
 */
package com.quatadex.app.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingCartFragment$onShopNumchange$AjcClosure1 extends AroundClosure {
    public ShoppingCartFragment$onShopNumchange$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are cast in the order onShopNumchange.onClick puts them in the array, and null
        // is returned because the wrapped body is void.
        ShoppingCartFragment.onShopNumchange.onClick_aroundBody0((ShoppingCartFragment.onShopNumchange) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
