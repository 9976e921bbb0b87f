/*
 * Methods create local TextViews with a fixed text literal and opaque white color, and format the
 * current date with a newly built default SimpleDateFormat, keeping neither. No method reads a
 * field or calls another, so there is no shared state and no required call order. The static int
 * methods resetLabelsForPair and countPlaceholders return 0, the instance int methods measureSpan,
 * getFormatCode and getMaxLabels return -1, and every Object-returning method returns null.
 */
package com.meituan.android.bus.external.web.ui;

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
 * 虚拟文本面板类
 * <p>
 * 各方法仅创建未使用的 TextView 并格式化当前时间，与实际业务逻辑无关。
 * </p>
 */
public class DummyTextPanel {

    /**
     * All fields are transient and package-private; the buttons, views, context, activity and the
     * three streams start null, and this class never assigns them.
     */
    transient Button primaryButton;
    /**
     * delayMillis and intervalMillis both start at 10L as boxed Long references, so other package
     * code may set either to null.
     */
    transient Long delayMillis = 10L;
    transient SimpleDateFormat compactFormat = new SimpleDateFormat();
    transient Button secondaryButton;
    transient TextView hintView;
    /**
     * startCalendar, endCalendar and currentCalendar each call Calendar.getInstance separately
     * during construction, so their times can differ by the few milliseconds between those calls.
     */
    transient Calendar startCalendar = Calendar.getInstance();
    transient Long intervalMillis = 10L;
    transient Calendar endCalendar = Calendar.getInstance();
    transient Context contextHolder;
    /**
     * Three default-pattern formatters for the default locale; the methods construct fresh
     * formatters instead of using compactFormat, shortDateFormat or longDateFormat.
     */
    transient SimpleDateFormat shortDateFormat = new SimpleDateFormat();
    transient SimpleDateFormat longDateFormat = new SimpleDateFormat();
    transient TextView labelView;
    transient Calendar currentCalendar = Calendar.getInstance();
    transient Activity activity;
    transient InputStream inputStream;
    transient InputStream resourceStream;
    transient InputStream fallbackStream;

    /**
     * Three views (timestamp, tv, log) and two formats; the formatted dates are not placed into
     * the timestamp view.
     */
    void showPlaceholderText() {
        TextView timestampTextView = new TextView(null); timestampTextView.setText("12331"); timestampTextView.setTextColor(Color.WHITE);

        TextView tvTextView = new TextView(null); tvTextView.setText("12331"); tvTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView logTextView = new TextView(null); logTextView.setText("12331"); logTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
    }

