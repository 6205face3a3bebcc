/*
 * Handles clicks in the personal-center menu grid. Each tap passes from onItemClick through
 * SingleClickAspect and MineMultiAdapter$7$AjcClosure1 into handleItemClick, which switches on the
 * clicked entity's mark. None of the cases checks for an openid. Two open titled screens through
 * intoActivity, one uses intoActivityWithExtras, and the rest start activities with a bare Intent.
 * Two of those pass a "url" extra to CouponGoodsActivity.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.activity.AddressManageActivity;
import com.quatadex.app.activity.PersonalInfoActivity;
import com.quatadex.app.activity.TLBankCradMagActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.act.BusinessSchoolActivity;
import com.quatadex.app.busvs.act.CouponGoodsActivity;
import com.quatadex.app.busvs.act.SetupShopActivity;
import com.quatadex.app.busvs.act.Shop_DirectActivity;
import com.quatadex.app.busvs.act.UserSuggestionActivity;
import com.quatadex.app.busvs.crowd.act.OatherOrderListActivity;
import com.quatadex.app.entity.MineMenuEntity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MineMultiAdapter$7 implements BaseQuickAdapter.OnItemClickListener {
   /**
    * Filled once at class load by initJoinPoints and shared by all instances.
    */
   private static JoinPoint.StaticPart itemClickJoinPoint;
   /**
    * The owning adapter; its mContext starts activities and is cast to XFBaseActivity in three
    * cases.
    */
   final MineMultiAdapter outer;
   /**
    * The list behind this section's grid; click positions index into it.
    */
   final List menuList;

   static {
      // Class initialization guarantees the static part exists before any click.
      initJoinPoints();
   }

   MineMultiAdapter$7(MineMultiAdapter outer, List menuList) {
      this.outer = outer;
      this.menuList = menuList;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased, so the throwable propagates as is.
      throw (T) thrown;
   }

   // Click body, run through the single-click aspect
   static final void handleItemClick(MineMultiAdapter$7 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
      // A bad position throws IndexOutOfBoundsException, and a null mark throws
      // NullPointerException. Unlisted marks fall through to default.
      switch (((MineMenuEntity) listener.menuList.get(position)).getMark()) {
      case "personalInfo": {
         // Opens without any login check, unlike most other sections, with a title bundle for
         // PersonalInfoActivity.
         Bundle infoBundle = new TitleResourceBuilder(listener.outer.mContext)
               .setTitleText(listener.outer.mContext.getString(R.string.tv_personal_info))
               .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
         ((XFBaseActivity) listener.outer.mContext).intoActivity(PersonalInfoActivity.class, infoBundle);
         break;
      }
      case "addressManage": {
         // Also unconditional: AddressManageActivity receives the title and return label.
         Bundle addressBundle = new TitleResourceBuilder(listener.outer.mContext)
               .setTitleText(listener.outer.mContext.getString(R.string.tv_address_manage))
               .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
         ((XFBaseActivity) listener.outer.mContext).intoActivity(AddressManageActivity.class, addressBundle);
         break;
      }
      // Uses intoActivityWithExtras rather than intoActivity, with no bundle.
      case "tonglianpay":
         ((XFBaseActivity) listener.outer.mContext).intoActivityWithExtras(TLBankCradMagActivity.class, null);
         break;
      case "bsruzhu":
         // This and the next four cases start their activity with a bare Intent and no bundle.
         listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, SetupShopActivity.class));
         break;
      case "businessschool":
         listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, BusinessSchoolActivity.class));
         break;
      case "suggestion":
         listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, UserSuggestionActivity.class));
         break;
      case "shop_direct":
         listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, Shop_DirectActivity.class));
         break;
      case "public_welfare":
         listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, OatherOrderListActivity.class));
         break;
      case "choujiang":
         // Both coupon marks open CouponGoodsActivity and differ only in the route ending of the
         // "url" extra; this one ends in luckdraw.
         listener.outer.mContext.startActivity((new Intent(listener.outer.mContext, CouponGoodsActivity.class)).putExtra("url", "http://shop.example/static/coupon/#/member/luckdraw"));
         break;
      case "dikou":
         // Same target activity as "choujiang", with a url ending in coupon.
         listener.outer.mContext.startActivity((new Intent(listener.outer.mContext, CouponGoodsActivity.class)).putExtra("url", "http://shop.example/static/coupon/#/member/coupon"));
         break;
      default:
         break;
      }
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("MineMultiAdapter.java", MineMultiAdapter$7.class);
      // Describes this class's onItemClick for the join points built per click.
      itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.adapter.MineMultiAdapter$7", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 717);
   }

   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      try {
         // Join point for this click, with this listener as this and target and the boxed position
         // among the arguments.
         JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // Kept in the slot order that MineMultiAdapter$7$AjcClosure1.run expects.
         Object[] state = new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint};
         // The aspect decides, by proceeding or not, whether handleItemClick runs.
         aspect.aroundJoinPoint((new MineMultiAdapter$7$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Rethrows what the aspect call threw, without wrapping.
         throw rethrow(thrown);
      }
   }
}
