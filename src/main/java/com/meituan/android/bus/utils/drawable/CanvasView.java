/*
 * A custom View whose three constructors hand their arguments to View unchanged and whose measure
 * and layout overrides defer to the superclass, so sizing follows View's default rules. Its only
 * drawing is a zero-size rectangle painted with a fresh Paint in onDraw, which leaves no visible
 * pixels. The many static and instance helper methods each build TextViews with a null Context,
 * set a fixed text and white color, and format the current time with a default SimpleDateFormat.
 * Each then returns a constant (0, -1 or null) or nothing, whatever those steps produced. None of
 * the methods reads or writes the transient fields.
 */
package com.meituan.android.bus.utils.drawable;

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

public class CanvasView extends View {

    /**
     * Two-argument constructor, the one used when the view is inflated from XML; attrs carries the
     * layout attributes on to View.
     */
    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Package-private and static; returns 0 whatever the four timestamps and two views hold.
     */
    static int probeCountStatic() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default onMeasure takes the spec size for both EXACTLY and AT_MOST, so with
        // wrap_content this view fills all the space its parent offers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Static and void; it makes two views and three timestamps and gives the caller nothing back.
     */
    static void probeViewsVoid() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
    }

    /**
     * Returns 0 after five timestamps and two views; the order of the steps does not change the
     * result.
     */
    static int probeDatesStatic() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String time5 = sdf5.format(new Date());
        return 0;
    }

     /**
      * Public static variant with two views and one timestamp and no return value.
      */
     public static void probeViewsPublic() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
    }

     /**
      * Private and static; builds four views and three timestamps, then returns null.
      */
     private static Object probeTextsStatic() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        TextView text4 = new TextView(null);
        text4.setText("12331");
        text4.setTextColor(-1);
        return null;
    }
    /**
     * Calendar.getInstance() captures the current time in the default zone when the view object is
     * constructed; no method here reads it afterwards.
     */
    transient Calendar calendar = Calendar.getInstance();
    /**
     * Three-argument constructor for callers that supply a default style attribute; it adds
     * nothing beyond View's own handling.
     */
    public CanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    transient Activity hostActivity;
    /**
     * Instance method with one timestamp and three views; the result is always null.
     */
    private Object probeTexts() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        return null;
    }
    transient TextView label;
    /**
     * Interleaves three views with six timestamps in a fixed order and returns null.
     */
    private Object probeMixedTexts() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String time5 = sdf5.format(new Date());
        SimpleDateFormat sdf6 = new SimpleDateFormat();
        String time6 = sdf6.format(new Date());
        return null;
    }

     /**
      * One view and two timestamps with a null result; being static, it needs no CanvasView
      * instance.
      */
     public static Object probeNullStatic() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        return null;
    }
    transient InputStream stream;

     /**
      * Returns -1 regardless of what the three timestamps and two views contain.
      */
     private int probeSingleCount() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        return -1;
    }

    transient Button button;
    /**
     * The longest helper in this view: five views and seven timestamps, then null.
     */
    private Object probeLargeTexts() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String time5 = sdf5.format(new Date());
        SimpleDateFormat sdf6 = new SimpleDateFormat();
        String time6 = sdf6.format(new Date());
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        SimpleDateFormat sdf7 = new SimpleDateFormat();
        String time7 = sdf7.format(new Date());
        TextView text4 = new TextView(null);
        text4.setText("12331");
        text4.setTextColor(-1);
        TextView text5 = new TextView(null);
        text5.setText("12331");
        text5.setTextColor(-1);
        return null;
    }

    /**
     * Code-only constructor with no XML attributes, for creating the view programmatically.
     */
    public CanvasView(Context context) {
        super(context);
    }

     /**
      * Four views and three timestamps, then null.
      */
     public static Object probeStaticTexts() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        TextView text4 = new TextView(null);
        text4.setText("12331");
        text4.setTextColor(-1);
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        return null;
    }

     /**
      * Five views and two timestamps; returns 0.
      */
     public static int probeCode() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        TextView text4 = new TextView(null);
        text4.setText("12331");
        text4.setTextColor(-1);
        TextView text5 = new TextView(null);
        text5.setText("12331");
        text5.setTextColor(-1);
        return 0;
    }
    transient Activity activity;
    transient Button cancelButton;

     /**
      * Two views and no date formatting; returns null.
      */
     public Object probeViewPair() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // View.onLayout is empty because a plain View has no children, so this override positions
        // nothing extra.
        super.onLayout(changed, left, top, right, bottom);
    }

     /**
      * Formats one timestamp with the default pattern and returns null.
      */
     public Object logDateOnly() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
        return null;
    }

    /**
     * Package-private; one view between two timestamps, with a null result.
     */
    Object probeSingleView() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        return null;
    }

    /**
     * Two views followed by a constant -1.
     */
    public int probeStatusCode() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // View.onDraw itself draws nothing, and the background is drawn separately by draw(), so
        // this call keeps the default behaviour before the custom step.
        super.onDraw(canvas);
        // With left, top, right and bottom all 0, the rectangle has width and height 0 and nothing
        // appears. A new Paint is allocated on each draw pass, which runs after every invalidate.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }
}
