/*
 * Around closure for goods-list clicks: run unpacks listener, adapter, view, boxed position and
 * join point from the state array and calls HomeMultiAdapter$5.onItemClick_aroundBody0, returning
 * null.
 */
package com.quatadex.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HomeMultiAdapter$5$AjcClosure1 extends AroundClosure {
  public HomeMultiAdapter$5$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    HomeMultiAdapter$5.onItemClick_aroundBody0((HomeMultiAdapter$5) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
    return null;
  }
}
