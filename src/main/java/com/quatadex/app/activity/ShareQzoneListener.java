/*
 * Shares the stored link to QZone from the share dialog, then closes the dialog. onClick hands a
 * ShareQzoneListenerClosure holding {this, view, JoinPoint} to SingleClickAspect; when the aspect
 * proceeds, the closure calls handleOnClick. The activity, link, bitmap and dialog are supplied by
 * MyQRCodeActivity.showShareDialog and do not change afterwards.
 */
package com.quatadex.app.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import cn.leo.click.SingleClickAspect;
import cn.sharesdk.tencent.qzone.QZone;

import com.quatadex.app.Constants;
import com.quatadex.app.util.ShareUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareQzoneListener implements View.OnClickListener {
    /**
     * Set once by the static block so that onClick can build its JoinPoint on the first tap.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    final MyQRCodeActivity activity;
    final Bitmap bitmap;
    final String shareLink;
    final Dialog dialog;

    ShareQzoneListener(MyQRCodeActivity activity, String shareLink, Bitmap bitmap, Dialog dialog) {
        this.activity = activity;
        this.shareLink = shareLink;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    static {
        initClickPoint();
    }

    private static void initClickPoint() {
        Factory factory = new Factory("MyQRCodeActivity.java", ShareQzoneListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.MyQRCodeActivity$5", "android.view.View", "v", "", "void"), 219);
    }

    /**
     * Goes through shareToQQ with the QZone platform name; unlike the QQ listener it also passes
     * Constants.imgUrl as the image URL, next to the fixed text, the link and the stored bitmap.
     * The dialog closes after the call returns.
     */
    static final void handleOnClick(ShareQzoneListener this_, View v, JoinPoint jp) {
        ShareUtils.getInstance(this_.activity.mActivity).shareToQQ(QZone.NAME, "蓝鲸分享链接", "【蓝鲸商城】\n一个可以寄卖的商城", this_.shareLink, Constants.imgUrl, this_.bitmap, null, null);
        this_.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(clickPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArray = {this, v, jp};
            aspectOf.aroundJoinPoint(new ShareQzoneListenerClosure(objArray).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws thr as is, checked or not, through an unchecked cast to the erased type T.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }
}
