/*
 * Extends View without adding drawing, layout or measuring of its own: the three overrides defer
 * to the superclass, and onDraw also draws a zero-size rectangle. The constructors match View's
 * three standard ones and only forward their arguments, so the view can be built from code or
 * inflated from XML. The other methods repeat brace-scoped blocks that build a TextView with the
 * fixed text "12331" and white color, or format the current time, and then return 0, null or
 * nothing. Static methods take their Context from AppContextHolder.getContext(); instance methods
 * use the view's own getContext().
 */
package com.meituan.android.bus.external.web.location;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Subclasses View directly, so it has no children and its size comes from View's default
 * measuring.
 */
public class DummyView extends View {

    transient InputStream dataStream;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    /**
     * new String makes a distinct copy: tagText and captionText are different objects, both equal
     * to "a".
     */
    transient String tagText = new String("a");
    transient SimpleDateFormat durationFormat = new SimpleDateFormat();
    transient SimpleDateFormat timestampFormat = new SimpleDateFormat();
    transient Activity parentActivity;
    transient Activity hostActivity;
    transient TextView labelView;
    transient SimpleDateFormat elapsedFormat = new SimpleDateFormat();
    transient Context previewContext;
    /**
     * Boxed Long set by autoboxing 10L. As a wrapper it can also hold null, unlike a primitive
     * long.
     */
    transient Long durationMillis = 10L;
    transient Context localContext;
    transient Context appContext;
    transient Context viewContext;
    transient Context hostContext;
    transient Context baseContext;
    transient String captionText = new String("a");

    /**
     * Constructor for creating the view from code; the other two also take layout attributes and a
     * default style.
     */
    public DummyView(Context context) {
        super(context);

    }

    /**
     * Used when inflating from XML; attrs carries the attributes written in the layout.
     */
    public DummyView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * defStyle refers to a theme attribute that supplies default styling; it is forwarded to View
     * unchanged.
     */
    public DummyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Two TextView blocks, then 0. AppContextHolder.getContext() is called again for each view
     * instead of being read once.
     */
    static int countEmptyViews() {

        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        return 0;
    }

    /**
     * Ten blocks, five TextView and five formatting, returning null.
     */
    private static Object buildPreviewState() {
        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        return null;
    }

    /**
     * Three TextView blocks and one formatting block, then null.
     */
    private static Object makePreviewToken() {
        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }


        return null;
    }

    /**
     * Three formatting blocks, then three TextView blocks; no view is laid out.
     */
    static void layoutPreviewViews() {


        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

    }

    /**
     * One TextView block followed by four formatting blocks, then null.
     */
    static Object createPreviewResult() {
        {
            final TextView textView = new TextView(AppContextHolder.getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        return null;
    }

    /**
     * getContext() returns the Context given to the constructor. This method builds two views with
     * it around one formatting block, then returns null.
     */
    public Object getPreviewSummary() {

        {
            final TextView textView = new TextView(getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }


        return null;
    }

    /**
     * Four TextView blocks and one formatting block, then null.
     */
    public Object getPreviewPayload() {
        {
            final TextView textView = new TextView(getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(getContext());
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }


        return null;
    }

    /**
     * super.onDraw runs first, then the extra rectangle is drawn over it on each draw pass.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // From (0,0) to (0,0) the rectangle has zero width and height, so nothing visible is
        // painted; a new default Paint is created on each call.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }

    /**
     * Defers entirely to View; the changed flag and the four edges pass through unchanged.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * View.onMeasure is what calls setMeasuredDimension; an override that skipped both would make
     * measuring fail with an exception.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
