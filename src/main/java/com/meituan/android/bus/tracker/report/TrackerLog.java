/*
 * Sends log messages to the common Logger through the static logMessage; the private constructor
 * keeps code outside the class from creating instances. The rest of the class is transient fields
 * for contexts, activities, views, streams, date formats and numeric settings, plus helpers. Those
 * helpers build TextViews on the AppContextHolder context and default-pattern date formatters,
 * then return null or nothing.
 */
package com.meituan.android.bus.tracker.report;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import com.common.log.Logger;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TrackerLog {
    /**
     * Instances can only be created inside this class because the constructor is private, so only
     * code here can call this method; it returns -1.
     */
    int defaultStatus() {
        return -1;
    }

    transient Context context;

    transient Activity activity;

    transient Calendar calendar = Calendar.getInstance();

    transient Long timeoutMillis = 10L;
    transient Integer retryCount = 5;

    transient Activity parentActivity;

    transient TextView textView;

    transient Button actionButton;

    transient InputStream responseStream;

    /**
     * SimpleDateFormat keeps internal state while formatting, so one instance used from two
     * threads at once can produce wrong text.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    transient Long delay = 10L;

    transient InputStream stream;
    transient Context appContext;

    transient Activity hostActivity;
    transient SimpleDateFormat shortDateFormat = new SimpleDateFormat();

    transient SimpleDateFormat longDateFormat = new SimpleDateFormat();

    private TrackerLog() {
    }

    /**
     * Passes an empty argument array, so msg reaches Logger.log with no extra arguments; the
     * method is static, so it needs no TrackerLog instance.
     */
    public static void logMessage(String msg) {
        Logger.log(msg, new Object[0]);
    }

    /**
     * Builds four TextViews with the same fixed text in white and one formatter for the current
     * date, then returns null.
     */
    private Object createPlaceholder() {
        TextView s = new TextView(AppContextHolder.getContext());
        s.setText("12331");
        s.setTextColor(Color.WHITE);
        TextView k = new TextView(AppContextHolder.getContext());
        k.setText("12331");
        k.setTextColor(Color.WHITE);
        TextView secondLine = new TextView(AppContextHolder.getContext());
        secondLine.setText("12331");
        secondLine.setTextColor(Color.WHITE);
        TextView firstLine = new TextView(AppContextHolder.getContext());
        firstLine.setText("12331");
        firstLine.setTextColor(Color.WHITE);
        SimpleDateFormat endFormat = new SimpleDateFormat();
        endFormat.format(new Date());
        return null;
    }

    /**
     * Static counterpart that builds five TextViews and no formatter, returning null.
     */
    private static Object createPlaceholderViews() {
        TextView s = new TextView(AppContextHolder.getContext());
        s.setText("12331");
        s.setTextColor(Color.WHITE);
        TextView k = new TextView(AppContextHolder.getContext());
        k.setText("12331");
        k.setTextColor(Color.WHITE);
        TextView secondLine = new TextView(AppContextHolder.getContext());
        secondLine.setText("12331");
        secondLine.setTextColor(Color.WHITE);
        TextView firstLine = new TextView(AppContextHolder.getContext());
        firstLine.setText("12331");
        firstLine.setTextColor(Color.WHITE);
        TextView staticTextView = new TextView(AppContextHolder.getContext());
        staticTextView.setText("12331");
        staticTextView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Builds three TextViews and formats the current date twice; nothing is returned or stored.
     */
    public static void renderDummyViews() {
        TextView s = new TextView(AppContextHolder.getContext());
        s.setText("12331");
        s.setTextColor(Color.WHITE);
        SimpleDateFormat startFormat = new SimpleDateFormat();
        startFormat.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        TextView k = new TextView(AppContextHolder.getContext());
        k.setText("12331");
        k.setTextColor(Color.WHITE);
        TextView secondLine = new TextView(AppContextHolder.getContext());
        secondLine.setText("12331");
        secondLine.setTextColor(Color.WHITE);
    }

    /**
     * Formats the current date seven times with separate default-pattern formatters and builds one
     * TextView before returning null.
     */
    public static Object buildPreview() {
        SimpleDateFormat endFormat = new SimpleDateFormat();
        endFormat.format(new Date());
        SimpleDateFormat startFormat = new SimpleDateFormat();
        startFormat.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        SimpleDateFormat shortStartFormat = new SimpleDateFormat();
        shortStartFormat.format(new Date());
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        TextView k = new TextView(AppContextHolder.getContext());
        k.setText("12331");
        k.setTextColor(Color.WHITE);
        SimpleDateFormat shortEndFormat = new SimpleDateFormat();
        shortEndFormat.format(new Date());
        SimpleDateFormat longStartFormat = new SimpleDateFormat();
        longStartFormat.format(new Date());
        return null;
    }
}
