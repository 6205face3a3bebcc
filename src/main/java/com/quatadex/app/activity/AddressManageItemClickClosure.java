/*
 * An AroundClosure that runs AddressManageItemClickListener.onItemClickBody. Its state is read in
 * this order: listener, adapter, view, boxed position and join point.
 */
package com.quatadex.app.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * 帮助我们进行点击处理
 */
public class AddressManageItemClickClosure extends AroundClosure {
    public AddressManageItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // The constructor's array is used rather than the run argument, and the position is
        // unboxed with Conversions.intValue.
        AddressManageItemClickListener.onItemClickBody((AddressManageItemClickListener) this.state[0], (BaseQuickAdapter) this.state[1], (View) this.state[2], Conversions.intValue(this.state[3]), (JoinPoint) this.state[4]);
        return null;
    }
}
