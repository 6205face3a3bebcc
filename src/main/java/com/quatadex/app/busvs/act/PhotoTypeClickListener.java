/*
 * Handles a choice in the photo-source action sheet that UserSuggestionActivity builds.
 * onOperItemClick packs the call's arguments into a PhotoTypeClickAspectClosure and hands it to
 * SingleClickAspect's around advice. When the advice proceeds, handlePhotoTypeClick starts either
 * a camera capture or a multi-image gallery pick through the activity's TakePhoto, then dismisses
 * the sheet. The static join-point metadata is built once, when the class loads.
 */
package com.quatadex.app.busvs.act;

import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import cn.leo.click.SingleClickAspect;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jph.takephoto.compress.CompressConfig;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class PhotoTypeClickListener implements OnOperItemClickL {

    final UserSuggestionActivity activity;
    final String fileName;
    final String[] payTitles;
    final ActionSheetDialog dialog;

    PhotoTypeClickListener(UserSuggestionActivity activity, String fileName, String[] payTitles, ActionSheetDialog dialog) {
        this.activity = activity;
        this.fileName = fileName;
        this.payTitles = payTitles;
        this.dialog = dialog;
    }

    /**
     * Shared by all instances; it is set once in the static initializer and reused to build each
     * click's join point.
     */
    private static JoinPoint.StaticPart photoClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("UserSuggestionActivity.java", PhotoTypeClickListener.class);
        photoClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOperItemClick", "com.quatadex.app.busvs.act.UserSuggestionActivity$3", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 293);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            PhotoTypeClickAspectClosure collectClosure = new PhotoTypeClickAspectClosure(new Object[]{this,
                    parent, view, Conversions.intObject(position), Conversions.longObject(id), Factory.makeJP(photoClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)})});
            // linkClosureAndJoinPoint returns a join point tied to this closure, so if the advice
            // proceeds it calls the closure's run and through it handlePhotoTypeClick.
            SingleClickAspect.aspectOf().aroundJoinPoint(collectClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws without wrapping it, checked exceptions
            // included.
            throw rethrow(throwable);
        }
    }


    static final void handlePhotoTypeClick(PhotoTypeClickListener photoTypeClickListener, AdapterView<?> parent, View view, int position, long id, JoinPoint joinPoint) {
        // The target is external storage /hmapp/<fileName>.jpg, and its folder is created on first
        // use; only the camera branch uses this URI.
        File file = new File(Environment.getExternalStorageDirectory(), "/hmapp/" + photoTypeClickListener.fileName + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Position must index payTitles; with the titles from showPhotoDialog, position 0 ("点击拍照")
        // captures from the camera and position 1 ("相册获取") opens a gallery pick of up to 5 images.
        if (photoTypeClickListener.payTitles[position].contains("拍照")) {
            CompressConfig config = new CompressConfig.Builder().create();
            photoTypeClickListener.activity.getTakePhoto().onEnableCompress(config, true);
            photoTypeClickListener.activity.getTakePhoto().onPickFromCapture(imageUri);
        } else {
            CompressConfig config = new CompressConfig.Builder().create();
            photoTypeClickListener.activity.getTakePhoto().onEnableCompress(config, true);
            photoTypeClickListener.activity.getTakePhoto().onPickMultiple(5);
        }
        photoTypeClickListener.dialog.dismiss();
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
