/*
 * Sends the module's messages to Logcat at debug, info or error level.
 */
package com.meituan.android.quickpass.util;

import android.util.Log;

/**
 * The module's log, under one tag.
 */
public class Logger {
  private static final String TAG = "quickpass";

  public static void log(String msg) {
    // String.valueOf logs a null message as the text null, instead of passing null to Log.
    Log.d(TAG, String.valueOf(msg));
  }

  public static void info(String msg) {
    Log.i(TAG, String.valueOf(msg));
  }

  public static void error(String msg) {
    Log.e(TAG, String.valueOf(msg));
  }

  public static void error(Throwable t) {
    Log.e(TAG, Log.getStackTraceString(t));
  }
}
