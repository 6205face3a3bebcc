/*
 * Builds five star ImageViews in a horizontal row, each with a click listener that captures its
 * own score. Taps do nothing until setmClickable(true). Then a tap redraws the stars and notifies
 * the listener. No selected count is stored, so the current rating is never read back from the
 * view.
 */
package com.quatadex.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Row of five stars, none selected at first; when clickable, tapping star n selects n stars and reports n. */
public class RatingBarView extends LinearLayout {
    private static final int STAR_COUNT = 5;
    /**
     * False by default, so ratings start out read-only.
     */
    private boolean mClickable = false;
    private OnRatingListener onRatingListener;

    public interface OnRatingListener {
        /** source is this view; ratingScore is 1..5. */
        void onRating(Object source, int ratingScore);
    }

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            // Star index i gives score i + 1, so the first star is 1 and the last is 5.
            final int score = i + 1;
            star.setContentDescription(score + "星");
            star.setOnClickListener(v -> {
                if (!mClickable) return;
                setStar(score);
                // The stars are redrawn before the listener runs, so the listener already sees the
                // new state. A null listener only skips the notification.
                if (onRatingListener != null) onRatingListener.onRating(RatingBarView.this, score);
            });
            addView(star);
        }
        // Starts with all five stars off.
        setStar(0);
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingListener(OnRatingListener listener) {
        onRatingListener = listener;
    }

    /**
     * A star at index i is on when i < count. Example: count 3 turns on indices 0, 1 and 2 and
     * leaves 3 and 4 off. With 0, all are off.
     */
    private void setStar(int count) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
