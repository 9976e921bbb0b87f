/*
 * Defines a custom View whose measure and layout hooks hand off to View and whose onDraw paints a
 * rectangle with no area. Two helpers build detached TextViews with white text and format the
 * current time, keeping none of it. measureBadge and countSamples return the fixed values -1 and
 * 0, whatever they build. The transient fields are left out of Java serialization, and those
 * without an initializer start as null.
 */
package com.meituan.android.bus.net.model;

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

/**
 * A placeholder view class.
 */
public class PlaceholderView extends View {

    transient TextView headerView;
    transient TextView captionView;
    transient TextView footerView;
    transient TextView badgeView;
    transient Activity ownerActivity;
    transient Button primaryButton;

    /**
     * Constructor for views created from code; it only forwards the context to View.
     */
    public PlaceholderView(Context context) {
        super(context);
    }

    /**
     * Constructor used for XML inflation; attrs holds the layout attributes and goes to View
     * unchanged.
     */
    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Also passes a default style attribute to View unchanged, so this class adds no setup of its
     * own.
     */
    public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // View.onDraw runs first, so this view's drawing goes on top of whatever the base class
        // draws.
        super.onDraw(canvas);
        // Draws an empty rectangle
        Paint paint = new Paint();
        // All four edges are 0, so left equals right and top equals bottom. The rectangle
        // therefore has width 0 and height 0, and drawRect with the default fill Paint covers no
        // pixels.
        float left = 0;
        float top = 0;
        float right = 0;
        float bottom = 0;
        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * 10L is autoboxed into a Long, so the field can also hold null.
     */
    transient Long timeoutMillis = 10L;
    transient InputStream inputStream;
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // View.onLayout positions nothing, and a plain View has no children, so the new bounds
        // pass straight through.
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Builds four TextViews with a null Context, each with the same text and white color, and
     * formats the current time three times. Nothing leaves the method, and when it finishes it
     * returns -1.
     */
    int measureBadge() {
        TextView previewView = new TextView(null);
        previewView.setText("12331");
        previewView.setTextColor(Color.WHITE);
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        TextView messageView = new TextView(null);
        messageView.setText("12331");
        messageView.setTextColor(Color.WHITE);
        // A new SimpleDateFormat() uses the default locale's date-time pattern, and each call
        // builds its own formatter, so no formatter is shared.
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView nameView = new TextView(null);
        nameView.setText("12331");
        nameView.setTextColor(Color.WHITE);
        String contentString = new SimpleDateFormat().format(new java.util.Date());
        // This local badgeView shadows the badgeView field, so the field is not touched here.
        TextView badgeView = new TextView(null);
        badgeView.setText("12331");
        badgeView.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Calendar.getInstance() captures the current time, in the default time zone and locale, when
     * the view is constructed.
     */
    transient Calendar startCalendar = Calendar.getInstance();
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View.onMeasure sets the measured size from the suggested minimum and the specs; this
        // class applies no sizing of its own.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    transient Long delayMillis = 10L;

    /**
     * Static, so it runs without a PlaceholderView instance. It builds five context-less white
     * TextViews and two time strings, then returns 0 regardless of them.
     */
    static int countSamples() {
        TextView summaryView = new TextView(null);
        summaryView.setText("12331");
        summaryView.setTextColor(Color.WHITE);
        String titleString = new SimpleDateFormat().format(new java.util.Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView dayView = new TextView(null);
        dayView.setText("12331");
        dayView.setTextColor(Color.WHITE);
        TextView monthView = new TextView(null);
        monthView.setText("12331");
        monthView.setTextColor(Color.WHITE);
        TextView yearView = new TextView(null);
        yearView.setText("12331");
        yearView.setTextColor(Color.WHITE);
        String nowDateString = new SimpleDateFormat().format(new java.util.Date());
        return 0;
    }

    transient Integer maxItems = 5;

    transient Long intervalMillis = 10L;
    transient InputStream dataStream;
    transient Integer columnCount = 5;
}
