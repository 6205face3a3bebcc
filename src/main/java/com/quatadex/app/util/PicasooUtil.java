/*
 * Loads remote images into ImageViews through Glide tied to the application context, with a
 * placeholder while loading and, in every method except setNoImageResource, also on failure.
 * Rounded corners are an optional second transformation that runs after a centre crop.
 * RoundTransform draws the cropped bitmap through a shader into a rounded rectangle. Its id
 * carries the pixel radius, so Glide keeps results for different radii apart.
 */
package com.quatadex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Image loading helpers (Glide, bound to the application so a late load into a closed screen is harmless): placeholder images, rounded corners. A placeholder of 0 means none. */
public class PicasooUtil {

    /** Loads url centre-cropped with corners of radiusDp (0 = square corners, large values = circle). */
    public static void setImageResource(String url, int placeholder, ImageView imageView, int radiusDp) {
        Context context = imageView.getContext();
        // error(placeholder) makes a failed load end on the same image as the loading state.
        DrawableRequestBuilder<String> request = Glide.with(context.getApplicationContext()).load(url).placeholder(placeholder).error(placeholder);
        // CenterCrop must run first so RoundTransform gets a bitmap already cut to the view's
        // shape; in the reverse order the crop would cut the rounded corners off again. With a
        // radius of 0 or less, neither transformation is added.
        if (radiusDp > 0) request.transform(new CenterCrop(context), new RoundTransform(context, radiusDp));
        request.into(imageView);
    }

    /**
     * Same result as the next overload: the two differ only in the order of placeholder and
     * imageView, and both load with square corners.
     */
    public static void setImageResource(String url, int placeholder, ImageView imageView) {
        setImageResource(url, placeholder, imageView, 0);
    }

    public static void setImageResource(String url, ImageView imageView, int placeholder) {
        setImageResource(url, placeholder, imageView, 0);
    }

    /** Loads url without a cross-fade (safe for CircleImageView). */
    public static void setImageUrl(Context context, String url, int placeholder, ImageView imageView) {
        // Takes the context from the caller instead of the view and never rounds corners.
        Glide.with(context.getApplicationContext()).load(url).placeholder(placeholder).error(placeholder).dontAnimate().into(imageView);
    }

    public static void setNoImageResource(String url, ImageView imageView, int placeholder) {
        // Only a placeholder is set, with no error image and no rounding.
        Glide.with(imageView.getContext().getApplicationContext()).load(url).placeholder(placeholder).into(imageView);
    }

    /** Rounds the corners of an already cropped bitmap. */
    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            // Converts dp to pixels, for example 8 dp at density 2.0 gives 16 px; the id below
            // uses this pixel value.
            radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            // A null from the pool means no reusable bitmap of this size, so a new one is
            // allocated.
            if (result == null) result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(TransformationUtils.PAINT_FLAGS);
            // The shader paints source pixels at their own coordinates; since the rectangle below
            // equals the source size, CLAMP never has to stretch edge pixels.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id to key cached transformed bitmaps, so a change to the drawing
            // that keeps the id could bring back stale cached results.
            return "PicasooUtil.RoundTransform(" + radius + ")";
        }
    }
}
