/* Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.utils.ImageUtil), which is not served: scales an image
   file down to fit the given bounds and writes it as JPEG. */
package com.baidu.ocr.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    public static void resize(String inputPath, String outputPath, int dstWidth, int dstHeight, int quality) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputPath, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= dstWidth || opts.outHeight / (sample * 2) >= dstHeight) sample *= 2;
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(inputPath, opts);
        if (bitmap == null) return;
        float scale = Math.min(1f, Math.min((float) dstWidth / bitmap.getWidth(), (float) dstHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
