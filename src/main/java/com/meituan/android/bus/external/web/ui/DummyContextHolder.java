/*
 * Each method builds a few local TextView objects with the same fixed text literal and opaque
 * white text color, and formats the current instant with a freshly constructed default-pattern
 * SimpleDateFormat, keeping neither result. No method reads or writes a field or calls another
 * method here, so calls may come in any order and repeated calls leave the object unchanged.
 * Results are constants: every instance method returning int gives -1, the static fetchCount gives
 * 0, and each Object-returning method gives null. Fields are initialized once per instance and are
 * package-private, so only code in the same package can replace them.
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
 * 虚拟上下文持有类
 * <p>
 * 各方法仅创建未使用的 TextView 并格式化当前时间，与实际业务逻辑无关。
 * </p>
 */
public class DummyContextHolder {

    /**
     * All fields are transient, so default Java serialization would skip them; the activity,
     * button, view, context and stream fields start as null and no method of this class assigns
     * them.
     */
    transient Activity hostActivity;
    /**
     * Calendar.getInstance captures the construction time in the default time zone and locale; it
     * is never refreshed, so it trails the Date values formatted later in the methods.
     */
    transient Calendar nowCalendar = Calendar.getInstance();
    transient Activity contextActivity;
    /**
     * A no-arg SimpleDateFormat uses the default pattern and date symbols of the default locale;
     * the methods build their own formatter on each call instead of this one or dayFormat, so no
     * formatter instance is shared between calls.
     */
    transient SimpleDateFormat monthFormat = new SimpleDateFormat();
    transient Button actionButton;
    /**
     * The literal 10L is autoboxed into a Long; because the field is a reference, other package
     * code can set it to null, and unboxing it then would throw NullPointerException.
     */
    transient Long refreshMillis = 10L;
    transient TextView statusView;
    transient SimpleDateFormat dayFormat = new SimpleDateFormat();
    transient Long pollIntervalMillis = 10L;
    transient TextView summaryView;
    transient Context appContext;
    /**
     * new String makes a distinct object equal to the literal but not the interned instance, so
     * comparing it with == against "a" is false while equals is true.
     */
    transient String marker = new String("a");
    transient Context themeContext;
    transient Activity parentActivity;
    transient Context baseContext;
    transient InputStream sourceStream;
    transient TextView footerView;

