/*
 * Handles clicks on the confirm button of InvoiceManagementActivity. onClick does not run the
 * click body itself: it builds a JoinPoint and hands a closure to
 * SingleClickAspect.aroundJoinPoint, and the aspect decides whether to proceed. Proceeding runs
 * onClick_aroundBody0, which looks for the checked record in the activity's dataList. If one is
 * found, it opens InvoiceApplicationActivity with that record; otherwise it shows a toast.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.entity.InvoiceManagementEntity;
import com.quatadex.app.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the confirm button; each click is passed through SingleClickAspect.
 */
class InvoiceManagementActivity$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final InvoiceManagementActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InvoiceManagementActivity.java", InvoiceManagementActivity$6.class);
        // Describes onClick with its single View parameter v and void return. It is built once in
        // the static initializer and shared by every click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.InvoiceManagementActivity$6", "android.view.View", "v", "", "void"), 306);
    }

    InvoiceManagementActivity$6(InvoiceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] argv = new Object[] { this, v, joinPoint };
            // The closure carries this, the view and the join point so the aspect can run the body
            // later. Whether the body runs at all is up to the aspect.
            aspectOf.aroundJoinPoint(new InvoiceManagementActivity$6$AjcClosure1(argv).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The loop has no break, so if several records are checked the last checked one is used. For
     * example, if entries 1 and 3 are checked, entry 3 is sent. reId stays -1 when dataList is
     * empty or nothing is checked.
     */
    static final void onClick_aroundBody0(InvoiceManagementActivity$6 listener, View view, JoinPoint joinPoint) {
        InvoiceManagementEntity.RecordBean recordBean = null;
        int reId = -1;

        if (listener.activity.dataList.size() > 0) {
            for (int i = 0; i < listener.activity.dataList.size(); i++) {
                if (listener.activity.dataList.get(i).isCheck) {
                    reId = listener.activity.dataList.get(i).getId();
                    recordBean = listener.activity.dataList.get(i);
                }
            }
        }
        if (reId == -1) {
            ToastUtils.getInstanc(listener.activity.mActivity).showToast("请先选择一条记录");
            return;
        }
        // Title settings are read through the static instance, which onCreate sets to the most
        // recently created activity rather than the listener's own activity.
        Bundle bundle = new TitleResourceBuilder(InvoiceManagementActivity.instance).setBackIconRes(R.mipmap.icon_back).setTitleText(InvoiceManagementActivity.instance.getString(R.string.tv_invoice_details)).setPreviousName(InvoiceManagementActivity.instance.getString(R.string.tv_return)).build();
        // The chosen record goes under the key "data" for the next screen. recordBean was assigned
        // together with reId in the loop.
        bundle.putSerializable("data", recordBean);
        listener.activity.intoActivityWithExtras(InvoiceApplicationActivity.class, bundle);
    }

    // Rethrows a checked throwable from the aspect without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
