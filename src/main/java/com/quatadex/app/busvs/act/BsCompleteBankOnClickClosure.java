/*
 * Around-advice closure for a click. Its state array holds the activity, the clicked view and the
 * join point, and run passes them to BsCompleteBankActivity.onClickBody.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BsCompleteBankOnClickClosure extends AroundClosure {
    //闭包函数
    public BsCompleteBankOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        //this, v, joinPoint
        BsCompleteBankActivity.onClickBody((BsCompleteBankActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        // Returns null because the click body has no result.
        return null;
    }
}
