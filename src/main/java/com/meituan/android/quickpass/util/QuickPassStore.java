/*
 * Keeps the module's small pieces of persistent state in one private SharedPreferences file, which
 * is opened anew on each call.
 */
package com.meituan.android.quickpass.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The module's store on the device: the recent lines, the account flag and the device id that
 * the server keeps favourites and alerts under.
 */
public class QuickPassStore {
  private static final String NAME = "quickpass_store";
  private static final String KEY_BUS_LINES = "bus_lines";
  private static final String KEY_ACCOUNT_READY = "account_ready";
  private static final String KEY_UUID = "uuid";

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
  }

  /**
   * Gives the device its id on first use.
   */
  public static void init(Context context) {
    getUuid(context);
  }

  public static String getUuid(Context context) {
    // A random UUID is made and saved the first time, and the saved one is returned afterwards, so
    // the id lasts until the app's data is wiped.
    String uuid = prefs(context).getString(KEY_UUID, null);
    if (uuid == null) {
      uuid = UUID.randomUUID().toString();
      prefs(context).edit().putString(KEY_UUID, uuid).apply();
    }
    return uuid;
  }

  public static String getBusLines(Context context) {
    // An empty string means no lines were ever saved, or that they were cleared.
    return prefs(context).getString(KEY_BUS_LINES, "");
  }

  public static void saveBusLines(Context context, String json) {
    prefs(context).edit().putString(KEY_BUS_LINES, json).apply();
  }

  public static boolean isAccountReady(Context context) {
    return prefs(context).getBoolean(KEY_ACCOUNT_READY, false);
  }

  /**
   * Forgets the recent lines and the account flag; the device id stays.
   */
  public static void clear(Context context) {
    // Because the device id is kept, the server still finds this device's favourites and alerts
    // after a clear.
    prefs(context).edit().remove(KEY_BUS_LINES).remove(KEY_ACCOUNT_READY).apply();
  }
}
