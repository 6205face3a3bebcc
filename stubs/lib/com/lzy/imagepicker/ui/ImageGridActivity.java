/* Stand-in for ImagePicker 0.6.x's photo grid (com.lzy.imagepicker.ui.ImageGridActivity), which the
   registry does not serve: there is no gallery here, so the one "photo" it offers is a plain picture it
   writes to the cache, returned as the picked item with RESULT_CODE_ITEMS. */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageItem item = new ImageItem();
        item.name = "photo_" + System.currentTimeMillis() + ".jpg";
        File file = new File(getCacheDir(), item.name);
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF4F8A8B);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            item.path = file.getAbsolutePath();
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
