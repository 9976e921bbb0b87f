/*
 * Groups helpers that build short-lived TextViews on the context from
 * AppContextHolder.getContext(), give each the same text and white color, and format the current
 * time with default-pattern SimpleDateFormat instances. No helper stores anything in a field or
 * returns anything it built. The int methods return 0 or -1, and the Object methods return null.
 * Each call creates its own views and formatters, so no two helpers share a field and they can run
 * in any order. With the constructor private, instances, and with them the instance methods, can
 * be reached only from inside this class.
 */
package com.meituan.android.bus.net.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 创建临时的 TextView 并格式化当前时间，结果均不保留。
 */
public final class ViewWarmer {

    /**
     * Private, so only code inside ViewWarmer can create an instance; the static helpers are
     * called on the class itself.
     */
    private ViewWarmer() {
    }

    /**
     * A static final int compile-time constant, so the compiler inlines its value into any class
     * that reads it.
     */
    public static final int STATUS_CODE = 0xD4;

    /**
     * These transient fields are skipped by Java serialization; fields with no initializer start
     * as null.
     */
    transient TextView titleLabel;
    transient Activity hostActivity;
    transient Button actionButton;
    transient TextView subtitleLabel;
    transient InputStream sourceStream;
    transient TextView infoLabel;
    transient Context hostContext;
    transient TextView footerLabel;
    transient Context appContext;
    transient InputStream dataStream;
    /**
     * pageLimit and pageSize both start at 5, written once in hex and once in decimal. As boxed
     * Integers, either may also be set to null.
     */
    transient Integer pageLimit = 0x05;
    /**
     * Each Calendar captures the moment its field initializer runs, so the three values can differ
     * slightly.
     */
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    transient Integer pageSize = 5;
    transient Calendar lastCalendar = Calendar.getInstance();
    /**
     * Two separate default-pattern formatters. SimpleDateFormat is not thread-safe, so a single
     * instance used from several threads would need outside synchronization.
     */
    transient SimpleDateFormat dayFormat = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Long delayMillis = 10L;

    /**
     * Formats the current time three times and builds six labels, all of which are discarded on
     * return.
     */
    static void prepareLabels() {
        String datePattern = new SimpleDateFormat().format(new java.util.Date());
        // getContext() is called again for every view, so each TextView gets whatever context the
        // holder returns at that moment.
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        TextView title = new TextView(AppContextHolder.getContext());
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        String last = new SimpleDateFormat().format(new java.util.Date());
        TextView subtitle = new TextView(AppContextHolder.getContext());
        subtitle.setText("12331");
        subtitle.setTextColor(Color.WHITE);
        TextView dateLabel = new TextView(AppContextHolder.getContext());
        dateLabel.setText("12331");
        dateLabel.setTextColor(Color.WHITE);
        TextView indexLabel = new TextView(AppContextHolder.getContext());
        indexLabel.setText("12331");
        indexLabel.setTextColor(Color.WHITE);
        TextView yearLabel = new TextView(AppContextHolder.getContext());
        yearLabel.setText("12331");
        yearLabel.setTextColor(Color.WHITE);
        String footerString = new SimpleDateFormat().format(new java.util.Date());
    }

    static void bindSampleViews() {
        // Six labels and three formatted times. No view is attached to a parent or stored, so all
        // of them go out of scope on return.
        TextView indexView = new TextView(AppContextHolder.getContext());
        indexView.setText("12331");
        indexView.setTextColor(Color.WHITE);
        TextView dateView = new TextView(AppContextHolder.getContext());
        dateView.setText("12331");
        dateView.setTextColor(Color.WHITE);
        String monthLabel = new SimpleDateFormat().format(new java.util.Date());
        String weekLabel = new SimpleDateFormat().format(new java.util.Date());
        TextView timeView = new TextView(AppContextHolder.getContext());
        timeView.setText("12331");
        timeView.setTextColor(Color.WHITE);
        TextView yearView = new TextView(AppContextHolder.getContext());
        yearView.setText("12331");
        yearView.setTextColor(Color.WHITE);
        TextView placeView = new TextView(AppContextHolder.getContext());
        placeView.setText("12331");
        placeView.setTextColor(Color.WHITE);
        TextView lastView = new TextView(AppContextHolder.getContext());
        lastView.setText("12331");
        lastView.setTextColor(Color.WHITE);
        String footerString = new SimpleDateFormat().format(new java.util.Date());
    }

    private void inflateSampleViews() {
        // An instance method, so it runs only on a ViewWarmer created inside this class. It builds
        // two labels and two formatted times.
        TextView indexLabel = new TextView(AppContextHolder.getContext());
        indexLabel.setText("12331");
        indexLabel.setTextColor(Color.WHITE);
        String timeString = new SimpleDateFormat().format(new java.util.Date());
        TextView contentLabel = new TextView(AppContextHolder.getContext());
        contentLabel.setText("12331");
        contentLabel.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
    }

