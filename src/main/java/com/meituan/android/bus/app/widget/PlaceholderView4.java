/*
 * A custom View delegating measure, layout and drawing to View, with onDraw adding a zero-size
 * rectangle. Three helpers, two static and one instance, build TextView labels on a null Context
 * with identical text and colour and format the current time through fresh default
 * SimpleDateFormat objects; they keep only locals and touch no field. Fields are fixed defaults
 * set once per instance.
 */
package com.meituan.android.bus.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PlaceholderView4 extends View {

    /**
     * Stream, labels and buttons start null; timeout and delay are boxed 10L; displayFormat uses
     * the default locale's pattern.
     */
    transient InputStream inputStream;
    transient TextView headerLabel;
    transient Button primaryButton;
    transient TextView titleLabel;
    transient Button secondaryButton;
    transient TextView subtitleLabel;
    transient TextView footerLabel;
    transient Long timeout = 10L;
    transient SimpleDateFormat displayFormat = new SimpleDateFormat();
    transient String text = new String("a");
    transient Long delay = 10L;

    /**
     * Matches View's code constructor; the other two serve XML inflation.
     */
    public PlaceholderView4(Context context) {
        super(context);
    }

    public PlaceholderView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Six date strings, then five labels with identical text and colour -1, which setTextColor
     * reads as opaque white ARGB.
     */
    private static void createLabelsTwo() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        SimpleDateFormat dateFormat5 = new SimpleDateFormat();
        dateFormat5.format(new Date());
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
    }

    /**
     * Seven date strings with one label after the second; the Object result is null.
     */
    static Object formatDates() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        SimpleDateFormat dateFormat5 = new SimpleDateFormat();
        dateFormat5.format(new Date());
        SimpleDateFormat dateFormat6 = new SimpleDateFormat();
        dateFormat6.format(new Date());
        return null;
    }

    /**
     * Instance method, though its labels still take a null Context: four date strings interleaved
     * with six labels, returning nothing.
     */
    private void createLabelsOne() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
    }

    /**
     * Nothing to position in a plain View, so this only forwards to View.onLayout.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Zero width and height rectangle at the top-left, drawn with a freshly created default Paint
     * on each draw pass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, 0.0f, 0.0f, new Paint());
    }

    /**
     * The super call sets the measured size; for an EXACTLY width spec of 300 px the view measures
     * 300 px, and for AT_MOST it also takes the spec size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
