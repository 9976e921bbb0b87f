/*
 * A custom View that keeps the framework's default measuring and layout and draws only a
 * zero-sized rectangle, so just its background is visible. Its three constructors cover creation
 * from code, from XML and with a default style attribute. The other methods build white TextViews
 * with a fixed text and format the current time. Some take their context from the view and others
 * from AppContextHolder.
 */
package com.meituan.android.bus.debug;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugView2 extends View {

    transient Long mLong = 10L;
    transient Long aLong = 10L;
    transient SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat();
    transient Integer mCount = 5;
    transient Long mTime = 10L;
    transient SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat();
    transient Integer aInt = 5;
    transient String mText = new String("a");
    transient Context mContext;

    transient InputStream getText;

    public DebugView2(Context context) {
        super(context);
    }

    public DebugView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * drawRect(0,0,0,0) has left equal to right and top equal to bottom, so it covers no pixels; a
     * new Paint fills in its default black.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0,0,0,0,new Paint());

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * super.onMeasure must stay: it calls setMeasuredDimension, without which View.measure throws
     * IllegalStateException. The default takes the spec size for EXACTLY and AT_MOST, so under
     * wrap_content the view fills the space offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * One label and three date formats using the application context; returns 0.
     */
    public static int getCount(){
        TextView tv = new TextView(AppContextHolder.getContext());
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());

        new SimpleDateFormat().format( new Date());
        return 0;
    }


    /**
     * 创建一组views
     */
    public void loadView(){
        // These labels use this view's context, the one passed to its constructor.
        TextView tv = new TextView(getContext());
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);

        TextView tv2 = new TextView(getContext());
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
    }

    /**
     * Static method that takes its context from AppContextHolder and builds six labels with two
     * date formats; returns null.
     */
    static Object load(){

        TextView tv = new TextView(AppContextHolder.getContext());
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(AppContextHolder.getContext());
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        TextView tv3 = new TextView(AppContextHolder.getContext());
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        TextView tv4 = new TextView(AppContextHolder.getContext());
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());

        TextView tv5 = new TextView(AppContextHolder.getContext());
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);

        TextView tv6 = new TextView(AppContextHolder.getContext());
        tv6.setText("12331");
        tv6.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Four labels from the view's context, with two date formats after the first; returns null.
     */
    Object buildLabels(){
        TextView tv = new TextView(getContext());
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());

        TextView tv2 = new TextView(getContext());
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        TextView tv3 = new TextView(getContext());
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);

        TextView tv4 = new TextView(getContext());
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        return null;
    }
}
