/* Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker), which the registry does not serve. */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;
    private ImageLoader imageLoader;
    private int selectLimit = 9;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * The limit is only stored and nothing here reads it, unlike the library, whose picker stops
     * at this many images.
     */
    public void setSelectLimit(int limit) {
        selectLimit = limit;
    }
}
