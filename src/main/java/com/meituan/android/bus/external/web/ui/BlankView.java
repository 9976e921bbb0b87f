/*
 * A custom View that keeps View's default measuring and layout and draws a zero-size rectangle in
 * onDraw. Its transient fields are set at construction to fixed values or left null. Its two
 * static methods format the current date and return a constant. Nothing in the drawing path reads
 * the fields or calls those methods.
 */
package com.meituan.android.bus.external.web.ui;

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
import java.util.Date;

public class BlankView extends View {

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
     * The Paint is allocated inside drawRect's argument list, so every draw pass creates a new
     * default (black, fill) Paint. Since all four edges are 0, the drawn area is empty in any
     * case.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        canvas.drawRect(left, top, right, bottom, new Paint());
    }

    /**
     * Both overrides only call super, so size follows View's default handling of the MeasureSpecs
     * and there are no children to place.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
    /**
     * transient affects only Java serialization. new String("a") makes a distinct String object
     * equal to "a", so comparing it with == against the literal "a" is false.
     */
    transient String tag = new String("a");
    transient TextView title;
    transient Button button;
    /**
     * Static and void, so it neither reads nor changes any BlankView; the formatted date string is
     * discarded.
     */
    public static void populateViews(){
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }
    transient String name = new String("a");
    transient Long timeout = 10L;
    transient TextView label;
    transient Context viewContext;
    transient Activity hostActivity;
    transient InputStream stream;
    /**
     * Always returns 0, no matter how many views it sets up above.
     */
    public static int createTestViews(){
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
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        TextView view6 = new TextView(null);
        view6.setText("12331");
        view6.setTextColor(-1);
        TextView view7 = new TextView(null);
        view7.setText("12331");
        view7.setTextColor(-1);
        return 0;
    }
    /**
     * Boxed values are set at construction (5, 10L). The Context field starts null and nothing
     * shown assigns it.
     */
    transient Integer count = 5;
    transient Long interval = 10L;
    transient Integer size =5;
    transient Context hostContext;
}
