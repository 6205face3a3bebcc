/*
 * Handles clicks in the fan-management menu grid. Taps travel from onItemClick through
 * SingleClickAspect and MineMultiAdapter$4$AjcClosure1 to handleItemClick, which switches on the
 * clicked entity's mark. All four marks require a non-empty SPUtils openid. Two open titled
 * screens through intoActivity, and two start an activity with a bare Intent. Without an openid a
 * toast is shown and the login screen is requested.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.MembershipCenterActivity;
import com.quatadex.app.activity.MyFansActivity;
import com.quatadex.app.activity.MyQRCodeActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.act.BsCollectionActivity;
import com.quatadex.app.entity.MineMenuEntity;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MineMultiAdapter$4 implements BaseQuickAdapter.OnItemClickListener {
   /**
    * Shared static part set once by initJoinPoints; every onItemClick builds its join point from
    * it.
    */
   private static JoinPoint.StaticPart itemClickJoinPoint;
   /**
    * The owning adapter, whose mContext is cast to XFBaseActivity in several cases.
    */
   final MineMultiAdapter outer;
   /**
    * The list shown by this section's MineMenuAdapter; positions index into it.
    */
   final List menuList;

   static {
      // Class initialization runs initJoinPoints before any listener instance can be clicked.
      initJoinPoints();
   }

   MineMultiAdapter$4(MineMultiAdapter outer, List menuList) {
      this.outer = outer;
      this.menuList = menuList;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // An unchecked, erased cast to T; the throwable propagates as is without a throws clause for
      // checked types.
      throw (T) thrown;
   }

   // Click body, run through the single-click aspect
   static final void handleItemClick(MineMultiAdapter$4 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
      // get throws IndexOutOfBoundsException for a bad position, and the string switch throws
      // NullPointerException on a null mark. Other marks fall to default.
      switch (((MineMenuEntity) listener.menuList.get(position)).getMark()) {
      case "myFans":
         // If VerifyUtils.isEmpty finds the SPUtils openid not empty, MyFansActivity opens with a
         // title bundle; otherwise the toast and login lines below run.
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle fanBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_my_fans))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(MyFansActivity.class, fanBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      //我的二维码
      case "myQRCode":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // Besides title and return label, this bundle names a right-side title image resource
            // for the QR code screen.
            Bundle qrCodeBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_my_qr_code))
                  .setTitleRightImageRes(R.mipmap.icon_qr_code_share)
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(MyQRCodeActivity.class, qrCodeBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      //升级
      case "upgrade":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // Logged-in users get MembershipCenterActivity through a bare Intent, without a title
            // bundle.
            listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, MembershipCenterActivity.class));
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      //收藏商品
      case "collection":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // Same bare-Intent pattern as "upgrade", targeting BsCollectionActivity.
            listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, BsCollectionActivity.class));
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
      Factory factory = new Factory("MineMultiAdapter.java", MineMultiAdapter$4.class);
      // Describes this class's public void onItemClick with its parameter types and names.
      itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.adapter.MineMultiAdapter$4", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 489);
   }

   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      try {
         // Per-click join point: this listener as this and target, with the adapter, view and
         // boxed position as arguments.
         JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // Kept in the order MineMultiAdapter$4$AjcClosure1.run reads it.
         Object[] state = new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint};
         // The aspect controls whether the linked closure is run, and with it handleItemClick.
         aspect.aroundJoinPoint((new MineMultiAdapter$4$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Passes along whatever was thrown inside the aspect call, unwrapped.
         throw rethrow(thrown);
      }
   }
}
