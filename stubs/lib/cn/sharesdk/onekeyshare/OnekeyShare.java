/* Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare.OnekeyShare), which the registry does not serve:
   with no network or client apps nothing can be shared, so show() reports onCancel to the callback. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, String> params = new HashMap<>();
    private PlatformActionListener callback;

    public void setTitle(String s) { params.put("title", s); }

    public void setTitleUrl(String s) { params.put("titleUrl", s); }

    public void setImageUrl(String s) { params.put("imageUrl", s); }

    public void setUrl(String s) { params.put("url", s); }

    public void setSite(String s) { params.put("site", s); }

    public void setSiteUrl(String s) { params.put("siteUrl", s); }

    public void setText(String s) { params.put("text", s); }

    public void setCallback(PlatformActionListener l) { callback = l; }

    /**
     * The context and every parameter set are ignored; unlike the library, no share menu is shown.
     */
    public void show(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onCancel(null, Platform.ACTION_SHARE);
        });
    }
}
