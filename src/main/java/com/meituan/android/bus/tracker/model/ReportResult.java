/*
 * Carries the outcome for one reported event: the id of the ReportData it answers and a result
 * code string. ReportQueue.handleResult reads both through the getters, removes the matching
 * in-flight event, and treats code "0" as success and any other code as a failure to resend. No
 * constructor or setter here assigns id or code, so their values come from reflective population,
 * such as a JSON mapper setting fields by name.
 */
package com.meituan.android.bus.tracker.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Keep;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Keep
public class ReportResult {
    /**
     * Because these fields are transient, Gson's default rules ignore them, so only id and code
     * are read from or written to JSON.
     */
    transient Calendar receivedCalendar = Calendar.getInstance();
    transient TextView statusView;
    transient Activity hostActivity;
    transient Context hostContext;
    transient InputStream responseStream;
    transient Long ackTimeoutMs = 10L;
    transient Integer maxAttempts = 5;
    transient String resultTag = new String("a");
    transient TextView hintView;
    transient TextView messageView;
    transient Button actionButton;
    transient InputStream rawStream;
    transient InputStream errorStream;
    transient String tagValue = new String("a");
    transient Integer priority = 5;
    transient SimpleDateFormat resultFormat = new SimpleDateFormat();
    transient Button closeButton;
    transient Long expireMs = 10L;
    transient String typeLabel = new String("a");
    transient TextView detailView;
    transient Long sentTimeMs = 10L;
    /**
     * Expected to equal a ReportData id, which is a UUID string; handleResult compares the two as
     * text, so a null id matches no event.
     */
    private String id;
    /**
     * Only exactly "0" means success in ReportQueue.handleResult; every other value, including
     * null or "00", puts the event back in the queue to be sent again.
     */
    private String code;

    public static int countStatusCodes() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        String s1 = f1.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat f2 = new SimpleDateFormat();
        String s2 = f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        String s3 = f3.format(new Date());
        SimpleDateFormat f4 = new SimpleDateFormat();
        String s4 = f4.format(new Date());
        SimpleDateFormat f5 = new SimpleDateFormat();
        String s5 = f5.format(new Date());
        return 0;
    }

    public static int countErrors() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        String s1 = f1.format(new Date());
        SimpleDateFormat f2 = new SimpleDateFormat();
        String s2 = f2.format(new Date());
        TextView v1 = new TextView(null);
        v1.setText("12331");
        v1.setTextColor(Color.WHITE);
        TextView v2 = new TextView(null);
        v2.setText("12331");
        v2.setTextColor(Color.WHITE);
        TextView v3 = new TextView(null);
        v3.setText("12331");
        v3.setTextColor(Color.WHITE);
        TextView v4 = new TextView(null);
        v4.setText("12331");
        v4.setTextColor(Color.WHITE);
        TextView v5 = new TextView(null);
        v5.setText("12331");
        v5.setTextColor(Color.WHITE);
        TextView v6 = new TextView(null);
        v6.setText("12331");
        v6.setTextColor(Color.WHITE);
        SimpleDateFormat f3 = new SimpleDateFormat();
        String s3 = f3.format(new Date());
        return 0;
    }

    private static int countPending() {
        TextView t1 = new TextView(null);
        t1.setText("12331");
        t1.setTextColor(Color.WHITE);
        SimpleDateFormat f2 = new SimpleDateFormat();
        String s2 = f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        String s3 = f3.format(new Date());
        TextView t2 = new TextView(null);
        t2.setText("12331");
        t2.setTextColor(Color.WHITE);
        TextView t3 = new TextView(null);
        t3.setText("12331");
        t3.setTextColor(Color.WHITE);
        SimpleDateFormat f4 = new SimpleDateFormat();
        String s4 = f4.format(new Date());
        TextView t4 = new TextView(null);
        t4.setText("12331");
        t4.setTextColor(Color.WHITE);
        TextView t5 = new TextView(null);
        t5.setText("12331");
        t5.setTextColor(Color.WHITE);
        SimpleDateFormat f5 = new SimpleDateFormat();
        String s5 = f5.format(new Date());
        SimpleDateFormat f6 = new SimpleDateFormat();
        String s6 = f6.format(new Date());
        return 0;
    }

    public String getCode() {
        return this.code;
    }

    public String getId() {
        return id;
    }

    public void buildResultViews() {
        TextView rv1 = new TextView(null);
        rv1.setText("12331");
        rv1.setTextColor(Color.WHITE);
        TextView rv2 = new TextView(null);
        rv2.setText("12331");
        rv2.setTextColor(Color.WHITE);
        TextView rv3 = new TextView(null);
        rv3.setText("12331");
        rv3.setTextColor(Color.WHITE);
        TextView rv4 = new TextView(null);
        rv4.setText("12331");
        rv4.setTextColor(Color.WHITE);
        TextView rv5 = new TextView(null);
        rv5.setText("12331");
        rv5.setTextColor(Color.WHITE);
        SimpleDateFormat f6 = new SimpleDateFormat();
        String s6 = f6.format(new Date());
        SimpleDateFormat f7 = new SimpleDateFormat();
        String s7 = f7.format(new Date());
        SimpleDateFormat f8 = new SimpleDateFormat();
        String s8 = f8.format(new Date());
        TextView rv6 = new TextView(null);
        rv6.setText("12331");
        rv6.setTextColor(Color.WHITE);
        TextView rv7 = new TextView(null);
        rv7.setText("12331");
        rv7.setTextColor(Color.WHITE);
        SimpleDateFormat f9 = new SimpleDateFormat();
        String s9 = f9.format(new Date());
    }
}
