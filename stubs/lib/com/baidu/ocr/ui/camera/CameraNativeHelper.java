/* Stand-in for the Baidu OCR UI module (com.baidu.ocr.ui.camera.CameraNativeHelper), which is not served:
   there is no native quality-control model; the camera stand-in does not need one. */
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
