/*
 * Adds key removal to SpUtils. It works on the same "bus_sp" file through the inherited static
 * prefs.
 */
package com.meituan.android.bus.utils.helper;

import android.content.Context;

import com.meituan.android.bus.utils.common.SpUtils;

/**
 * The app's preference store of SpUtils under the name that the debug screens use.
 */
public class PreferenceUtils extends SpUtils {

    public static void remove(Context context, String key) {
        // Removal is applied in the background, like SpUtils.putString.
        prefs(context).edit().remove(key).apply();
    }
}
