/* Stand-in for ShareSDK (cn.sharesdk.framework.Platform), which the registry does not serve.
   There is no network or client app here: share() prints what it hands on ("[share] <platform>: title link") and reports onCancel; showUser() answers onComplete with
   an openid derived from this device (a UUID made once and kept in SharedPreferences "mob_standin"). */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    protected Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void share(ShareParams params) {
        Object link = params.params.containsKey("url") ? params.params.get("url") : params.params.get("titleUrl");
        System.out.println("[share] " + name + ": " + params.params.get("title") + " " + link);
        main.post(() -> {
            if (listener != null) listener.onCancel(this, ACTION_SHARE);
        });
    }

    /**
     * The account argument is ignored here; ShareSDK uses it to choose whose profile to fetch,
     * with null meaning the signed-in user.
     */
    public void showUser(String account) {
        main.post(() -> {
            Context ctx = MobSDK.getContext() != null ? MobSDK.getContext() : ShareSDK.activity;
            SharedPreferences sp = ctx.getSharedPreferences("mob_standin", Context.MODE_PRIVATE);
            String key = name + "_openid";
            String openid = sp.getString(key, null);
            if (openid == null) {
                openid = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(key, openid).apply();
            }
            // Only openid and userID reach the db in this stub, whereas after authorisation
            // ShareSDK's PlatformDb also holds the access token.
            db.put("openid", openid);
            db.put("userID", openid);
            HashMap<String, Object> res = new HashMap<>();
            res.put("openid", openid);
            if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, res);
        });
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int type) { params.put("shareType", type); }

        public void setTitle(String s) { params.put("title", s); }

        public void setText(String s) { params.put("text", s); }

        public void setUrl(String s) { params.put("url", s); }

        public void setTitleUrl(String s) { params.put("titleUrl", s); }

        public void setComment(String s) { params.put("comment", s); }

        public void setImageUrl(String s) { params.put("imageUrl", s); }

        public void setImagePath(String s) { params.put("imagePath", s); }

        public void setImageData(Bitmap b) { params.put("imageData", b); }
    }
}
