/*
 * Around-advice closure that holds the shop activity, the clicked view and the join point, and
 * runs the shop screen's click handling when the aspect lets the call proceed.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed in are ignored; the stored state array is read in the order onClick
        // built it.
        Object[] state = this.state;
        BSOnlineShopDetActivity.onClickBody((BSOnlineShopDetActivity) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
