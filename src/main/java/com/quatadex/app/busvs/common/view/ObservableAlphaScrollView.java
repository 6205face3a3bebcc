package com.quatadex.app.busvs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.widget.NestedScrollView;

/** NestedScrollView (so lists inside it lay out all their items) that reports every scroll offset, so screens can fade their title bar and pin headers. */
public class ObservableAlphaScrollView extends NestedScrollView {
    private OnAlphaScrollChangeListener listener;

    public interface OnAlphaScrollChangeListener {
        void onVerticalScrollChanged(int l, int t, int oldl, int oldt);
    }

    public ObservableAlphaScrollView(Context context) {
        super(context);
    }

    public ObservableAlphaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One listener only; a new one replaces the old, and null stops reports.
     */
    public void setOnAlphaScrollChangeListener(OnAlphaScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs for every offset change, including programmatic scrolls.
        if (listener != null) listener.onVerticalScrollChanged(l, t, oldl, oldt);
    }
}
