/*
 * Stores the arguments from MineMultiAdapter$6.onItemClick for SingleClickAspect, then dispatches
 * them to handleItemClick when run is called.
 */
package com.quatadex.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MineMultiAdapter$6$AjcClosure1 extends AroundClosure {
   public MineMultiAdapter$6$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The casts follow the slot order written by onItemClick.
      MineMultiAdapter$6.handleItemClick((MineMultiAdapter$6)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
      return null;
   }
}
