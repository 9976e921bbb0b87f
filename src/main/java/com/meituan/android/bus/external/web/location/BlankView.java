/*
 * A View subclass with no children that keeps the platform's default measuring and layout and, in
 * onDraw, paints a rectangle with no area, so nothing appears on screen. None of its fields feed
 * the three overridden callbacks. Its other methods each build local TextViews and date strings
 * and then return a fixed value (null, 0 or -1). No call order is required between them.
 */
package com.meituan.android.bus.external.web.location;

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

/**
 * Extends View directly rather than a ViewGroup, so layout has nothing to position and drawing is
 * its only visible output.
 */
public class BlankView extends View {
    /**
     * Every field here is transient, which only matters under Java serialization; the constructors
     * assign none of them, so references without an initializer start as null.
     */
    transient Activity hostActivity;
    transient TextView titleView;
    transient TextView counterView;
    transient TextView messageView;
    transient TextView statusView;
    /**
     * Both Calendars capture the current time when the view is built, using Calendar.getInstance()
     * with the default time zone and locale.
     */
    transient Calendar startCalendar = Calendar.getInstance();
    transient SimpleDateFormat dateFormatter = new SimpleDateFormat();
    transient String labelText = new String("a");
    transient Button confirmButton;
    transient Button topButton;
    transient Long durationMillis = 10L;
    transient String thumbText = new String("a");
    transient Calendar endCalendar = Calendar.getInstance();
    transient Long pauseMillis = 10L;

    /**
     * Formats the current date with new default-pattern SimpleDateFormat instances and builds
     * TextViews on a null Context. It keeps none of the results and always returns -1.
     */
    private int computeSlots() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        // As an ARGB color int, -1 is 0xFFFFFFFF, which is opaque white.
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return -1;
    }

    /**
     * Unlike the other builders, creates its TextViews from this view's own Context through
     * getContext(). The returned -1 is a constant and does not depend on the views or date
     * strings.
     */
    public int getStatusCode() {
        TextView view = new TextView(getContext());
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(getContext());
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(getContext());
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(getContext());
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Always returns null and reads no field.
     */
    public Object getPayload() {
        return null;
    }

    /**
     * Static, so it reaches no instance state; it builds four TextViews and formats the date twice
     * before returning null.
     */
    private static Object createPlaceholder() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        return null;
    }

    /**
     * Returns 0, where the instance helpers return -1 or null; the formatting and view steps have
     * no effect on that value.
     */
    static int warmUp() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        return 0;
    }

    /**
     * Builds four labelled TextViews and formats the date three times; none is attached to this
     * view, and the result is null.
     */
    Object buildHeader() {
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
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    Object createStatus() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }

    /**
     * Formats the current date twice and returns null.
     */
    Object buildFooter() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Each call makes four new formatters; dateFormatter and the Calendar fields are left as they
     * were.
     */
    void resetFormats() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    Object buildSummary() {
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
        return null;
    }

    Object buildDetails() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        return null;
    }

    /**
     * Declared after the methods but still initialised before the constructor body runs; having no
     * initializer, these start as null.
     */
    transient TextView hintView;

    transient Context appContext;

    transient Context themeContext;

    transient InputStream dataStream;

    transient Context headContext;

    transient Context viewContext;

    transient TextView hintLabel;

    /**
     * Constructor for creating the view in code; the Context passed here is the one getContext()
     * later returns.
     */
    public BlankView(Context context) {
        super(context);
    }

    /**
     * Constructor used when inflating from XML, where attrs carries the layout attributes.
     */
    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute that supplies default styling; 0 means none.
     */
    public BlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * View's default measuring gives the spec size for both EXACTLY and AT_MOST, so wrap_content
     * fills whatever space the parent offers; UNSPECIFIED falls back to the suggested minimum
     * size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * With no children there is nothing to place; super keeps the base View bookkeeping.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All four edges sit at 0, so the rectangle has no area and the default fill paint marks
        // no pixels; a new Paint is allocated on every draw pass.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }
}
