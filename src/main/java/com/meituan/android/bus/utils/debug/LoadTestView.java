/*
 * A custom View that leaves layout and measuring to View and draws one zero-size rectangle in
 * onDraw. Its helper methods each build detached TextViews with a fixed text in white and format
 * the current date, keeping neither result. The fields get fixed defaults at construction, but no
 * method shown reads or writes them. The helpers share no state and need no call order.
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

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LoadTestView extends View {
    /**
     * Every field is transient, so Java serialization skips it.
     */
    transient Button firstButton;
    transient Activity ownerActivity;
    transient Button secondButton;
    transient TextView titleView;
    transient Button thirdButton;
    transient Context hostContext;
    transient Button fourthButton;
    transient TextView subtitleView;
    transient InputStream dataStream;
    transient Activity hostActivity;
    /**
     * new String creates a separate instance rather than reusing the interned literal, so an
     * identity check against "a" is false even though equals is true.
     */
    transient String labelText = new String("a");
    transient Long countLimit = 10L;
    transient String nameText = new String("a");
    transient SimpleDateFormat dateFormatter = new SimpleDateFormat();
    transient Long intervalMs = 10L;
    /**
     * Calendar.getInstance captures the construction moment in the default time zone and locale,
     * so startCalendar and endCalendar start at nearly the same instant.
     */
    transient Calendar startCalendar = Calendar.getInstance();
    transient String tagText = new String("a");
    transient Calendar endCalendar = Calendar.getInstance();
    transient String descriptionText = new String("a");
    transient Long timeoutMs = 10L;
    transient Integer batchSize = 5;

    public LoadTestView(Context context) {
        super(context);
    }

    public LoadTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static, so it needs no instance. Each of its three TextViews gets the same text and color
     * -1, which as an ARGB int is opaque white. None is attached to a parent or returned.
     */
    public static void buildDemoViews() {
        // Formats the current time with the default locale's pattern and discards the string, so
        // the call only consumes time and allocations.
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
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Always returns null, whatever the TextView built inside holds.
     */
    private Object buildSampleView() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    static void renderTestViews() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Left, top, right and bottom are all 0, so the rectangle covers no pixels. A new Paint is
        // allocated on every draw pass.
        canvas.drawRect(0.0F, 0.0F, 0.0F, 0.0F, new Paint());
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
     * Package-private. It builds four TextViews with identical text and color and formats two
     * discarded date strings between them.
     */
    void drawTestViews() {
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
    }
}
