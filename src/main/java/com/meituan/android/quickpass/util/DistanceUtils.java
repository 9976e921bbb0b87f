/*
 * Formats metres for display, switching to kilometres with one decimal from 1000 upward.
 */
package com.meituan.android.quickpass.util;

import java.util.Locale;

public class DistanceUtils {
  /**
   * 350 gives "350m", 1280 gives "1.3km".
   */
  public static String format(int meters) {
    return meters < 1000 ? meters + "m" : String.format(Locale.US, "%.1fkm", meters / 1000f);
  }
}
