/* Stand-in for ImagePicker 0.6.x's photo grid (com.lzy.imagepicker.ui.ImageGridActivity), which the
   registry does not serve: there is no gallery here, so it finishes at once with RESULT_CANCELED. */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;

public class ImageGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
