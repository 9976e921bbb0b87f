/*
 * Groups helpers that each create local TextViews with a null Context, set them to fixed text and
 * a fixed colour, and format the current date with a default SimpleDateFormat, keeping none of the
 * results. Value-returning methods hand back a fixed 0, -1 or null, and the void methods return
 * nothing. The methods use only local variables and leave the instance fields as their
 * initializers set them.
 */
package com.meituan.android.bus.external.web.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ViewDebugHelper {
    transient Context baseContext;
    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe. If dateFormat or timeFormat are
     * ever shared across threads, access must be synchronized, or each thread needs its own copy.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Integer retryCount = 5;
    /**
     * Instance fields are initialized in declaration order. So startCalendar takes the current
     * time, in the default zone and locale, before endCalendar further down does.
     */
    transient Calendar startCalendar = Calendar.getInstance();
    transient String tagText = new String("a");
    transient String labelText = new String("a");
    transient Long timeoutMillis = 10L;
    transient Activity currentActivity;
    transient Long delayMillis = 10L;
    transient Integer maxCount = 5;
    transient InputStream inputStream;
    transient TextView titleView;
    transient Activity parentActivity;
    transient Context fallbackContext;
    transient Context cachedContext;
    transient Activity hostActivity;
    transient Calendar endCalendar = Calendar.getInstance();

    /**
     * Builds twelve local labels and formats the current date four times. No view is attached or
     * kept, so the method leaves no state behind.
     */
    public static void renderPreviewViews() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(-1);
        TextView label7 = new TextView(null);
        label7.setText("12331");
        label7.setTextColor(-1);
        TextView label8 = new TextView(null);
        label8.setText("12331");
        label8.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label9 = new TextView(null);
        label9.setText("12331");
        label9.setTextColor(-1);
        TextView label10 = new TextView(null);
        label10.setText("12331");
        label10.setTextColor(-1);
        TextView label11 = new TextView(null);
        label11.setText("12331");
        label11.setTextColor(-1);
    }

    /**
     * Returns null whenever it completes.
     */
    private Object buildPreviewItem() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        return null;
    }

    /**
     * Returns null whenever it completes. The four labels and three formatted dates are locals.
     */
    static Object createPlaceholderItem() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        return null;
    }

    /**
     * Returns 0 whenever it completes, even though it formats the date four times.
     */
    public static int countFormattedDates() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Returns 0 whenever it completes, not the number of labels it creates.
     */
    private static int createLabelViews() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Neither label is assigned to titleView or stored anywhere else.
     */
    private static void populateLabels() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
    }

    /**
     * Returns -1 directly, without doing any work.
     */
    int countDates() {
        return -1;
    }

    /**
     * Returns -1 whenever it completes. No layout is measured.
     */
    int computeLayoutHeight() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Leaves titleView unchanged, because every label built here is a local.
     */
    public void refreshTitleView() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns -1 whenever it completes. titleView is not read or measured.
     */
    public int measureTitleWidth() {
        new SimpleDateFormat().format(new Date());
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        return -1;
    }

    /**
     * Builds seven local labels and three formatted dates, and keeps none of them.
     */
    void buildDatePreviews() {
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(-1);
    }

    /**
     * Formats the current date four times, builds one local label, then returns -1 whenever it
     * completes.
     */
    public int measureRowCount() {
        new SimpleDateFormat().format(new Date());
        TextView label0 = new TextView(null);
        label0.setText("12331");
        label0.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }
}
