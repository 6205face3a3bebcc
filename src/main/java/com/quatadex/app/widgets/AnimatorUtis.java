/*
 * Does the same slide as AnimatorUtil but for any View, through ViewCompat's animator and the
 * support listener type. Hiding moves the view down by its height plus bottom margin with an
 * accelerating curve. Showing returns it to translation 0 with a decelerating curve, each over 300
 * ms.
 */
package com.quatadex.app.widgets;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/** Slides a view (the home screen's top button) out below its parent's bottom edge and back. */
public class AnimatorUtis {
    public static void translateHide(View view, ViewPropertyAnimatorListener listener) {
        // Example: a view 120 px high with a 24 px bottom margin moves down 144 px; without margin
        // params it moves only its height.
        int bottomMargin = view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin : 0;
        ViewCompat.animate(view).translationY(view.getHeight() + bottomMargin).setInterpolator(new AccelerateInterpolator(3))
                .setDuration(300).setListener(listener).start();
    }

    public static void translateShow(View view, ViewPropertyAnimatorListener listener) {
        // Returning to 0 does not depend on how far the hide moved the view.
        ViewCompat.animate(view).translationY(0).setInterpolator(new DecelerateInterpolator(3))
                .setDuration(300).setListener(listener).start();
    }
}
