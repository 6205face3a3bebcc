/* Stand-in for TakePhoto 4.x (com.jph.takephoto.app.TakePhotoImpl), which the registry does not serve:
   camera and gallery are devices that are not here, so each pick hands back one plain picture that it
   writes itself (to the capture's file, or to the cache), through takeSuccess() on the main looper. */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private final TakeResultListener listener;
    private final Context context;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
        this.context = activity;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.listener = listener;
        this.context = fragment.getContext();
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        String path = outPutUri != null && "file".equals(outPutUri.getScheme()) ? outPutUri.getPath() : null;
        picture(path != null ? new File(path) : new File(context.getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg"));
    }

    @Override
    public void onPickMultiple(int limit) {
        picture(new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg"));
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The config is only stored; no compression is done before takeSuccess, unlike the
        // library, which compresses the results first.
        compressConfig = config;
    }

    /**
     * Empty here because results are delivered when the pick is made; the library reads the camera
     * or gallery result in this method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void picture(File file) {
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF8B6F4F);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            ArrayList<TImage> images = new ArrayList<>();
            images.add(new TImage(file.getAbsolutePath()));
            new Handler(Looper.getMainLooper()).post(() -> listener.takeSuccess(new TResult(images)));
        } catch (IOException e) {
            new Handler(Looper.getMainLooper()).post(() -> listener.takeFail(null, e.getMessage()));
        }
    }
}
