/*
 * A single SharedPreferences file named share_data stores app-wide values. get picks the read
 * method from the type of the default value, and put picks the write method from the type of the
 * value. Boolean and Long are stored natively, and everything else is stored as a string.
 */
package com.mirivel.ojajd.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级键值存储，值的类型按默认值 / 写入值判断
 */
public class SharePreferenceUtils {

    /**
     * Stays null until initSharePreference runs; any get, put or remove before that throws
     * NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void initSharePreference(Context context) {
        preferences = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /**
     * An Integer default is read as a string, so get("k", 5) returns a String such as "5", not an
     * Integer. A key stored under a different type makes SharedPreferences throw
     * ClassCastException.
     */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as a string, including Integer. So put("k", 5) stores "5",
            // which get must then read with a string or non-Boolean, non-Long default.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk asynchronously; the in-memory value is visible to get immediately.
        editor.apply();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
