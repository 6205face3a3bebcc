/*
 * Holds the activity, the clicked view and the join point, so that when the single-click aspect
 * proceeds, run can call the activity's real click body with them.
 */
package com.quatadex.app.busvs.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BsCateListActivity$AjcClosure1 extends AroundClosure {
   public BsCateListActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      BsCateListActivity.onClick_aroundBody0((BsCateListActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
