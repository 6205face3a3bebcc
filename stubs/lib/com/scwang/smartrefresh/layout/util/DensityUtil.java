/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry does not serve at 1.x: dp to px conversion. */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
