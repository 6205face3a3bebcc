/*
 * Adapts Glide to the banner library's loader: each slide's path, of any type Glide's load
 * accepts, is loaded straight into that slide's ImageView.
 */
package com.quatadex.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** Banner image loader backed by Glide. */
public class BannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
