/*
 * Shrinks a photo in two passes: a bounds-only decode picks a power-of-two sample size, then the
 * sampled bitmap is scaled to fit 720x960 and written as JPEG into a cache subfolder. One instance
 * per process is kept, built on the application context.
 */
package com.quatadex.app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shrinks photos before upload: at most 720x960, JPEG quality 80, written to the cache dir. */
public class CompressHelper {
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static final int QUALITY = 80;
    private static CompressHelper instance;
    private final File cacheDir;

    private CompressHelper(Context context) {
        cacheDir = new File(context.getCacheDir(), "compressed");
    }

    public static synchronized CompressHelper getDefault(Context context) {
        // The application context is stored so that the singleton does not hold on to an activity.
        if (instance == null) instance = new CompressHelper(context.getApplicationContext());
        return instance;
    }

    /** The compressed copy of file, or file itself when it cannot be decoded or written. */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= MAX_WIDTH && options.outHeight / (sample * 2) >= MAX_HEIGHT) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) return file;
        // Capped at 1 so that small images are never enlarged; for 750x1000 it is min(0.96, 0.96)
        // = 0.96, which gives 720x960.
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Keeps the same base name with a .jpg ending, so compressing the same file again replaces
        // its earlier copy.
        File out = new File(cacheDir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        cacheDir.mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            return out;
        } catch (IOException e) {
            return file;
        }
    }
}
