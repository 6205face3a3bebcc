/*
 * Hides or shows a floating action button in a CoordinatorLayout as its content scrolls
 * vertically. Two flags are shared with the inner listener: one blocks new hide or show calls
 * while an animation runs, and the other records which state the button is headed for.
 */
package com.quatadex.app.widgets;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class MyBehavior extends FloatingActionButton.Behavior {
    private boolean isAnimateIng = false;
    private boolean isShow = true;

    /**
     * This two-argument signature lets the layout create the behavior from an XML attribute; both
     * arguments are ignored.
     */
    public MyBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // The scroll is accepted if the base class accepts it or if the axes value equals exactly
        // the vertical flag, so a combined horizontal-and-vertical value does not pass the second
        // test.
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type) || nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // hide while scrolling down, show again while scrolling up
        if ((dyConsumed > 0 || dyUnconsumed > 0) && !isAnimateIng && isShow) {
            // For example, if the button is shown and idle and dyConsumed is 12, a hide starts
            // here; later events are ignored until onAnimationEnd clears the busy flag.
            AnimatorUtil.hideFab(child, new AnimateListener());
        } else if ((dyConsumed < 0 || dyUnconsumed < 0) && !isAnimateIng && !isShow) {
            AnimatorUtil.showFabs(child, new AnimateListener());
        }

    }

    public class AnimateListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
            isAnimateIng = true;
            // Flipping the flag when the animation starts means isShow already holds the target
            // state while the animation is still running.
            isShow = !isShow;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isAnimateIng = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
