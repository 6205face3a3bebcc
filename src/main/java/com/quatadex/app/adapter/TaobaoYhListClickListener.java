/*
 * Opens the tapped goods' detail page, built from its num_iid, with a system view intent. onClick
 * builds an AspectJ join point and hands a closure to SingleClickAspect's around advice. The work
 * sits in onClick_aroundBody0, which runs only if the advice proceeds with that closure.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.entity.TaoBaoListEnt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 淘宝优惠页面商品列表数据适配，点击事件监听
 * */
class TaobaoYhListClickListener implements View.OnClickListener {
    final TaobaoYhListAdapter adapter;
    final TaoBaoListEnt.DataBeanX.DataBean item;

    TaobaoYhListClickListener(TaobaoYhListAdapter adapter, TaoBaoListEnt.DataBeanX.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    static {
        // clickJoinPoint is declared below without an initializer. Static initializers run in
        // source order, so adding one would overwrite the value set here.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TaobaoYhListAdapter.java", TaobaoYhListClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.adapter.TaobaoYhListAdapter$1", "android.view.View", "v", "", "void"), 76);
    }

    final static void onClick_aroundBody0(TaobaoYhListClickListener listener, View v, JoinPoint joinPoint) {
        // num_iid is appended as the id query parameter of a fixed detail-page address, and the
        // page is opened from the adapter's context.
        final Uri uri = Uri.parse("https://detail.tmall.com/item.htm?id=" + listener.item.num_iid);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        listener.adapter.mContext.startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The state order (listener, view, join point) must match the casts in
            // TaobaoYhListClickListenerAjcClosure1.run.
            Object[] closureArgs = new Object[]{this, view, joinPoint};

            aspect.aroundJoinPoint((new TaobaoYhListClickListenerAjcClosure1(closureArgs)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // 不受检查地重新抛出切面抛出的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased unchecked cast lets any Throwable leave unchanged, and the return type lets
        // onClick end its catch block with throw.
        throw (T) thrown;
    }
}
