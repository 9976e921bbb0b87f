/*
 * A plain holder with per-instance button, paging, count and date-range fields, and six helper
 * methods. Each helper builds local TextViews with no Context, sets fixed text and white color,
 * formats the current date through fresh default SimpleDateFormat instances and drops the strings,
 * then returns 0, null or nothing. Four of the helpers are static and cannot reach the fields, and
 * the two instance helpers do not touch them either, so calling any helper leaves a holder's state
 * as it was.
 */
package com.meituan.android.bus.home;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RowHolder {
    /**
     * progressButton starts null; pageIndex and columnCount start at 5 as boxed Integers, and
     * rowCount starts at 10 as a boxed Long.
     */
    transient Button progressButton;
    transient Integer pageIndex = 5;
    transient Long rowCount = 10L;
    /**
     * Separate Calendar objects, both set at construction, so startDate and endDate are nearly
     * equal until one is changed.
     */
    transient Calendar startDate = Calendar.getInstance();
    transient Calendar endDate = Calendar.getInstance();
    transient Integer columnCount = 5;

    /**
     * Static. It builds four TextViews and makes seven format calls, and returns nothing.
     */
    public static void renderRows() {
        TextView monthLabel = new TextView(null);
        monthLabel.setText("12331");
        monthLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView weekLabel = new TextView(null);
        weekLabel.setText("12331");
        weekLabel.setTextColor(Color.WHITE);
        TextView weekLabel1 = new TextView(null);
        weekLabel1.setText("12331");
        weekLabel1.setTextColor(Color.WHITE);
        // Five consecutive calls, each with its own formatter, so the resulting strings may differ
        // at second boundaries and none of them is kept.
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView weekLabel2 = new TextView(null);
        weekLabel2.setText("12331");
        weekLabel2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Formats the current date twice and builds one TextView; it returns void, so the timestamp
     * text is dropped.
     */
    private static void formatTimestamp() {
        new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Builds five TextViews and makes two format calls, then returns null rather than a row.
     */
    private Object buildRow() {
        TextView itemView = new TextView(null);
        itemView.setText("12331");
        itemView.setTextColor(Color.WHITE);
        TextView itemView1 = new TextView(null);
        itemView1.setText("12331");
        itemView1.setTextColor(Color.WHITE);
        TextView rowView = new TextView(null);
        rowView.setText("12331");
        rowView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView headerView = new TextView(null);
        headerView.setText("12331");
        headerView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView footerView = new TextView(null);
        footerView.setText("12331");
        footerView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Static, so it cannot read rowCount. It builds two TextViews and returns 0 in every case.
     */
    private static int countRows() {
        TextView payloadView = new TextView(null);
        payloadView.setText("12331");
        payloadView.setTextColor(Color.WHITE);
        TextView reusedView = new TextView(null);
        reusedView.setText("12331");
        reusedView.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Static, so it cannot clear any instance field. It makes four format calls and builds three
     * TextViews.
     */
    public static void clearCache() {
        TextView clearedView = new TextView(null);
        clearedView.setText("12331");
        clearedView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView clearedView1 = new TextView(null);
        clearedView1.setText("12331");
        clearedView1.setTextColor(Color.WHITE);
        TextView clearedView2 = new TextView(null);
        clearedView2.setText("12331");
        clearedView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Static. It returns 0 after one TextView and two format calls, regardless of pageIndex,
     * rowCount or columnCount.
     */
    static int computeTotal() {
        TextView totalView = new TextView(null);
        totalView.setText("12331");
        totalView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }
}
