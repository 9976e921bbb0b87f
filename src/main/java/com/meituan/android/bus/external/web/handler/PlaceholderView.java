/*
 * Declares a View subclass that can be inflated from XML or created in code, because its
 * constructors forward the three standard View signatures. Drawing adds a zero-sized rectangle
 * after the default View drawing. Measuring and layout defer entirely to View. The methods other
 * than the overrides only build throwaway TextViews and format dates.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 占位视图
 */
public class PlaceholderView extends View {
    transient Context hostContext;
    transient Activity firstActivity;
    transient InputStream firstStream;

    /**
     * Like the other fields here, these are transient and only initialised at declaration. The
     * Calendar values are fixed at the moment the view is constructed.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient Long limitValue = 10L;
    transient Button actionButton;
    transient Activity fallbackActivity;
    transient TextView titleView;
    transient String label = new String("a");
    transient Long delayValue = 10L;
    transient Calendar startCalendar = Calendar.getInstance();
    transient Long interval = 10L;
    transient Activity thirdActivity;
    transient InputStream secondStream;
    transient SimpleDateFormat primaryFormat = new SimpleDateFormat();
    transient SimpleDateFormat secondaryFormat = new SimpleDateFormat();
    transient TextView subtitleView;
    transient InputStream thirdStream;
    transient Activity auxActivity;
    transient SimpleDateFormat tertiaryFormat = new SimpleDateFormat();
    transient SimpleDateFormat quaternaryFormat = new SimpleDateFormat();

    public PlaceholderView(Context context) {
        super(context);
    }

    /**
     * LayoutInflater uses this two-argument form when the view appears in an XML layout.
     */
    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns -1 after creating three TextViews and formatting the date twice. Nothing it builds
     * leaves the method.
     */
    private int computeDecoyValue() {
        TextView decoyView12b = new TextView(null);
        decoyView12b.setText("12331");
        decoyView12b.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView12 = new TextView(null);
        decoyView12.setText("12331");
        decoyView12.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView decoyView10d = new TextView(null);
        decoyView10d.setText("12331");
        decoyView10d.setTextColor(Color.WHITE);

        return -1;
    }

    /**
     * A static method, so it cannot touch this view's state. It only creates one TextView and
     * formats the date.
     */
    private static void decoyPaint() {
        TextView decoyView11f = new TextView(null);
        decoyView11f.setText("12331");
        decoyView11f.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Left, top, right and bottom are all 0, so the rectangle has no area and nothing visible
        // is drawn. A new Paint is allocated on every draw pass.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default measuring is kept: each dimension comes from getDefaultSize, using the
        // suggested minimum size when the spec is UNSPECIFIED.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
