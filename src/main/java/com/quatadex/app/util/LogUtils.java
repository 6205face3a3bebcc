/*
 * Writes info, debug and error messages to logcat under one fixed tag, turning any object, null
 * included, into text with String.valueOf.
 */
package com.quatadex.app.util;

import android.util.Log;

/** Logcat under one tag. */
public class LogUtils {
    private static final String TAG = "quatadex";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
