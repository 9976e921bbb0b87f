package com.meituan.android.bus.external.web;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The debug switch: key "i_test" in prefs "bus_debug_config", which the debug settings screen writes,
 * with the back-end test address (key "api_test") beside it.
 */
public class DebugConfig {
    public static final String PREFS_NAME = "bus_debug_config";
    public static final String KEY_DEBUG = "i_test";
    public static final String KEY_API_TEST = "api_test";
    private final SharedPreferences prefs;

    private DebugConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Reads the prefs of the given context's application each time, so a changed switch counts at once. */
    public static DebugConfig getInstance(Context context) {
        return new DebugConfig(context);
    }

    public boolean isDebugEnabled() {
        return prefs.getBoolean(KEY_DEBUG, false);
    }

    /** The back-end test address that replaces the hosts when set; "" when not. */
    public String getApiTest() {
        return prefs.getString(KEY_API_TEST, "");
    }
}
