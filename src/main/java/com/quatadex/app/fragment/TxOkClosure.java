/*
 * Holds the listener and join point packed by HomeFragment$15$1.onOkClick and, when the aspect
 * proceeds, passes them to onOkClick_aroundBody0 in that order.
 */
package com.quatadex.app.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TxOkClosure extends AroundClosure{
  public TxOkClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    HomeFragment$15$1.onOkClick_aroundBody0((HomeFragment$15$1)  state[0], (JoinPoint) state[1]);
    return null;
  }
}
