/*
 * Handles taps on a whole item of the limited-buying grid by routing them through
 * SingleClickAspect's around advice. onItemClick packs a join point and the call arguments into an
 * ItemClickClosure. The aspect may proceed, and then the closure runs onItemClickBody. The body
 * looks up the item in the activity's dataList by position and either warns about stock or opens
 * product details with the item's id.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  /**
   * Created once by the static block and reused to make a join point on every click.
   */
  private static JoinPoint.StaticPart onItemClickJoinPoint;

  final LimitedBuyingActivity activity;

 static {
  initJoinPoints();
 }

 ItemClickListener(LimitedBuyingActivity activity) {
  this.activity = activity;
 }

 private static void initJoinPoints() {
   Factory factory = new Factory("LimitedBuyingActivity.java", ItemClickListener.class);
   onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.activity.LimitedBuyingActivity$3", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 121);
 }

  static final void onItemClickBody(ItemClickListener item, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
   // Any tap on the item reaches this point, with no check of the view id, unlike the child-click
   // handler.
   String goodsId = VerifyUtils.isEmpty(item.activity.dataList.get(position).getId()) ? "" : item.activity.dataList.get(position).getId();
   // A rush_num of zero or less only shows the out-of-stock toast.
   if (item.activity.dataList.get(position).getRush_num() <= 0) {
     ToastUtils.getInstanc(item.activity.mActivity).showToast("商品库存不足");
   } else {
     // Unlike the child-click path, no back icon is set, only the title and the return label.
     Bundle mBundle = new TitleResourceBuilder(item.activity.mActivity).setTitleText(item.activity.mActivity.getString(R.string.tv_product_details)).setPreviousName(item.activity.mActivity.getString(R.string.tv_return)).build();
     mBundle.putString("goodsId", goodsId);
     mBundle.putString("goodsType", "snatch");
     Bundle bundle = mBundle;

     // Assumes mActivity is an XFBaseActivity; otherwise the cast throws.
     XFBaseActivity baseActivity = (XFBaseActivity) item.activity.mActivity;
     baseActivity.intoActivity(ProductDetailsActivity.class, bundle);
   }
 }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[] {
        adapter, view, Conversions.intObject(position)
      });
      // Argument order must match what ItemClickClosure reads, and the body runs only if the
      // aspect proceeds.
      Object[] args = new Object[] { this, adapter, view, Conversions.intObject(position), joinPoint }; SingleClickAspect aspect = SingleClickAspect.aspectOf(); aspect.aroundJoinPoint(new ItemClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
 }

 /**
  * Rethrows the original Throwable as is; the erased cast to T lets checked exceptions escape
  * without a throws clause.
  */
 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  throw (T) thrown;
 }
}
