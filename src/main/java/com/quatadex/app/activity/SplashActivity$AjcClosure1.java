/*
 * Holds the arguments of one onViewClicked call so that around advice can run its body later: run
 * unpacks the activity, the clicked view and the join point, then calls onViewClicked_aroundBody0.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SplashActivity$AjcClosure1 extends AroundClosure {
  public SplashActivity$AjcClosure1(java.lang.Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(java.lang.Object[] args) {
    java.lang.Object[] state = this.state;
    SplashActivity.onViewClicked_aroundBody0(((SplashActivity) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
    return null;
  }
}
