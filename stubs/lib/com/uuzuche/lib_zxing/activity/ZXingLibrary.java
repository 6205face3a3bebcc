/* Stand-in for zxing-library 2.2 (com.uuzuche.lib_zxing.activity.ZXingLibrary), which the registry does not
   serve: the scanner stand-in has no camera preview to size, so there is nothing to set up. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
