/*
 * Opens the tapped entry's product page by firing an ACTION_VIEW intent. Its data URI is
 * Constants.jd_productdetail followed by the entry's skuId. The tap first passes through
 * SingleClickAspect, and the body runs through JdListClickClosure when the aspect proceeds. The
 * join-point description the aspect receives is built once in the static initializer.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.Constants;
import com.quatadex.app.entity.JdListEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JdListClickListener implements View.OnClickListener {
    final JdListAdapter adapter;
    final JdListEntity.DataBean.ListsBean item;

    JdListClickListener(JdListAdapter adapter,JdListEntity.DataBean.ListsBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    // routes the click through SingleClickAspect, which filters repeated clicks
    @Override
    public void onClick(View v) {
        try {
            // The join point carries this listener and the tapped view; the state array repeats
            // them in the order JdListClickClosure unpacks.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new JdListClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow passes any Throwable from the advice, checked or not, out of onClick without
            // wrapping it.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * 加载所有 joinpoint
     */
    private static void initJoinPoints() {
        Factory localFactory = new Factory("JdListAdapter.java", JdListClickListener.class);
        joinPoint = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.quatadex.app.adapter.JdListAdapter$1", "android.view.View", "v", "", "void"), 81);
    }

    /**
     * The intent is started from the adapter's context and names no target, so the system chooses
     * a handler for the URI. If no handler exists, startActivity throws ActivityNotFoundException.
     */
    static final void onClickBody(final JdListClickListener listener, View v, JoinPoint point) {
        // 1. 指定 Uri
        Uri uri = Uri.parse(Constants.jd_productdetail +listener.item.skuId);
        // 2. 创建 Intent，设置 Action
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // 3. 设置 Uri
        intent.setData(uri);
        // 4. 跳转
        listener.adapter.getHostContext().startActivity(intent);
    }
}
