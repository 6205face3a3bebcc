/*
 * Runs the real body of the dialog listener's onOkClick when the single-click aspect lets the
 * click through. It reads the listener and the join point from its state array, in that order.
 */
package com.quatadex.app.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReaNameAutheActivity$2$1$AjcClosure1 extends AroundClosure {
  public ReaNameAutheActivity$2$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ReaNameAutheActivity$2$1.onOkClick_aroundBody0((ReaNameAutheActivity$2$1) state[0], (JoinPoint) state[1]);
    return null;
  }
}
