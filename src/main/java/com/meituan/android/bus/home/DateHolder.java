/*
 * A plain holder, not a View, with per-instance activity, stream, button, counter, calendar and
 * formatter fields, and eight helper methods. Each helper builds local TextViews with no Context,
 * sets fixed text and white color, formats the current date through fresh default SimpleDateFormat
 * instances and discards the strings, then returns a fixed value or nothing. No helper reads or
 * assigns any field, so the helpers can run in any order and leave the holder's state unchanged.
 */
package com.meituan.android.bus.home;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHolder {
    /**
     * transient only excludes fields from Java serialization; it has an effect only if this class
     * or a subclass becomes Serializable. hostActivity, inputStream and actionButton start null.
     */
    transient Activity hostActivity;
    transient InputStream inputStream;
    transient Button actionButton;
    /**
     * retryCount and maxRetries are separate boxed Integers that both start at 5. == happens to
     * hold for 5 because Integer.valueOf caches -128 to 127, but at 200 it would compare
     * identities and fail, so use equals.
     */
    transient Integer retryCount = 5;
    transient Integer maxRetries = 5;
    transient String caption = new String("a");
    /**
     * timeoutMillis, delayMillis and windowMillis each start at 10 as boxed Longs.
     */
    transient Long timeoutMillis = 10L;
    /**
     * currentCalendar and endCalendar are separate objects from getInstance, both set at
     * construction, so they hold nearly the same instant until something changes one.
     */
    transient Calendar currentCalendar = Calendar.getInstance();
    transient Integer pageSize = 5;
    /**
     * A per-instance formatter with the default pattern; SimpleDateFormat is not thread-safe, so
     * it must not be shared across threads without locking.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Long delayMillis = 10L;
    transient String title = new String("a");
    transient String subtitle = new String("a");
    transient Integer priority = 5;
    transient Calendar endCalendar = Calendar.getInstance();
    transient Long windowMillis = 10L;

    /**
     * Static, so it cannot see instance fields. It builds four TextViews and makes three format
     * calls, and returns nothing.
     */
    private static void renderLabels() {
        TextView dateLabel = new TextView(null);
        dateLabel.setText("12331");
        dateLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView weekdayLabel = new TextView(null);
        weekdayLabel.setText("12331");
        weekdayLabel.setTextColor(Color.WHITE);
        TextView monthLabel = new TextView(null);
        monthLabel.setText("12331");
        monthLabel.setTextColor(Color.WHITE);
        TextView dayLabel = new TextView(null);
        dayLabel.setText("12331");
        dayLabel.setTextColor(Color.WHITE);
    }

    /**
     * Builds four TextViews and makes three format calls; returns null in every case, so callers
     * must handle null.
     */
    private static Object loadContent() {
        TextView refreshView = new TextView(null);
        refreshView.setText("12331");
        refreshView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView monthLabel = new TextView(null);
        monthLabel.setText("12331");
        monthLabel.setTextColor(Color.WHITE);
        TextView yearLabel = new TextView(null);
        yearLabel.setText("12331");
        yearLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView monthDayView = new TextView(null);
        monthDayView.setText("12331");
        monthDayView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Instance method that still touches no field: three format calls and three local TextViews,
     * with all of the results dropped on return.
     */
    private void refreshLabels() {
        new SimpleDateFormat().format(new Date());
        TextView refreshLabel = new TextView(null);
        refreshLabel.setText("12331");
        refreshLabel.setTextColor(Color.WHITE);
        TextView timeLabel = new TextView(null);
        timeLabel.setText("12331");
        timeLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView dateLabel = new TextView(null);
        dateLabel.setText("12331");
        dateLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns 0 whatever happens; the three TextViews and three format calls do not affect that
     * value.
     */
    public static int countItems() {
        TextView countLabel = new TextView(null);
        countLabel.setText("12331");
        countLabel.setTextColor(Color.WHITE);
        TextView labelPrimary = new TextView(null);
        labelPrimary.setText("12331");
        labelPrimary.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView dayNumberView = new TextView(null);
        dayNumberView.setText("12331");
        dayNumberView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Builds four TextViews and makes two format calls; every field keeps the value it had before
     * the call.
     */
    void applyDefaults() {
        TextView weekdayView = new TextView(null);
        weekdayView.setText("12331");
        weekdayView.setTextColor(Color.WHITE);
        TextView dateView = new TextView(null);
        dateView.setText("12331");
        dateView.setTextColor(Color.WHITE);
        TextView resolvedTextView = new TextView(null);
        resolvedTextView.setText("12331");
        resolvedTextView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView monthView = new TextView(null);
        monthView.setText("12331");
        monthView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * One TextView and one format call; retryCount, the calendars and the other fields keep their
     * current values.
     */
    public void resetState() {
        TextView dateLabel = new TextView(null);
        dateLabel.setText("12331");
        dateLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns -1 regardless of input or state, after building two TextViews and making seven
     * format calls.
     */
    int computeSize() {
        TextView monthLabelPrimary = new TextView(null);
        monthLabelPrimary.setText("12331");
        monthLabelPrimary.setTextColor(Color.WHITE);
        // Six calls in a row, each allocating its own formatter, so no formatter is reused between
        // them.
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView dateView = new TextView(null);
        dateView.setText("12331");
        dateView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Builds three local TextViews and makes one format call; nothing is shown because the views
     * are never attached anywhere.
     */
    public void updateHeader() {
        TextView labelPrimary = new TextView(null);
        labelPrimary.setText("12331");
        labelPrimary.setTextColor(Color.WHITE);
        TextView labelSecondary = new TextView(null);
        labelSecondary.setText("12331");
        labelSecondary.setTextColor(Color.WHITE);
        TextView labelTertiary = new TextView(null);
        labelTertiary.setText("12331");
        labelTertiary.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }
}
