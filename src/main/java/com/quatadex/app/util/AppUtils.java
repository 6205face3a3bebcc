package com.quatadex.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Package name and version name of the app. */
public class AppUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** versionName from the manifest, "" when there is none. */
    public static String getVersionName(Context context) {
        try {
            // Looking up the app's own package. A null versionName becomes "", so callers never
            // get null.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
