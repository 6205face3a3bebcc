/*
 * Makes the radio buttons of the invoice management list act as one selection that can be cleared.
 * A tap passes through SingleClickAspect; when the aspect proceeds, InvoiceManagementClickClosure
 * runs onClickBody. That body flips the tapped record's flag and unchecks every other record.
 * State lives in the adapter's data list, and the whole list is redrawn afterwards.
 */
package com.quatadex.app.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.utils.Log;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InvoiceManagementClickListener implements View.OnClickListener {

    final InvoiceManagementAdapter adapter;
    final BaseViewHolder helper;

    InvoiceManagementClickListener(InvoiceManagementAdapter adapter, BaseViewHolder helper) {
        this.adapter = adapter;
        this.helper = helper;
    }

    // routes the click through SingleClickAspect, which filters repeated clicks
    @Override
    public void onClick(View v) {
        try {
            // The join point carries this listener and the tapped view; the state array repeats
            // them in the order the closure unpacks.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new InvoiceManagementClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow passes any Throwable from the advice out of onClick without wrapping it.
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
        Factory localFactory = new Factory("InvoiceManagementAdapter.java", InvoiceManagementClickListener.class);
        joinPoint = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.quatadex.app.adapter.InvoiceManagementAdapter$1", "android.view.View", "v", "", "void"), 59);
    }

    static final void onClickBody(final InvoiceManagementClickListener listener, View v, JoinPoint point) {

        // Compares each index with the holder's current adapter position. For example, with three
        // records and record 1 checked, tapping row 1 leaves all three unchecked, while tapping
        // row 2 checks 2 and clears 0 and 1. If the holder has no position (-1), no index matches
        // and every record is cleared.
        for (int i = 0; i < listener.adapter.data.size(); i++) {
            if (listener.helper.getAdapterPosition() == i) {
                Log.d("Tag", i + "");
                Log.d("Tag1", listener.helper.getAdapterPosition() + "");
                if (!listener.adapter.data.get(i).isCheck) {
                    listener.adapter.data.get(i).isCheck = true;
                } else {
                    listener.adapter.data.get(i).isCheck = false;
                }
                Log.d("Tag", listener.adapter.data.get(i).isCheck + "");
            } else {
                Log.d("Tag", listener.adapter.data.get(i).isCheck + "");
                listener.adapter.data.get(i).isCheck = false;
            }
        }

        // A full refresh is needed because any row, not only the tapped one, may have changed its
        // flag.
        listener.adapter.notifyDataSetChanged();
    }
}
