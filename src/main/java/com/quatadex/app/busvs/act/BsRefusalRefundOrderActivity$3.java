/*
 * Handles a choice in the photo-source action sheet opened by
 * BsRefusalRefundOrderActivity.showPhoneDialog. onOperItemClick packs its arguments into a join
 * point and a BsRefusalRefundOrderActivity$3$AjcClosure1, and SingleClickAspect governs whether
 * that closure reaches onOperItemClickAdvice. The advice either starts a camera capture into a
 * file named after photoName or opens a multi-pick from the album, both through the activity's
 * TakePhoto with compression enabled. It then dismisses the sheet. The static join point is built
 * once, when the class loads.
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

class BsRefusalRefundOrderActivity$3
    implements OnOperItemClickL
{

    /**
     * Built once in the static block and shared by clicks on every instance.
     */
    private static JoinPoint.StaticPart ONITEM_CLICK_JP;
    /**
     * State from showPhoneDialog. The static advice has no this, so it reads these fields through
     * its listener argument.
     */
    final BsRefusalRefundOrderActivity activity;
    final ActionSheetDialog dialog;
    final String photoName;
    final String[] stringItems;

    // Join point of onOperItemClick, handed to SingleClickAspect
    private static void initJoinPoints()
    {
        Factory factory = new Factory("BsRefusalRefundOrderActivity.java", BsRefusalRefundOrderActivity$3.class);
        ONITEM_CLICK_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOperItemClick", "com.quatadex.app.busvs.act.BsRefusalRefundOrderActivity$3", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 204);
    }

    static final void onOperItemClickAdvice(BsRefusalRefundOrderActivity$3 listener, AdapterView<?> parent, View view, int position, long id, JoinPoint joinPoint)
    {
        // The capture target is <external storage>/hmapp/<photoName>.jpg, and its folder is
        // created if absent. Both branches build the file and Uri, but only capture uses them.
        File savedir = new File(Environment.getExternalStorageDirectory(), "/hmapp/" + listener.photoName + ".jpg");
        if (!savedir.getParentFile().exists())
        {
            savedir.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(savedir);
        // The item text decides the action: an item containing this escaped text captures a photo,
        // and every other item picks from the album.
        if (listener.stringItems[position].contains("\u62CD\u7167"))
        {
            CompressConfig compressConfig = new CompressConfig.Builder().create();
            listener.activity.getTakePhoto().onEnableCompress(compressConfig, true);
            listener.activity.getTakePhoto().onPickFromCapture(imageUri);
        } else
        {
            CompressConfig compressConfig = new CompressConfig.Builder().create();
            listener.activity.getTakePhoto().onEnableCompress(compressConfig, true);
            // Picks up to 5 pictures at a time; the activity's takeSuccess still caps the strip at
            // 5 in total.
            listener.activity.getTakePhoto().onPickMultiple(5);
        }
        listener.dialog.dismiss();
    }

    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        try
        {
            // position and id are boxed so they fit the Object[] that the join point and closure
            // carry.
            JoinPoint joinPoint = Factory.makeJP(ONITEM_CLICK_JP, this, this, new Object[] {
                parent, view, Conversions.intObject(position), Conversions.longObject(id)
            });
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            singleClickAspect.aroundJoinPoint((new BsRefusalRefundOrderActivity$3$AjcClosure1(new Object[] {
                this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint
            })).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable thrown)
        {
            // Whatever the aspect or the advice throws passes on unchanged, since this listener
            // method declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    static
    {
        initJoinPoints();
    }

    BsRefusalRefundOrderActivity$3(BsRefusalRefundOrderActivity activity, String photoName, String[] stringItems, ActionSheetDialog dialog)
    {
        this.activity = activity;
        this.photoName = photoName;
        this.stringItems = stringItems;
        this.dialog = dialog;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so the
        // original throwable leaves as is and the declared return value is never produced.
        throw (T) thrown;
    }
}
