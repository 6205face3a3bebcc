/*
 * Closure that the single-click aspect runs to perform the activity's real click handling. Its
 * state holds the activity, the clicked view and the join point, in that order.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReaNameAutheActivity$AjcClosure1 extends AroundClosure {
  public ReaNameAutheActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ReaNameAutheActivity.onClick_aroundBody0((ReaNameAutheActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
