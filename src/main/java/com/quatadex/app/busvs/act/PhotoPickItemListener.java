/*
 * Handles a choice in the photo action sheet: taking a picture or picking one from the gallery
 * through the activity's TakePhoto. Each item click is wrapped in an AspectJ join point and passed
 * to SingleClickAspect with a PhotoItemClosure, whose run method calls onItemClickBody. The body
 * prepares the capture file, starts the chosen source with compression enabled and dismisses the
 * sheet. The picked photo comes back through the activity's take callbacks.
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
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class PhotoPickItemListener implements OnOperItemClickL{

    /**
     * Holds what showPhoneDialog passed in; the file name fixes the capture path for this sheet.
     */
    final BsCompleteBankActivity activity;
    final String fileName;
    final String[] items;
    final ActionSheetDialog dialog;

    PhotoPickItemListener(BsCompleteBankActivity activity, String fileName, String[] items, ActionSheetDialog dialog) {
        this.activity = activity;
        this.fileName = fileName;
        this.items = items;
        this.dialog = dialog;
    }

    /**
     * Built once when the class loads and reused for every item click.
     */
    private  static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory( "BsCompleteBankActivity.java",
                PhotoPickItemListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1","onOperItemClick","com.quatadex.app.busvs.act.BsCompleteBankActivity$3",
                        "android.widget.AdapterView:android.view.View:int:long","parent:view:position:id","","void"),
                499);
    }
    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id){
        try {
            // The position and id are boxed to serve as join point arguments.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The state order here must match how PhotoItemClosure.run unpacks it: listener,
            // parent, view, position, id, join point.
            ProceedingJoinPoint proceedingJoinPoint = new PhotoItemClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).
                    linkClosureAndJoinPoint(69648);
            aspectOf.aroundJoinPoint(proceedingJoinPoint);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 拍照或从相册选取一张图片
    static final void onItemClickBody(PhotoPickItemListener listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        // The capture path is /hmapp/ plus the timestamp and .jpg under external storage; the
        // parent directories are created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/hmapp/" + listener.fileName + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // The choice is made by item text rather than position, so any item containing "拍照"
        // captures a photo and every other item opens the gallery.
        if (listener.items[position].contains("拍照")) {
            CompressConfig config = new CompressConfig.Builder().create();
            listener.activity.getTakePhoto().onEnableCompress(config, true);
            listener.activity.getTakePhoto().onPickFromCapture(imageUri);
        } else {
            CompressConfig config = new CompressConfig.Builder().create();
            listener.activity.getTakePhoto().onEnableCompress(config, true);
            // Only the capture branch uses imageUri; the gallery branch limits the pick to one
            // image.
            listener.activity.getTakePhoto().onPickMultiple(1);
        }
        listener.dialog.dismiss();
    }

    // 不声明即抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
