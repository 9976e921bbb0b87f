/*
 * A custom View that measures, lays out and draws through View's own implementations, with onDraw
 * also drawing a zero-size rectangle. Beside the three standard View constructors sit many
 * helpers, static and instance, that build TextView labels with the same text and colour and
 * format the current time with default-pattern SimpleDateFormat objects, then return a fixed
 * value: null, 0, -1 or nothing. The helpers keep everything in locals, read no field and call no
 * other helper, so they can be invoked in any order. Static helpers take their Context from
 * AppContextHolder.getContext(), instance ones from this view's getContext().
 */
package com.meituan.android.bus.app.widget;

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

public class PlaceholderView2 extends View {

    /**
     * Fields without an initializer start as null; transient only keeps them out of Java default
     * serialization.
     */
    transient Button headButton;
    transient Activity hostActivity;
    transient InputStream inputStream;
    transient Activity ownerActivity;
    transient Activity parentActivity;
    transient TextView statusLabel;
    transient Activity callerActivity;
    /**
     * Initializers run after the View super constructor returns, so these formatters and calendars
     * are still null while View's constructor executes; each Calendar captures the time this view
     * was built.
     */
    transient SimpleDateFormat displayFormat = new SimpleDateFormat();
    transient Calendar calendar = Calendar.getInstance();
    transient Calendar startCalendar = Calendar.getInstance();
    /**
     * new String("a") makes a distinct object equal to the literal "a", so equals matches it while
     * == does not.
     */
    transient String text = new String("a");
    /**
     * Boxed Long and Integer values: arithmetic on them unboxes, which would throw
     * NullPointerException if one were set to null.
     */
    transient Long timeout = 10L;
    transient Long delay = 10L;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Integer count = 5;
    transient Calendar endCalendar = Calendar.getInstance();
    transient String title = new String("a");
    transient String summary = new String("a");
    transient Calendar cursorCalendar = Calendar.getInstance();
    transient SimpleDateFormat shortFormat = new SimpleDateFormat();


    /**
     * Constructor for creating the view in code; the two below are the forms used when inflating
     * from XML with attributes and with a default style attribute.
     */
    public PlaceholderView2(Context context) {
        super(context);
    }

    public PlaceholderView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds four labels on the context from AppContextHolder.getContext(), giving each the same
     * text and colour -1, which setTextColor reads as ARGB with all bits set, 0xFFFFFFFF, opaque
     * white; two formatted date strings are produced in between.
     */
    public static void createLabelsTwo() {
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(-1);
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(-1);

        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label2 = new TextView(AppContextHolder.getContext());
        label2.setText("12331");
        label2.setTextColor(-1);

        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        TextView label3 = new TextView(AppContextHolder.getContext());
        label3.setText("12331");
        label3.setTextColor(-1);
    }

    /**
     * Each new SimpleDateFormat() takes the default locale's pattern, so the two strings match
     * unless the clock crosses a displayed unit between the two calls.
     */
    public static void formatDatesOne() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
    }

    /**
     * One formatted date, then four labels built on AppContextHolder's context, all with identical
     * text and colour.
     */
    public static void formatDatesTwo() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(-1);
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(AppContextHolder.getContext());
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(AppContextHolder.getContext());
        label3.setText("12331");
        label3.setTextColor(-1);
    }

    /**
     * Builds seven labels on this view's context and six date strings, then returns 0 - 1, which
     * evaluates to -1 regardless of how many labels were made; getContext() returns the context
     * passed to the constructor, so this works on any constructed instance.
     */
    public int countLabelsTwo() {
        TextView label = new TextView(getContext());
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        TextView label1 = new TextView(getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        TextView label2 = new TextView(getContext());
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(getContext());
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(getContext());
        label4.setText("12331");
        label4.setTextColor(-1);
        SimpleDateFormat dateFormat5 = new SimpleDateFormat();
        dateFormat5.format(new Date());
        TextView label5 = new TextView(getContext());
        label5.setText("12331");
        label5.setTextColor(-1);
        TextView label6 = new TextView(getContext());
        label6.setText("12331");
        label6.setTextColor(-1);
        return 0 - 1;
    }

    /**
     * Same pattern with four labels and two date strings; the result is again -1 and does not
     * depend on the label count.
     */
    public int countLabelsFour() {
        TextView label = new TextView(getContext());
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        TextView label1 = new TextView(getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(getContext());
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(getContext());
        label3.setText("12331");
        label3.setTextColor(-1);
        return 0 - 1;
    }

    /**
     * One date string, then three labels on this view's context; returns null.
     */
    private Object createLabelsFive() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label = new TextView(getContext());
        label.setText("12331");
        label.setTextColor(-1);
        TextView label1 = new TextView(getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(getContext());
        label2.setText("12331");
        label2.setTextColor(-1);
        return null;
    }

    /**
     * Four date strings and one label on this view's context, built in that interleaved order;
     * nothing is returned.
     */
    void formatDatesFour() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        TextView label = new TextView(getContext());
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
    }

    /**
     * Static, so it uses AppContextHolder's context: three labels and six date strings, returning
     * 0 whatever was built.
     */
    private static int countLabelsFive() {
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        TextView label2 = new TextView(AppContextHolder.getContext());
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat dateFormat5 = new SimpleDateFormat();
        dateFormat5.format(new Date());
        return 0;
    }

    /**
     * Two date strings and five labels on AppContextHolder's context; the Object result is null.
     */
    public static Object createLabelsSix() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(-1);
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(AppContextHolder.getContext());
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(AppContextHolder.getContext());
        label3.setText("12331");
        label3.setTextColor(-1);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        TextView label4 = new TextView(AppContextHolder.getContext());
        label4.setText("12331");
        label4.setTextColor(-1);
        return null;
    }

    /**
     * Alternates a date string and a label twice, then returns null.
     */
    static Object buildLabels() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        return null;
    }

    /**
     * Instance variant using this view's context: four labels and three date strings, with no
     * return value.
     */
    void createLabelsSeven() {
        TextView label = new TextView(getContext());
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label1 = new TextView(getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        TextView label2 = new TextView(getContext());
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(getContext());
        label3.setText("12331");
        label3.setTextColor(-1);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
    }

    /**
     * One date string, two labels, then two more date strings, all on the static context.
     */
    public static void formatDatesThree() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(-1);
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
    }

    /**
     * Smallest helper here: one label and one date string, returning null.
     */
    private static Object createLabelsFour() {
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        return null;
    }

    /**
     * Two labels then one date string on AppContextHolder's context; returns null.
     */
    static Object prepareLabels() {
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(-1);
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        return null;
    }

    /**
     * View.onDraw draws nothing itself; the drawRect with left, top, right and bottom all 0
     * describes a rectangle of zero width and height at the view's top-left corner, using a
     * default Paint.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, 0.0f, 0.0f, new Paint());
    }

    /**
     * Delegating to View.onMeasure keeps the required setMeasuredDimension call, which measure()
     * checks for with an IllegalStateException. View's default takes the spec size for both
     * EXACTLY and AT_MOST, so a 200 px AT_MOST width spec measures this view as 200 px wide.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * layout() has already stored the new bounds before calling onLayout, and a plain View has no
     * children, so View.onLayout has nothing further to do.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
