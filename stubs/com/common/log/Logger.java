package com.common.log;

import android.util.Log;

/**
 * Stand-in for the outside logging library that TrackerLog calls: writes the message, formatted
 * with its arguments when there are any, to the Android log.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String msg, Object... args) {
        Log.d("Logger", args == null || args.length == 0 ? msg : String.format(msg, args));
    }
}
