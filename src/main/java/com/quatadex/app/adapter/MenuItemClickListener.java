/*
 * Handles a click on one function menu cell. The listener keeps the adapter, context, menu list
 * and cell position, and onClick hands the click to SingleClickAspect's around advice through a
 * MenuClickClosure rather than acting directly. When the closure runs, handleClick reads the
 * clicked entry's mark and either starts the matching screen or shows the adapter's hint dialog;
 * marks it does not list do nothing. The static initializer builds the join point static part
 * during class initialization, so it exists before any onClick call.
 */
package com.quatadex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.activity.LimitedBuyingActivity;
import com.quatadex.app.activity.TaoBaoHomeActivity;
import com.quatadex.app.activity.TimeLimitSpikeActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.act.ConvenientServiceActivity;
import com.quatadex.app.busvs.act.PublicWelfareActivity;
import com.quatadex.app.busvs.auction.act.AuctionHomeActivity;
import com.quatadex.app.busvs.crowd.act.CrowdFundingActivity;
import com.quatadex.app.entity.HomeFunctionMenuEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

// 菜单模块点击事件封装

class MenuItemClickListener implements View.OnClickListener {

    final Context context;
    final List<HomeFunctionMenuEntity> menuList;
    final HomeCustTopAdapter adapter;
    /**
     * Index into menuList captured when the cell is bound; handleClick reads the entry at this
     * index at click time, so the list must still contain it.
     */
    final int position;

    MenuItemClickListener(HomeCustTopAdapter homeCustTopAdapter, Context context, List<HomeFunctionMenuEntity> menuList, int position) {
        this.adapter = homeCustTopAdapter;
        this.context = context;
        this.menuList = menuList;
        this.position = position;
    }

    // 点击经 SingleClickAspect 过滤后再执行 handleClick
    @Override
    public void onClick(View v) {
        try {
            // A fresh join point is made for each click, with this listener as target and the
            // clicked view as argument, built on the shared static part from initJoinPoints.
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order listener, view, join point must match the casts in MenuClickClosure.run.
            Object[] args = {this, v, jp};
            aspect.aroundJoinPoint(new MenuClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Builds the method-execution static part describing a void onClick(View) that every click's
     * join point shares.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeCustTopAdapter.java", MenuItemClickListener.class);
        clickJoinPoint=factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.adapter.HomeCustTopAdapter$3$1", "android.view.View", "v", "", "void"), 220);
    }

    static {
        initJoinPoints();
    }

    static final void handleClick(MenuItemClickListener item_obj, View v, JoinPoint jp) {
        // A null mark makes the string switch throw NullPointerException; an unknown mark matches
        // no case, so the click does nothing.
        String tagName = item_obj.menuList.get(item_obj.position).getMark();
        switch (tagName) {
            case "memberCentre":
                item_obj.context.startActivity(new Intent(item_obj.context, AuctionHomeActivity.class));
                break;
            case "shoppingCart":
                item_obj.context.startActivity(new Intent(item_obj.context, CrowdFundingActivity.class));
                break;
            case "spike":
                // bundle is declared in this case and reused by later cases, since all cases share
                // one switch scope; this case and the next cast the context to XFBaseActivity to
                // open a screen with a title and back label.
                Bundle bundle = new TitleResourceBuilder(item_obj.context)
                        .setTitleText(item_obj.context.getString(R.string.tv_time_limit_spike))
                        .setPreviousName(item_obj.context.getString(R.string.tv_return)).build();
                ((XFBaseActivity)item_obj.context).intoActivity(TimeLimitSpikeActivity.class, bundle);
                break;
            case "snatch": // 限量限购
                bundle = new TitleResourceBuilder(item_obj.context)
                        .setTitleText(item_obj.context.getString(R.string.tv_limited_buying))
                        .setPreviousName(item_obj.context.getString(R.string.tv_return)).build();
                ((XFBaseActivity)item_obj.context).intoActivity(LimitedBuyingActivity.class, bundle);
                break;
            case "jing_dong": // 便民功能
                bundle = new Bundle();
                item_obj.context.startActivity(new Intent(item_obj.context, ConvenientServiceActivity.class));
                break;
            case "tmall": // 公益专区
                bundle = new Bundle();
                bundle.putString("URL", Constants.public_welfare_URL);
                // This case stores its intent in the adapter's intent field before starting it.
                item_obj.adapter.intent = new Intent();
                item_obj.adapter.intent.setClass(item_obj.context, PublicWelfareActivity.class);
                item_obj.adapter.intent.putExtras(bundle);
                item_obj.context.startActivity(item_obj.adapter.intent);
                break;
            case "vipshop": // 敬请期待
                item_obj.adapter.showHintDialog("敬请期待...");
                break;
            case "tao_bao": // 淘宝优惠
                bundle = new Bundle();
                bundle.putString("Tag", "taobao");
                ((XFBaseActivity)item_obj.context).intoActivityWithExtras(TaoBaoHomeActivity.class, bundle);
                break;
        }
    }
}
