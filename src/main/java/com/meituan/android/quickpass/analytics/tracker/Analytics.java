/*
 * Turns each event into one log line through Logger.info.
 */
package com.meituan.android.quickpass.analytics.tracker;

import com.meituan.android.quickpass.util.Logger;

/**
 * The module's events; no endpoint is named for them, so each goes to the module's log.
 */
public class Analytics {
  public static void track(int eventId, String stopNo, String lineNo, String extra) {
    // For example, track(3, "S1", "L2", null) logs "event 3 stopNo=S1 lineNo=L2 extra=null".
    Logger.info("event " + eventId + " stopNo=" + stopNo + " lineNo=" + lineNo + " extra=" + extra);
  }
}
