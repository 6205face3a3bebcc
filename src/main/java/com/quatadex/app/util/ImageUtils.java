package com.quatadex.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/** Picasso image loading with placeholder, error image and an optional transformation. */
public class ImageUtils {
    public static void setImageSource(Context context, String url, int loading, int error, Transformation transformation, ImageView imageView) {
        // Picasso rejects an empty path; a null one shows the placeholder.
        RequestCreator request = Picasso.with(context).load(url == null || url.isEmpty() ? null : url);
        // 0 means no placeholder; likewise for the error image below.
        if (loading != 0) request.placeholder(loading);
        if (error != 0) request.error(error);
        if (transformation != null) request.transform(transformation);
        request.into(imageView);
    }
}
