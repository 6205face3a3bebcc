/*
 * Wraps the body of the close-click handler so SingleClickAspect can run it later; run() unpacks
 * the listener and join point held in its state.
 */
package com.quatadex.app.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisteredActivity$5$AjcClosure1 extends AroundClosure {
  public RegisteredActivity$5$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
      RegisteredActivity$5.onCloseClick_aroundBody0((RegisteredActivity$5) state[0], (JoinPoint) state[1]);
    return null;
  }
}
