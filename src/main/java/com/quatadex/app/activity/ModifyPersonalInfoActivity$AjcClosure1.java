/*
 * Closure that the click aspect invokes to run the real handler. run unpacks the activity, the
 * clicked view and the join point from the state array that onViewClicked builds, and calls
 * onViewClickedBody.
 */
package com.quatadex.app.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModifyPersonalInfoActivity$AjcClosure1 extends AroundClosure {
   public ModifyPersonalInfoActivity$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ModifyPersonalInfoActivity.onViewClickedBody((ModifyPersonalInfoActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
