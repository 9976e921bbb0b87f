/*
 * Static helpers the web container uses to ask Android about the app's state. They check
 * foreground state from the running processes, whether an activity is still usable, and whether a
 * connected network exists. They also unwrap an intent's extras and read a whole file into memory.
 * Every helper is independent and stateless. Failure or missing system services resolve to a fixed
 * answer (background, unavailable, null) instead of an exception.
 */
package com.meituan.android.bus.external.web.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * App, activity, network and file checks of the web container.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** True unless a process of this app runs in the foreground. */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or process list falls through to "background".
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The process name must equal the package name exactly, so only the main process
                // counts. For example, a foreground "pkg:remote" process does not make the app
                // foreground.
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && info.processName.equals(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isActivityActive(Activity activity) {
        // A finishing activity counts as inactive even while it is still on screen.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isNetworkUnavailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, no active network, or a network that is still connecting all
        // count as unavailable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    /** The intent's extras as the web page's parameters; null when it has none. */
    public static Bundle toBundle(Intent intent) {
        return intent == null ? null : intent.getExtras();
    }

    /** The file's bytes, or null when it can't be read. */
    public static byte[] readFileBytes(String path) {
        // The stream is closed even when reading fails. A missing or unreadable file gives null,
        // while an empty file gives a zero-length array.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The file is read in 8 KB chunks, but the whole file ends up in memory.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
