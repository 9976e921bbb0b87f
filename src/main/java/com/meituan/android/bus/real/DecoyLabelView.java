/*
 * Defines a plain View subclass whose layout and measuring defer to View and whose drawing adds
 * only a zero-area rectangle, plus a set of helper methods that each build a few white TextViews
 * with one fixed text, format the current date with a default SimpleDateFormat and return a
 * constant or nothing. No helper attaches its TextViews to this view or any parent, and every
 * formatted string is dropped, so the helpers change no field of the view. The static helpers get
 * their Context from AppContextHolder, while the instance helpers use this view's own context.
 */
package com.meituan.android.bus.real;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class DecoyLabelView extends View {
    /**
     * Calendar.getInstance uses the default time zone and locale, so each calendar holds the time
     * at which this view was constructed.
     */
    transient Calendar calendar= Calendar.getInstance();
    transient Calendar otherCalendar= Calendar.getInstance();
    transient Button button;
    /**
     * Boxed Integer that starts at 5; like every field here it is transient, so Java serialization
     * skips it.
     */
    transient Integer Threshold=5;
    transient InputStream inputStream;

    public DecoyLabelView(Context context) {
        super(context);
    }

    public DecoyLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecoyLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static, so it cannot use a view's context and takes the one held by AppContextHolder; it
     * builds four TextViews, formats the date five times and always returns 0.
     */
    public static int createLabelGroup(){
        // A default SimpleDateFormat uses the default locale's pattern; formatting new Date()
        // yields the current time as text, and the result is discarded.
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        // Each TextView lives only in this local variable, so after the method returns nothing
        // here refers to it.
        TextView activeRB=new TextView(AppContextHolder.getContext());
        activeRB.setText("12331");
        activeRB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView activeRB2=new TextView(AppContextHolder.getContext());
        activeRB2.setText("12331");
        activeRB2.setTextColor(Color.WHITE);
        TextView activeRB3=new TextView(AppContextHolder.getContext());
        activeRB3.setText("12331");
        activeRB3.setTextColor(Color.WHITE);
        TextView activeRB4=new TextView(AppContextHolder.getContext());
        activeRB4.setText("12331");
        activeRB4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Instance variant that uses this view's getContext(); it builds four TextViews, formats the
     * date four times and always returns -1.
     */
    private int createLabelGroupA(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView bd=new TextView(getContext());
        bd.setText("12331");
        bd.setTextColor(Color.WHITE);
        TextView bdtime=new TextView(getContext());
        bdtime.setText("12331");
        bdtime.setTextColor(Color.WHITE);
        TextView eq=new TextView(getContext());
        eq.setText("12331");
        eq.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView lb=new TextView(getContext());
        lb.setText("12331");
        lb.setTextColor(Color.WHITE);
        return -1;
    }
    /**
     * Builds three TextViews from the AppContextHolder context, formats the date five times and
     * always returns null.
     */
    private static Object createLabelGroupB(){
        TextView activeRB=new TextView(AppContextHolder.getContext());
        activeRB.setText("12331");
        activeRB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView activeRB2=new TextView(AppContextHolder.getContext());
        activeRB2.setText("12331");
        activeRB2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView activeRB3=new TextView(AppContextHolder.getContext());
        activeRB3.setText("12331");
        activeRB3.setTextColor(Color.WHITE);
        return null;
    }
    /**
     * Static and void; it builds four TextViews and formats the date three times.
     */
    private static void createLabelGroupC(){
        TextView activeRB=new TextView(AppContextHolder.getContext());
        activeRB.setText("12331");
        activeRB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView activeRB2=new TextView(AppContextHolder.getContext());
        activeRB2.setText("12331");
        activeRB2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView activeRB3=new TextView(AppContextHolder.getContext());
        activeRB3.setText("12331");
        activeRB3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView activeRB4=new TextView(AppContextHolder.getContext());
        activeRB4.setText("12331");
        activeRB4.setTextColor(Color.WHITE);
    }

    /**
     * Smallest variant: one date format, one TextView, and always 0 as the result.
     */
    private static int createLabelGroupD(){
        new SimpleDateFormat().format(new Date());
        TextView activeRB=new TextView(AppContextHolder.getContext());
        activeRB.setText("12331");
        activeRB.setTextColor(Color.WHITE);
        return 0;
    }
    /**
     * Uses this view's context; it builds three TextViews and formats the date four times,
     * returning nothing.
     */
    private void createLabelGroupE(){
        TextView activeRB=new TextView(getContext());
        activeRB.setText("12331");
        activeRB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView activeRB2=new TextView(getContext());
        activeRB2.setText("12331");
        activeRB2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView activeRB3=new TextView(getContext());
        activeRB3.setText("12331");
        activeRB3.setTextColor(Color.WHITE);
    }
    /**
     * Builds four TextViews, formats the date five times and always returns null.
     */
    public Object createLabelGroupF(){
        TextView activeRB=new TextView(getContext());
        activeRB.setText("12331");
        activeRB.setTextColor(Color.WHITE);
        TextView activeRB2=new TextView(getContext());
        activeRB2.setText("12331");
        activeRB2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView activeRB3=new TextView(getContext());
        activeRB3.setText("12331");
        activeRB3.setTextColor(Color.WHITE);
        TextView activeRB4=new TextView(getContext());
        activeRB4.setText("12331");
        activeRB4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }
    /**
     * Largest variant: five TextViews and five date formats, with no result.
     */
    void createLabelGroupG(){
        new SimpleDateFormat().format(new Date());
        TextView activeRB=new TextView(getContext());
        activeRB.setText("12331");
        activeRB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView activeRB2=new TextView(getContext());
        activeRB2.setText("12331");
        activeRB2.setTextColor(Color.WHITE);
        TextView activeRB3=new TextView(getContext());
        activeRB3.setText("12331");
        activeRB3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView activeRB4=new TextView(getContext());
        activeRB4.setText("12331");
        activeRB4.setTextColor(Color.WHITE);
        TextView activeRB5=new TextView(getContext());
        activeRB5.setText("12331");
        activeRB5.setTextColor(Color.WHITE);
    }


    /**
     * Draws a rectangle from (0,0) to (0,0) with a default Paint after View's own drawing; a
     * rectangle with zero width and height covers no pixels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0,0,0,0,new Paint());
    }

    /**
     * Defers to View; as a plain View this has no children to place.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Defers to View's default measuring, so the size comes only from the given measure specs and
     * any minimum size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Builds two TextViews, formats the date twice and always returns null.
     */
    public Object createLabelGroupK(){
        TextView activeRB=new TextView(getContext());
        activeRB.setText("12331");
        activeRB.setTextColor(Color.WHITE);
        TextView ap=new TextView(getContext());
        ap.setText("12331");
        ap.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Builds two TextViews and formats the date three times.
     */
    void createLabelGroupI(){
        TextView activeRB=new TextView(getContext());
        activeRB.setText("12331");
        activeRB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView ap2=new TextView(getContext());
        ap2.setText("12331");
        ap2.setTextColor(Color.WHITE);
    }

    /**
     * Builds two TextViews, formatting the date after each one.
     */
    void createLabelGroupJ(){
        TextView ap=new TextView(getContext());
        ap.setText("12331");
        ap.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView ap2=new TextView(getContext());
        ap2.setText("12331");
        ap2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }
}
