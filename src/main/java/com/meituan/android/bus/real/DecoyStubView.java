/*
 * Plain View subclass that draws only a zero-area rectangle and otherwise defers layout and
 * measuring to View. Its two label helpers construct TextViews with a null Context, set one fixed
 * text and white color, and keep no reference to them. The transient fields hold formats,
 * calendars, activities, contexts and streams; no constructor sets any of them beyond their
 * initializers.
 */
package com.meituan.android.bus.real;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DecoyStubView extends View {
    transient SimpleDateFormat dateFormat=new SimpleDateFormat();
    transient SimpleDateFormat timeFormat=new SimpleDateFormat();
    /**
     * new String makes a separate String object equal to the literal instead of reusing the
     * interned literal.
     */
    transient String label=new String("a");
    transient Calendar stampCalendar= Calendar.getInstance();
    transient Calendar calendar= Calendar.getInstance();
    transient Activity parentActivity;
    transient Activity hostActivity;
    transient Activity ownerActivity;
    transient Context appContext;
    transient Context baseContext;
    transient Context hostContext;
    transient Context viewContext;
    transient InputStream dataStream;
    transient InputStream sourceStream;

    public DecoyStubView(Context context) {
        super(context);
    }

    public DecoyStubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecoyStubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Formats the date once, builds three TextViews and always returns null.
     */
    private Object createStubGroup(){
        new SimpleDateFormat().format(new Date());
        TextView bs=new TextView(null);
        bs.setText("12331");
        bs.setTextColor(Color.WHITE);
       TextView s=new TextView(null);
        s.setText("12331");
        s.setTextColor(Color.WHITE);
        TextView s2=new TextView(null);
        s2.setText("12331");
        s2.setTextColor(Color.WHITE);
        return null;
    }
    /**
     * Static form of the same steps with two date formats and no result.
     */
    public static void buildStubLabels(){
        new SimpleDateFormat().format(new Date());
        TextView bs=new TextView(null);
        bs.setText("12331");
        bs.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView s=new TextView(null);
        s.setText("12331");
        s.setTextColor(Color.WHITE);
        TextView s2=new TextView(null);
        s2.setText("12331");
        s2.setTextColor(Color.WHITE);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both corners are (0,0), so the rectangle has no area and paints nothing.
        canvas.drawRect(0,0,0,0,new Paint());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Always returns null.
     */
    Object stubValue(){
        return null;
    }

}
