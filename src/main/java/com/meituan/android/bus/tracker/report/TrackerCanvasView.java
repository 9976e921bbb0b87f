/*
 * A custom View whose onDraw paints a rectangle from (0,0) to (0,0), which covers no area, and
 * which leaves layout and measuring to View. computeSampleValue builds TextViews on the context
 * returned by AppContextHolder, formats the current date with default-pattern formatters, and
 * returns 0.
 */
package com.meituan.android.bus.tracker.report;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TrackerCanvasView extends View {
    private final Paint rectPaint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With equal corners the rectangle has zero width and height, so nothing is painted
        // whatever color rectPaint has.
        canvas.drawRect(0.0F, 0.0F, 0.0F, 0.0F, rectPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    transient Activity contextActivity;
    transient Activity ownerActivity;

    /**
     * Captures the current time when the view is constructed.
     */
    transient Calendar calendar = Calendar.getInstance();

    transient Integer pageSize = 5;

    transient SimpleDateFormat shortDateFormat = new SimpleDateFormat();

    transient SimpleDateFormat longDateFormat = new SimpleDateFormat();

    public TrackerCanvasView(Context context) {
        super(context);
    }

    /**
     * This constructor is used when the view is inflated from a layout XML file.
     */
    public TrackerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackerCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These TextViews use the context from AppContextHolder rather than null; two TextViews and
     * three formatters are created and dropped before the method returns 0.
     */
    static int computeSampleValue() {
        TextView s = new TextView(AppContextHolder.getContext());
        s.setText("12331");
        s.setTextColor(Color.WHITE);
        SimpleDateFormat endFormat = new SimpleDateFormat();
        endFormat.format(new Date());
        TextView x2 = new TextView(AppContextHolder.getContext());
        x2.setText("12331");
        x2.setTextColor(Color.WHITE);
        SimpleDateFormat o = new SimpleDateFormat();
        o.format(new Date());
        SimpleDateFormat now = new SimpleDateFormat();
        now.format(new Date());
        return 0;
    }
}
