/*
 * Handles taps on the home-page function-menu grid. Each tap goes through the SingleClickAspect
 * around advice, and the real work is in onItemClick_aroundBody0. That method reads the tapped
 * entry's mark and either opens another activity, switches a MainActivity tab, or sends a VIEW
 * intent for an external URL. All navigation goes through the outer adapter's mContext, so that
 * context must be an XFBaseActivity, or a MainActivity for the tab cases.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.activity.JdHomeActivity;
import com.quatadex.app.activity.LimitedBuyingActivity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.TaoBaoHomeActivity;
import com.quatadex.app.activity.TimeLimitSpikeActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.entity.HomeFunctionMenuEntity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 *  首页功能菜单的点击事件
 */
class HomeMultiAdapter$2 implements AdapterView.OnItemClickListener {
    /**
     * Gives access to the adapter's mContext, the Context used for every navigation below.
     */
    final HomeMultiAdapter outer;
    /**
     * Holds the same menu list the grid is built from, so a click position indexes straight into
     * it.
     */
    final List dataList;
    /**
     * Static join-point description for onItemClick, filled once by ajc$preClinit when the class
     * loads and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeMultiAdapter.java", HomeMultiAdapter$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.adapter.HomeMultiAdapter$2", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 112);
    }

    HomeMultiAdapter$2(HomeMultiAdapter this$0, List dataList) {
        this.outer = this$0;
        this.dataList = dataList;
    }

    /**
     * Runs once the aspect lets the click through; joinPoint is carried along but not read here.
     * Marks with no case, for example a made-up "news", fall to default and do nothing.
     */
    static final void onItemClick_aroundBody0(HomeMultiAdapter$2 listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        Bundle bundle;
        // A position outside dataList throws from get, so the grid and this list must hold the
        // same entries.
        switch (((HomeFunctionMenuEntity) listener.dataList.get(position)).getMark()) {
            case "snatch":
                // Builds the title bar extras: the limited-buying title and a "return" back label.
                // The spike case below also sets a back icon.
                bundle = (new TitleResourceBuilder(listener.outer.mContext)).setTitleText(listener.outer.mContext.getString(R.string.tv_limited_buying)).setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
                ((XFBaseActivity) listener.outer.mContext).intoActivity(LimitedBuyingActivity.class, bundle);
                break;
            case "spike":
                bundle = (new TitleResourceBuilder(listener.outer.mContext)).setBackIconRes(R.mipmap.icon_back).setTitleText(listener.outer.mContext.getString(R.string.tv_time_limit_spike)).setPreviousName(listener.outer.mContext.getString(R.string.tv_return)).build();
                ((XFBaseActivity) listener.outer.mContext).intoActivity(TimeLimitSpikeActivity.class, bundle);
                break;
            // Switches MainActivity's selected place instead of starting an activity. 2 is the
            // cart here and 3 is the member centre, so mContext must really be a MainActivity.
            case "shoppingCart":
                ((MainActivity) listener.outer.mContext).selectPlace(2);
                break;
            case "memberCentre":
                ((MainActivity) listener.outer.mContext).selectPlace(3);
                break;
            // Taobao and Tmall both open TaoBaoHomeActivity; only the "Tag" extra ("taobao" or
            // "tmall") tells them apart.
            case "tao_bao":
                bundle = new Bundle();
                bundle.putString("Tag", "taobao");
                ((XFBaseActivity) listener.outer.mContext).intoActivityWithExtras(TaoBaoHomeActivity.class, bundle);
                break;
            case "tmall":
                bundle = new Bundle();
                bundle.putString("Tag", "tmall");
                ((XFBaseActivity) listener.outer.mContext).intoActivityWithExtras(TaoBaoHomeActivity.class, bundle);
                break;
            case "jing_dong":
                // JD gets an empty extras bundle.
                bundle = new Bundle();
                ((XFBaseActivity) listener.outer.mContext).intoActivityWithExtras(JdHomeActivity.class, bundle);
                break;
            case "vipshop":
                // Opens Constants.vipUrl with an implicit VIEW intent, so whatever app handles
                // that URI shows it.
                Uri uri = Uri.parse(Constants.vipUrl);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                listener.outer.mContext.startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Boxes the arguments into a join point and a closure state array, then hands the closure to
     * SingleClickAspect.aroundJoinPoint. Whether the body runs depends on that advice.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order here must match the indexes read in HomeMultiAdapter$2$AjcClosure1.run:
            // this, parent, view, position, id, joinPoint.
            Object[] state = new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
            aspect.aroundJoinPoint(new HomeMultiAdapter$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to T is unchecked.
     * The RuntimeException return type only lets callers write "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
