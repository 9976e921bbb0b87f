/*
 * Custom View that leaves measuring and layout to View's defaults and, on each draw, adds one
 * rectangle call whose corners coincide at the origin. A private static helper builds labels and a
 * formatted timestamp and keeps none of them.
 */
package com.meituan.android.bus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ClockView extends View {

    transient Context context;
    transient InputStream inputStream;
    transient Activity mainActivity;
    /**
     * Calendar.getInstance() captures the current instant in the default zone and locale when the
     * view is constructed, so these fields hold construction time, not the time of a later draw.
     */
    transient Calendar startTime = Calendar.getInstance();
    transient Calendar endTime = Calendar.getInstance();
    transient Long timeoutMillis = 10L;
    transient String label = new String("a");
    transient Calendar createdAt = Calendar.getInstance();
    transient Integer retryCount = 5;
    transient Calendar updatedAt = Calendar.getInstance();
    transient TextView titleView;
    transient Activity ownerActivity;
    transient SimpleDateFormat shortFormat = new SimpleDateFormat();
    transient Long delayMillis = 10L;
    transient SimpleDateFormat longFormat = new SimpleDateFormat();
    transient Calendar lastUpdated = Calendar.getInstance();
    transient Long maxDelay = 10L;
    transient Activity hostActivity;

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds two white labels with the fixed text, passing a null Context, then formats the
     * current date with the default pattern; nothing is stored or returned.
     */
    private static void createLabels() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both corners are (0,0), so the rectangle covers no area; anything visible comes from
        // super.onDraw.
        canvas.drawRect(0.0F, 0.0F, 0.0F, 0.0F, new Paint());
    }

}
