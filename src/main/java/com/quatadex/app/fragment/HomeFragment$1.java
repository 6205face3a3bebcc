/*
 * Listens for clicks on child views inside the top list's items and passes each click's view and
 * position to HomeFragment.setOnItemClick. The click does not reach that method directly.
 * onItemChildClick packs the listener, adapter, view, boxed position and a join point into an
 * array and gives an ItemChildClickClosure over it to SingleClickAspect's around advice. When the
 * aspect proceeds, the closure calls onItemChildClick_aroundBody0. The static join-point
 * descriptor is built once, when the class loads, and every instance shares it.
 */
package com.quatadex.app.fragment;

import android.view.View;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$1 implements BaseQuickAdapter.OnItemChildClickListener {
  final HomeFragment outer;
  /**
   * Describes onItemChildClick as a method-execution join point. preClinit fills it during class
   * initialisation, so it is set before any instance can receive a click.
   */
  private static JoinPoint.StaticPart itemChildClickPoint;
  
  static {
      preClinit();
  }
  
  private static void preClinit() {
      Factory factory = new Factory("HomeFragment.java", HomeFragment$1.class);
      itemChildClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemChildClick", "com.quatadex.app.fragment.HomeFragment$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 283);
  }
  
  /**
   * Does the actual work once the aspect proceeds: it hands the clicked view and its position to
   * the owning fragment's setOnItemClick.
   */
  static final void onItemChildClick_aroundBody0(HomeFragment$1 listener, BaseQuickAdapter baseQuickAdapter, View view, int i, JoinPoint joinPoint) {
      listener.outer.setOnItemClick(view, i);
  }
  HomeFragment$1(HomeFragment homeFragment) {
      outer = homeFragment;
  }
  
  @SingleClick(2000)
  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      try {
          // The position is boxed with Conversions.intObject because the join-point arguments and
          // the closure state are both Object arrays; ItemChildClickClosure unboxes index 3 back
          // to an int.
          JoinPoint point = Factory.makeJP(itemChildClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
          SingleClickAspect aspect = SingleClickAspect.aspectOf();
          // The order here (listener, adapter, view, position, join point) must match the indexes
          // ItemChildClickClosure.run casts; changing one side without the other breaks those
          // casts.
          Object[] state = new Object[]{this, adapter, view, Conversions.intObject(position), point};
          aspect.aroundJoinPoint(new ItemChildClickClosure(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable th) {
          // Any Throwable from the aspect or the body, checked or not, leaves this method as
          // itself rather than wrapped.
          throw rethrow(th);
      }
  }

  /**
   * Throws the given Throwable unchanged. The cast to T is erased at runtime, so checked
   * exceptions pass through callers that declare none. The RuntimeException return type only lets
   * callers write throw rethrow(...); the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
