/*
 * Carries the activity, the clicked view and the join point into SingleClickAspect, and when run
 * executes RushOrderOnekeySendActivity's click body.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面回调时执行 onClick 的点击逻辑
 */
public class RushOrderOnekeySendActivity$AjcClosure1 extends AroundClosure {
    public RushOrderOnekeySendActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state follows the order onClick packs it in: activity, view, join point.
        RushOrderOnekeySendActivity.onClick_aroundBody0((RushOrderOnekeySendActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
