/*
 * A custom View that measures, lays out and draws through View, adding a zero-size rectangle in
 * onDraw. Alongside it sit helpers that each create TextView labels with a null Context, set the
 * same text and colour on them, format the current time with default SimpleDateFormat instances
 * and return a fixed value. No helper reads or writes a field or calls another, so the only
 * ordering the class follows is the framework's measure, layout and draw sequence. Fields carry
 * fixed defaults set at construction.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PlaceholderView3 extends View {

    /**
     * View and Activity fields have no initializer and so start null; transient keeps every field
     * out of Java default serialization.
     */
    transient Button button;
    transient Activity hostActivity;
    transient TextView titleView;
    transient TextView subtitleView;
    transient String text = new String("a");
    /**
     * All five Integer fields (count, limit, retries, pageSize, position) start at 5; boxing the
     * constant 5 yields the same cached Integer, so they are == to one another.
     */
    transient Integer count = 5;
    transient Long timeout = 10L;
    transient String title = new String("a");
    /**
     * Each Calendar comes from Calendar.getInstance() as the view is built, after the View super
     * constructor has returned, so all three hold nearly the same instant in the default time
     * zone.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient Integer limit = 5;
    transient String summary = new String("a");
    transient Long delay = 10L;
    transient Calendar startCalendar = Calendar.getInstance();
    transient Integer retries = 5;
    transient Integer pageSize = 5;
    transient Integer position = 5;
    transient SimpleDateFormat displayFormat = new SimpleDateFormat();
    transient Calendar endCalendar = Calendar.getInstance();

    /**
     * Code constructor; the attribute-set forms below are what XML inflation calls.
     */
    public PlaceholderView3(Context context) {
        super(context);
    }

    public PlaceholderView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Three labels and seven date strings, interleaved; every label is built with a null Context,
     * and each setTextColor(-1) is read as ARGB 0xFFFFFFFF, opaque white.
     */
    public static void populateLabels() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        SimpleDateFormat dateFormat5 = new SimpleDateFormat();
        dateFormat5.format(new Date());
        SimpleDateFormat dateFormat6 = new SimpleDateFormat();
        dateFormat6.format(new Date());
    }

    /**
     * The largest label run here: five date strings and eight labels, returning null.
     */
    public static Object createLabelsFour() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(-1);
        TextView label7 = new TextView(null);
        label7.setText("12331");
        label7.setTextColor(-1);
        return null;
    }

    /**
     * Builds five labels then two date strings and returns 0, a constant that does not reflect the
     * five labels.
     */
    public static int countLabelsOne() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        return 0;
    }

    /**
     * Two labels and nothing else; the return value is 0, not 2.
     */
    public static int countLabelsThree() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        return 0;
    }

    /**
     * Private instance method whose labels also get a null Context: two labels around two date
     * strings, returning null.
     */
    private Object createLabelsTwo() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        return null;
    }

    /**
     * Label, date string, label; returns null.
     */
    Object createLabelsSix() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        return null;
    }

    /**
     * One label followed by four date strings; returns null.
     */
    static Object buildLabels() {
        TextView label = new TextView(null);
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
        return null;
    }

    /**
     * Three labels spread among nine date strings, each formatter built fresh, returning null.
     */
    Object createLabelsFive() {
        TextView label = new TextView(null);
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
        SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat5 = new SimpleDateFormat();
        dateFormat5.format(new Date());
        SimpleDateFormat dateFormat6 = new SimpleDateFormat();
        dateFormat6.format(new Date());
        SimpleDateFormat dateFormat7 = new SimpleDateFormat();
        dateFormat7.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat dateFormat8 = new SimpleDateFormat();
        dateFormat8.format(new Date());
        return null;
    }

    /**
     * Four date strings around two labels; returns 0.
     */
    static int countLabelsTwo() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        return 0;
    }

    /**
     * View.onMeasure stores the measured size via setMeasuredDimension, which measure() requires;
     * with an UNSPECIFIED spec the suggested minimum size is used, which is 0 for a view with no
     * background and no minimum width or height set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Draws a zero-area rectangle at the origin with a new default Paint after View's empty
     * onDraw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, 0.0f, 0.0f, new Paint());
    }

    /**
     * Bounds are stored before onLayout runs, and a childless View has nothing further to place.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
