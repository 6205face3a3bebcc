/*
 * Holds the listener, adapter, view, boxed position and join point for one item click, and when
 * run unpacks them to call HomeSearchActivity$3.onItemClickBody.
 */
package com.quatadex.app.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HomeSearchActivity$3$AjcClosure1 extends AroundClosure {
    public HomeSearchActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // These indexes must match the array built in onItemClick: 0 listener, 1 adapter, 2 view,
        // 3 boxed position, 4 join point.
        HomeSearchActivity$3.onItemClickBody((HomeSearchActivity$3) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
