/*
 * Hides a floating action button by moving it down by its height plus bottom margin, and shows it
 * by returning it to its layout position. Both run for 300 ms with a factor-3 interpolator.
 */
package com.quatadex.app.widgets;

import android.animation.Animator;
import android.support.design.widget.FloatingActionButton;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/** Slides a floating button out below the screen edge and back. */
public class AnimatorUtil {
    public static void hideFab(FloatingActionButton fab, Animator.AnimatorListener listener) {
        // Layout params without margins count as a margin of 0. Example: a 56 px button with a 16
        // px margin moves down 72 px.
        int bottomMargin = fab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) fab.getLayoutParams()).bottomMargin : 0;
        fab.animate().translationY(fab.getHeight() + bottomMargin).setInterpolator(new AccelerateInterpolator(3))
                .setDuration(300).setListener(listener).start();
    }

    /**
     * A translation of 0 restores the layout position whatever distance the hide used. The
     * listener stays on the view's animator, so passing null clears one set by an earlier call.
     */
    public static void showFabs(FloatingActionButton fab, Animator.AnimatorListener listener) {
        fab.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3))
                .setDuration(300).setListener(listener).start();
    }
}
