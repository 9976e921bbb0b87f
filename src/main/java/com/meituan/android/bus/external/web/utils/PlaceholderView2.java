/*
 * Custom View that keeps the View defaults for measuring and layout and draws only a zero-size
 * rectangle, so it occupies the size its parent gives it while drawing nothing beyond what View
 * itself draws, such as a background. Its three constructors cover creation from code, inflation
 * from XML and inflation with a default style attribute. The fields hold references and preset
 * values (5, 10L, the label "a" and a calendar taken at construction). The helper methods build
 * TextViews and format dates, returning null, 0 or -1.
 */
package com.meituan.android.bus.external.web.utils;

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

public class PlaceholderView2 extends View {

    transient Activity activity;
    transient Button primaryButton;
    transient InputStream inputStream;
    transient InputStream cacheStream;
    transient Context hostContext;
    transient Button secondaryButton;
    transient Context themeContext;
    transient Context appContext;
    transient Button actionButton;
    transient Integer size = 5;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Integer level = 5;
    transient Long duration = 10L;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient String label = new String("a");
    /**
     * Captured once when the view is constructed, so it holds that moment rather than the time of
     * any later use.
     */
    transient Calendar calendar = Calendar.getInstance();


    /**
     * Used when the view is created from code, with no XML attributes.
     */
    public PlaceholderView2(Context context) {
        super(context);
    }

    /**
     * Used by the layout inflater for XML declarations; attrs carries the attributes from the
     * layout file.
     */
    public PlaceholderView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names a theme attribute that supplies default styling for values attrs leaves
     * unset.
     */
    public PlaceholderView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void buildDummyViewsF() {
        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns 0 after building TextViews and formatting the date.
     */
    private static int countDummyViewsA() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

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
        return 0;
    }

    public Object buildDummyObjectG() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        return null;
    }

    /**
     * Returns -1 unconditionally.
     */
    public int getDummySize() {
        return -1;
    }

    Object buildDummyObjectF() {
        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        return null;
    }

    private static int countDummyViewsC() {
        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * View's default measuring applies: for AT_MOST or EXACTLY specs the view takes the offered
     * size, and for UNSPECIFIED it uses its suggested minimum from the background or minimum width
     * and height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * The view has no children, so nothing is positioned beyond the default.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The rectangle runs from (0,0) to (0,0), so with a default fill Paint it covers no
        // pixels.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }


    /**
     * Returns 0 after building a TextView and formatting the date twice.
     */
    static int countDummyViewsB() {
        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        return 0;
    }

    void buildDummyViewsG() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
    }

}
