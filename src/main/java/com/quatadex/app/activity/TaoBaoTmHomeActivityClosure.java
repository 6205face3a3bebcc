/*
 * Wraps the state array [activity, view, joinPoint] from onViewClicked. When SingleClickAspect's
 * advice proceeds, run ignores its argument and passes that state to onViewClicked_aroundBody0.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaoBaoTmHomeActivityClosure extends AroundClosure {
    public TaoBaoTmHomeActivityClosure(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TaoBaoTmHomeActivity.onViewClicked_aroundBody0((TaoBaoTmHomeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
