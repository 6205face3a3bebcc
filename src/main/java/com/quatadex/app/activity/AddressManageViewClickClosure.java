/*
 * An AroundClosure that runs AddressManageActivity.onViewClickedBody with the activity, view and
 * join point held in its state array.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 帮助我们进行点击处理
 */
public class AddressManageViewClickClosure extends AroundClosure {
    public AddressManageViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // The constructor's array is used, not the run argument.
        AddressManageActivity.onViewClickedBody((AddressManageActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
