package com.quatadex.app.busvs.common.util;

import android.content.Context;

/** dp to px for the business screens; hands on to util.DisplayUtil. */
public class DisplayUtil {
    public static int dip2px(Context context, float dpValue) {
        // util.DisplayUtil takes only the value, not the context.
        return com.quatadex.app.util.DisplayUtil.dip2px(dpValue);
    }
}
