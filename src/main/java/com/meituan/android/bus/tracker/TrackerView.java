/*
 * A custom View with the three standard constructors. Its measure and layout passes use View's
 * defaults, and its draw pass paints an empty rectangle. Its helpers build white "12331" TextViews
 * and format the current date without attaching or storing them.
 */
package com.meituan.android.bus.tracker;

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

public class TrackerView extends View {

    transient String label = new String("a");
    transient Calendar calendar = Calendar.getInstance();
    
    /**
     * Used when the view is created in code.
     */
    public TrackerView(Context context) {
        super(context);
    }

    /**
     * Used when inflating from XML; attrs carries the layout attributes.
     */
    public TrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets a theme style attribute supply default attribute values.
     */
    public TrackerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds four TextViews and formats the date three times; it updates neither titleView nor
     * footerView.
     */
    void refreshLabels() {
        TextView tv1 = new TextView(null); 
        tv1.setText("12331"); 
        tv1.setTextColor(Color.WHITE); 
        TextView tv2 = new TextView(null); 
        tv2.setText("12331"); 
        tv2.setTextColor(Color.WHITE);
        TextView tv3 = new TextView(null); 
        tv3.setText("12331"); 
        tv3.setTextColor(Color.WHITE); 
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null); 
        tv4.setText("12331"); 
        tv4.setTextColor(Color.WHITE); 
        new SimpleDateFormat().format(new Date());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed,left,top,right,bottom);
    
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle from (0,0) to (0,0) has zero width and height, so nothing is painted, yet
        // a new Paint is allocated on every draw.
        canvas.drawRect(0, 0, 0, 0, new Paint());
      
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps View's default sizing, in which wrap_content takes all the space offered, just
        // like match_parent.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
       
    }
    
    /**
     * Returns null after one date formatting and two TextViews.
     */
    public static Object buildPreview() { 
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null); 
        tv1.setText("12331"); 
        tv1.setTextColor(Color.WHITE); 
        TextView tv2 = new TextView(null); 
        tv2.setText("12331"); 
        tv2.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Declared after the methods; the reference fields stay null until assigned, and timeoutMillis
     * starts at 10.
     */
    transient Long timeoutMillis = 10L;
    transient Context context;
    transient Activity ownerActivity;
    transient Activity hostActivity;
    transient TextView titleView;
    transient TextView footerView;

}
