/*
 * Wraps one onViewClicked call so SingleClickAspect can later run EvaluationActivity's click body
 * with the saved activity, view and join point.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EvaluationActivity$AjcClosure1 extends AroundClosure {
  public EvaluationActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The order must match the array built in onViewClicked: activity, view, join point.
    EvaluationActivity.onViewClicked_aroundBody0((EvaluationActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
