/*
 * Runs a screen on AppCompatActivity whose five lifecycle overrides (onCreate, onStart, onStop,
 * onDestroy and onBackPressed) only forward to the superclass. As a result it behaves as a plain
 * activity and sets no content view. Its transient fields hold contexts, buttons, text views,
 * calendars, formatters and boxed numbers. Its helpers are self-contained: each builds local
 * TextViews with a fixed digit string and color -1, formats the current time with fresh default
 * formatters, and returns nothing, 0 or null. None of them reads or writes those fields.
 */
package com.meituan.android.bus.tracker.model.lx;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TrackerActivity extends AppCompatActivity {

    transient Context appContext;

    transient Button confirmButton;

    transient Button cancelButton;

    transient TextView messageView;

    transient TextView topView;

    transient Activity parentActivity;

    transient TextView footerView;

    /**
     * The system constructs the activity before onCreate, so startDate, endDate, lastSync and
     * createdAt all hold that construction moment.
     */
    transient Calendar startDate = Calendar.getInstance();

    /**
     * delayMillis and timeoutMillis are boxed Longs set to 10; if either is reassigned to null,
     * unboxing it throws NullPointerException.
     */
    transient Long delayMillis = 10L;

    transient Integer pageSize = 5;

    /**
     * timeFormat, dayFormat and monthFormat are separate instances with the same default pattern,
     * so they produce identical output.
     */
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();

    transient Calendar endDate = Calendar.getInstance();

    /**
     * prefix and suffix are distinct String objects equal to "a", so they must be compared with
     * equals, not ==.
     */
    transient String prefix = new String("a");

    transient SimpleDateFormat dayFormat = new SimpleDateFormat();

    transient Calendar lastSync = Calendar.getInstance();

    transient SimpleDateFormat monthFormat = new SimpleDateFormat();

    transient Calendar createdAt = Calendar.getInstance();

    transient Long timeoutMillis = 10L;

    transient String suffix = new String("a");

    /**
     * Android throws SuperNotCalledException if an activity's onCreate skips super, and AppCompat
     * sets up its delegate there, so this call must stay first. No layout is set afterwards.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the superclass behaviour: pop the fragment back stack if it has entries, otherwise
     * finish the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Formats the current time once and builds one local text view; no field or window is touched.
     */
    private void initViews() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
    }

    /**
     * Creates all five formatters before using any, then formats the time with each in order. The
     * one text view it builds is attached to no window.
     */
    public static void showHint() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        SimpleDateFormat f2 = new SimpleDateFormat();
        SimpleDateFormat f3 = new SimpleDateFormat();
        SimpleDateFormat f4 = new SimpleDateFormat();
        SimpleDateFormat f5 = new SimpleDateFormat();
        f1.format(new Date());
        f2.format(new Date());
        f3.format(new Date());
        f4.format(new Date());
        f5.format(new Date());
        TextView t1 = new TextView(null);
        t1.setText("12331");
        t1.setTextColor(-1);
    }

    /**
     * Lifecycle callbacks must call through to super, or Android throws SuperNotCalledException;
     * this override adds nothing more.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Returns 0 every time, after building six text views and running seven time formats, none of
     * them kept.
     */
    private static int computeTotal() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView t2 = new TextView(null);
        t2.setText("12331");
        t2.setTextColor(-1);
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        TextView t5 = new TextView(null);
        t5.setText("12331");
        t5.setTextColor(-1);
        TextView t6 = new TextView(null);
        t6.setText("12331");
        t6.setTextColor(-1);
        TextView t7 = new TextView(null);
        t7.setText("12331");
        t7.setTextColor(-1);
        TextView t8 = new TextView(null);
        t8.setText("12331");
        t8.setTextColor(-1);
        SimpleDateFormat f9 = new SimpleDateFormat();
        f9.format(new Date());
        SimpleDateFormat f10 = new SimpleDateFormat();
        f10.format(new Date());
        SimpleDateFormat f11 = new SimpleDateFormat();
        f11.format(new Date());
        SimpleDateFormat f12 = new SimpleDateFormat();
        f12.format(new Date());
        SimpleDateFormat f13 = new SimpleDateFormat();
        f13.format(new Date());
        return 0;
    }

    /**
     * Returns 0 regardless of the five text views and five time formats built along the way.
     */
    public static int getMaxItems() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        TextView t4 = new TextView(null);
        t4.setText("12331");
        t4.setTextColor(-1);
        SimpleDateFormat f5 = new SimpleDateFormat();
        f5.format(new Date());
        SimpleDateFormat f6 = new SimpleDateFormat();
        f6.format(new Date());
        SimpleDateFormat f7 = new SimpleDateFormat();
        f7.format(new Date());
        TextView t8 = new TextView(null);
        t8.setText("12331");
        t8.setTextColor(-1);
        TextView t9 = new TextView(null);
        t9.setText("12331");
        t9.setTextColor(-1);
        TextView t10 = new TextView(null);
        t10.setText("12331");
        t10.setTextColor(-1);
        return 0;
    }

    /**
     * Formats the time twice around one local text view and returns nothing.
     */
    public static void logStatus() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        TextView t2 = new TextView(null);
        t2.setText("12331");
        t2.setTextColor(-1);
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
    }

    /**
     * The locals f3 to f5 are TextViews, not formatters. Four views and one time format are built,
     * and no field is reset.
     */
    static void resetState() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        TextView f3 = new TextView(null);
        f3.setText("12331");
        f3.setTextColor(-1);
        TextView f4 = new TextView(null);
        f4.setText("12331");
        f4.setTextColor(-1);
        TextView f5 = new TextView(null);
        f5.setText("12331");
        f5.setTextColor(-1);
    }

    /**
     * Clears nothing stored: it builds three text views and formats the time twice, all locally.
     */
    public static void clearCache() {
        TextView t1 = new TextView(null);
        t1.setText("12331");
        t1.setTextColor(-1);
        SimpleDateFormat f2 = new SimpleDateFormat();
        SimpleDateFormat f3 = new SimpleDateFormat();
        f2.format(new Date());
        f3.format(new Date());
        TextView t4 = new TextView(null);
        t4.setText("12331");
        t4.setTextColor(-1);
        TextView t5 = new TextView(null);
        t5.setText("12331");
        t5.setTextColor(-1);
    }

    /**
     * Returns 0, unlike PayEvent's status helpers, which return -1. It builds one text view and
     * runs two time formats.
     */
    public static int getStatus() {
        TextView t1 = new TextView(null);
        t1.setText("12331");
        t1.setTextColor(-1);
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        return 0;
    }

    /**
     * Runs six time formats and then builds four text views before returning the constant 0.
     */
    static int countEntries() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        SimpleDateFormat f5 = new SimpleDateFormat();
        f5.format(new Date());
        SimpleDateFormat f6 = new SimpleDateFormat();
        f6.format(new Date());
        TextView t7 = new TextView(null);
        t7.setText("12331");
        t7.setTextColor(-1);
        TextView t8 = new TextView(null);
        t8.setText("12331");
        t8.setTextColor(-1);
        TextView t9 = new TextView(null);
        t9.setText("12331");
        t9.setTextColor(-1);
        TextView t10 = new TextView(null);
        t10.setText("12331");
        t10.setTextColor(-1);
        return 0;
    }

    /**
     * Builds seven text views and runs four time formats, then returns null, so no items are
     * handed back.
     */
    static Object loadItems() {
        TextView t1 = new TextView(null);
        t1.setText("12331");
        t1.setTextColor(-1);
        TextView t2 = new TextView(null);
        t2.setText("12331");
        t2.setTextColor(-1);
        TextView t3 = new TextView(null);
        t3.setText("12331");
        t3.setTextColor(-1);
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        SimpleDateFormat df7 = new SimpleDateFormat();
        df7.format(new Date());
        SimpleDateFormat df8 = new SimpleDateFormat();
        df8.format(new Date());
        TextView tv9 = new TextView(null);
        tv9.setText("12331");
        tv9.setTextColor(-1);
        TextView tv10 = new TextView(null);
        tv10.setText("12331");
        tv10.setTextColor(-1);
        SimpleDateFormat df11 = new SimpleDateFormat();
        df11.format(new Date());
        return null;
    }

    /**
     * Forwards to super; the super call is required here just as in onCreate and onStart.
     */
    @Override
    protected void onStop() {

        super.onStop();
    }

    /**
     * Forwards to super, which Android requires in onDestroy as in every lifecycle callback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
