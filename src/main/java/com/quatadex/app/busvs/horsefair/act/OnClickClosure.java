/*
 * Carries the activity, the clicked view and the join point in its state array. Its run unpacks
 * them and calls MarketGoodsDelActivity.onClickBody when the around advice proceeds.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        MarketGoodsDelActivity.onClickBody((MarketGoodsDelActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
