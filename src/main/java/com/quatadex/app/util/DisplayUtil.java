/*
 * Pixel helpers based on display metrics.
 */
package com.quatadex.app.util;

import android.content.Context;
import android.content.res.Resources;

/** Screen size and dp conversion. */
public class DisplayUtil {
    public static int dip2px(float dpValue) {
        // Uses the system density, so no context is needed; adding 0.5 rounds the result, e.g.
        // 10dp at density 2.75 gives 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
