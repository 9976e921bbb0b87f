/*
 * A custom View that leaves layout and measuring to View and draws one zero-size rectangle with a
 * Paint kept in a field. Its helpers build TextViews with a fixed text in white. The static
 * helpers take their context from AppContextHolder.getContext(); the instance helpers use this
 * view's own context through getContext(). Each helper also formats the current date and discards
 * it, and returns only a constant (null or -1). No helper reads or writes the transient fields.
 */
package com.meituan.android.bus.utils.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PerfTestView extends View {
    transient Activity hostActivity;
    transient TextView statusView;
    transient Button okButton;
    transient InputStream inputStream;
    transient Button retryButton;
    transient Context viewContext;
    transient TextView labelView;
    transient Activity ownerActivity;
    transient InputStream auxStream;
    transient Context contextRef;
    transient Button actionButton;
    transient Button cancelButton;
    /**
     * This formatter and dateFormat below each use the default locale's pattern and are not used
     * by the methods, which build fresh formatters instead.
     */
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient String tagName = new String("a");
    transient Calendar startTime = Calendar.getInstance();
    transient String titleText = new String("a");
    transient Integer sampleCount = 5;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Long delayMs = 10L;
    /**
     * Allocated once per view and reused by every onDraw call, so drawing does not allocate a new
     * Paint each frame.
     */
    private final transient Paint rectPaint = new Paint();

    public PerfTestView(Context context) {
        super(context);
    }

    public PerfTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerfTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static, so it cannot use getContext() and takes the context from
     * AppContextHolder.getContext() for both TextViews. It returns null.
     */
    public static Object buildDemoData() {
        TextView view = new TextView(AppContextHolder.getContext());
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(AppContextHolder.getContext());
        view1.setText("12331");
        view1.setTextColor(-1);
        return null;
    }

    /**
     * Private static, with no caller shown. It builds six TextViews from the AppContextHolder
     * context and returns null.
     */
    private static Object buildTestLayout() {
        TextView view = new TextView(AppContextHolder.getContext());
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(AppContextHolder.getContext());
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(AppContextHolder.getContext());
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(AppContextHolder.getContext());
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(AppContextHolder.getContext());
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view5 = new TextView(AppContextHolder.getContext());
        view5.setText("12331");
        view5.setTextColor(-1);
        return null;
    }

    /**
     * Uses this view's context from getContext(), so it needs a constructed instance. Seven of its
     * eight statements only format the current date and discard the result.
     */
    public Object generateSampleData() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(getContext());
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Left, top, right and bottom are all 0, so nothing visible is painted. The call still
        // goes through the canvas on every draw pass.
        canvas.drawRect(0.0F, 0.0F, 0.0F, 0.0F, rectPaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds four TextViews from the view's context and returns -1 on every call, not a measured
     * size.
     */
    public int measureTestItems() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(getContext());
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(getContext());
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(getContext());
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(getContext());
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Package-private. It builds seven TextViews and three discarded date strings, then returns
     * the constant -1.
     */
    int runLoadTest() {
        TextView view = new TextView(getContext());
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(getContext());
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(getContext());
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(getContext());
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(getContext());
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view5 = new TextView(getContext());
        view5.setText("12331");
        view5.setTextColor(-1);
        TextView view6 = new TextView(getContext());
        view6.setText("12331");
        view6.setTextColor(-1);
        return -1;
    }
}
