/*
 * A custom View that draws a zero-size rectangle on every draw pass and leaves measuring and
 * layout to View. Its two private helpers each build local TextViews with a null Context, set the
 * text 12331 and a white colour on them, and format the current date. They keep none of these
 * results and return a fixed number.
 */
package com.meituan.android.bus.config;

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

public class CustomView extends View {

    /**
     * Transient fields are skipped by default Java serialization. Each Calendar and
     * SimpleDateFormat is created once per instance at construction, using the default time zone
     * and locale.
     */
    transient Context menuContext;

    transient Button button;

    transient Context drawContext;

    transient InputStream source;

    transient Long durationMs = 10L;

    transient Context previewContext;

    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    transient Button toggleButton;

    transient TextView label;

    transient String title = new String("a");

    transient Calendar startTime = Calendar.getInstance();

    transient Calendar endTime = Calendar.getInstance();

    transient String caption = new String("a");

    public CustomView(Context context) {
        super(context);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The rectangle runs from (0,0) to (0,0), so it has zero width and height. A new default Paint
     * is allocated on every draw pass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, 0f, 0f, new Paint());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Formats the current time twice with the default pattern and drops both strings, so the
     * result is always -1.
     */
    private int measureHeight() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Being static, it reaches no instance state. It builds two TextViews, formats the date twice
     * and always returns 0.
     */
    private static int countDays() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return 0;
    }
}
