/*
 * Handles clicks in the balance-center menu grid. onItemClick routes each tap through
 * SingleClickAspect and MineMultiAdapter$3$AjcClosure1 into handleItemClick, which switches on the
 * mark of the MineMenuEntity at that position. Most marks gate on a non-empty SPUtils openid and
 * open a titled screen or a plain Intent, falling back to a toast plus the login screen.
 * "goldenHorseShare" depends on the first entity of the outer adapter's dataList: its
 * goldshare_status decides between the share screen and an alert dialog. Its transfer_poundage
 * goes into the share bundle.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.activity.BuyGoldenHorseRecordActivity;
import com.quatadex.app.activity.CityProxyInquireActivity;
import com.quatadex.app.activity.GoldenHorseShareActivity;
import com.quatadex.app.activity.GoldenHorseShareRecordActivity;
import com.quatadex.app.activity.InvoiceManagementActivity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.RechargeActivity;
import com.quatadex.app.activity.SilverHorseDetailsActivity;
import com.quatadex.app.activity.WithdrawActivity;
import com.quatadex.app.activity.WithdrawalsRecordActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.act.IncomeWalletActivity;
import com.quatadex.app.entity.MineMenuEntity;
import com.quatadex.app.entity.MineMultiItemEntity;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.XAlertDialog;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MineMultiAdapter$3 implements BaseQuickAdapter.OnItemClickListener {
   /**
    * A static join point part filled by initJoinPoints during class initialization and shared
    * across instances.
    */
   private static JoinPoint.StaticPart itemClickJoinPoint;
   /**
    * The owning adapter. Besides mContext, this listener reads its dataList for the share flag and
    * poundage.
    */
   final MineMultiAdapter outer;
   /**
    * The same list backing this section's MineMenuAdapter, indexed by the clicked position.
    */
   final List menuList;

   static {
      // Runs before any instance can receive a click, so makeJP never sees a null static part.
      initJoinPoints();
   }

   MineMultiAdapter$3(MineMultiAdapter outer, List menuList) {
      this.outer = outer;
      this.menuList = menuList;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because T is erased, the throw leaves the original throwable untouched. Declaring
      // RuntimeException as the return type allows throw rethrow(...) at the call site.
      throw (T) thrown;
   }

   // Click body, run through the single-click aspect
   static final void handleItemClick(MineMultiAdapter$3 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
      // The mark string picks the target. A position beyond menuList throws
      // IndexOutOfBoundsException, a null mark throws NullPointerException, and unknown marks
      // reach default.
      switch (((MineMenuEntity) listener.menuList.get(position)).getMark()) {
      case "goldenHorseBuy":
         // Login gate: with an openid that VerifyUtils.isEmpty rejects as empty, RechargeActivity
         // opens with its title bundle; otherwise the login branch after the block runs.
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle buyBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_golden_horse_recharge))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(RechargeActivity.class, buyBundle);
            break;
         }
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         // In this case the login screen is requested before the toast; later cases here do the
         // reverse.
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         break;
      case "goldenHorseShare": {
         // Reads entry 0 of the outer adapter's dataList, not the clicked section's own entity. An
         // empty dataList throws IndexOutOfBoundsException here.
         MineMultiItemEntity firstItem = listener.outer.dataList.get(0);
         // Only the value 1 enables sharing. This test comes before the login check, so with
         // status 0 the dialog appears whether or not the user is logged in. With status 1 and no
         // openid, the login screen opens.
         if (firstItem.goldshare_status == 1) {
            if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
               Bundle shareBundle = new TitleResourceBuilder(listener.outer.mContext)
                     .setTitleText(listener.outer.mContext.getString(R.string.tv_golden_horse_share))
                     .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
               // Fetches dataList entry 0 again, so this is the same transfer_poundage held by
               // firstItem, passed as an int extra to the share screen.
               shareBundle.putInt("transfer_poundage", listener.outer.dataList.get(0).transfer_poundage);
               ((XFBaseActivity) listener.outer.mContext).intoActivity(GoldenHorseShareActivity.class, shareBundle);
               break;
            }
            ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
            ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
            break;
         }
         // Reached whenever goldshare_status is not 1.
         XAlertDialog xAlertDialog = XAlertDialog.getInstance(listener.outer.mContext);
         // The button handler dismisses the same dialog object it was registered on.
         xAlertDialog.setOnCancelButton("确定", () -> {
            xAlertDialog.dismiss();
         });
         // Shows a fixed title and a message saying the feature is not yet enabled, and exits the
         // case through the break below.
         xAlertDialog.showDialog("提示", "该功能暂未开启，请联系客服......", false);
         break;
      }
      case "silverHorseDetail":
         // From this case on, a missing openid shows the toast before requesting the login screen.
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle detailBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_silver_horse_detail))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(SilverHorseDetailsActivity.class, detailBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      case "withdraw":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // The only case in this listener besides "withdrawalsRecord" whose bundle also sets
            // the back icon.
            Bundle withdrawBundle = new TitleResourceBuilder(listener.outer.mContext).setBackIconRes(R.mipmap.icon_back)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_withdraw))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(WithdrawActivity.class, withdrawBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      case "goldenHorseRecord":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // Opens the buy-record screen with the same title-and-return bundle shape as the other
            // titled cases.
            Bundle buyRecordBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_buy_golden_horse_record))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(BuyGoldenHorseRecordActivity.class, buyRecordBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      case "goldenHorseShareRecord":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle shareRecordBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_golden_horse_share_record))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(GoldenHorseShareRecordActivity.class, shareRecordBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      case "regionalQuery":
         // Gated like the others; CityProxyInquireActivity receives only the title and return
         // label.
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            Bundle cityProxyBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_city_proxy_inquire))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(CityProxyInquireActivity.class, cityProxyBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      case "withdrawalsRecord":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // Sets the back icon like "withdraw", then the title and return label.
            Bundle withdrawRecordBundle = new TitleResourceBuilder(listener.outer.mContext).setBackIconRes(R.mipmap.icon_back)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_withdrawals_record))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(WithdrawalsRecordActivity.class, withdrawRecordBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      case "invoiceRecord":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // The invoice-record mark opens InvoiceManagementActivity with a title bundle.
            Bundle invoiceRecordBundle = new TitleResourceBuilder(listener.outer.mContext)
                  .setTitleText(listener.outer.mContext.getString(R.string.tv_invoice_record))
                  .setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            ((XFBaseActivity) listener.outer.mContext).intoActivity(InvoiceManagementActivity.class, invoiceRecordBundle);
            break;
         }
         ToastUtils.getInstanc(listener.outer.mContext).showToast("你还没有登录，请先登录");
         ((XFBaseActivity) listener.outer.mContext).intoActivity(Login2Activity.class, null);
         break;
      case "shouyiqianbao":
         if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // When logged in, starts IncomeWalletActivity with a bare Intent through the context
            // instead of intoActivity, so no title bundle is sent.
            listener.outer.mContext.startActivity(new Intent(listener.outer.mContext, IncomeWalletActivity.class));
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
      Factory factory = new Factory("MineMultiAdapter.java", MineMultiAdapter$3.class);
      // Captures the onItemClick signature of this class for every join point built later.
      itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.adapter.MineMultiAdapter$3", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 329);
   }

   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      try {
         // Builds the per-call join point with this listener as this and target, and the click
         // arguments with position boxed.
         JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // Index order is shared with MineMultiAdapter$3$AjcClosure1.run; changing one side alone
         // breaks the casts there.
         Object[] state = new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint};
         // The closure is linked to the join point before the aspect gets it. The click body runs
         // only if the aspect proceeds.
         aspect.aroundJoinPoint((new MineMultiAdapter$3$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves onItemClick unchanged.
         throw rethrow(thrown);
      }
   }
}
