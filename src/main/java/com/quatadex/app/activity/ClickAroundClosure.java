/*
 * Carries the activity, clicked view and join point captured in onViewClicked; when
 * SingleClickAspect lets the click proceed, run replays the click body with them.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAroundClosure extends AroundClosure {
    public ClickAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        //方法执行体(即加注解的方法体)
        AddTLBankCarActivity.onViewClicked_aroundBody0(
                (AddTLBankCarActivity) state[0],
                (View) state[1],
                (JoinPoint) state[2]
        );
        // Returns null because the wrapped click body returns void.
        return null;
    }
}
