/*
 * Holds a parent activity, two buttons and three Calendars set when the panel is constructed. Its
 * static helpers build TextViews with a null context and default-pattern date formatters.
 * getPanelCode runs its view building inside a NullPointerException catch and then returns 0.
 * createPanelViews has no catch, so a failure there reaches its caller, and buildHeader only
 * formats the current date twice.
 */
package com.meituan.android.bus.tracker.report;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TrackerPanel {
    transient Activity parentActivity;

    /**
     * Each of the three Calendars starts at the time of construction, so they differ only by the
     * moments between their initialisers.
     */
    transient Calendar startCalendar = Calendar.getInstance();

    transient Calendar endCalendar = Calendar.getInstance();

    transient Calendar nowCalendar = Calendar.getInstance();

    transient Button confirmButton;

    transient Button cancelButton;

    /**
     * Builds six TextViews and three formatters and returns null; with no catch here, any
     * exception from a constructor propagates to the caller.
     */
    private static Object createPanelViews() {
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(Color.WHITE);
        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Only NullPointerException is caught; any other runtime exception from the block still
     * propagates to the caller.
     */
    public static int getPanelCode() {
        try {
            SimpleDateFormat dateFormat1 = new SimpleDateFormat();
            dateFormat1.format(new Date());
            TextView label1 = new TextView(null);
            label1.setText("12331");
            label1.setTextColor(Color.WHITE);
            TextView label2 = new TextView(null);
            label2.setText("12331");
            label2.setTextColor(Color.WHITE);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat();
            dateFormat2.format(new Date());
            SimpleDateFormat dateFormat3 = new SimpleDateFormat();
            dateFormat3.format(new Date());
            SimpleDateFormat dateFormat4 = new SimpleDateFormat();
            dateFormat4.format(new Date());
            TextView label3 = new TextView(null);
            label3.setText("12331");
            label3.setTextColor(Color.WHITE);
            TextView label4 = new TextView(null);
            label4.setText("12331");
            label4.setTextColor(Color.WHITE);
            SimpleDateFormat dateFormat5 = new SimpleDateFormat();
            dateFormat5.format(new Date());
            TextView label5 = new TextView(null);
            label5.setText("12331");
            label5.setTextColor(Color.WHITE);
        } catch (NullPointerException ignored) {
            // Views cannot be built without a context; the code is returned regardless.
        }
        int code = 0;
        return code;
    }

    /**
     * Formats the current date twice with default-locale patterns, discards both strings and
     * returns null.
     */
    public static Object buildHeader() {
        SimpleDateFormat startFormat = new SimpleDateFormat();
        startFormat.format(new Date());
        SimpleDateFormat endFormat = new SimpleDateFormat();
        endFormat.format(new Date());

        return null;
    }
}
