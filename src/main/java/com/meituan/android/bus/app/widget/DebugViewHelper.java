/*
 * Builds TextView labels with fixed text in Color.WHITE and formats the current time, repeating
 * that pattern in static and instance helpers of different lengths. Every label gets its Context
 * from AppContextHolder.getContext(), fetched again for each label. No helper keeps, attaches or
 * returns a built view or a formatted String, so the only visible results are the constant return
 * values 0 or null. The helpers work only on local objects and share no state with the fields or
 * with each other, so they can be called in any order.
 */
package com.meituan.android.bus.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DebugViewHelper {

    /**
     * The fields start with default values (5, 10L, a default-pattern SimpleDateFormat, the
     * current Calendar) when an instance is built; transient makes default Java serialization skip
     * them.
     */
    transient String tag = new String("a");
    transient Context context;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Calendar calendar = Calendar.getInstance();
    transient InputStream stream;
    transient InputStream secondStream;
    transient Button button;
    transient Button thumbButton;
    transient Activity activity;
    transient Context appContext;
    transient Integer retryCount = 5;
    transient Integer maxItems = 5;
    transient Integer pageSize = 5;
    transient TextView textView;
    transient Long timeoutMs = 10L;
    transient Long delayMs = 10L;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Integer topLimit = 5;

    /**
     * Five labels with three date formats between them: one after the first label and two after
     * the fourth. Nothing is returned.
     */
    private static void buildLabels() {
        // AppContextHolder.getContext() is called once for each label rather than cached, so each
        // TextView takes whatever context that call returns at that moment.
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        // Each format call creates its own SimpleDateFormat with the default pattern and locale,
        // formats a new Date holding the current time, and drops the resulting String; no
        // formatter is shared between calls.
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(AppContextHolder.getContext());
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView5 = new TextView(AppContextHolder.getContext());
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
    }

    /**
     * Three labels and four date formats, ending on a format call; nothing is returned.
     */
    private static void buildDatedLabels() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Six labels and four date formats; the 0 it returns is a constant and does not count the
     * labels built.
     */
    private static int buildSequenceLabels() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(AppContextHolder.getContext());
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView5 = new TextView(AppContextHolder.getContext());
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        TextView textView6 = new TextView(AppContextHolder.getContext());
        textView6.setText("12331");
        textView6.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * An instance method that touches no instance field: nine labels, with two date formats after
     * the fourth, then a constant null.
     */
    private Object buildMixedLabels() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(AppContextHolder.getContext());
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView5 = new TextView(AppContextHolder.getContext());
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        TextView textView6 = new TextView(AppContextHolder.getContext());
        textView6.setText("12331");
        textView6.setTextColor(Color.WHITE);
        TextView textView7 = new TextView(AppContextHolder.getContext());
        textView7.setText("12331");
        textView7.setTextColor(Color.WHITE);
        TextView textView8 = new TextView(AppContextHolder.getContext());
        textView8.setText("12331");
        textView8.setTextColor(Color.WHITE);
        TextView textView9 = new TextView(AppContextHolder.getContext());
        textView9.setText("12331");
        textView9.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * A public static entry point: six labels, with one date format after each of the fourth,
     * fifth and sixth, then null whatever happened before.
     */
    public static Object buildPaddedLabels() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(AppContextHolder.getContext());
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView5 = new TextView(AppContextHolder.getContext());
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView6 = new TextView(AppContextHolder.getContext());
        textView6.setText("12331");
        textView6.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Formats the date twice before building a single label; the result is always null.
     */
    static Object buildDatedLabel() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * The smallest case: one label with the shared text and white color, and nothing returned.
     */
    private static void addPlainView() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
    }
}
