/*
 * Opens the tapped goods' coupon share link with a system view intent. onClick builds an AspectJ
 * join point and hands a closure to SingleClickAspect's around advice. The work sits in
 * onClick_aroundBody0, which runs only if the advice proceeds with that closure.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.entity.TaoBaoListEnt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TaobaoListClickListener implements View.OnClickListener {
    final TaobaoListAdapter adapter;
    final TaoBaoListEnt.DataBeanX.DataBean item;

    TaobaoListClickListener(TaobaoListAdapter adapter, TaoBaoListEnt.DataBeanX.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    static {
        // clickJoinPoint is declared below this block and has no initializer. Static initializers
        // run in source order, so adding one would overwrite what initJoinPoints sets.
        initJoinPoints();
    }
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TaobaoListAdapter.java", TaobaoListClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.adapter.TaobaoListAdapter$1", "android.view.View", "v", "", "void"), 79);
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    // 打开商品的优惠券链接
    final static void onClick_aroundBody0(TaobaoListClickListener listener, View v, JoinPoint joinPoint) {
        // The share URL gets an https: prefix and is opened from the adapter's context.
        final Uri uri = Uri.parse("https:" + listener.item.coupon_share_url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        listener.adapter.mContext.startActivity(intent);
    }

    @Override
    public void onClick( View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The state order (listener, view, join point) must match the casts in
            // TaobaoListClickListenerAjcClosure1.run.
            Object[] closureArgs = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint((new TaobaoListClickListenerAjcClosure1(closureArgs)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // 不受检查地重新抛出切面抛出的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable leaves unchanged. The
        // RuntimeException return type lets onClick write throw rethrow(...).
        throw (T) thrown;
    }
}
