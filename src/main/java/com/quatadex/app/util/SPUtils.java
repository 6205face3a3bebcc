/*
 * Keeps the login fields as strings in one private SharedPreferences file, read and written
 * through the shared sp helper. Every getter returns "" when its key is absent. Writes use apply,
 * which updates the in-memory values at once and writes to disk in the background, so a get right
 * after a set sees the new value.
 */
package com.quatadex.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Login state in the "quatadex" preferences: user id (openid), token, phone number, shop id, news status. */
public class SPUtils {
    public static final String FILE_NAME = "quatadex";
    private static final String OPENID = "openid";
    private static final String TOKEN = "token";
    private static final String PHONE_NO = "phoneNo";
    private static final String SHOPID = "shopid";
    private static final String NEWS_STATUS = "NewsStatus";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // One edit per value, so each setter is a separate write.
        sp(context).edit().putString(key, value).apply();
    }

    public static void setOpenid(Context context, String openid) {
        putString(context, OPENID, openid);
    }

    /** The logged-in user's id, "" when logged out. */
    public static String getOpenid(Context context) {
        return sp(context).getString(OPENID, "");
    }

    public static void setToken(Context context, String token) {
        putString(context, TOKEN, token);
    }

    public static String getToken(Context context) {
        return sp(context).getString(TOKEN, "");
    }

    public static void setPhoneNo(Context context, String phoneNo) {
        putString(context, PHONE_NO, phoneNo);
    }

    public static String getPhoneNo(Context context) {
        return sp(context).getString(PHONE_NO, "");
    }

    public static void setShopid(Context context, String shopid) {
        putString(context, SHOPID, shopid);
    }

    public static String getShopid(Context context) {
        return sp(context).getString(SHOPID, "");
    }

    /**
     * Only a setter exists here; the value is stored under its own key like the others.
     */
    public static void setNewsStatus(Context context, String status) {
        putString(context, NEWS_STATUS, status);
    }

    /** Logs out: forgets user id, token, phone number and shop id. */
    public static void clearUser(Context context) {
        // All four removals go in one edit, so they are applied together. The news status key is
        // not removed, so it survives a logout.
        sp(context).edit().remove(OPENID).remove(TOKEN).remove(PHONE_NO).remove(SHOPID).apply();
    }
}
