/*
 * Holds the clicked activity, view and join point in its state array, and its run method calls the
 * activity's static click body with them, returning null. The casts depend on the order in which
 * onClick fills that array.
 */
package com.quatadex.app.busvs.crowd.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CrowdFundingDetActivity$AjcClosure1 extends AroundClosure {
    public CrowdFundingDetActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CrowdFundingDetActivity.onClick_aroundBody0((CrowdFundingDetActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
