/* Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker), which the registry does not serve. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
