/* Stand-in for YCUpdateLib (com.ycbjie.ycupdatelib.UpdateUtils), which the registry does not serve:
   removes an earlier downloaded package, kept as <public Downloads>/<apkName>.apk. */
package com.ycbjie.ycupdatelib;

import android.os.Environment;

import java.io.File;

public class UpdateUtils {
    public static void clearDownload(String apkName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName + ".apk");
        if (file.exists()) file.delete();
    }
}
