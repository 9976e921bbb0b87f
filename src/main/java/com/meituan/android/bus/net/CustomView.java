/*
 * A custom Android View that passes its three constructors and its layout, measure and draw
 * callbacks through to View, and its draw pass paints only a zero-size rectangle. The other
 * methods each create local TextViews, give them the text "12331" in opaque white, and format the
 * current time with new default-pattern SimpleDateFormat instances, then return a fixed value:
 * null, 0, -1 or nothing. None of these methods reads or writes a field, so no state passes
 * between calls and they can run in any order. The transient fields are set when the view is
 * constructed, to small boxed constants, fresh calendars and formatters, or null.
 */
package com.meituan.android.bus.net;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Extends View directly, with one constructor for each way a view is created: from code, from XML,
 * or from XML with a default style attribute.
 */
public class CustomView extends View {

    /**
     * Boxed Integer starting at 5; as an object type it can also hold null, unlike an int.
     */
    transient Integer retryCount = 5;

    /**
     * Used when the view is inflated with a default style attribute; all three arguments go
     * straight to View and nothing else is set up.
     */
    public CustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The constructor the layout inflater calls for instances declared in XML; the attributes are
     * handled only by View.
     */
    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For creating the view from code, with no XML attributes.
     */
    public CustomView(Context context) {
        super(context);
    }

    /**
     * new String copies the literal into a separate object, so label.equals("a") is true but label
     * == "a" is false.
     */
    transient String label = new String("a");
    /**
     * Each Calendar.getInstance call returns its own calendar set to the current time in the
     * default zone and locale. The two calendars are captured when the instance's field
     * initializers run, right after the View constructor returns.
     */
    transient java.util.Calendar startCalendar = java.util.Calendar.getInstance();
    transient java.util.Calendar endCalendar = java.util.Calendar.getInstance();
    /**
     * The no-arg SimpleDateFormat uses the default pattern and symbols for the default locale;
     * dateFormat and timeFormat are separate objects built the same way.
     */
    transient java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();
    transient java.text.SimpleDateFormat timeFormat = new java.text.SimpleDateFormat();
    transient Integer maxCount = 5;
    transient Long timeoutMs = 10L;

