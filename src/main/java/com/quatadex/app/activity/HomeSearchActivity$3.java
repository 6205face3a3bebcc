/*
 * Handles taps on search-result items by passing each click through SingleClickAspect, which
 * decides whether onItemClickBody runs. The body opens the product details page for the tapped
 * item when an openid is stored, or the login page when none is. It reads dataList and mActivity
 * from the activity given to the constructor.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.entity.GoodsbyCateidList;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HomeSearchActivity$3 implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Static description of onItemClick, built once when the class loads and reused for every
     * click's join point.
     */
    private static JoinPoint.StaticPart onItemClickPoint = null;
    final HomeSearchActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeSearchActivity.java", HomeSearchActivity$3.class);
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.activity.HomeSearchActivity$3", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 123);
    }

    HomeSearchActivity$3(HomeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // 交给SingleClickAspect处理后再执行点击逻辑
            JoinPoint point = Factory.makeJP(onItemClickPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] args = {this, adapter, view, Conversions.intObject(position), point};
            aspectOf.aroundJoinPoint(new HomeSearchActivity$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any throwable from the aspect is rethrown unchanged and not wrapped, even a checked
            // one, although onItemClick declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave without a throws clause; the return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A non-empty openid counts as logged in. With a non-empty dataList, the item at position
     * supplies goodsId, or "" if its id is empty, and ProductDetailsActivity opens with goodsType
     * "ordinary"; an empty list does nothing.
     */
    static final void onItemClickBody(HomeSearchActivity$3 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        String goodsId;
        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.activity.mActivity))) {
            if (!VerifyUtils.isEmpty(listener.activity.dataList) && listener.activity.dataList.size() > 0) {
                if (VerifyUtils.isEmpty(((GoodsbyCateidList.ListBean) listener.activity.dataList.get(position)).id)) {
                    goodsId = "";
                } else {
                    goodsId = ((GoodsbyCateidList.ListBean) listener.activity.dataList.get(position)).id;
                }
                Bundle bundle = new TitleResourceBuilder(listener.activity.mActivity).setTitleText(listener.activity.mActivity.getString(R.string.tv_product_details)).setPreviousName(listener.activity.mActivity.getString(R.string.tv_return)).build();
                bundle.putString("goodsId", goodsId);
                bundle.putString("goodsType", "ordinary");
                listener.activity.intoActivity(ProductDetailsActivity.class, bundle);
                return;
            }
            return;
        }
        // With no openid, a message is logged and Login2Activity opens with no bundle.
        LogUtils.i("你还没有登录，请先登录");
        listener.activity.intoActivity(Login2Activity.class, null);
    }
}
