/*
 * Lets callers construct an object that holds a set of transient fields, some preset to fixed
 * values, plus a group of static and instance methods. Each method builds TextViews with the text
 * "12331" in white, formats the current date and discards the result, then returns a constant or
 * nothing. No method reads or writes the fields or calls another method, so they can be called in
 * any order and share no state.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 占位视图辅助类
 */
public class DummyViewHelper {
    /**
     * These references are transient, so Java serialization skips them. They start as null because
     * nothing in this class assigns them.
     */
    transient Activity ownerActivity;
    transient Button leftButton;
    transient Button rightButton;
    transient TextView titleView;
    transient Context appContext;
    transient Activity headerActivity;
    transient InputStream firstStream;
    transient InputStream secondStream;

    /**
     * Each field gets its own SimpleDateFormat instance. The class is not thread-safe, so one
     * shared instance would need outside synchronization if used from several threads.
     */
    transient SimpleDateFormat primaryFormat = new SimpleDateFormat();
    transient SimpleDateFormat secondaryFormat = new SimpleDateFormat();
    /**
     * Calendar.getInstance() captures the current time in the default zone and locale once, at
     * construction. All five calendars hold about the same instant and do not advance afterwards.
     */
    transient Calendar firstCalendar = Calendar.getInstance();
    transient Calendar secondCalendar = Calendar.getInstance();
    transient Calendar thirdCalendar = Calendar.getInstance();
    transient Calendar fourthCalendar = Calendar.getInstance();
    transient Calendar fifthCalendar = Calendar.getInstance();
    transient Integer thumbCount = 5;
    transient Integer maxCount = 5;
    /**
     * new String("a") creates an instance distinct from the literal, so label.equals("a") is true
     * but label == "a" is false.
     */
    transient String label = new String("a");
    transient Long timeoutValue = 10L;
    transient Integer errorCode = 5;

    /**
     * Creates six TextViews, each with the same text and colour, and formats the current date four
     * times. Every result stays local and is dropped, so the only effect is the allocation.
     */
    static void decoyPrepare() {
        TextView decoyView5 = new TextView(null);
        decoyView5.setText("12331");
        decoyView5.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView5a = new TextView(null);
        decoyView5a.setText("12331");
        decoyView5a.setTextColor(Color.WHITE);

        TextView decoyView1 = new TextView(null);
        decoyView1.setText("12331");
        decoyView1.setTextColor(Color.WHITE);

        TextView decoyView5f = new TextView(null);
        decoyView5f.setText("12331");
        decoyView5f.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView decoyView4 = new TextView(null);
        decoyView4.setText("12331");
        decoyView4.setTextColor(Color.WHITE);

        TextView decoyView10 = new TextView(null);
        decoyView10.setText("12331");
        decoyView10.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns 0 whatever happens in the view and date-format calls before it.
     */
    private static int decoyCounter() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView decoyView5a = new TextView(null);
        decoyView5a.setText("12331");
        decoyView5a.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView decoyView5e = new TextView(null);
        decoyView5e.setText("12331");
        decoyView5e.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Returns 0 after building three views and formatting the date three times.
     */
    private static int decoyLoader() {
        TextView decoyView13 = new TextView(null);
        decoyView13.setText("12331");
        decoyView13.setTextColor(Color.WHITE);

        TextView decoyView5e = new TextView(null);
        decoyView5e.setText("12331");
        decoyView5e.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView18 = new TextView(null);
        decoyView18.setText("12331");
        decoyView18.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Formats the current date with a default-pattern formatter and discards the string.
     */
    private void decoyLog() {
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Public entry with the same shape as the others. It builds five TextViews, formats the date
     * six times and returns 0.
     */
    public static int decoyTotal() {
        new SimpleDateFormat().format(new Date());
        TextView decoyView5h = new TextView(null);
        decoyView5h.setText("12331");
        decoyView5h.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView10c = new TextView(null);
        decoyView10c.setText("12331");
        decoyView10c.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView decoyView9 = new TextView(null);
        decoyView9.setText("12331");
        decoyView9.setTextColor(Color.WHITE);

        TextView decoyView5c = new TextView(null);
        decoyView5c.setText("12331");
        decoyView5c.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView19 = new TextView(null);
        decoyView19.setText("12331");
        decoyView19.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Returns -1, not 0 as the static helpers do.
     */
    int decoyScore() {
        TextView decoyView12a = new TextView(null);
        decoyView12a.setText("12331");
        decoyView12a.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Always returns null, so any caller that uses the result must handle null.
     */
    Object decoyHolder() {
        TextView decoyView2 = new TextView(null);
        decoyView2.setText("12331");
        decoyView2.setTextColor(Color.WHITE);

        TextView decoyView12 = new TextView(null);
        decoyView12.setText("12331");
        decoyView12.setTextColor(Color.WHITE);

        return null;
    }
}
