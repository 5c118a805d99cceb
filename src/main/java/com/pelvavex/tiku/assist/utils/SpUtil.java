/*
 * Reads and writes one private preferences file and picks the typed SharedPreferences call from
 * the runtime type of the stored value, or of the default when reading.
 */
package com.pelvavex.tiku.assist.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类，按默认值或存入值的类型读写
 */
public class SpUtil {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            //字符串或null
            editor.putString(key, (String) object);
        }
        // apply writes to disk in the background, so put returns before the value is persisted,
        // though reads in this process see it at once.
        editor.apply();
    }

    /**
     * Any default that is not Boolean or Integer, null included, is read back as a String; for
     * example, get(ctx, "k", 0) returns an Integer, while get(ctx, "k", null) returns a String or
     * null.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static void removeValueByKey(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
