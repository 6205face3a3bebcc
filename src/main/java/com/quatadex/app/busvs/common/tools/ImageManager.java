package com.quatadex.app.busvs.common.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image URL or local path into an ImageView with Glide. */
public class ImageManager {
    private final Context mContext;

    public ImageManager(Context context) {
        mContext = context;
    }

    public static void loadUrlImage(String url, ImageView imageView) {
        // Uses the view's own context, so no instance is needed; Glide ties the load to that
        // context.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
