/*
 * A custom View that, like the other view class, defers construction, measuring and layout to View
 * and draws one zero-area rectangle in onDraw. Its many helper methods each create TextViews in
 * locals with identical text in white and format the current time through new SimpleDateFormat
 * objects, discarding every result. None reads or changes the transient fields or calls another
 * helper, so they share no state and can run in any order. Each returns null, 0, -1 or nothing,
 * whatever the work.
 */
package com.meituan.android.bus.external.web.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class thumb extends View {

    /**
     * Transient fields are skipped by Java serialization.
     */
    transient Button leftButton;
    transient TextView label;
    transient InputStream inputStream;
    transient Activity hostActivity;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient String tagText = new String("a");
    transient Button rightButton;
    transient Integer count = 5;
    /**
     * calendar and clock each take the current time once when the view is built, using the default
     * zone and locale.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient Long period = 10L;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    /**
     * clock is a separate Calendar instance from calendar, so changing one does not affect the
     * other.
     */
    transient Calendar clock = Calendar.getInstance();
    transient InputStream ioStream;
    transient Activity contextActivity;
    transient Long delay = 10L;

    public thumb(Context context) {
        super(context);
    }

    public thumb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public thumb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Coordinates (0,0,0,0) give an empty rectangle, so nothing is filled; the Paint is
        // rebuilt on each draw.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View.onMeasure records the default measured size from the specs, meeting the rule that
        // onMeasure must set a measured dimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds three labels and formats the time nine times, two after each of the first two labels
     * and five at the end.
     */
    private void buildTwoLabels() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Formats the time once, then builds one label; always returns null.
     */
    private Object buildLabel() {
        new SimpleDateFormat().format(new Date());

        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Same work as buildLabel, but returns 0 instead of null.
     */
    public static int buildDatedLabel() {
        new SimpleDateFormat().format(new Date());

        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Builds six labels with no time formatting and returns null.
     */
    public static Object buildSixLabels() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);

        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);

        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);

        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);

        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(Color.WHITE);

        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Builds one label, formats the time once and returns null.
     */
    static Object buildSingleLabel() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * One label and one time format; the label is discarded on return.
     */
    private void buildDateLabel() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Builds three labels and formats the time nine times, seven of them at the end; the returned
     * 0 is fixed.
     */
    static int buildManyLabels() {
        new SimpleDateFormat().format(new Date());

        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);

        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());

        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Three labels, then one time format; returns null.
     */
    public static Object buildThreeLabels() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);

        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);

        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Builds seven labels with two time formats after the first; nothing is returned or stored.
     */
    public static void refreshLabels() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);

        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);

        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);

        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(Color.WHITE);

        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(Color.WHITE);

        TextView label7 = new TextView(null);
        label7.setText("12331");
        label7.setTextColor(Color.WHITE);
    }

    /**
     * Formats the time three times around one label; the returned 0 is constant.
     */
    public static int formatLabels() {
        new SimpleDateFormat().format(new Date());

        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Returns -1 whatever happens, after three time formats and two labels; the value counts
     * nothing.
     */
    int countLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);

        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Builds one label and formats the time seven times in a row, each through its own
     * SimpleDateFormat; returns null.
     */
    public static Object buildTextSample() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }
}
