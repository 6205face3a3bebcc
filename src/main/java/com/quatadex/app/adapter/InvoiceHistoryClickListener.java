/*
 * Handles a tap on an invoice history row by passing it to SingleClickAspect as an around-advice
 * join point. When the aspect proceeds, InvoiceHistoryClickClosure runs onClickBody. The static
 * join-point description is built once in the class initializer, so it exists before any click.
 * The body builds a titled bundle, attaches the tapped record and asks the adapter to start
 * InvoiceDatailsActivity.
 */
package com.quatadex.app.adapter;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.activity.InvoiceDatailsActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.entity.InvoiceHistoryList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InvoiceHistoryClickListener implements View.OnClickListener {
    final InvoiceHistoryAdapter adapter;
    final InvoiceHistoryList.RecordBean item;

    InvoiceHistoryClickListener(InvoiceHistoryAdapter adapter, InvoiceHistoryList.RecordBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    // routes the click through SingleClickAspect, which filters repeated clicks
    @Override
    public void onClick(View v) {
        try {
            // The join point names this listener as both this and target, with the clicked view as
            // its only argument, to match the onClick signature described in initJoinPoints.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new InvoiceHistoryClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable from the advice, checked or not, leave onClick unchanged,
            // because the generic cast is erased and nothing wraps it.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set by the static initializer and read on every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * 加载所有 joinpoint
     */
    private static void initJoinPoints() {
        Factory localFactory = new Factory("InvoiceHistoryAdapter.java", InvoiceHistoryClickListener.class);
        joinPoint = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.quatadex.app.adapter.InvoiceHistoryAdapter$1", "android.view.View", "v", "", "void"), 48);
    }

    static final  void onClickBody(final InvoiceHistoryClickListener listener, View v, JoinPoint point) {
        // The title and back-button texts come from string resources through the adapter's
        // context.
        Bundle bundle = new TitleResourceBuilder(listener.adapter.getHostContext())
                .setTitleText(listener.adapter.getHostContext().getString(R.string.tv_invoice_details))
                .setPreviousName(listener.adapter.getHostContext().getString(R.string.tv_return)).build();
        // The record is stored as a Serializable under the key "data", so whoever reads it must
        // use that same key.
        bundle.putSerializable("data", listener.item);
        listener.adapter.intoActivity(InvoiceDatailsActivity.class, bundle);

    }
}
