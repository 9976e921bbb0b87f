/*
 * Stores string key/value pairs for the web bridge in one private SharedPreferences file named by
 * PREFS_NAME, using four static methods that write, read, remove and clear entries. Each of these
 * methods opens the file from the Context passed to it on every call. When that Context is null,
 * it does nothing, or returns an empty string in the case of a read. Writes go through apply(), so
 * the in-memory map updates at once and the disk write follows in the background with no success
 * result. The other members build local TextViews and formatted dates and return fixed values,
 * without touching the stored preferences.
 */
package com.meituan.android.bus.external.web.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * JS 往 APP 存值工具，存在sp中
 */
public final class JsBridgeStorage {
    transient Button actionButton;
    transient Activity stashedActivity;
    transient Long maxAgeMillis = 10L;
    /**
     * new String makes an object distinct from the literal. Comparing keyPrefix, lastKey,
     * lastValue, namespace, cookieKey or tokenKey to "a" with == gives false, while equals gives
     * true.
     */
    transient String keyPrefix = new String("a");
    transient Activity ownerActivity;
    transient TextView summaryView;
    transient Context hostContext;
    transient InputStream payloadStream;
    transient Activity resumedActivity;
    transient String lastKey = new String("a");
    transient TextView messageView;
    transient String lastValue = new String("a");
    transient Context sharedContext;
    transient String namespace = new String("a");
    transient Integer version = 5;
    /**
     * The one file name used by all four storage methods. Changing it points them at a new, empty
     * file, and entries written under the old name stay in the old file, unreachable from here.
     */
    private static final String PREFS_NAME = "jsbridge_storage";
    transient Long ttlMillis = 10L;
    transient String cookieKey = new String("a");
    transient String tokenKey = new String("a");

    /**
     * Because the constructor is private, outside code cannot create an instance and reaches
     * storage only through the public static methods.
     */
    private JsBridgeStorage() {

    }

    /**
     * Each new SimpleDateFormat() uses the default pattern for the default locale, and its
     * formatted string is dropped. Like the local label, nothing here changes a field.
     */
    private void touchDateViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns null whenever it completes, so any caller must handle a null result. The label it
     * builds is local and goes away when the method returns.
     */
    public static Object buildEmptyPayload() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        return null;
    }

    /**
     * The four labels and three formatted dates are all locals. The result is null whenever the
     * method completes.
     */
    private static Object createDatePayload() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        return null;
    }

    /**
     * Package-private. The six labels and three formatted dates are locals, and null is returned
     * whenever the method completes.
     */
    static Object createSamplePayload() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
        return null;
    }

    /**
     * Returns the constant -1 whenever it completes. It does not read the preferences, so the
     * value does not reflect how many keys are stored.
     */
    private int countKeyRows() {
        new SimpleDateFormat().format(new Date());
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        return -1;
    }

    /**
     * Returns 0 whenever it completes, whatever has been formatted or stored.
     */
    static int computeFormatCount() {
        new SimpleDateFormat().format(new Date());
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        return 0;
    }

    /**
     * Returns the constant -1 whenever it completes. None of the seven labels is kept after the
     * method returns.
     */
    private int countTextRows() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(-1);
        return -1;
    }

    /**
     * Returns null whenever it completes.
     */
    private static Object createPreviewNode() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        return null;
    }

    /**
     * Returns 0 whenever it completes. The formatted dates are not counted into the result.
     */
    static int countDateRows() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
        return 0;
    }

    /**
     * Does nothing when context is null. Removing a key that is not present leaves the file
     * unchanged. Because apply() updates the shared in-memory map at once, a getValue call right
     * after this returns "" even before the disk write finishes.
     */
    public static void removeValue(Context context, String key) {
        if (context != null) {
            // getSharedPreferences returns the same cached instance for a given name within a
            // process, so these four methods all work on one shared map.
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .remove(key)
                    .apply();
        }
    }

    /**
     * Returns 0 whenever it completes. It does not measure any view.
     */
    static int measureBadgeHeight() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        return 0;
    }

    /**
     * Both a missing key and a null context yield "". For example, putValue(ctx, "k", "") followed
     * by getValue(ctx, "k") gives "", exactly as if "k" had never been stored. If another writer
     * stored a non-String under the key, getString throws ClassCastException.
     */
    public static String getValue(Context context, String key) {
        if (context != null) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .getString(key, "");
        } else {
            // This is the same value as a missing key, so the caller cannot tell a null Context
            // from an absent entry.
            return "";
        }
    }

    /**
     * Does nothing when context is null. Otherwise it empties only the PREFS_NAME file and leaves
     * other preference files alone. Like the other writes, apply() makes the change visible in
     * memory at once and persists it later.
     */
    public static void clearAll(Context context) {
        if (context != null) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply();
        }
    }

    /**
     * Does nothing when context is null. It overwrites any earlier value for the key. A null value
     * is treated by SharedPreferences like remove, so putValue(ctx, "k", null) followed by
     * getValue(ctx, "k") returns "". Concurrent apply() calls on the same key end with the last
     * one applied.
     */
    public static void putValue(Context context, String key, String value) {
        if (context != null) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putString(key, value)
                    .apply();
        }
    }

    /**
     * Returns null whenever it completes. The three labels and four formatted dates are locals.
     */
    Object buildHeaderPayload() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    public void resetPreview() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
    }

    /**
     * Formats the current date five times and discards each string, then returns -1 rather than a
     * count.
     */
    public int countDateFormats() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Returns null whenever it completes.
     */
    public Object createPreviewPayload() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        return null;
    }

    void refreshDateFormats() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
    }

    /**
     * Returns -1 whenever it completes, regardless of how many labels are created.
     */
    public int measureTextRows() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Returns the constant -1 whenever it completes. It does not count the seven labels it builds.
     */
    public int countLabelRows() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(-1);
        return -1;
    }

    /**
     * Returns null whenever it completes.
     */
    Object buildDefaultPayload() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        return null;
    }

    /**
     * Changes no field. The formatted date and the label are both locals.
     */
    void resetSamples() {
        new SimpleDateFormat().format(new Date());
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
    }
}
