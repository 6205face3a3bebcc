/*
 * Handles clicks in the transaction-management menu grid. Each tap goes from onItemClick through
 * SingleClickAspect and MineMultiAdapter$2$AjcClosure1 into handleItemClick, which looks up the
 * MineMenuEntity at the position in menuList and switches on its mark. All four marks require a
 * non-empty SPUtils openid. Three of them open a record screen with a title bundle that also
 * carries a "types" string, and one opens NeedConsignmActivity with a back icon. Without an openid
 * the login screen opens, followed by a toast.
 */
package com.quatadex.app.adapter;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.activity.ConsignmentRecordActivity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.NeedConsignmActivity;
import com.quatadex.app.activity.SnatchRecordActivity;
import com.quatadex.app.activity.SpikeRecordActivity;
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

class MineMultiAdapter$2 implements BaseQuickAdapter.OnItemClickListener {
   /**
    * Set once at class load by initJoinPoints and reused for every click on any instance.
    */
   private static JoinPoint.StaticPart itemClickJoinPoint;
   /**
    * The owning adapter, whose mContext must be an XFBaseActivity for the intoActivity casts
    * below.
    */
   final MineMultiAdapter outer;
   /**
    * The list given to this section's MineMenuAdapter; click positions are indexes into it.
    */
   final List menuList;

   static {
      // Guarantees itemClickJoinPoint exists before the first onItemClick builds a join point from
      // it.
      initJoinPoints();
   }

   MineMultiAdapter$2(MineMultiAdapter outer, List menuList) {
      this.outer = outer;
      this.menuList = menuList;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure turns the cast to T into a no-op, so checked throwables pass through undeclared.
      // The return type only lets the caller write throw rethrow(...).
      throw (T) thrown;
   }

   // Click body, run through the single-click aspect
   static final void handleItemClick(MineMultiAdapter$2 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
      // An out-of-range position throws IndexOutOfBoundsException and a null mark throws
      // NullPointerException. Unlisted marks hit default and nothing happens.
      switch (((MineMenuEntity) listener.menuList.get(position)).getMark()) {
      case "snatch":
         // Proceeds only when VerifyUtils.isEmpty judges the stored openid not empty; otherwise
         // control falls to the login lines after the block.
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle snatchBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_buy_order))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            // "types" goes into the same bundle as the title, so the record screen receives
            // "buy_order" alongside its title and return label.
            snatchBundle.putString("types", "buy_order");
            ((XFBaseActivity) listener.outer.mContext).intoActivity(SnatchRecordActivity.class, snatchBundle);
            break;
         }
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         break;
      case "spike":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle spikeBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_spike_order))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            // Same shape as the snatch case, with "spike_order" as the "types" value.
            spikeBundle.putString("types", "spike_order");
            ((XFBaseActivity) listener.outer.mContext).intoActivity(SpikeRecordActivity.class, spikeBundle);
            break;
         }
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         break;
      case "consignment":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle consignBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_consignment_record))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            // The "types" value here is "consignment", matching the mark's meaning rather than the
            // screen's name.
            consignBundle.putString("types", "consignment");
            ((XFBaseActivity) listener.outer.mContext).intoActivity(ConsignmentRecordActivity.class, consignBundle);
            break;
         }
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         break;
      case "needConsignment":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // This case adds a back icon and puts no "types" extra in the bundle.
            Bundle needBundle = new TitleResourceBuilder(listener.outer.mContext).setBackIconRes(R.mipmap.icon_back)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_want_consign))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(NeedConsignmActivity.class, needBundle);
            break;
         }
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         break;
      default:
         break;
      }
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("MineMultiAdapter.java", MineMultiAdapter$2.class);
      // Describes the public void onItemClick(BaseQuickAdapter, View, int) of this class for the
      // join points made in onItemClick.
      itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.adapter.MineMultiAdapter$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 242);
   }

   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      try {
         // Packs this listener as this and target, and the three call arguments with position
         // boxed, into a runtime join point.
         JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // Must stay in step with MineMultiAdapter$2$AjcClosure1.run, which casts by index.
         Object[] state = new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint};
         // Whether handleItemClick runs is left to aroundJoinPoint, which reaches it only by
         // proceeding on this closure.
         aspect.aroundJoinPoint((new MineMultiAdapter$2$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Rethrows whatever the aspect or the click body threw, without wrapping it.
         throw rethrow(thrown);
      }
   }
}
