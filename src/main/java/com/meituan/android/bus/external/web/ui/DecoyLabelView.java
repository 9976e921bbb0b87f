/*
 * A custom View whose three constructors pass straight to the View superclass and whose measure
 * and layout overrides keep the default behaviour. Its onDraw adds one zero-area rectangle draw
 * after the superclass drawing. Each helper method builds standalone TextView objects in locals,
 * gives them the same text in white, and formats the current time with a new SimpleDateFormat
 * whose output is dropped. The helpers read and write no instance fields and are not called from
 * the lifecycle methods, so they share no state and need no call order.
 */
package com.meituan.android.bus.external.web.ui;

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

public class DecoyLabelView extends View {

    /**
     * Every field is transient, so Java serialization skips it.
     */
    transient TextView titleView;
    transient InputStream stream;
    transient Button actionButton;
    transient Integer size = 5;
    /**
     * Calendar.getInstance() captures the current time once per view, with the default zone and
     * locale; clock below does the same separately.
     */
    transient Calendar baseCalendar = Calendar.getInstance();
    transient Long interval = 10L;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Integer limit = 5;
    transient Calendar clock = Calendar.getInstance();
    transient Long period = 10L;

    public DecoyLabelView(Context context) {
        super(context);
    }

    public DecoyLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecoyLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle runs from (0,0) to (0,0), so it has zero width and height and fills no
        // pixels; a new Paint is allocated on every draw.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Deferring to View.onMeasure sets the measured size from the specs and suggested minimum,
        // which meets the rule that onMeasure must record a measured dimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Both labels stay in locals and are never attached to a parent or returned, so they are
     * discarded when the method ends.
     */
    private static void buildPair() {
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);

        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
    }

    static Object buildLabelsWithDate() {
        // The formatted string is discarded; the call only formats the current time with the
        // default pattern and locale.
        new SimpleDateFormat().format(new Date());

        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Builds four white labels and formats the time five times, interleaved, then returns null
     * whatever happens.
     */
    public Object buildMixedLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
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

        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Builds two labels and formats the time once, then always returns null.
     */
    private static Object buildLabelPair() {
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);

        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }
}
