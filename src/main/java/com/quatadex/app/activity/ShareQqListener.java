/*
 * Shares the stored link through QQ from the share dialog, then closes the dialog. onClick sends
 * the tap into SingleClickAspect with a ShareQqListenerClosure holding {this, view, JoinPoint};
 * when the aspect proceeds, the closure calls handleOnClick. The activity, link, bitmap and dialog
 * come from MyQRCodeActivity.showShareDialog and are fixed for the listener's life.
 */
package com.quatadex.app.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import cn.leo.click.SingleClickAspect;
import cn.sharesdk.tencent.qq.QQ;

import com.quatadex.app.util.ShareUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareQqListener implements View.OnClickListener {
    /**
     * Set by the static block before any tap; onClick needs it to build the JoinPoint.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    final MyQRCodeActivity activity;
    final Bitmap bitmap;
    final String shareLink;
    final Dialog dialog;

    ShareQqListener(MyQRCodeActivity activity, String shareLink, Bitmap bitmap, Dialog dialog) {
        this.activity = activity;
        this.shareLink = shareLink;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    static {
        initClickPoint();
    }

    private static void initClickPoint() {
        Factory factory = new Factory("MyQRCodeActivity.java", ShareQqListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.MyQRCodeActivity$4", "android.view.View", "v", "", "void"), 211);
    }

    /**
     * Sends fixed title and description text with the link and the stored bitmap, passing null for
     * the image URL and the last two arguments; the dialog is dismissed right after the share call
     * returns.
     */
    static final void handleOnClick(ShareQqListener this_, View v, JoinPoint jp) {
        ShareUtils.getInstance(this_.activity.mActivity).shareToQQ(QQ.NAME, "蓝鲸分享链接", "【蓝鲸商城】\n一个可以寄卖的商城", this_.shareLink, null, this_.bitmap, null, null);
        this_.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(clickPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArray = {this, v, jp};
            aspectOf.aroundJoinPoint(new ShareQqListenerClosure(objArray).linkClosureAndJoinPoint(69648));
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
