/*
 * Holds the listener and join point packed by HomeFragment$14$1.onOkClick and, when the aspect
 * proceeds, passes them to onOkClick_aroundBody0 in that order.
 */
package com.quatadex.app.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SmrzOkClosure extends AroundClosure{
  public SmrzOkClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    HomeFragment$14$1.onOkClick_aroundBody0((HomeFragment$14$1)  state[0], (JoinPoint) state[1]);
    return null;
  }
}
