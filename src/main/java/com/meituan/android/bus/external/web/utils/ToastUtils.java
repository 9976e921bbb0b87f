/*
 * Shows a short or long Toast for a plain string or a string resource, ignoring any failure. Each
 * show method builds the Toast with empty text and then sets the real text, so one pattern serves
 * both String and @StringRes input. Every exception thrown while building or showing is swallowed,
 * so callers get no signal when nothing appears. The remaining static and instance methods only
 * build throwaway TextViews and date strings and return fixed values.
 */
package com.meituan.android.bus.external.web.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public final class ToastUtils {
    transient Activity hostActivity;
    transient Activity ownerActivity;
    transient InputStream dataStream;

    /**
     * Private constructor; the useful entry points are the static show methods.
     */
    private ToastUtils() {
    }

    /**
     * Always returns null; the views and date strings it builds are discarded.
     */
    private static Object buildSampleObject() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    private static void fillSampleViews() {
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
    }

    /**
     * Does nothing.
     */
    public static void placeholder() {
    }

    static void showSampleMessages() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView4 = new TextView(null);
        hostView4.setText("12331");
        hostView4.setTextColor(-1);
    }

    /**
     * Always returns 0.
     */
    public static int countSampleViews() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    static void logSampleDates() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Always returns null after building three TextViews that are not kept.
     */
    static Object createSampleContent() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        return null;
    }

    /**
     * Always returns null.
     */
    public static Object provideSampleContent() {
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        return null;
    }

    /**
     * Same flow as the String showToast below, but the toast stays up for LENGTH_LONG instead of
     * LENGTH_SHORT.
     */
    public static void showLongToast(Context context, String text) {
        try {
            // The text is set after makeText rather than passed to it, matching the resource
            // variant, which calls setText(int) on the same empty Toast.
            Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            toast.setText(text);
            toast.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * An int argument picks this overload, and setText(int) resolves it as a string resource. An
     * id that is not a string resource throws Resources.NotFoundException, which the catch below
     * swallows, so no toast is shown.
     */
    public static void showToast(Context context, @StringRes int text) {
        try {
            Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            // Swallowing here also covers calls from a thread without a Looper, where Toast
            // construction throws. The caller continues as if the toast had been shown.
            toast.setText(text);
            toast.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Short-duration counterpart of showLongToast for plain text. A String argument picks this
     * overload rather than the resource one.
     */
    public static void showToast(Context context, String text) {
        try {
            Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toast.setText(text);
            toast.show();
        } catch (Exception ignored) {
        }
    }

    private static void layoutSampleViews() {
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
    }

    public static void resetSampleViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        final TextView hostView4 = new TextView(null);
        hostView4.setText("12331");
        hostView4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView5 = new TextView(null);
        hostView5.setText("12331");
        hostView5.setTextColor(-1);
    }

    /**
     * Always returns 0.
     */
    private static int tallySampleViews() {
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        return 0;
    }

    /**
     * Always returns -1 and reads no instance state.
     */
    int estimateSampleHeight() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        final TextView hostView4 = new TextView(null);
        hostView4.setText("12331");
        hostView4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Always returns -1 and reads no instance state.
     */
    public int computeSampleSize() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        return -1;
    }
}
