/* Stand-in for zxing-library 2.2 (com.uuzuche.lib_zxing.activity.CaptureActivity), which the registry does
   not serve: there is no camera to scan with, so it finishes at once with RESULT_CANCELED. */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
