/*
 * Holds the state array {activity, clicked view, join point} and, when the around advice proceeds,
 * unpacks it in that order to run the activity's real click body.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewShippingAddressActivity$AjcClosure1 extends AroundClosure {
  public NewShippingAddressActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    NewShippingAddressActivity.onViewClicked_aroundBody0((NewShippingAddressActivity) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
