/*
 * Handles taps on items in the home-page goods grid. It routes each tap through SingleClickAspect,
 * then opens ProductDetailsActivity for the tapped goods. If no openid is stored, it opens the
 * login screen instead. The tapped position indexes goodsList, the same list HomeGoodsAdapter
 * displays.
 */
package com.quatadex.app.adapter;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.ProductDetailsActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.entity.GoodsbyCateidList;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 *  首页商品列表的点击事件
 */

class HomeMultiAdapter$5 implements BaseQuickAdapter.OnItemClickListener {
    final HomeMultiAdapter outer;
    /**
     * The list also given to HomeGoodsAdapter, so adapter positions and list indexes match.
     */
    final List goodsList;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeMultiAdapter.java", HomeMultiAdapter$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.adapter.HomeMultiAdapter$5", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 291);
    }

    HomeMultiAdapter$5(HomeMultiAdapter this$0, List goodsList) {
        this.outer = this$0;
        this.goodsList = goodsList;
    }

    static final void onItemClick_aroundBody0(HomeMultiAdapter$5 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // Product details require login. Without a stored openid, Login2Activity opens instead.
        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
            // An empty list makes the click do nothing, even for a logged-in user.
            if (!VerifyUtils.isEmpty(listener.goodsList) && listener.goodsList.size() > 0) {
                // A null or empty goods id is sent as "", so ProductDetailsActivity always
                // receives a non-null string.
                String goodsId = VerifyUtils.isEmpty(((GoodsbyCateidList.ListBean)listener.goodsList.get(position)).id) ? "" : ((GoodsbyCateidList.ListBean)listener.goodsList.get(position)).id;
                Bundle bundle = (new TitleResourceBuilder(listener.outer.mContext)).setTitleText(listener.outer.mContext.getString(R.string.tv_product_details)).setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
                bundle.putString("goodsId", goodsId);
                // Every goods item from this grid is marked "ordinary" for the details screen.
                bundle.putString("goodsType", "ordinary");
                ((XFBaseActivity)listener.outer.mContext).intoActivity(ProductDetailsActivity.class, bundle);
            }
        } else {
            LogUtils.i("你还没有登录，请先登录");
            ((XFBaseActivity)listener.outer.mContext).intoActivity(Login2Activity.class, null);
        }

    }

    /**
     * Boxes the position and builds the closure state [this, adapter, view, position, joinPoint],
     * whose order must match HomeMultiAdapter$5$AjcClosure1.run. The aspect then decides whether
     * the body runs.
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint};
            aspect.aroundJoinPoint(new HomeMultiAdapter$5$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, through an unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
