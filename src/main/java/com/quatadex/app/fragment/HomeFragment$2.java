/*
 * Listens for taps on the goods grid. After SingleClickAspect lets a tap through, it opens
 * BsGoodsDetailsActivity for the tapped entry, or sends a logged-out user to Login2Activity.
 * onItemClick boxes the position, builds a join point from the static descriptor and hands an
 * ItemClickClosure over the packed arguments to the aspect; the closure's run then calls
 * onItemClick_aroundBody0. The body reads the owning fragment's dataList2 and mActivity, and
 * dataList2 is the list the grid adapter was built on, so the tapped position indexes the item
 * that was shown.
 */
package com.quatadex.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.act.BsGoodsDetailsActivity;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$2 implements BaseQuickAdapter.OnItemClickListener {
  final HomeFragment outer;
  /**
   * Descriptor of onItemClick as a method-execution join point, set up once in the static
   * initialiser.
   */
  private static JoinPoint.StaticPart itemClickPoint;
  
  static {
      preClinit();
  }
  
  private static void preClinit() {
      Factory factory = new Factory("HomeFragment.java", HomeFragment$2.class);
      itemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.fragment.HomeFragment$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 293);
  }

  /**
   * Requires a non-empty openid; otherwise it opens Login2Activity. An empty dataList2 does
   * nothing. A null or empty goods id is sent as "".
   */
  static final void onItemClick_aroundBody0(HomeFragment$2 listener, BaseQuickAdapter baseQuickAdapter, View view, int i, JoinPoint joinPoint) {
      if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mActivity))) {//已登录
          if (VerifyUtils.isEmpty(listener.outer.dataList2) || listener.outer.dataList2.size() <= 0) {
              return;
          }
          // The position indexes dataList2 directly. For example, tapping position 3 whose id is
          // "57" sends goodsId "57".
          String string = VerifyUtils.isEmpty(listener.outer.dataList2.get(i).id) ? "" : listener.outer.dataList2.get(i).id;
          Bundle bundle = new Bundle();
          bundle.putString("goodsId", string);
          // goodsType is "ordinary" for every entry from this grid, the same value
          // HomeFragment.startActivityDet sends.
          bundle.putString("goodsType", "ordinary");
          Intent intent = new Intent(listener.outer.mActivity, BsGoodsDetailsActivity.class);
          intent.putExtras(bundle);
          listener.outer.startActivity(intent);

      } else {
          LogUtils.i("你还没有登录，请先登录");
          ((XFBaseActivity) listener.outer.mActivity).intoActivity(Login2Activity.class, null);
      }
  }
  HomeFragment$2(HomeFragment homeFragment) {
      outer = homeFragment;
  }
  
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      try {
          JoinPoint point = Factory.makeJP(itemClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
          SingleClickAspect aspect = SingleClickAspect.aspectOf();
          // The order (listener, adapter, view, boxed position, join point) must match the indexes
          // ItemClickClosure.run casts.
          Object[] state = new Object[]{this, adapter, view, Conversions.intObject(position), point};
          aspect.aroundJoinPoint(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable th) {
          throw rethrow(th);
      }
  }

  /**
   * Rethrows the Throwable unchanged through an erased cast, so checked exceptions leave
   * onItemClick without being wrapped.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
