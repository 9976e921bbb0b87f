/*
 * Static access to one private SharedPreferences file. Subclasses such as SpStore and
 * PreferenceUtils reach the same file through prefs.
 */
package com.meituan.android.bus.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preference store (the tab cache, the splash ad). SpStore is the same store.
 */
public class SpUtils {

    /**
     * Renaming this would leave previously stored values behind in the old file.
     */
    private static final String NAME = "bus_sp";

    protected static SharedPreferences prefs(Context context) {
        // Android caches preferences per name, so every call reaches the same store.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background. A getString right after already sees the new
        // value in memory.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
