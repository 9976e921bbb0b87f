/*
 * A custom View whose measuring and layout defer entirely to the base View, while onDraw paints
 * one rectangle whose four edges are all zero. The remaining methods each build detached TextViews
 * with the text "12331" and color -1 and format the current time with a fresh default
 * SimpleDateFormat. They drop every such result and return either a fixed value or nothing. The
 * methods do not call one another, so no call order is needed.
 */
package com.meituan.android.bus.external.web.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PlaceholderView3 extends View {
    transient InputStream cacheStream;
    transient Calendar calendar = Calendar.getInstance();
    transient Long timeoutMillis = 10L;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Context context;
    transient Activity activity;
    transient Activity hostActivity;
    transient InputStream dataStream;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient String label = new String("a");
    transient InputStream sourceStream;
    transient String topText = new String("a");
    transient Long interval = 10L;
    transient Long headerId = 10L;
    transient Integer retryCount = 5;

    transient TextView thumbView;
    transient TextView labelView;
    transient Button cancelButton;
    transient Button okButton;
    transient TextView titleView;
    transient Button confirmButton;

    /**
     * The one-, two- and three-argument constructors are the forms the framework uses for creation
     * from code, inflation from XML attributes, and inflation with a default style attribute. All
     * three pass straight through to View, so attributes are applied only by the base class.
     */
    public PlaceholderView3(Context context) {
        super(context);
    }

    public PlaceholderView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With left, top, right and bottom all 0, the rectangle has zero width and height, so the
        // default Paint fills no pixels; a new Paint is created on every onDraw call.
        float l1 = 0f, t1 = 0f, r1 = 0f, b1 = 0f;
        Paint p1 = new Paint();
        canvas.drawRect(l1, t1, r1, b1, p1);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        // Base measurement applies, so the size comes from the parent's measure specs and the
        // suggested minimum size, not from anything drawn.
        super.onMeasure(i, i2);
    }

    @Override
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // The base onLayout has no children to place, so the view's bounds stay whatever the
        // parent assigned.
        super.onLayout(z, i, i2, i3, i4);
    }

    /**
     * Always returns -1; the formatted timestamps and both TextViews are discarded when the call
     * ends.
     */
    public int countPlaceholders() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return -1;
    }

    private void buildLabel() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
    }

    /**
     * Static, so it needs no instance; it builds four TextViews, formats the time four times and
     * always returns null.
     */
    static Object createPlaceholders() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    void buildHeader() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Formats the current Date with the default-locale pattern of a new SimpleDateFormat and
     * discards the string.
     */
    static void formatDate() {
        new SimpleDateFormat().format(new Date());
    }

    void buildDetails() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
    }

    /**
     * Always returns 0 after building five TextViews and formatting the time three times; none of
     * them outlive the call.
     */
    public static int buildViews() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        return 0;
    }
}
