/*
 * Holds the fragment, clicked view and join point packed by HomeFragment.onViewClicked and, when
 * the aspect proceeds, passes them in that order to onViewClicked_aroundBody0.
 */
package com.quatadex.app.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickedClosure extends AroundClosure{
  public ViewClickedClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    HomeFragment.onViewClicked_aroundBody0((HomeFragment)  state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
