/* Stand-in for TakePhoto 4.x (com.jph.takephoto.app.TakePhotoImpl), which the registry does not serve:
   camera and gallery are devices that are not here, so every pick reports takeCancel() on the main looper. */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;

public class TakePhotoImpl implements TakePhoto {
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        cancel();
    }

    @Override
    public void onPickMultiple(int limit) {
        cancel();
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void cancel() {
        new Handler(Looper.getMainLooper()).post(listener::takeCancel);
    }
}