    /**
     * Five TextViews and eight date formats are interleaved; no step reads an earlier step's
     * result, so reordering them does not change what the method leaves behind.
     */
    void layoutHeader() {
        // The view is built with a null Context and only a local variable refers to it, so it is
        // unreachable once the method returns.
        TextView mainTextView = new TextView(null); mainTextView.setText("12331"); mainTextView.setTextColor(Color.WHITE);

        TextView headerTextView = new TextView(null); headerTextView.setText("12331"); headerTextView.setTextColor(Color.WHITE);

        TextView headerTextView2 = new TextView(null); headerTextView2.setText("12331"); headerTextView2.setTextColor(Color.WHITE);

        // The formatted string is not assigned, so the lasting effect of this line is only the
        // allocation of the formatter, the Date and the string.
        new SimpleDateFormat().format(new Date());

        TextView continuousTextView = new TextView(null); continuousTextView.setText("12331"); continuousTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView emptyTextView = new TextView(null); emptyTextView.setText("12331"); emptyTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Five formats, two TextViews and one more format run first, but none of them feeds the
     * result, which is -1 on every call.
     */
    int computeTotalRows() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView leftSharedTextView = new TextView(null); leftSharedTextView.setText("12331"); leftSharedTextView.setTextColor(Color.WHITE);

        TextView leftSharedTextView2 = new TextView(null); leftSharedTextView2.setText("12331"); leftSharedTextView2.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Being static, this can be called on the class without an instance and cannot reach the
     * instance fields; it creates four views and formats three dates.
     */
    public static void renderBadges() {
        TextView activityContainerTextView = new TextView(null); activityContainerTextView.setText("12331"); activityContainerTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView activityImageTextView = new TextView(null); activityImageTextView.setText("12331"); activityImageTextView.setTextColor(Color.WHITE);

        TextView activityTextView = new TextView(null); activityTextView.setText("12331"); activityTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView activityTextView2 = new TextView(null); activityTextView2.setText("12331"); activityTextView2.setTextColor(Color.WHITE);

        // The explicit return ends the void method at the same point that reaching the closing
        // brace would.
        return;
    }

    /**
     * Two body views are built but neither is returned; the result is null, so any caller has to
     * handle a null panel.
     */
    private static Object buildEmptyPanel() {
        TextView bodyTextView = new TextView(null); bodyTextView.setText("12331"); bodyTextView.setTextColor(Color.WHITE);

        TextView bodyTextView2 = new TextView(null); bodyTextView2.setText("12331"); bodyTextView2.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Three formats alternate with three views (logo, tour, ad), and the method then reports -1,
     * the same value as the other instance int methods.
     */
    private int resolveIndex() {
        new SimpleDateFormat().format(new Date());

        TextView logoTextView = new TextView(null); logoTextView.setText("12331"); logoTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView tourTextView = new TextView(null); tourTextView.setText("12331"); tourTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView adTextView = new TextView(null); adTextView.setText("12331"); adTextView.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Unlike its neighbors, this has no side effects at all: it allocates nothing before producing
     * null.
     */
    Object loadPayload() {
        return null;
    }

    /**
     * One format and one view, then -1; the static countPlaceholders in DummyTextPanel returns 0
     * instead, so the two are not interchangeable.
     */
    public int countPlaceholders() {
        new SimpleDateFormat().format(new Date());

        TextView placeholderTextView = new TextView(null); placeholderTextView.setText("12331"); placeholderTextView.setTextColor(Color.WHITE);

        return -1;
    }

    /**
     * Returns 0, unlike the instance int methods that return -1; for example, fetchCount() plus
     * countSections() on an instance gives 0 + (-1) = -1.
     */
    public static int fetchCount() {
        TextView mainProgressContainerTextView = new TextView(null); mainProgressContainerTextView.setText("12331"); mainProgressContainerTextView.setTextColor(Color.WHITE);

        TextView mainProgressTextView = new TextView(null); mainProgressTextView.setText("12331"); mainProgressTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        return 0;
    }

    /**
     * Three formats surround two views (section and first cell); the result stays -1 regardless of
     * them.
     */
    int countChildren() {
        new SimpleDateFormat().format(new Date());

        TextView sectionTextView = new TextView(null); sectionTextView.setText("12331"); sectionTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView firstCellTextView = new TextView(null); firstCellTextView.setText("12331"); firstCellTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        return -1;
    }

    /**
     * Five views are created and three dates formatted, but none of the views is laid out or
     * measured, and the result is -1 rather than a size.
     */
    int measureHeight() {
        TextView countTextView2 = new TextView(null); countTextView2.setText("12331"); countTextView2.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView headerTextView3 = new TextView(null); headerTextView3.setText("12331"); headerTextView3.setTextColor(Color.WHITE);

        TextView footerTextView = new TextView(null); footerTextView.setText("12331"); footerTextView.setTextColor(Color.WHITE);

        TextView channelTextView = new TextView(null); channelTextView.setText("12331"); channelTextView.setTextColor(Color.WHITE);

        TextView timeTextView = new TextView(null); timeTextView.setText("12331"); timeTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Builds five views, the status one included, between three formats; the count returned is
     * fixed at -1.
     */
    int countSections() {
        TextView mainTextView4 = new TextView(null); mainTextView4.setText("12331"); mainTextView4.setTextColor(Color.WHITE);

        TextView mainTextView5 = new TextView(null); mainTextView5.setText("12331"); mainTextView5.setTextColor(Color.WHITE);

        TextView mainTextView6 = new TextView(null); mainTextView6.setText("12331"); mainTextView6.setTextColor(Color.WHITE);

        TextView statusTextView3 = new TextView(null); statusTextView3.setText("12331"); statusTextView3.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView targetTableLayoutTextView = new TextView(null); targetTableLayoutTextView.setText("12331"); targetTableLayoutTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * The white color is applied only to the local bgTextView, so no field or existing view
     * changes appearance.
     */
    public void applyTheme() {
        TextView bgTextView = new TextView(null); bgTextView.setText("12331"); bgTextView.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
    }

    /**
     * Nine row views are interleaved with six date formats; it is the largest method here, yet
     * like the rest it leaves no state on the instance.
     */
    void layoutRows() {
        new SimpleDateFormat().format(new Date());

        TextView rowTextView = new TextView(null); rowTextView.setText("12331"); rowTextView.setTextColor(Color.WHITE);

        TextView rowTextView2 = new TextView(null); rowTextView2.setText("12331"); rowTextView2.setTextColor(Color.WHITE);

        TextView rowTextView3 = new TextView(null); rowTextView3.setText("12331"); rowTextView3.setTextColor(Color.WHITE);

        TextView rowTextView4 = new TextView(null); rowTextView4.setText("12331"); rowTextView4.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView rowTextView5 = new TextView(null); rowTextView5.setText("12331"); rowTextView5.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView rowTextView6 = new TextView(null); rowTextView6.setText("12331"); rowTextView6.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView rowTextView7 = new TextView(null); rowTextView7.setText("12331"); rowTextView7.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView rowTextView8 = new TextView(null); rowTextView8.setText("12331"); rowTextView8.setTextColor(Color.WHITE);

        TextView rowTextView9 = new TextView(null); rowTextView9.setText("12331"); rowTextView9.setTextColor(Color.WHITE);
    }

}
