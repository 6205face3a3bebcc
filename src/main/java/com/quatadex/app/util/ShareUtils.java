/*
 * Shares content through ShareSDK, either with the stock OnekeyShare dialog or by giving a filled
 * ShareParams straight to a platform looked up by name. Every method is static and reads the one
 * shared context field. getInstance overwrites that field on each call, so it must run first with
 * a live context. The singleton it returns holds no state of its own. Each share path initialises
 * MobSDK with that context before it builds parameters, and results come back through a
 * PlatformActionListener, falling back to defaultShareListner when the caller passes none.
 */
package com.quatadex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mob.MobSDK;

import java.util.HashMap;

/**
 * Static helpers for sharing through ShareSDK; every method uses the context kept by the latest
 * getInstance call.
 */
public class ShareUtils {
    /**
     * Built without a looper argument, so it is bound to the looper of the thread that initialises
     * this class. The default listener posts through it so its toasts run on that thread rather
     * than on the thread that delivers the SDK callback.
     */
    private static Handler mHandler = new Handler();
    /**
     * Monitor for the second, locked null check in getInstance.
     */
    private static Object mLock = new Object();
    /**
     * Static strong reference that the latest getInstance call replaces, so the last caller's
     * context wins for all later shares and toasts.
     */
    private static Context mContext;
    private static ShareUtils mInstance;

    /**
     * Each call stores the caller's context for the share methods, so call this before any share
     * method.
     */
    public static ShareUtils getInstance(Context context) {
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new ShareUtils();
                }
            }
        }
        // Assigned outside the lock and on every call, so the context is refreshed even when the
        // instance already exists.
        mContext = context;
        return mInstance;
    }

    /**
     * 使用默认的UI
     */
    private static void useDefaultGUI(String title, String text, String image, String url,
                                      PlatformActionListener callback) {
        // The SDK is initialised with the stored context on each call before the dialog is built.
        MobSDK.init(mContext);
        OnekeyShare oks = new OnekeyShare();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // 图片
        oks.setImageUrl(image);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text + "\n\u94fe\u63a5: " + url);
        // 设置自己的回调接口
        oks.setCallback(callback);
        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * Ignores the platform, action code and result data. Each callback only posts a fixed toast
     * that reads mContext when it runs, so it uses the context from the most recent getInstance
     * call.
     */
    public static PlatformActionListener defaultShareListner = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // Posting hands the toast to the handler's looper thread, whatever thread the callback
            // arrives on.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstanc(mContext).showToast("\u5206\u4eab\u6210\u529f");
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstanc(mContext).showToast("\u5206\u4eab\u5931\u8d25");
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstanc(mContext).showToast("\u5206\u4eab\u53d6\u6d88");
                }
            });
        }};

    /**
     * 微信分享
     *
     * @param platform  分享对象
     * @param shareType 分享类型
     * @param title     标题
     * @param text      文本
     * @param url       链接
     * @param image     图片
     * @param listener  回调
     */
    public static void shareToWechat(String platform, int shareType, String title, String text, String url, String image,
                              Bitmap bitmap, String imagePath, PlatformActionListener listener) {
        // The platform argument is a name that ShareSDK.getPlatform resolves, so one method serves
        // any platform that takes these parameters.
        MobSDK.init(mContext);
        // 使用自定义界面
        /** 分享图片时可使用以下参数：
         imagePath - 本地的图片路径
         imageUrl - 图片的网络路径
         imageData - 图片的位图数据
         */
        Platform.ShareParams sp = new Platform.ShareParams();
        // The share type is passed through unchanged; this method does not check it against the
        // image fields that are set.
        sp.setShareType(shareType);
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(url);
        // Image URL, bitmap and local path are each optional: null or empty strings and a null
        // bitmap leave that field unset, and more than one may be set together.
        if (!TextUtils.isEmpty(image)) {
            sp.setImageUrl(image);
        }
        if (bitmap != null) {
            sp.setImageData(bitmap);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            sp.setImagePath(imagePath);//确保SDcard下面存在此张图片
        }
        //调用指定平台的sdk执行分享
        Platform weChat = ShareSDK.getPlatform(platform);
        weChat.share(sp);
        // A null listener falls back to defaultShareListner, so every share ends with one of its
        // three toasts unless the caller supplies its own.
        if (listener != null) {
            weChat.setPlatformActionListener(listener); // 设置分享事件回调
        }else{
            weChat.setPlatformActionListener(defaultShareListner); // 设置分享事件回调
        }
    }

    /**
     * Same flow as shareToWechat, but the share type is fixed, titleUrl replaces url, and the text
     * is also sent as the comment.
     */
    public static void shareToQQ(String platform, String title, String text, String titleUrl, String image,
                              Bitmap bitmap, String imagePath, PlatformActionListener listener) {
        MobSDK.init(mContext);
        /** QQ平台参数设置
         QQ好友:QQ.NAME QQ空间:QZone.NAME
         分享图片时可使用以下参数：
         imagePath - 本地的图片路径
         imageUrl - 图片的网络路径
         imageData - 图片的位图数据
         */
        // 使用自定义界面
        Platform.ShareParams sp = new Platform.ShareParams();
        // Fixed value; unlike shareToWechat, callers cannot choose the share type here.
        sp.setShareType(4);
        sp.setTitle(title);
        sp.setText(text);
        sp.setTitleUrl(titleUrl);
        // The same text fills both the body and the comment field.
        sp.setComment(text);//我对此分享的评论（可选项）
        if (!TextUtils.isEmpty(image)) {
            sp.setImageUrl(image);
        }
        if (bitmap != null) {
            sp.setImageData(bitmap);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            sp.setImagePath(imagePath);//确保SDcard下面存在此张图片
        }
        //调用指定平台的sdk执行分享
        Platform weChat = ShareSDK.getPlatform(platform);
        weChat.share(sp);
        if (listener != null) {
            weChat.setPlatformActionListener(listener); // 设置分享事件回调
        }else{
            weChat.setPlatformActionListener(defaultShareListner); // 设置分享事件回调
        }
    }
}
