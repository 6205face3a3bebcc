/*
 * Carries the arguments of one child-view click and, once SingleClickAspect proceeds, calls the
 * delete handler body of EvaluationActivity$3 with them.
 */
package com.quatadex.app.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EvaluationActivity$3$AjcClosure1 extends AroundClosure {
  public EvaluationActivity$3$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
  Object[] state = this.state;
  // The indices match the array built in onItemChildClick: listener, adapter, view, boxed
  // position, join point.
  EvaluationActivity$3.onItemChildClick_aroundBody0((EvaluationActivity$3) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
  return null;
  }
}
