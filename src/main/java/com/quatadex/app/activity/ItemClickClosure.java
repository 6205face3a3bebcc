/*
 * Carries the arguments captured for one item click and, when run, unpacks them by index into the
 * static item click body.
 */
package com.quatadex.app.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Runs the original item click body when the single-click aspect proceeds.
public class ItemClickClosure extends AroundClosure {
 public ItemClickClosure(Object[] args) {
   super(args);
 }

 @Override
 public Object run(Object[] args) {
   Object[] state = this.state;
   // The indexes must match the array built in onItemClick; index 3 is the boxed position.
   ItemClickListener.onItemClickBody((ItemClickListener) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
   return null;
 }
}
