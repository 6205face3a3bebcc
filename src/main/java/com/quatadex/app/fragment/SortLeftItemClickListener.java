/*
 * Handles taps on the left category list by routing each click through SingleClickAspect's around
 * advice, which receives a SortLeftItemClosure holding the arguments and runs onItemClickBody when
 * it proceeds. The body marks only the tapped entry of the fragment's dataList1 as selected,
 * requests right-pane data for that entry's id and refreshes the left adapter. The static
 * join-point descriptor is built once at class initialisation and reused for every click.
 */
package com.quatadex.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SortLeftItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart tjp;
    final SortFragment fragment;

    private static void preClinit() {
        Factory factory = new Factory("SortFragment.java", SortLeftItemClickListener.class);
        // The strings give onItemClick's name, parameter types and parameter names for the
        // aspect's reflective view of the call.
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.fragment.SortFragment$2", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 169);
    }

    static final void onItemClickBody(SortLeftItemClickListener listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        // Exactly one entry ends up selected; e.g. tapping position 2 in a list of four sets flags
        // false, false, true, false.
        for (int i = 0; i < listener.fragment.dataList1.size(); i++) {
            if (position == i) {
                listener.fragment.dataList1.get(i).setSelect(true);
            } else {
                listener.fragment.dataList1.get(i).setSelect(false);
            }

        }
        String cateId = listener.fragment.dataList1.get(position).getId();
        listener.fragment.getRightRecyclerData(cateId);
        listener.fragment.mAdapter.notifyDataSetChanged();
    }

    static {
        SortLeftItemClickListener.preClinit();
    }

    SortLeftItemClickListener(SortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        try {
            // Dispatch the click through SingleClickAspect
            JoinPoint joinPoint = Factory.makeJP(SortLeftItemClickListener.tjp, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            SingleClickAspect.aspectOf().aroundJoinPoint(new SortLeftItemClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable from the aspect unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter is erased, so the cast does no check and checked throwables leave
        // onItemClick neither declared nor wrapped.
        throw (T) thrown;
    }
}
