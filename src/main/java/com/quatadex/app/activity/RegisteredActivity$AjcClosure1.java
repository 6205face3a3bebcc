/*
 * Wraps the body of RegisteredActivity.onViewClicked for SingleClickAspect; run() unpacks the
 * activity, the clicked view and the join point from state, in the order onViewClicked packed
 * them.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisteredActivity$AjcClosure1 extends AroundClosure {
  public RegisteredActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
      RegisteredActivity.onViewClicked_aroundBody0((RegisteredActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
