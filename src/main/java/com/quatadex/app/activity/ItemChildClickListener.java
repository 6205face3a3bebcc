/*
 * Handles taps on a child view inside an item of the limited-buying grid by passing them through
 * SingleClickAspect before the real handler runs. onItemChildClick builds a join point and an
 * argument array, wraps them in ItemChildClickClosure, and hands that to the aspect's around
 * advice. If the advice proceeds, the closure calls onItemChildClickBody. The body reads the
 * tapped item from the activity's dataList by position and either shows a stock warning or opens
 * the product details screen.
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

class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
 /**
  * Built once in the static block and shared by every instance; each click makes a fresh join
  * point from it.
  */
 private static JoinPoint.StaticPart onItemChildClickJoinPoint;

 final LimitedBuyingActivity activity;

 static {
  initJoinPoints();
 }

 ItemChildClickListener(LimitedBuyingActivity activity) {
  this.activity = activity;
 }

 private static void initJoinPoints() {
   Factory factory = new Factory("LimitedBuyingActivity.java", ItemChildClickListener.class);
   onItemChildClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemChildClick", "com.quatadex.app.activity.LimitedBuyingActivity$4", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 138);
 }

  static final void onItemChildClickBody(ItemChildClickListener item,BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
   // Only the R.id.tv_snatch child reacts; taps on any other child of the item do nothing.
   if (view.getId() == R.id.tv_snatch) {
   // A missing id becomes an empty string, so the bundle never carries a null goodsId.
   String goodsId = VerifyUtils.isEmpty(item.activity.dataList.get(position).getId()) ? "" : item.activity.dataList.get(position).getId();
   // A rush_num of zero or less shows the out-of-stock toast and stops there.
   if (item.activity.dataList.get(position).getRush_num() <= 0) {
     ToastUtils.getInstanc(item.activity.mActivity).showToast("商品库存不足");
   } else {
     // The details screen gets a back icon, title and return label, plus goodsId and goodsType
     // "snatch" added below.
     Bundle mBundle = new TitleResourceBuilder(item.activity.mActivity)
             .setBackIconRes(R.mipmap.icon_back)
             .setTitleText(item.activity.mActivity.getString(R.string.tv_product_details))
             .setPreviousName(item.activity.mActivity.getString(R.string.tv_return)).build();
     mBundle.putString("goodsId", goodsId);
     mBundle.putString("goodsType", "snatch");
     Bundle bundle = mBundle;

     // The cast requires the activity's mActivity to be an XFBaseActivity, or this throws
     // ClassCastException.
     XFBaseActivity baseActivity = (XFBaseActivity) item.activity.mActivity;
     baseActivity.intoActivity(ProductDetailsActivity.class, bundle);
   }

   }
 }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onItemChildClickJoinPoint, this, this, new Object[] {
        adapter, view, Conversions.intObject(position)
      });
      // The element order here fixes the state indexes that ItemChildClickClosure reads, and the
      // aspect decides whether the body runs at all.
      Object[] args = new Object[] { this, adapter, view, Conversions.intObject(position), joinPoint }; SingleClickAspect aspect = SingleClickAspect.aspectOf(); aspect.aroundJoinPoint(new ItemChildClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
 }

 /**
  * Throws the caught Throwable unchanged: the cast to T is erased, so checked exceptions leave
  * onItemChildClick without being declared or wrapped.
  */
 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  throw (T) thrown;
 }
}
