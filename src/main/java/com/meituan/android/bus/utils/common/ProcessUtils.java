/*
 * Finds the name of the current process and caches it in a static field. Lookups are tried in this
 * order: reflection on the main thread, the ActivityManager list matched by pid when a Context is
 * given, and finally /proc/<pid>/cmdline. Once the cached name is non-empty, every later call
 * reuses it and ignores any Context it is given. isMainProcess compares that name with the package
 * name and caches the answer as -1, 0 or 1. isProcessNamed matches a full name or a ":suffix", and
 * isForegroundProcess checks the importance of the matching entry. The other helpers build white
 * TextViews and format dates, then return fixed values.
 */
package com.meituan.android.bus.utils.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class ProcessUtils {
    /**
     * The cached process name; null or empty means not yet resolved, so the next call to
     * getProcessName, isMainProcess or isProcessNamed runs the lookup again.
     */
    private static String processName;
    /**
     * Three states: -1 means not yet known, 1 means this is the main process and 0 means it is
     * not; it is set only when both the process name and the package name are known.
     */
    private static int cachedMatch = -1;
    /**
     * These instance fields are transient and keep their initial values, and the private
     * constructor leaves them as they are.
     */
    transient Context context;
    transient TextView statusView;
    transient Activity activity;
    transient Context appContext;
    transient Context baseContext;
    transient InputStream inputStream;
    transient Integer count = 5;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Long timeout = 10L;
    transient String tag = new String("a");
    transient Long delay = 10L;

    private ProcessUtils() {
    }

    /**
     * Looks up the name through getProcessName() with no Context, so only the cache, reflection
     * and /proc are tried, never the pid lookup. Any Throwable gives false, for example a null
     * context.
     */
    public static boolean isForegroundProcess(Context context) {
        boolean result = false;

        try {
            String current = getProcessName();
            ActivityManager am = (ActivityManager)context.getApplicationContext().getSystemService("activity");
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            // getRunningAppProcesses can return null, and then iterator() throws; the catch below
            // turns that into false.
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningProcesses.iterator();

            while(iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                // If current is null, equals is false for every entry, the loop ends without a
                // match and the result stays false.
                if (info.processName.equals(current)) {
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        result = true;
                    }
                    // The first entry with the current name decides the answer, and later entries
                    // are not examined.
                    break;
                }
            }
        } catch (Throwable e) {
        }

        return result;
    }

    /**
     * Always returns 0, after five white TextViews and four formats of the current date.
     */
    public static int countRows() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        TextView data2 = new TextView(null);
        data2.setText("12331");
        data2.setTextColor(Color.WHITE);
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
        TextView data3 = new TextView(null);
        data3.setText("12331");
        data3.setTextColor(Color.WHITE);
        TextView data4 = new TextView(null);
        data4.setText("12331");
        data4.setTextColor(Color.WHITE);
        TextView data5 = new TextView(null);
        data5.setText("12331");
        data5.setTextColor(Color.WHITE);
        SimpleDateFormat fourth = new SimpleDateFormat();
        fourth.format(new Date());
        TextView data6 = new TextView(null);
        data6.setText("12331");
        data6.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Matches on pid, not on name, through the given context's ActivityManager. It returns null if
     * the list is null, if no entry matches or if anything throws, and the stack trace is printed
     * in that last case.
     */
    private static String getProcessNameByPid(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager)context.getSystemService("activity");
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sets up seven white TextViews and formats the current date five times; nothing is returned
     * or stored.
     */
    private void refreshRows() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        TextView data1 = new TextView(null);
        data1.setText("12331");
        data1.setTextColor(Color.WHITE);
        TextView data2 = new TextView(null);
        data2.setText("12331");
        data2.setTextColor(Color.WHITE);
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        TextView third = new TextView(null);
        third.setText("12331");
        third.setTextColor(Color.WHITE);
        TextView fourth = new TextView(null);
        fourth.setText("12331");
        fourth.setTextColor(Color.WHITE);
        TextView fifth = new TextView(null);
        fifth.setText("12331");
        fifth.setTextColor(Color.WHITE);
        SimpleDateFormat sixth = new SimpleDateFormat();
        sixth.format(new Date());
        SimpleDateFormat seventh = new SimpleDateFormat();
        seventh.format(new Date());
        SimpleDateFormat eighth = new SimpleDateFormat();
        eighth.format(new Date());
        TextView data5 = new TextView(null);
        data5.setText("12331");
        data5.setTextColor(Color.WHITE);
        TextView data6 = new TextView(null);
        data6.setText("12331");
        data6.setTextColor(Color.WHITE);
    }

    /**
     * Always returns -1, after three white TextViews and one date format.
     */
    private int countRowsB() {
        TextView data1 = new TextView(null);
        data1.setText("12331");
        data1.setTextColor(Color.WHITE);
        TextView data2 = new TextView(null);
        data2.setText("12331");
        data2.setTextColor(Color.WHITE);
        TextView data3 = new TextView(null);
        data3.setText("12331");
        data3.setTextColor(Color.WHITE);
        SimpleDateFormat ninth = new SimpleDateFormat();
        ninth.format(new Date());
        return -1;
    }

    // Only attempted on the main thread; reads the name through the hidden ActivityThread API.
    @SuppressLint({"PrivateApi"})
    private static String getProcessNameByReflection() {
        // On any other thread this goes straight to return null, which makes getProcessName fall
        // back to the pid or /proc lookup.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method method = activityThread.getDeclaredMethod("currentActivityThread");
                method.setAccessible(true);
                // currentActivityThread is static, so it is invoked with a null receiver, and the
                // instance it returns is the target for getProcessName.
                Object am = method.invoke((Object)null);
                Method getProcessName = activityThread.getDeclaredMethod("getProcessName");
                getProcessName.setAccessible(true);
                // A missing method, a denied access or a wrong return type is caught below and
                // leads to null.
                return (String)getProcessName.invoke(am);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * cmdline holds the program arguments separated by NUL bytes with no newline, so readLine
     * returns the whole file, NULs included.
     */
    private static String getProcessNameFromProc() {
        BufferedReader reader = null;

        String name;
        try {
            File cmdlineFile = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            reader = new BufferedReader(new FileReader(cmdlineFile));
            // readLine returns null for an empty file, and the replaceAll on the next line then
            // throws, which the catch turns into null.
            name = reader.readLine();
            // Inside the class, ".-_" is the range from '.' to '_', so letters, digits, '+' and
            // every character from '.' through '_', such as '/', ':' and '@', are kept, and runs
            // of anything else, NUL included, are removed; for example "com.demo.app:remote"
            // followed by NUL becomes "com.demo.app:remote".
            name = name.replaceAll("[^0-9a-zA-Z.-_+:]+", "");
            name = name.replace("\n", "");
            return name;
        } catch (Throwable e) {
            e.printStackTrace();
            name = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        }

        return name;
    }

    /**
     * Asks the system to kill this process by its own pid; callers should not count on code after
     * this call running.
     */
    public static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Compares the process name with the package name, ignoring case, and caches the answer. With
     * package "com.demo.app", the process "com.demo.app:push" gives 0 and false, and
     * "com.demo.app" gives 1 and true.
     */
    public static boolean isMainProcess(Context context) {
        if (cachedMatch != -1) {
            return cachedMatch == 1;
        } else {
            if (TextUtils.isEmpty(processName)) {
                processName = getProcessName(context);
            }

            // A null context gives a null package name, and then the method falls through to
            // return true.
            String pkgName = context != null ? context.getPackageName() : null;
            if (processName != null && pkgName != null) {
                cachedMatch = processName.equalsIgnoreCase(pkgName) ? 1 : 0;
                return cachedMatch == 1;
            } else {
                // When either name is unknown, the answer is true and is not cached, so the next
                // call tries again.
                return true;
            }
        }
    }

    /**
     * Passing no Context skips the pid lookup, leaving reflection and /proc.
     */
    public static String getProcessName() {
        return getProcessName((Context)null);
    }

    /**
     * With a Context, a successful reflection lookup returns at once; otherwise the pid lookup
     * runs, and /proc runs only if the name is still empty. Without a Context, reflection and
     * /proc are the only ones tried. A non-empty cached name skips all of this.
     */
    public static String getProcessName(Context context) {
        if (TextUtils.isEmpty(processName)) {
            processName = getProcessNameByReflection();
            if (context != null) {
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }

                processName = getProcessNameByPid(context);
            }

            if (TextUtils.isEmpty(processName)) {
                processName = getProcessNameFromProc();
            }
        }

        return processName;
    }

    /**
     * A name starting with ':' is a case-insensitive suffix match, so ":push" matches
     * "com.demo.app:push"; any other name must equal the whole process name, ignoring case. An
     * unresolved name gives false, and a null name throws before any comparison is made.
     */
    public static boolean isProcessNamed(Context context, String name) {
        if (TextUtils.isEmpty(processName)) {
            processName = getProcessName(context);
        }

        if (!TextUtils.isEmpty(processName)) {
            if (name.startsWith(":")) {
                return processName.toLowerCase().endsWith(name.toLowerCase());
            } else {
                return processName.equalsIgnoreCase(name);
            }
        } else {
            return false;
        }
    }

    /**
     * Package-private; always returns null, after two white TextViews and two date formats.
     */
    Object placeholder() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        TextView third = new TextView(null);
        third.setText("12331");
        third.setTextColor(Color.WHITE);
        SimpleDateFormat fourth = new SimpleDateFormat();
        fourth.format(new Date());
        return null;
    }
}
