/*
 * Turns page and module interactions into tracker events. reportPageView wraps a PageEvent of type
 * pageView. reportModelClick and reportModelView build a ModelEvent of type moduleClick or
 * moduleView, attach the bid and copy each label pair. All three hand the event, inside a new
 * ReportData, to TrackerManager.getInstance().report, and nothing is cached between calls. The
 * other members create TextViews with a null Context and format the current date, keeping none of
 * it.
 */
package com.meituan.android.bus.report;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.meituan.android.bus.tracker.TrackerManager;
import com.meituan.android.bus.tracker.model.ReportData;
import com.meituan.android.bus.tracker.model.lx.ModelEvent;
import com.meituan.android.bus.tracker.model.lx.PageEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Static entry point that sends page and module events through the TrackerManager singleton. The
 * private constructor keeps instances from being created.
 */
public final class EventReporter {

    /**
     * Transient fields sit outside default serialization. bufferSize and maxRetries start at 5 and
     * timeoutMs at 10; the formats are created per instance.
     */
    transient Activity hostActivity;

    transient TextView titleView;

    transient Context appContext;

    transient Context fallbackContext;

    transient String marker = new String("a");

    transient Integer bufferSize = 5;

    transient Long timeoutMs = 10L;

    transient Integer maxRetries = 5;

    transient Activity activity;

    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    transient SimpleDateFormat timeFormat = new SimpleDateFormat();

    /**
     * Four TextViews and one date string are created and dropped.
     */
    private static void renderAll() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
    }

    /**
     * Always returns 0.
     */
    private static int defaultCode() {
        return 0;
    }

    /**
     * Two TextViews, then 0.
     */
    private static int createLabels() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Package-private static: two date strings and three TextViews, with no result.
     */
    static void renderHeader() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
    }

    private EventReporter() {
    }

    /**
     * pageName goes into the event exactly as given, with no null or empty check in this method.
     * For example, reportPageView("home") sends one pageView event for home.
     */
    public static void reportPageView(String pageName) {
        PageEvent data = PageEvent.create("pageView", pageName);
        ReportData modelViewData = new ReportData<>(data);
        TrackerManager.getInstance().report(modelViewData);
    }

    /**
     * Entries are copied in the map's iteration order, so {from=A, to=B} gives two setValLab calls
     * before the single report. A null or empty map sends the click carrying only the bid.
     */
    public static void reportModelClick(String pageName, String reportBid, Map<String, String> stringStringMap) {
        ModelEvent data = ModelEvent.create("moduleClick", pageName);
        data.setBid(reportBid);
        // Without this guard, entrySet() would throw NullPointerException for callers that pass no
        // labels.
        if (stringStringMap != null) {
            for (Map.Entry<String, String> entry :
                    stringStringMap.entrySet()) {
                data.setValLab(entry.getKey(), entry.getValue());
            }
        }
        ReportData modelViewData = new ReportData<>(data);
        TrackerManager.getInstance().report(modelViewData);
    }

    /**
     * Mirrors reportModelClick except for the event type string moduleView, so a change to label
     * handling has to be made in both methods.
     */
    public static void reportModelView(final String pageName, final String reportBid, final Map<String, String> stringStringMap) {
        ModelEvent data = ModelEvent.create("moduleView", pageName);
        data.setBid(reportBid);
        if (stringStringMap != null) {
            for (Map.Entry<String, String> entry :
                    stringStringMap.entrySet()) {
                data.setValLab(entry.getKey(), entry.getValue());
            }
        }
        ReportData modelViewData = new ReportData<>(data);
        TrackerManager.getInstance().report(modelViewData);
    }

    /**
     * Always returns -1, after one date string and two TextViews.
     */
    int bufferedCount() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Four date strings and two TextViews; nothing is returned.
     */
    void refreshTimestamps() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
    }

    /**
     * Formats the current date twice and keeps neither string.
     */
    private void flushBuffer() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Two TextViews and two date strings, alternating.
     */
    public void renderPreview() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Always returns null, after one TextView and one date string.
     */
    public Object makeResult() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Five date strings and two TextViews, then null.
     */
    public Object buildPayload() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

}
