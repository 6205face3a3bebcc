/*
 * Wraps the function-menu click body as an AspectJ around closure: run unpacks the state array
 * built in HomeMultiAdapter$2.onItemClick (listener, parent, view, boxed position and id, join
 * point), calls the real handler and returns null.
 */
package com.quatadex.app.adapter;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HomeMultiAdapter$2$AjcClosure1 extends AroundClosure {
  public HomeMultiAdapter$2$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    HomeMultiAdapter$2.onItemClick_aroundBody0((HomeMultiAdapter$2) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
    return null;
  }
}
