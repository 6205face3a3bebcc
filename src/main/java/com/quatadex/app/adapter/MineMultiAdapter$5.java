/*
 * Handles clicks in the mall-order menu grid. onItemClick passes each tap through
 * SingleClickAspect and MineMultiAdapter$5$AjcClosure1 to handleItemClick, which switches on the
 * clicked entity's mark. Every mark opens the same OrdinaryOrderActivity with the same title, and
 * differs only by an int "position" extra, which requires a non-empty SPUtils openid. Without one,
 * a toast is shown and the login screen is requested.
 */
package com.quatadex.app.adapter;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.OrdinaryOrderActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.entity.MineMenuEntity;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MineMultiAdapter$5 implements BaseQuickAdapter.OnItemClickListener {
   /**
    * Static part created once by initJoinPoints and reused by each click.
    */
   private static JoinPoint.StaticPart itemClickJoinPoint;
   /**
    * The owning adapter, supplying mContext, which must be an XFBaseActivity for intoActivity.
    */
   final MineMultiAdapter outer;
   /**
    * The list behind this section's MineMenuAdapter; the click position selects from it.
    */
   final List menuList;

   static {
      // Ensures itemClickJoinPoint is ready before any onItemClick runs.
      initJoinPoints();
   }

   MineMultiAdapter$5(MineMultiAdapter outer, List menuList) {
      this.outer = outer;
      this.menuList = menuList;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Relies on erasure: the cast to T does nothing at run time, so checked throwables escape
      // undeclared.
      throw (T) thrown;
   }

   // Click body, run through the single-click aspect
   static final void handleItemClick(MineMultiAdapter$5 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
      // An out-of-range position throws IndexOutOfBoundsException, and a null mark throws
      // NullPointerException in the switch. Unknown marks do nothing.
      switch (((MineMenuEntity) listener.menuList.get(position)).getMark()) {
      case "pendingPay":
         // Gate: an openid that VerifyUtils.isEmpty deems not empty leads on; otherwise the toast
         // and login lines below run.
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle payBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_ordinary_order))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            // "position" is the only thing that varies between these cases. This mark sends 1,
            // "waitShip" 3, "receipt" 4 and "comment" 5, while the section header click in
            // MineMultiAdapter sends 0.
            payBundle.putInt("position", 1);
            ((XFBaseActivity) listener.outer.mContext).intoActivity(OrdinaryOrderActivity.class, payBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      case "waitShip":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle waitBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_ordinary_order))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            // For example, tapping "waitShip" while logged in opens OrdinaryOrderActivity with
            // position 3 in the bundle.
            waitBundle.putInt("position", 3);
            ((XFBaseActivity) listener.outer.mContext).intoActivity(OrdinaryOrderActivity.class, waitBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      case "receipt":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle receiptBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_ordinary_order))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            receiptBundle.putInt("position", 4);
            ((XFBaseActivity) listener.outer.mContext).intoActivity(OrdinaryOrderActivity.class, receiptBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      case "comment":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // Only this case adds the back icon to the bundle before the title and return label.
            Bundle commentBundle = new TitleResourceBuilder(listener.outer.mContext).setBackIconRes(R.mipmap.icon_back)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_ordinary_order))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            commentBundle.putInt("position", 5);
            ((XFBaseActivity) listener.outer.mContext).intoActivity(OrdinaryOrderActivity.class, commentBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      default:
         break;
      }
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("MineMultiAdapter.java", MineMultiAdapter$5.class);
      // Records the onItemClick signature of this class, shared by every join point made below.
      itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.adapter.MineMultiAdapter$5", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 580);
   }

   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      try {
         // Builds the join point for this click, boxing position for the argument array.
         JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // The state layout must match MineMultiAdapter$5$AjcClosure1.run, slot for slot.
         Object[] state = new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint};
         // handleItemClick is reached only when the aspect proceeds through the closure.
         aspect.aroundJoinPoint((new MineMultiAdapter$5$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Rethrows the caught throwable unchanged.
         throw rethrow(thrown);
      }
   }
}
