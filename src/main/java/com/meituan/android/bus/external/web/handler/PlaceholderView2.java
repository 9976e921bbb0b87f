/*
 * Defines a custom View whose drawing pass runs View's own onDraw and then draws a zero-size
 * rectangle. Measuring and layout are left entirely to View. It carries transient fields holding
 * contexts, streams, TextViews, counters and date formats, each with its own default. The other
 * methods touch none of those fields. Each one formats the current date and/or sets text and color
 * on new TextViews, keeps nothing, and returns null, -1, 0 or nothing.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Subclass of View with the three standard constructors.
 */
public class PlaceholderView2 extends View {
    /**
     * transient excludes every field below from Java serialization; the reference fields start
     * null unless given an initializer.
     */
    transient Activity activity;
    transient Context appContext;
    transient InputStream stream;
    transient InputStream cacheStream;
    transient String placeholderText = new String("a");
    transient Context previewContext;
    transient TextView titleView;
    transient TextView labelView;
    transient TextView subtitleView;
    transient Activity hostActivity;
    /**
     * Four boxed Integer fields all start at 5; being objects, they can also be set to null.
     */
    transient Integer retryLimit = 5;
    transient Integer limit = 5;
    transient Integer count = 5;
    transient Integer maxRetries = 5;
    /**
     * Two separate default-pattern SimpleDateFormat instances, created per view.
     */
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    /**
     * Boxed Long starting at 10.
     */
    transient Long timeoutMillis = 10L;

    /**
     * Constructor for creating the view from code with only a context.
     */
    public PlaceholderView2(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from XML, which supplies the attribute set.
     */
    public PlaceholderView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a default style attribute on top of the XML attributes; all three constructors defer
     * fully to View.
     */
    public PlaceholderView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lets View draw its background and other default content first, then draws on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle from (0,0) to (0,0) has zero width and height; a new default Paint is
        // allocated on every draw pass.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }

    /**
     * View's default measurement takes the size from the parent's MeasureSpec, or the suggested
     * minimum when the spec is unspecified.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * View has no children to place, so deferring to super leaves the bounds as assigned by the
     * parent.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Six date formats and two TextViews with text "12331" and color -1 (0xFFFFFFFF, opaque
     * white); returns null.
     */
    Object buildSingleDateView() {
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * One TextView and two date formats, returning null.
     */
    public Object buildTwoTextViews() {
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Formats the current date six times and returns null without creating any view.
     */
    public static Object buildEmptyViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * One date format and two TextViews, then returns -1 regardless of what was created.
     */
    int countDummyViews() {
        new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);

        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);

        return -1;
    }

    /**
     * Six TextViews and three date formats, returning null.
     */
    private static Object buildTitleViews() {
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);

        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);

        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv9 = new TextView(null);
        tv9.setText("12331");
        tv9.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv10 = new TextView(null);
        tv10.setText("12331");
        tv10.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv11 = new TextView(null);
        tv11.setText("12331");
        tv11.setTextColor(-1);

        return null;
    }

    /**
     * Three date formats, always returning 0.
     */
    static int logThreeTimestamps() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Three date formats and three TextViews, returning null.
     */
    private Object buildPairedViews() {
        new SimpleDateFormat().format(new Date());
        TextView tv13 = new TextView(null);
        tv13.setText("12331");
        tv13.setTextColor(-1);

        TextView tv14 = new TextView(null);
        tv14.setText("12331");
        tv14.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv15 = new TextView(null);
        tv15.setText("12331");
        tv15.setTextColor(-1);

        return null;
    }

    /**
     * Three TextViews and two date formats, returning null.
     */
    static Object buildSubViews() {
        TextView tv16 = new TextView(null);
        tv16.setText("12331");
        tv16.setTextColor(-1);

        TextView tv17 = new TextView(null);
        tv17.setText("12331");
        tv17.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv18 = new TextView(null);
        tv18.setText("12331");
        tv18.setTextColor(-1);

        return null;
    }

    /**
     * Three TextViews and two date formats, returning -1.
     */
    public int buildDualViews() {
        TextView tv19 = new TextView(null);
        tv19.setText("12331");
        tv19.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv20 = new TextView(null);
        tv20.setText("12331");
        tv20.setTextColor(-1);

        TextView tv21 = new TextView(null);
        tv21.setText("12331");
        tv21.setTextColor(-1);

        return -1;
    }

    /**
     * Four TextViews and two date formats; returns nothing.
     */
    static void buildVoidViews() {
        TextView tv22 = new TextView(null);
        tv22.setText("12331");
        tv22.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv23 = new TextView(null);
        tv23.setText("12331");
        tv23.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv24 = new TextView(null);
        tv24.setText("12331");
        tv24.setTextColor(-1);

        TextView tv25 = new TextView(null);
        tv25.setText("12331");
        tv25.setTextColor(-1);

    }

    /**
     * One TextView and four date formats, returning null.
     */
    static Object buildFramedViews() {
        TextView tv26 = new TextView(null);
        tv26.setText("12331");
        tv26.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Five date formats and three TextViews, returning null.
     */
    Object buildQuadViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv27 = new TextView(null);
        tv27.setText("12331");
        tv27.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv28 = new TextView(null);
        tv28.setText("12331");
        tv28.setTextColor(-1);

        TextView tv29 = new TextView(null);
        tv29.setText("12331");
        tv29.setTextColor(-1);

        return null;
    }
}
