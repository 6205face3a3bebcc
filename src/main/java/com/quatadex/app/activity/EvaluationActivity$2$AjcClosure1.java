/*
 * Holds the arguments of one item click and, when SingleClickAspect lets the call proceed, passes
 * them unpacked to the real handler body in EvaluationActivity$2.
 */
package com.quatadex.app.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EvaluationActivity$2$AjcClosure1 extends AroundClosure {
  public EvaluationActivity$2$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
   Object[] state = this.state;
   // The indices follow the array packed in onItemClick: listener, adapter, view, boxed position,
   // join point. The position is unboxed back to int, and run returns null because the handler is
   // void.
   EvaluationActivity$2.onItemClick_aroundBody0((EvaluationActivity$2) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
   return null;
  }
}
