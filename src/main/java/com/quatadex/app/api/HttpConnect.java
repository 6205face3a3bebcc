/*
 * Uploads local images as multipart POST requests through OkHttpUtils, compressing each file with
 * CompressHelper first and passing the server response to the caller's StringCallback. Both static
 * upload methods use only the shared application context in mContent, so the fields set by the
 * constructors take no part in them. The single-image path shows a toast and sends nothing when
 * the file is missing. The multi-image path skips entries with empty paths and sends nothing for a
 * null or empty list.
 */
package com.quatadex.app.api;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.base.XFBaseFragment;
import com.quatadex.app.image.CompressHelper;
import com.quatadex.app.util.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

public class HttpConnect {


    private Activity mActivity;


    /**
     * Read once, when the class is first loaded; used for toasts and compression.
     */
    public static Context mContent = XFBaseApplication.getInstance();

    private Fragment fragment;


    public HttpConnect(XFBaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    public HttpConnect() {


    }

    public HttpConnect(XFBaseFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * 单图
     *
     * @param path
     * @param callback
     */

    public static void uploadImage(String path, final StringCallback callback) {
        File file = new File(path);
        // Returning here means the callback is never invoked, so the toast is the only sign of
        // failure.
        if (!file.exists()) {
            ToastUtils.getInstanc(mContent).showToast("文件不存在，请重新选择");
            return;
        }
        File file1 = CompressHelper.getDefault(mContent).compressToFile(file);
        String name = file1.getName();
        // The compressed copy is sent under field "image", together with a plain form parameter
        // "file"="image".
        OkHttpUtils.post().url("http://app.sample-host.example/index/center/uploadheadimg").addParams("file", "image").addFile("image", file1.getName(), file1).build().execute(callback);
    }


    /**
     * 多图
     *
     * @param images
     * @param callback
     */
    public static void uploadImages(List<ImageItem> images, StringCallback callback) {
        // For a null or empty list no request is built and the callback never fires.
        if (images != null && images.size() > 0) {
            PostFormBuilder builder = OkHttpUtils.post();
            builder.url("http://app.sample-host.example/index/center/uploadimg");
            builder.addParams("file", "image");
            for (int i = 0; i < images.size(); i++) {
                if (!TextUtils.isEmpty(images.get(i).path)) {
                    File file = new File(images.get(i).path);
                    File file2 = CompressHelper.getDefault(mContent).compressToFile(file);
                    // Every file shares the field name "image[]"; the filename part is the
                    // original file's name, while the bytes come from the compressed copy.
                    builder.addFile("image[]", file.getName(), file2);
                }
            }

            builder.build().execute(callback);
        }
    }

}
