/*
 * Handles a tap on a category entrance by passing it through SingleClickAspect's around advice,
 * with the real work placed in onClick_aroundBody0, whose only call shown here is through
 * EntranceItemClickClosure. That body looks up the category at the stored absolute index in the
 * adapter's list and opens either the more-categories screen or the category list, passing the id,
 * a fixed "全部分类" tag and the title.
 */
package com.quatadex.app.busvs.adapter;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.busvs.act.BsCateListActivity;
import com.quatadex.app.busvs.act.BusMoreClassActivity;
import com.quatadex.app.busvs.entity.BaCateEnt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *
 * 单击事件的封装
 *
 */
class EntranceItemClickListener implements View.OnClickListener {
    final int position;
    final EntranceAdapter adapter;

    EntranceItemClickListener(EntranceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    /**
     * Static description of the onClick execution join point, filled once by the static
     * initializer before any click; Factory.makeJP reads it on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("EntranceAdapter.java", EntranceItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.adapter.EntranceItemClickListener", "android.view.View", "v", "", "void"), 88);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The state order must match the casts in EntranceItemClickClosure.run: listener
            // first, then view, then join point.
            EntranceItemClickClosure cl = new EntranceItemClickClosure(new Object[]{this, view, joinPoint});
            SingleClickAspect instance = SingleClickAspect.aspectOf();
            instance.aroundJoinPoint(cl.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked or not, leaves onClick unchanged because
            // rethrow's unchecked cast lets it propagate without being declared.
            throw rethrow(thrown);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(EntranceItemClickListener listener, View view,
                                                  JoinPoint joinPoint) {
        // position already holds the absolute index into homeEntrances, so no page offset is added
        // here.
        BaCateEnt.DataBean.CatesBean catesBean = listener.adapter.homeEntrances.get(listener.position);
        Bundle bundle = new Bundle();
        bundle.putString("id", catesBean.id);
        bundle.putString("Tag", "全部分类");
        bundle.putString("title", catesBean.cate_title);
        if(catesBean.cate_title.contains("更多")){
            listener.adapter.openActivity(BusMoreClassActivity.class, bundle);
        }else{
            listener.adapter.openActivity(BsCateListActivity.class, bundle);
        }
    }
}
