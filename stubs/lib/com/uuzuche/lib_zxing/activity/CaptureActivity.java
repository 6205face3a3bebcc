/* Stand-in for zxing-library 2.2 (com.uuzuche.lib_zxing.activity.CaptureActivity), which the registry does
   not serve: there is no camera to scan with, so it hands back the text set in the system property
   "quatadex.scan" (the start's `scan <text>` action) as a decoded code, once, or else finishes with RESULT_CANCELED. */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.clearProperty("quatadex.scan");
        if (text == null || text.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, text);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
        }
        finish();
    }
}
