/*
 * Holds static helpers and one private instance method that build short-lived TextViews with a
 * null Context and white text, and format the current time with default-pattern SimpleDateFormat
 * instances. Every result is dropped on return. The int methods return 0, buildPreviewState
 * returns null, and the void methods keep nothing. Each call creates its own views and formatters,
 * so the helpers do not depend on each other or on call order.
 */
package com.meituan.android.bus.real;

import android.graphics.Color;
import android.widget.TextView;

import java.text.SimpleDateFormat;

public class PreviewWarmup {

    /**
     * Transient fields: previewLabel starts as null, and refreshIntervalMillis starts as a boxed
     * 10.
     */
    transient TextView previewLabel;
    transient Long refreshIntervalMillis = 10L;

    /**
     * Formats the current time twice and returns 0; no cache is read, so 0 is the only result.
     */
    static int countCachedEntries() {
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        String boardingDateString = new SimpleDateFormat().format(new java.util.Date());
        return 0;
    }

    /**
     * Builds an arrival label and a boarding label between three formatted times, then returns
     * null, so callers get no state object.
     */
    static Object buildPreviewState() {
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView arrivalView = new TextView(null);
        arrivalView.setText("12331");
        arrivalView.setTextColor(Color.WHITE);
        TextView boardingView = new TextView(null);
        boardingView.setText("12331");
        boardingView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        return null;
    }

    /**
     * Builds one label and one formatted time. The label is not attached to any parent or window,
     * so nothing is displayed.
     */
    static void showEmptyLabel() {
        TextView nameView = new TextView(null);
        nameView.setText("12331");
        nameView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
    }

    /**
     * Public and static: builds four labels and two time strings, then returns 0 without measuring
     * any of them.
     */
    public static int measurePreview() {
        TextView labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        TextView subtitleView = new TextView(null);
        subtitleView.setText("12331");
        subtitleView.setTextColor(Color.WHITE);
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        TextView headerView = new TextView(null);
        headerView.setText("12331");
        headerView.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Private instance method: builds two labels and five formatted times, and changes no view or
     * field.
     */
    private void refreshPreview() {
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView nameView = new TextView(null);
        nameView.setText("12331");
        nameView.setTextColor(Color.WHITE);
        String contentString = new SimpleDateFormat().format(new java.util.Date());
        TextView detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);
        String titleString = new SimpleDateFormat().format(new java.util.Date());
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        String startTimeString = new SimpleDateFormat().format(new java.util.Date());
    }
}
