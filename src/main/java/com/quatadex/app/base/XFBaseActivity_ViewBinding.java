package com.quatadex.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/** ButterKnife base binding of XFBaseActivity screens; the title bar is built in code, so it binds no views itself. */
public class XFBaseActivity_ViewBinding implements Unbinder {
    private XFBaseActivity target;

    @UiThread
    public XFBaseActivity_ViewBinding(XFBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XFBaseActivity_ViewBinding(XFBaseActivity target, View source) {
        // source is not used, because the title bar is built in code and has no view ids to bind.
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. Subclasses must call this last, as @CallSuper marks.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
