/*
 * Handles clicks in the consumption section's menu grid. onItemClick wraps each call in an AspectJ
 * join point and hands it to SingleClickAspect, which reaches handleItemClick through
 * MineMultiAdapter$1$AjcClosure1.run. handleItemClick finds the tapped MineMenuEntity by position
 * in menuList and switches on its mark. Four marks open their screen only when SPUtils holds a
 * non-empty openid; otherwise they open Login2Activity and show a not-logged-in toast. One mark
 * opens its screen with no such check.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.activity.ConsumerDetailsActivity;
import com.quatadex.app.activity.EarningsDetailsActivity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.ReleaseRecordActivity;
import com.quatadex.app.activity.TicketExpendituActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.act.RefundRecordActivity;
import com.quatadex.app.entity.MineMenuEntity;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MineMultiAdapter$1 implements BaseQuickAdapter.OnItemClickListener {
   /**
    * Built once by initJoinPoints when the class loads and shared by all instances. It describes
    * the onItemClick signature, not any single call.
    */
   private static JoinPoint.StaticPart itemClickJoinPoint;
   /**
    * The owning adapter, read for its mContext. The casts in handleItemClick require that context
    * to be an XFBaseActivity, or they throw ClassCastException.
    */
   final MineMultiAdapter outer;
   /**
    * The same list handed to this section's MineMenuAdapter, so a click position indexes straight
    * into it.
    */
   final List menuList;

   static {
      // Class initialization finishes before any instance exists, so itemClickJoinPoint is set
      // before makeJP first reads it.
      initJoinPoints();
   }

   MineMultiAdapter$1(MineMultiAdapter outer, List menuList) {
      this.outer = outer;
      this.menuList = menuList;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so the throwable leaves unchanged,
      // checked or not. The RuntimeException return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }

   // Click body, run through the single-click aspect
   static final void handleItemClick(MineMultiAdapter$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
      // get throws IndexOutOfBoundsException for a position outside menuList. A null mark throws
      // NullPointerException in the string switch, and any mark not listed falls to default and
      // does nothing.
      switch (((MineMenuEntity) listener.menuList.get(position)).getMark()) {
      case "earnings":
         // Login gate: if VerifyUtils.isEmpty judges the SPUtils openid not empty, the target
         // screen opens. Anything else drops to the login branch below the block.
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // TitleResourceBuilder packs the target's title text and the return label into the
            // bundle that intoActivity receives with the target class.
            Bundle earningsBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_earnings_detail))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(EarningsDetailsActivity.class, earningsBundle);
            break;
         }
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         // Reached only without an openid. In this listener the login screen is requested first
         // and the toast shown second.
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         break;
      case "consumption":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle consumptionBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_consumption_detail))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(ConsumerDetailsActivity.class, consumptionBundle);
            break;
         }
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         break;
      case "voucher":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle voucherBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_voucher_receipt_detail))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(TicketExpendituActivity.class, voucherBundle);
            break;
         }
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         break;
      case "release_record":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // Unlike the three cases above, this bundle also sets the back icon resource.
            Bundle releaseBundle = new TitleResourceBuilder(listener.outer.mContext).setBackIconRes(R.mipmap.icon_back)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_settlement_record))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(ReleaseRecordActivity.class, releaseBundle);
            break;
         }
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         break;
      case "tuik_record":
         // Starts RefundRecordActivity with a plain Intent. No openid check and no title bundle
         // are involved.
         listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, RefundRecordActivity.class));
         break;
      default:
         break;
      }
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("MineMultiAdapter.java", MineMultiAdapter$1.class);
      // The static part names this class's onItemClick with its parameter types, parameter names
      // and void return, so the aspect can inspect what it wraps.
      itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.adapter.MineMultiAdapter$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 154);
   }

   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      try {
         // The join point records this listener as both this and target, plus the call's three
         // arguments with position boxed.
         JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // This order is a contract with MineMultiAdapter$1$AjcClosure1.run, which reads index 0
         // as the listener, 1 as the adapter, 2 as the view, 3 as the boxed position and 4 as the
         // join point. Reordering breaks its casts.
         Object[] state = new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint};
         // The aspect receives the linked closure. handleItemClick runs only if the aspect
         // proceeds through it.
         aspect.aroundJoinPoint((new MineMultiAdapter$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Lets any throwable from aroundJoinPoint escape as is, since onItemClick cannot declare
         // checked ones.
         throw rethrow(thrown);
      }
   }
}
