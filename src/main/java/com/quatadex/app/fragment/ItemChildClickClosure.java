/*
 * Holds the array built in HomeFragment$1.onItemChildClick as AroundClosure state. When
 * SingleClickAspect proceeds, run unpacks the listener, adapter, view, unboxed position and join
 * point, in that index order, and calls onItemChildClick_aroundBody0.
 */
package com.quatadex.app.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemChildClickClosure extends AroundClosure{
  public ItemChildClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    HomeFragment$1.onItemChildClick_aroundBody0((HomeFragment$1)  state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
    return null;
  }
}
