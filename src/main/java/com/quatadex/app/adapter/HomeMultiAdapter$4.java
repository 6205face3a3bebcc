/*
 * Handles taps on the home-page ad image. It passes each tap through SingleClickAspect, then opens
 * the ad link in BrowsePathActivity. Links that contain "index/task" need a stored openid and get
 * it appended. Without an openid the user is sent to Login2Activity instead.
 */
package com.quatadex.app.adapter;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.activity.BrowsePathActivity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *  首页广告图的点击事件
 */
class HomeMultiAdapter$4 implements View.OnClickListener {
    final HomeMultiAdapter outer;
    /**
     * The ad's click-through link (the bean's link, not its image). It must be non-null, since
     * indexOf is called on it.
     */
    final String adUrl;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeMultiAdapter.java", HomeMultiAdapter$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.adapter.HomeMultiAdapter$4", "android.view.View", "v", "", "void"), 235);
    }

    HomeMultiAdapter$4(HomeMultiAdapter this$0, String adUrl) {
        this.outer = this$0;
        this.adUrl = adUrl;
    }

    static final void onClick_aroundBody0(HomeMultiAdapter$4 listener, View view, JoinPoint joinPoint) {

        Bundle bundle;
        // Task links are personalised. For example "…/index/task?x=1" becomes
        // "…/index/task?x=1&mid=" followed by the openid. The page title is "抽奖集字".
        if (listener.adUrl.indexOf("index/task") != -1) {
            if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.outer.mContext))) {
                LogUtils.i(listener.adUrl + "&mid=" + SPUtils.getOpenid(listener.outer.mContext));
                bundle = (new TitleResourceBuilder(listener.outer.mContext)).setTitleText("抽奖集字").setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
                bundle.putString("path", listener.adUrl + "&mid=" + SPUtils.getOpenid(listener.outer.mContext));
                ((XFBaseActivity)listener.outer.mContext).intoActivity(BrowsePathActivity.class, bundle);
            } else {
                // No openid means not logged in, so the login screen opens with no extras.
                LogUtils.i("你还没有登录，请先登录");
                ((XFBaseActivity)listener.outer.mContext).intoActivity(Login2Activity.class, null);
            }
        } else {
            // Any other link opens as-is under the title "详情".
            bundle = (new TitleResourceBuilder(listener.outer.mContext)).setTitleText("详情").setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
            bundle.putString("path", listener.adUrl);
            ((XFBaseActivity)listener.outer.mContext).intoActivity(BrowsePathActivity.class, bundle);
        }

    }

    /**
     * Wraps the click in a join point and closure state [this, view, joinPoint]; that order must
     * match HomeMultiAdapter$4$AjcClosure1.run.
     */
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new HomeMultiAdapter$4$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged through an unchecked generic cast, so checked
     * exceptions pass without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
