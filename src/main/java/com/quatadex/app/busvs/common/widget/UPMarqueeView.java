/*
 * Vertical marquee that flips through a list of child views. setViews replaces the children and
 * starts automatic flipping only when there are at least two. Each change slides the new view up
 * from below while the old one slides out upward. Taps on any child are forwarded with that
 * child's list index to the listener set by setOnItemClickListener.
 */
package com.quatadex.app.busvs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/** Vertical marquee: rotates the given views every few seconds, sliding up. */
public class UPMarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming view starts one full own height below its slot (Y from 1 to 0 relative to
        // itself), so it rises into place.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // The outgoing view moves from its slot to one own height above (Y from 0 to -1), so both
        // views move up together.
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Replaces the rotating views and starts rotating when there is more than one. */
    public void setViews(List<View> views) {
        // Stopping and clearing first makes each call replace the earlier views rather than append
        // to them.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // The index is copied into a final local so each click lambda reports its own position
            // and not the loop's last value.
            final int position = i;
            View view = views.get(i);
            view.setOnClickListener(v -> {
                // The listener is read at tap time, so it may be set before or after setViews.
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, v);
            });
            addView(view);
        }
        // With zero or one view the flipper stays still.
        if (views.size() > 1) startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
