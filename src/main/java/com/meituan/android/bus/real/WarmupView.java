/*
 * Defines a custom View whose measure and layout steps hand off to View and whose onDraw paints a
 * rectangle with zero width and height. A static helper builds context-less white TextViews and
 * formats the current time, keeping neither. The three constructors only forward to View, so the
 * fields keep their initial values.
 */
package com.meituan.android.bus.real;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;

/**
 * A view that draws an empty rectangle.
 */
public class WarmupView extends View {

    /**
     * Transient fields: hostContext starts as null, labelFormat holds one default-pattern
     * formatter per view, and labelLimit starts as a boxed 5.
     */
    transient Context hostContext;
    transient SimpleDateFormat labelFormat = new SimpleDateFormat();
    transient Integer labelLimit = 5;

    /**
     * Each constructor forwards its arguments to the matching View constructor. The context is not
     * copied into hostContext.
     */
    public WarmupView(Context context) {
        super(context);
    }

    public WarmupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarmupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static, so it runs without a WarmupView. It builds five labels with a null Context and four
     * formatted times, and discards all of them.
     */
    static void prepareSampleLabels() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView arrivalView = new TextView(null);
        arrivalView.setText("12331");
        arrivalView.setTextColor(Color.WHITE);
        String destinationString = new SimpleDateFormat().format(new java.util.Date());
        String timeString = new SimpleDateFormat().format(new java.util.Date());
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        TextView stopView = new TextView(null);
        stopView.setText("12331");
        stopView.setTextColor(Color.WHITE);
        TextView routeView = new TextView(null);
        routeView.setText("12331");
        routeView.setTextColor(Color.WHITE);
        TextView detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View.onMeasure sizes the view from the suggested minimum and the specs; nothing custom
        // is added here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // View.onLayout does nothing, and this view has no children to position.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All edges are 0, so the rectangle has no area and paints no pixels; a new Paint is
        // allocated on every draw.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }
}
