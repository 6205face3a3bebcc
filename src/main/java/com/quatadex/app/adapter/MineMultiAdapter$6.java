/*
 * Handles clicks in the market section's menu grid. Taps go through SingleClickAspect and
 * MineMultiAdapter$6$AjcClosure1 into handleItemClick, which matches the clicked entity's module
 * name rather than its mark and starts one of four activities with a bare Intent. No login check
 * or title bundle is involved.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.busvs.horsefair.act.GoMarketActivity;
import com.quatadex.app.busvs.horsefair.act.MarketMyGoodsActivity;
import com.quatadex.app.busvs.horsefair.act.MyBoughtActivity;
import com.quatadex.app.busvs.horsefair.act.MySellOutGoodsActivity;
import com.quatadex.app.entity.MineMenuEntity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MineMultiAdapter$6 implements BaseQuickAdapter.OnItemClickListener {
   private static JoinPoint.StaticPart itemClickJoinPoint;
   /**
    * The owning adapter; only its mContext is used, to start activities.
    */
   final MineMultiAdapter outer;
   /**
    * The same list shown in this section's grid, indexed by click position.
    */
   final List menuList;

   static {
      // Sets up itemClickJoinPoint before any instance can handle a click.
      initJoinPoints();
   }

   MineMultiAdapter$6(MineMultiAdapter outer, List menuList) {
      this.outer = outer;
      this.menuList = menuList;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast to T lets any throwable escape without a throws clause.
      throw (T) thrown;
   }

   // Click body, run through the single-click aspect
   static final void handleItemClick(MineMultiAdapter$6 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
      // Matching is on the displayed module name, so the case labels must equal those names
      // exactly. A null name throws NullPointerException in the switch, and any other name reaches
      // default.
      String moduleName = ((MineMenuEntity) listener.menuList.get(position)).getModuleName();
      switch (moduleName) {
      case "去赶集":
         listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, GoMarketActivity.class));
         break;
      case "我的货物":
         listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, MarketMyGoodsActivity.class));
         break;
      case "我卖出的":
         listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, MySellOutGoodsActivity.class));
         break;
      case "我买到的":
         listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, MyBoughtActivity.class));
         break;
      default:
         break;
      }
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("MineMultiAdapter.java", MineMultiAdapter$6.class);
      // Static signature data for this class's onItemClick, reused for every click.
      itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.adapter.MineMultiAdapter$6", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 668);
   }

   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      try {
         JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // Slot order is read back by MineMultiAdapter$6$AjcClosure1.run.
         Object[] state = new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint};
         // The click body runs only if the aspect proceeds on this closure.
         aspect.aroundJoinPoint((new MineMultiAdapter$6$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Any throwable escapes unchanged.
         throw rethrow(thrown);
      }
   }
}