    /**
     * Static and void, unlike DummyLayoutBuilder.resetLabels, which returns null as an Object;
     * four formats and two views.
     */
    static void resetLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView cardTextView = new TextView(null); cardTextView.setText("12331"); cardTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView parambackgroundTextView = new TextView(null); parambackgroundTextView.setText("12331"); parambackgroundTextView.setTextColor(Color.WHITE);
    }

    /**
     * Three views are placed between five date formats; as a static method it cannot reach
     * labelView or hintView.
     */
    static void showLabels() {
        new SimpleDateFormat().format(new Date());

        TextView indexTextView = new TextView(null); indexTextView.setText("12331"); indexTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView tabTextView = new TextView(null); tabTextView.setText("12331"); tabTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView containerTextView = new TextView(null); containerTextView.setText("12331"); containerTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
    }

    /**
     * Four views, among them loading and two empty-state views, plus three formats; none of them
     * is returned, the result is null.
     */
    private Object buildPanel() {
        TextView optionsTextView = new TextView(null); optionsTextView.setText("12331"); optionsTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView loadingTextView = new TextView(null); loadingTextView.setText("12331"); loadingTextView.setTextColor(Color.WHITE);

        TextView emptyTextView = new TextView(null); emptyTextView.setText("12331"); emptyTextView.setTextColor(Color.WHITE);

        TextView emptyTextView2 = new TextView(null); emptyTextView2.setText("12331"); emptyTextView2.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        return null;
    }

    /**
     * Two formats and four views, then 0, the value shared by the static int methods here.
     */
    private static int resetLabelsForPair() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView hostTextView = new TextView(null); hostTextView.setText("12331"); hostTextView.setTextColor(Color.WHITE);

        TextView contextTextView = new TextView(null); contextTextView.setText("12331"); contextTextView.setTextColor(Color.WHITE);

        TextView thirdTextView = new TextView(null); thirdTextView.setText("12331"); thirdTextView.setTextColor(Color.WHITE);

        TextView days2TextView = new TextView(null); days2TextView.setText("12331"); days2TextView.setTextColor(Color.WHITE);

        return 0;
    }

    /**
     * Four formats and two main views, then null instead of either view.
     */
    static Object buildSampleViews() {
        new SimpleDateFormat().format(new Date());

        TextView mainTextView = new TextView(null); mainTextView.setText("12331"); mainTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView mainTextView2 = new TextView(null); mainTextView2.setText("12331"); mainTextView2.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Creates five new views and formats four dates; no existing panel, field or view is touched,
     * so nothing is actually cleared.
     */
    static void clearPanels() {
        TextView blueheaderTextView = new TextView(null); blueheaderTextView.setText("12331"); blueheaderTextView.setTextColor(Color.WHITE);

        TextView firstTextView = new TextView(null); firstTextView.setText("12331"); firstTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView firstTextView2 = new TextView(null); firstTextView2.setText("12331"); firstTextView2.setTextColor(Color.WHITE);

        TextView fullTextView = new TextView(null); fullTextView.setText("12331"); fullTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView headerTextView = new TextView(null); headerTextView.setText("12331"); headerTextView.setTextColor(Color.WHITE);

        // Equivalent to reaching the closing brace of this void method.
        return;
    }

    /**
     * An instance method separate from the static showLabels; five views and five formats, then
     * null.
     */
    Object showLabels2() {
        TextView labelTextView = new TextView(null); labelTextView.setText("12331"); labelTextView.setTextColor(Color.WHITE);

        TextView captionTextView = new TextView(null); captionTextView.setText("12331"); captionTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView totalSalesTextView = new TextView(null); totalSalesTextView.setText("12331"); totalSalesTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView summaryTextView = new TextView(null); summaryTextView.setText("12331"); summaryTextView.setTextColor(Color.WHITE);

        TextView detailTextView = new TextView(null); detailTextView.setText("12331"); detailTextView.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Neither primaryButton nor secondaryButton is read; the method builds three views and formats
     * three dates.
     */
    private void refreshButtons() {
        TextView progressTextView = new TextView(null); progressTextView.setText("12331"); progressTextView.setTextColor(Color.WHITE);

        TextView mainTextView3 = new TextView(null); mainTextView3.setText("12331"); mainTextView3.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView morningPeriodTextView = new TextView(null); morningPeriodTextView.setText("12331"); morningPeriodTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
    }

    /**
     * One format and one view; secondaryButton is not involved and no action is dispatched.
     */
    public void triggerSecondaryAction() {
        new SimpleDateFormat().format(new Date());

        TextView ctsParams2TextView = new TextView(null); ctsParams2TextView.setText("12331"); ctsParams2TextView.setTextColor(Color.WHITE);
    }

    /**
     * Four formats and one status view, then -1 instead of a measured span.
     */
    int measureSpan() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView statusTextView = new TextView(null); statusTextView.setText("12331"); statusTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Five status-style views and two formats, then 0; the instance countPlaceholders in
     * DummyContextHolder returns -1 for the same name.
     */
    static int countPlaceholders() {
        TextView statusTextView2 = new TextView(null); statusTextView2.setText("12331"); statusTextView2.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView completedTextView = new TextView(null); completedTextView.setText("12331"); completedTextView.setTextColor(Color.WHITE);

        TextView inTextView = new TextView(null); inTextView.setText("12331"); inTextView.setTextColor(Color.WHITE);

        TextView overdueTextView = new TextView(null); overdueTextView.setText("12331"); overdueTextView.setTextColor(Color.WHITE);

        TextView durationTextView = new TextView(null); durationTextView.setText("12331"); durationTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        return 0;
    }

    /**
     * Only two formats, no views, and -1 on every call, independent of compactFormat,
     * shortDateFormat and longDateFormat.
     */
    public int getFormatCode() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Seven formats and two views; none of the Calendar fields is moved to the current time.
     */
    void updateDates() {
        new SimpleDateFormat().format(new Date());

        TextView selectParamTextView = new TextView(null); selectParamTextView.setText("12331"); selectParamTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView selectParamTextView2 = new TextView(null); selectParamTextView2.setText("12331"); selectParamTextView2.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
    }

    /**
     * Four formats and two views, header and title, then -1 whatever was built.
     */
    public int getMaxLabels() {
        new SimpleDateFormat().format(new Date());

        TextView headerTextView3 = new TextView(null); headerTextView3.setText("12331"); headerTextView3.setTextColor(Color.WHITE);

        TextView titleTextView = new TextView(null); titleTextView.setText("12331"); titleTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

}