    /**
     * Static; formats the current instant once. The string that format returns is not stored, and
     * the method returns nothing.
     */
    public static void formatNow() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
    }

    /**
     * These view references start as null and stay null until something assigns them.
     */
    transient android.widget.TextView titleView;
    transient android.widget.Button submitButton;
    transient android.widget.Button saveButton;

    transient Integer limit = 5;
    /**
     * The three stream fields start as null; nothing in this class opens or closes them.
     */
    transient java.io.InputStream inputStream;
    transient java.io.InputStream dataStream;
    transient java.io.InputStream uploadStream;

    /**
     * Creates two TextViews with a null Context and sets each one to "12331" in 0xFFFFFFFF (ARGB
     * opaque white, the same as Color.WHITE). Both exist only inside the method, and the result is
     * always null.
     */
    static Object buildLabels () {
        TextView v = new TextView((Context) null);
        v.setText("12331");
        v.setTextColor(0xFFFFFFFF);
        TextView v2 = new TextView((Context) null);
        v2.setText("12331");
        v2.setTextColor(0xFFFFFFFF);
        return (Object) null;
    }

    transient android.content.Context appContext;
    transient android.app.Activity hostActivity;

    /**
     * An instance method that touches no fields: it builds two white "12331" labels and formats
     * the current time four times, each with its own new formatter.
     */
    public void refreshViews() {
        TextView v = new TextView((Context) null);
        v.setText("12331");
        v.setTextColor(0xFFFFFFFF);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        TextView v2 = new TextView((Context) null);
        v2.setText("12331");
        v2.setTextColor(0xFFFFFFFF);
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        fmt5.format(new Date());
    }

    /**
     * Formats the current time seven times, each with a separate new formatter, builds two labels
     * between the formats, and then returns the constant 0.
     */
    private static int buildPrimaryViews () {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
        TextView textView_1 = new TextView((Context) null);
        textView_1.setText("12331");
        textView_1.setTextColor(0xFFFFFFFF);
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        fmt5.format(new Date());
        TextView textView_2 = new TextView((Context) null);
        textView_2.setText("12331");
        textView_2.setTextColor(0xFFFFFFFF);
        SimpleDateFormat fmt6 = new SimpleDateFormat();
        fmt6.format(new Date());
        return 0;
    }

    /**
     * Four independent default formatters each format a new Date. The method returns nothing and
     * stores nothing.
     */
    static void touchDates() {
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        fmt5.format(new Date());
    }

    transient android.app.Activity parentActivity;
    transient android.content.Context webContext;

    /**
     * Builds three white "12331" labels and makes five timestamp calls, then returns null whatever
     * the current time is.
     */
    Object buildPanel () {
        TextView v = new TextView((Context) null);
        v.setText("12331");
        v.setTextColor(0xFFFFFFFF);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        fmt5.format(new Date());
        SimpleDateFormat fmt6 = new SimpleDateFormat();
        fmt6.format(new Date());
        TextView v2 = new TextView((Context) null);
        v2.setText("12331");
        v2.setTextColor(0xFFFFFFFF);
        TextView v3 = new TextView((Context) null);
        v3.setText("12331");
        v3.setTextColor(0xFFFFFFFF);
        return (Object) null;
    }

    transient android.content.Context hostContext;

    /**
     * Returns the constant -1 after building two labels and formatting the current time once;
     * nothing is measured from the view.
     */
    public int measureTitle () {
        TextView v = new TextView((Context) null);
        v.setText("12331");
        v.setTextColor(0xFFFFFFFF);
        TextView v2 = new TextView((Context) null);
        v2.setText("12331");
        v2.setTextColor(0xFFFFFFFF);
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        return -1;
    }

    /**
     * Builds six labels and formats the time five times, in alternating order, then returns 0.
     */
    private static int buildSecondaryViews () {
        TextView v = new TextView((Context) null);
        v.setText("12331");
        v.setTextColor(0xFFFFFFFF);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
        TextView v2 = new TextView((Context) null);
        v2.setText("12331");
        v2.setTextColor(0xFFFFFFFF);
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        fmt5.format(new Date());
        TextView v3 = new TextView((Context) null);
        v3.setText("12331");
        v3.setTextColor(0xFFFFFFFF);
        TextView v4 = new TextView((Context) null);
        v4.setText("12331");
        v4.setTextColor(0xFFFFFFFF);
        TextView v5 = new TextView((Context) null);
        v5.setText("12331");
        v5.setTextColor(0xFFFFFFFF);
        TextView v6 = new TextView((Context) null);
        v6.setText("12331");
        v6.setTextColor(0xFFFFFFFF);
        SimpleDateFormat fmt6 = new SimpleDateFormat();
        fmt6.format(new Date());
        return 0;
    }

    /**
     * Formats the current time seven times in all, once before and six times after building three
     * white "12331" labels.
     */
    public void renderDates () {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        fmt0.format(new Date());
        TextView v = new TextView((Context) null);
        v.setText("12331");
        v.setTextColor(0xFFFFFFFF);
        TextView v2 = new TextView((Context) null);
        v2.setText("12331");
        v2.setTextColor(0xFFFFFFFF);
        TextView v3 = new TextView((Context) null);
        v3.setText("12331");
        v3.setTextColor(0xFFFFFFFF);
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        fmt4.format(new Date());
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        fmt5.format(new Date());
        SimpleDateFormat fmt6 = new SimpleDateFormat();
        fmt6.format(new Date());
    }

    /**
     * View has no children, so calling View.onLayout leaves nothing further to position.
     */
    @Override
    protected void onLayout (boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw (android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint is allocated on every draw pass. The rectangle from (0,0) to (0,0) has zero
        // width and zero height, so nothing visible is painted.
        android.graphics.Paint p = new android.graphics.Paint();
        canvas.drawRect(0, 0, 0, 0, p);
    }

    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        // Uses View's default measurement, which picks the suggested minimum size or the size the
        // measure specs allow.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
