/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, with string reads
 * and writes.
 */
package com.mirivel.ojajd.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名字打开的一份 SharedPreferences
 */
public class SharedPrefs {

    private final SharedPreferences preferences;

    public SharedPrefs(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply makes the value visible to getString at once but writes it to disk in the
        // background.
        preferences.edit().putString(key, value).apply();
    }
}
