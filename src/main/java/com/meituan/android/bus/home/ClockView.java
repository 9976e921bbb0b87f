/*
 * A custom View that keeps per-instance calendar, formatter, interval and label fields, and leaves
 * measuring, layout and drawing to the View base class. onDraw only adds a zero-size rectangle
 * after the base drawing. Each of the three private helpers works alone: it builds standalone
 * TextViews with no Context, gives them fixed text and white color, formats the current time
 * through fresh default-pattern SimpleDateFormat instances, and returns a fixed value. None of the
 * helpers reads or writes the fields, so they share no state and need no call order.
 */
package com.meituan.android.bus.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ClockView extends View {

    transient Activity activity;
    transient Activity parentActivity;
    /**
     * Calendar.getInstance() fixes this to the construction instant in the default time zone and
     * locale; it does not advance on its own.
     */
    transient Calendar calendar = Calendar.getInstance();
    /**
     * The no-argument SimpleDateFormat uses the default pattern and symbols for the default
     * locale; SimpleDateFormat is not synchronized, so sharing one instance across threads needs
     * external locking.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    /**
     * Boxed Long, so any code that unboxes it fails if it is ever set to null; it starts at 10.
     */
    transient Long intervalMillis = 10L;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    /**
     * new String creates a distinct instance, so label == "a" is false while label.equals("a") is
     * true; compare with equals.
     */
    transient String label = new String("a");

    /**
     * Code-only constructor; field initializers run after super returns, so the fields are not yet
     * set during the base View constructor.
     */
    public ClockView(Context context) {
        super(context);
    }

    /**
     * The constructor used when the view is inflated from XML; attrs pass straight to View, and no
     * custom attributes are read.
     */
    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds four local TextViews and makes four format calls, then returns -1 whatever the state,
     * so the result is not a measured pixel width.
     */
    private int computeWidth() {
        TextView placeholderTV = new TextView(null);
        placeholderTV.setText("12331");
        placeholderTV.setTextColor(Color.WHITE);
        TextView dateLabel = new TextView(null);
        dateLabel.setText("12331");
        dateLabel.setTextColor(Color.WHITE);
        TextView timeLabel = new TextView(null);
        timeLabel.setText("12331");
        timeLabel.setTextColor(Color.WHITE);
        // Each call allocates its own formatter and formats the current instant; the resulting
        // string is dropped, and no formatter is shared.
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView weekdayLabel = new TextView(null);
        weekdayLabel.setText("12331");
        weekdayLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Makes seven format calls and builds three TextViews, then returns null, so any caller must
     * handle a null result.
     */
    private Object formatDates() {
        new SimpleDateFormat().format(new Date());
        TextView timeView = new TextView(null);
        timeView.setText("12331");
        timeView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView weekdayView = new TextView(null);
        weekdayView.setText("12331");
        weekdayView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView refreshLabel = new TextView(null);
        refreshLabel.setText("12331");
        refreshLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Builds two local TextViews that are never attached to a hierarchy, and returns -1
     * regardless.
     */
    private int buildLabels() {
        TextView dateLabel = new TextView(null);
        dateLabel.setText("12331");
        dateLabel.setTextColor(Color.WHITE);
        TextView timeLabel = new TextView(null);
        timeLabel.setText("12331");
        timeLabel.setTextColor(Color.WHITE);
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A rectangle from (0,0) to (0,0) has zero width and height, so the default Paint covers
        // no pixels; what shows is whatever View.onDraw draws.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // ClockView extends View, not ViewGroup, so it has no children to position; passing
        // through keeps the base behavior.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // onMeasure must end with setMeasuredDimension, and super does that through getDefaultSize
        // and the suggested minimum size, so the view has no intrinsic content size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
