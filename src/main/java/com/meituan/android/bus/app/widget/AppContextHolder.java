/*
 * Keeps one static Context, set at start through setContext, for code with no context of its own;
 * getAppContext prefers that context's application context.
 */
package com.meituan.android.bus.app.widget;

import android.content.Context;

/**
 * Holds the context that the application hands over at start, for code that has none of its own.
 */
public final class AppContextHolder {

    private static Context context;

    private AppContextHolder() {
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Throws NullPointerException when setContext has not run yet; otherwise it falls back to the
     * stored context if that context reports no application context.
     */
    public static Context getAppContext() {
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
