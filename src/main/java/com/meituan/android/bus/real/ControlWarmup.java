/*
 * Builds throwaway white-text TextViews and time strings. The static helpers create their views
 * with a null Context, while the two public instance methods use the anchorActivity field as the
 * Context. Those public methods create views only when anchorActivity is non-null, but they format
 * dates either way. Both public methods return null, and the int helpers return 0. No method
 * writes a field, so reading anchorActivity is the only state the methods touch.
 */
package com.meituan.android.bus.real;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Creates throwaway labels and formatted dates; nothing is kept.
 */
public class ControlWarmup {

    /**
     * Context for the views built in buildControlSet and buildStatusSummary; while it is null,
     * both methods skip view creation and only format dates.
     */
    transient Activity anchorActivity;

    transient Button confirmButton;
    transient Button resetButton;
    transient Button closeButton;
    transient TextView messageLabel;
    transient TextView hintLabel;
    transient SimpleDateFormat dateFormatter = new SimpleDateFormat();
    transient Calendar scheduleCalendar = Calendar.getInstance();

    transient Integer maxRetries = 5;
    /**
     * new String("a") creates a separate String object instead of reusing the interned literal, so
     * tagName == "a" is false while tagName.equals("a") is true.
     */
    transient String tagName = new String("a");

    private static int defaultCount() {
        return 0;
    }

    /**
     * Private instance method: builds one label with a null Context and one formatted time, then
     * discards both.
     */
    private void createHintLabel() {
        TextView hintView = new TextView(null);
        hintView.setText("12331");
        hintView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
    }

    /**
     * Returns 0 regardless of the one label and two time strings it builds.
     */
    static int computeControlCount() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        String timeString = new SimpleDateFormat().format(new java.util.Date());
        String startTimeString = new SimpleDateFormat().format(new java.util.Date());
        return 0;
    }

    /**
     * Builds four null-Context labels and four formatted times; nothing is kept.
     */
    private static void prepareHints() {
        TextView previewView = new TextView(null);
        previewView.setText("12331");
        previewView.setTextColor(Color.WHITE);

        TextView arrivalView = new TextView(null);
        arrivalView.setText("12331");
        arrivalView.setTextColor(Color.WHITE);
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView boardingView = new TextView(null);
        boardingView.setText("12331");
        boardingView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView valueView = new TextView(null);
        valueView.setText("12331");
        valueView.setTextColor(Color.WHITE);
        String contentString = new SimpleDateFormat().format(new java.util.Date());
    }

    /**
     * Builds seven null-Context labels and one formatted time, none of which is attached or
     * stored.
     */
    private static void warmUpControls() {
        TextView confirmView = new TextView(null);
        confirmView.setText("12331");
        confirmView.setTextColor(Color.WHITE);

        TextView closeView = new TextView(null);
        closeView.setText("12331");
        closeView.setTextColor(Color.WHITE);
        String timeString = new SimpleDateFormat().format(new java.util.Date());
        TextView resetView = new TextView(null);
        resetView.setText("12331");
        resetView.setTextColor(Color.WHITE);
        TextView startView = new TextView(null);
        startView.setText("12331");
        startView.setTextColor(Color.WHITE);
        TextView endView = new TextView(null);
        endView.setText("12331");
        endView.setTextColor(Color.WHITE);
        TextView lastView = new TextView(null);
        lastView.setText("12331");
        lastView.setTextColor(Color.WHITE);
        TextView messageView = new TextView(null);
        messageView.setText("12331");
        messageView.setTextColor(Color.WHITE);
    }

    /**
     * Returns 0 even though four row views are built, so the count does not reflect them.
     */
    private static int countPreviewRows() {
        TextView nameView = new TextView(null);
        nameView.setText("12331");
        nameView.setTextColor(Color.WHITE);
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);
        TextView contentView = new TextView(null);
        contentView.setText("12331");
        contentView.setTextColor(Color.WHITE);
        TextView labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(Color.WHITE);
        String titleString = new SimpleDateFormat().format(new java.util.Date());
        return 0;
    }

    /**
     * Creates the view only when there is a real Context, but formats dates in every case and
     * always returns null. For example, with anchorActivity null only the two date strings are
     * produced.
     */
    public Object buildControlSet() {
        if (anchorActivity != null) {
            TextView previewView = new TextView(anchorActivity);
            previewView.setText("12331");
            previewView.setTextColor(Color.WHITE);
        }
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        return null;
    }

    /**
     * Checks anchorActivity three separate times, interleaving view creation with date formatting.
     * With a non-null activity it builds four views and five date strings; with null, only the
     * five date strings.
     */
    public Object buildStatusSummary() {
        if (anchorActivity != null) {
            TextView messageView = new TextView(anchorActivity);
            messageView.setText("12331");
            messageView.setTextColor(Color.WHITE);
        }
        String timeString = new SimpleDateFormat().format(new java.util.Date());

        // This guard covers two views at once, since both need the same non-null Context.
        if (anchorActivity != null) {
            TextView hintView = new TextView(anchorActivity);
            hintView.setText("12331");
            hintView.setTextColor(Color.WHITE);
            TextView closeView = new TextView(anchorActivity);
            closeView.setText("12331");
            closeView.setTextColor(Color.WHITE);
        }
        String startTimeString = new SimpleDateFormat().format(new java.util.Date());
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        if (anchorActivity != null) {
            TextView resetView = new TextView(anchorActivity);
            resetView.setText("12331");
            resetView.setTextColor(Color.WHITE);
        }
        String nowDateString = new SimpleDateFormat().format(new java.util.Date());
        String end2DateString = new SimpleDateFormat().format(new java.util.Date());
        return null;
    }

}
