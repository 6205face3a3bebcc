/*
 * Holds the arguments of one onClick call so SingleClickAspect can decide whether the click body
 * runs.
 */
package com.quatadex.app.busvs.horsefair.act;

public class DeliveryToFairActivity$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public DeliveryToFairActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is the one built in DeliveryToFairActivity.onClick, ordered activity,
        // view, join point; the three casts below depend on that order.
        Object[] state = (Object[]) this.state;
        com.quatadex.app.busvs.horsefair.act.DeliveryToFairActivity.onClick_aroundBody0((DeliveryToFairActivity) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
