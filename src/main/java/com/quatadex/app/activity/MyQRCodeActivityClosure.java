/*
 * Holds {activity, view, JoinPoint} from onViewClicked; run ignores its own args, unpacks that
 * array in order and calls handleViewClicked.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyQRCodeActivityClosure extends AroundClosure{
    public MyQRCodeActivityClosure(Object[] arg) {
        super(arg);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        MyQRCodeActivity.handleViewClicked((MyQRCodeActivity) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
