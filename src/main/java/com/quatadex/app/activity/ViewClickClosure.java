/*
 * Closure that SingleClickAspect runs to proceed with a click, forwarding the stored activity,
 * view and join point to onViewClickedBody.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure {

    public ViewClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Reads the state array given to the constructor rather than the args parameter, and always
     * returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] tempObj = this.state;
        JdHomeActivity.onViewClickedBody(
                (JdHomeActivity) tempObj[0],
                (View) tempObj[1],
                (JoinPoint) tempObj[2]);
        return null;
    }
}
