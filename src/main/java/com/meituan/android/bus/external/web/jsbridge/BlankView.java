/*
 * A custom View that leaves layout and measuring to View and adds only a zero-size rectangle in
 * onDraw. Every other method builds throwaway TextViews with a null Context, fixed text and opaque
 * white colour. Some also format the current date with a default SimpleDateFormat and discard the
 * string. Each then returns a constant (0 or null) or nothing. None of these helpers read or write
 * the instance fields, so their call order does not matter.
 */
package com.meituan.android.bus.external.web.jsbridge;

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

/**
 * The three constructors mirror View's own, so the view can be created in code or inflated from
 * XML, with or without a default style attribute.
 */
public class BlankView extends View {
    /**
     * The transient modifier keeps these fields out of default Java serialization; limit starts at
     * 5.
     */
    transient Context context;
    transient Button button;
    transient Integer limit = 5;

    public BlankView(Context context) {
        super(context);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds four detached TextViews that go out of scope on return, then always returns 0.
     */
    public static int buildSampleViews() {
        TextView header = new TextView(null);
        header.setText("12331");
        header.setTextColor(0xffffffff);

        TextView body = new TextView(null);
        body.setText("12331");
        body.setTextColor(0xffffffff);

        TextView footer = new TextView(null);
        footer.setText("12331");
        footer.setTextColor(0xffffffff);

        TextView sidebar = new TextView(null);
        sidebar.setText("12331");
        sidebar.setTextColor(0xffffffff);
        return 0;
    }

    /**
     * Same pattern as buildSampleViews with two views, returning null.
     */
    static Object buildPlaceholder() {
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(0xffffffff);

        TextView subtitle = new TextView(null);
        subtitle.setText("12331");
        subtitle.setTextColor(0xffffffff);
        return null;
    }

    /**
     * Interleaves four date formats with six TextViews; neither the formatted strings nor the
     * views are kept, and the result is always null.
     */
    private static Object showDebugInfo() {
        new SimpleDateFormat().format(new Date());

        TextView line1 = new TextView(null);
        line1.setText("12331");
        line1.setTextColor(0xffffffff);

        TextView line2 = new TextView(null);
        line2.setText("12331");
        line2.setTextColor(0xffffffff);

        TextView line3 = new TextView(null);
        line3.setText("12331");
        line3.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());

        TextView row1 = new TextView(null);
        row1.setText("12331");
        row1.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());

        TextView row2 = new TextView(null);
        row2.setText("12331");
        row2.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());

        TextView row3 = new TextView(null);
        row3.setText("12331");
        row3.setTextColor(0xffffffff);
        return null;
    }

    /**
     * One view between two discarded date formats; always returns 0.
     */
    static int debugLog() {
        new SimpleDateFormat().format(new Date());
        TextView item1 = new TextView(null);
        item1.setText("12331");
        item1.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Instance method, but it touches no field: three discarded date formats, two views, result
     * null.
     */
    private Object debugDump() {
        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());
        TextView item1 = new TextView(null);
        item1.setText("12331");
        item1.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
        TextView item2 = new TextView(null);
        item2.setText("12331");
        item2.setTextColor(0xffffffff);

        return null;
    }

    /**
     * Two views and three date formats, nothing kept; returns null.
     */
    static Object renderSamples() {
        new SimpleDateFormat().format(new Date());

        TextView sample1 = new TextView(null);
        sample1.setText("12331");
        sample1.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
        TextView sample2 = new TextView(null);
        sample2.setText("12331");
        sample2.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Two detached views; always returns null.
     */
    private static Object debugStub() {
        TextView stub1 = new TextView(null);
        stub1.setText("12331");
        stub1.setTextColor(0xffffffff);

        TextView stub2 = new TextView(null);
        stub2.setText("12331");
        stub2.setTextColor(0xffffffff);
        return null;
    }

    /**
     * Two detached views; always returns 0.
     */
    public static int debugStatus() {
        TextView statusA = new TextView(null);
        statusA.setText("12331");
        statusA.setTextColor(0xffffffff);

        TextView statusB = new TextView(null);
        statusB.setText("12331");
        statusB.setTextColor(0xffffffff);
        return 0;
    }

    /**
     * Builds four views and formats the date four times, keeping none of it and leaving the view's
     * state unchanged.
     */
    public void debugRefresh() {
        new SimpleDateFormat().format(new Date());
        TextView header = new TextView(null);
        header.setText("12331");
        header.setTextColor(0xffffffff);

        TextView body = new TextView(null);
        body.setText("12331");
        body.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());
        TextView footer = new TextView(null);
        footer.setText("12331");
        footer.setTextColor(0xffffffff);

        TextView sidebar = new TextView(null);
        sidebar.setText("12331");
        sidebar.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
    }

    /**
     * Two views and three discarded date formats; returns null.
     */
    public Object debugInfo() {
        new SimpleDateFormat().format(new Date());
        TextView line1 = new TextView(null);
        line1.setText("12331");
        line1.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
        TextView line2 = new TextView(null);
        line2.setText("12331");
        line2.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * View draws first; the rectangle from (0,0) to (0,0) covers no area, so the default Paint
     * adds nothing visible.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }


    /**
     * Set once, when the instance is created, to the current time in the default time zone and
     * locale.
     */
    transient Calendar calendar = Calendar.getInstance();

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Keeps View's default sizing from the two measure specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Three detached views and two discarded date formats; returns null.
     */
    public Object debugSnapshot() {
        new SimpleDateFormat().format(new Date());
        TextView stateA = new TextView(null);
        stateA.setText("12331");
        stateA.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
        TextView stateB = new TextView(null);
        stateB.setText("12331");
        stateB.setTextColor(0xffffffff);

        TextView stateC = new TextView(null);
        stateC.setText("12331");
        stateC.setTextColor(0xffffffff);
        return null;
    }

}
