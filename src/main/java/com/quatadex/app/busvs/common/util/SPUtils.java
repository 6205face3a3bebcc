/*
 * Stores and reads single values in the shared preferences file. The typed SharedPreferences call
 * is chosen from the runtime type of the value on put and of the default on get.
 */
package com.quatadex.app.busvs.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed get/put over the "quatadex" preferences, the same file as util.SPUtils. */
public class SPUtils {
    public static final String FILE_NAME = com.quatadex.app.util.SPUtils.FILE_NAME;

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) editor.putInt(key, (Integer) object);
        else if (object instanceof Boolean) editor.putBoolean(key, (Boolean) object);
        else if (object instanceof Float) editor.putFloat(key, (Float) object);
        else if (object instanceof Long) editor.putLong(key, (Long) object);
        else editor.putString(key, object == null ? null : object.toString());
        // apply writes to disk in the background; a get made right after still sees the new value.
        editor.apply();
    }

    /** Value stored under key, read with the type of defaultObject. */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Reading a key stored with another type throws ClassCastException, so the default must
        // match the type used on put. For example, a Double stored by put reads back only with a
        // String default.
        if (defaultObject instanceof Integer) return sp.getInt(key, (Integer) defaultObject);
        if (defaultObject instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultObject);
        if (defaultObject instanceof Float) return sp.getFloat(key, (Float) defaultObject);
        if (defaultObject instanceof Long) return sp.getLong(key, (Long) defaultObject);
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
