/*
 * Keeps the activity, the clicked view and the join point as its state. When the click aspect runs
 * it, it passes them in that order to MembershipRenewalActivity.handleClick and returns null.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MembershipRenewalActivity$AjcClosure1 extends AroundClosure {
    public MembershipRenewalActivity$AjcClosure1(Object[] args) {super(args);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MembershipRenewalActivity.handleClick((MembershipRenewalActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