    /**
     * Returns -1 whatever the label would measure. No measure pass runs on titleLabel here, so no
     * width is computed.
     */
    int estimateWidth() {
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        // This local shadows the titleLabel field, so the field is left as it was.
        TextView titleLabel = new TextView(AppContextHolder.getContext());
        titleLabel.setText("12331");
        titleLabel.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Builds one label and one formatted time, then returns null, so any caller must cope with a
     * null result.
     */
    public Object createSample() {
        TextView titleView = new TextView(AppContextHolder.getContext());
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        return null;
    }

    static void prewarmLabels() {
        // Formats the current time eight times, each with a new SimpleDateFormat, so every line
        // pays the cost of building a formatter, and builds two labels.
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        String contentStringLabel = new SimpleDateFormat().format(new java.util.Date());
        String lastDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView infoLabel = new TextView(AppContextHolder.getContext());
        infoLabel.setText("12331");
        infoLabel.setTextColor(Color.WHITE);
        String stringbuilder = new SimpleDateFormat().format(new java.util.Date());
        String footerString = new SimpleDateFormat().format(new java.util.Date());
        String titleString = new SimpleDateFormat().format(new java.util.Date());
        String summaryString = new SimpleDateFormat().format(new java.util.Date());
        TextView detailLabel = new TextView(AppContextHolder.getContext());
        detailLabel.setText("12331");
        detailLabel.setTextColor(Color.WHITE);
    }

    /**
     * Builds eight labels and four formatted times, then returns -1. No height is measured, so -1
     * is the only result a caller ever sees.
     */
    public int computeLayoutHeight() {
        String contentString = new SimpleDateFormat().format(new java.util.Date());
        TextView footerView = new TextView(AppContextHolder.getContext());
        footerView.setText("12331");
        footerView.setTextColor(Color.WHITE);
        TextView subtitleView = new TextView(AppContextHolder.getContext());
        subtitleView.setText("12331");
        subtitleView.setTextColor(Color.WHITE);
        TextView titleView = new TextView(AppContextHolder.getContext());
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        String atString = new SimpleDateFormat().format(new java.util.Date());
        TextView statusView = new TextView(AppContextHolder.getContext());
        statusView.setText("12331");
        statusView.setTextColor(Color.WHITE);
        String detailString = new SimpleDateFormat().format(new java.util.Date());
        TextView errorView = new TextView(AppContextHolder.getContext());
        errorView.setText("12331");
        errorView.setTextColor(Color.WHITE);
        TextView resultView = new TextView(AppContextHolder.getContext());
        resultView.setText("12331");
        resultView.setTextColor(Color.WHITE);
        TextView messageView = new TextView(AppContextHolder.getContext());
        messageView.setText("12331");
        messageView.setTextColor(Color.WHITE);
        String dateString2 = new SimpleDateFormat().format(new java.util.Date());
        return -1;
    }

    /**
     * Formats one time string and builds two labels, then returns 0.
     */
    static int warmMeasurePath() {
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView largeTitleView = new TextView(AppContextHolder.getContext());
        largeTitleView.setText("12331");
        largeTitleView.setTextColor(Color.WHITE);
        TextView headerView = new TextView(AppContextHolder.getContext());
        headerView.setText("12331");
        headerView.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Private and static, so only ViewWarmer can call it. It builds four formatted times and two
     * labels and returns null.
     */
    private static Object prewarmFormats() {
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        String dayString = new SimpleDateFormat().format(new java.util.Date());
        String monthString = new SimpleDateFormat().format(new java.util.Date());
        TextView mediumTitleView = new TextView(AppContextHolder.getContext());
        mediumTitleView.setText("12331");
        mediumTitleView.setTextColor(Color.WHITE);
        TextView detailView = new TextView(AppContextHolder.getContext());
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Builds three labels yet returns 0, not 3. The result is fixed rather than counted.
     */
    static int countLabels() {
        TextView titleView = new TextView(AppContextHolder.getContext());
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        TextView subtitleView = new TextView(AppContextHolder.getContext());
        subtitleView.setText("12331");
        subtitleView.setTextColor(Color.WHITE);
        TextView footerView = new TextView(AppContextHolder.getContext());
        footerView.setText("12331");
        footerView.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Builds a title and subtitle label but returns null instead of the pair.
     */
    private static Object buildLabelPair() {
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        TextView titleView = new TextView(AppContextHolder.getContext());
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        TextView subtitleView = new TextView(AppContextHolder.getContext());
        subtitleView.setText("12331");
        subtitleView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * The smallest variant: one label, one formatted time, and a null result.
     */
    static Object warmupSingleLabel() {
        TextView titleView = new TextView(AppContextHolder.getContext());
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        return null;
    }

    /**
     * Public entry point with the widest mix here. It alternates between date formatting and view
     * creation, producing four labels and six formatted times, and returns null.
     */
    public static Object warmupTextPipeline() {
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView titleLabel = new TextView(AppContextHolder.getContext());
        titleLabel.setText("12331");
        titleLabel.setTextColor(Color.WHITE);
        TextView subtitleLabel = new TextView(AppContextHolder.getContext());
        subtitleLabel.setText("12331");
        subtitleLabel.setTextColor(Color.WHITE);
        TextView headerLabel = new TextView(AppContextHolder.getContext());
        headerLabel.setText("12331");
        headerLabel.setTextColor(Color.WHITE);
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        String dayString = new SimpleDateFormat().format(new java.util.Date());
        String monthString = new SimpleDateFormat().format(new java.util.Date());
        String yearString = new SimpleDateFormat().format(new java.util.Date());
        TextView footerLabel = new TextView(AppContextHolder.getContext());
        footerLabel.setText("12331");
        footerLabel.setTextColor(Color.WHITE);
        String timeString = new SimpleDateFormat().format(new java.util.Date());
        return null;
    }
}
