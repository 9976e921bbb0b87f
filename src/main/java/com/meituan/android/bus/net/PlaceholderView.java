/*
 * A custom View whose three constructors, onLayout and onMeasure all defer to View, so it lays out
 * and sizes itself by View's default rules; onDraw adds only a zero-size rectangle. Static and
 * instance helpers build white labels from a null Context and format the current time without
 * touching the view itself. Its fields are transient slots, a few with fixed initial values.
 */
package com.meituan.android.bus.net;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PlaceholderView extends View {

    /**
     * Static; four labels, and null is returned.
     */
    public static Object buildColumns() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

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
     * Transient label fields, neither set nor drawn by this view.
     */
    transient TextView titleLabel;
    transient TextView subtitleLabel;

    /**
     * Static; five labels and a null result, the same steps as buildColumns with one more label.
     */
    static Object buildPreview() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);

        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);

        return null;
    }

    /**
     * new String("a") makes a distinct String object instead of reusing the interned literal, so
     * comparing it to "a" with == gives false while equals gives true.
     */
    transient String tagName = new String("a");

    /**
     * Used when a default style attribute is supplied; like the other two constructors it only
     * passes through to View.
     */
    public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlaceholderView(Context context) {
        super(context);
    }

    /**
     * This two-argument form is the one LayoutInflater calls when the view is declared in XML.
     */
    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // View's own onLayout does nothing, and this view has no children to place, so no layout
        // work is added.
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Public; three labels, then four formats, with no invalidate() call, so the view is not
     * redrawn because of it.
     */
    public void renderContent() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());

        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());

        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());

        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());
    }

    /**
     * Another distinct String object built from "a", separate from tagName even though the
     * contents are equal.
     */
    transient String iconName = new String("a");

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default measuring uses getDefaultSize, which returns the full spec size for both
        // AT_MOST and EXACTLY, so with wrap_content the view fills the space its parent offers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A rectangle from (0,0) to (0,0) has zero width and height, so nothing visible is
        // painted; a new Paint is created on every draw pass.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }

    /**
     * Three Context slots and a stream, all transient and not assigned by this class; the view's
     * own context comes from getContext(), not from these.
     */
    transient Context themeContext;
    transient Context hostContext;
    transient Context viewContext;
    transient InputStream sourceStream;
    /**
     * Boxed Long of 10, set when the view object is created.
     */
    transient Long updateDelay = 10L;

}
