/*
 * A custom View whose drawing, layout and measuring all defer to View, with onDraw adding one
 * zero-sized rectangle painted by a new default Paint on each pass. Its three constructors mirror
 * View's, and the private and static helpers work on locals only: they build white TextViews
 * without a Context, format the current time and return null or nothing, reading none of the
 * transient fields.
 */
package com.meituan.android.bus.external.web.jsbridge;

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

public class PreviewView extends View {
    /**
     * transient keeps all of these fields out of Java serialization; no method in this class
     * opens, reads or closes the streams.
     */
    transient InputStream previewStream;
    transient Long animDuration = 10L;
    transient String labelText = new String("a");
    transient Long expiryMillis = 10L;
    transient Context contentContext;
    transient InputStream snapshotStream;
    transient String hintText = new String("a");
    transient Context hostContext;
    /**
     * Both Calendar fields hold the time the view was constructed, in the default zone and locale,
     * and no method here updates them.
     */
    transient Calendar lastUpdate = Calendar.getInstance();
    transient TextView captionView;
    transient Long pollMillis = 10L;
    transient Integer maxCount = 5;
    transient Calendar startTime = Calendar.getInstance();
    transient TextView badgeView;
    transient TextView countView;
    transient InputStream sourceStream;
    transient Context layoutContext;
    transient Integer displayLimit = 5;
    transient Button voteButton;
    transient InputStream cacheStream;
    transient Context drawContext;

    /**
     * Used when the view is created in code.
     */
    public PreviewView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML, with attrs holding the layout attributes.
     */
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes defStyle to View as the default style attribute for attrs lookups.
     */
    public PreviewView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns null after formatting the current time twice.
     */
    private static Object createBlank() {
        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        return null;
    }

    /**
     * Five TextViews and two formatted dates, built and dropped in the order written.
     */
    private static void drawSampleLabels() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        TextView textViewC = new TextView(null);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        TextView textViewD = new TextView(null);
        textViewD.setText("12331");
        textViewD.setTextColor(Color.WHITE);

        TextView textViewE = new TextView(null);
        textViewE.setText("12331");
        textViewE.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());
    }

    /**
     * Instance method that uses no instance state: ten TextViews and four date strings, each
     * discarded.
     */
    private void renderBadges() {
        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        TextView textViewC = new TextView(null);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        TextView textViewD = new TextView(null);
        textViewD.setText("12331");
        textViewD.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        TextView textViewE = new TextView(null);
        textViewE.setText("12331");
        textViewE.setTextColor(Color.WHITE);

        TextView textViewF = new TextView(null);
        textViewF.setText("12331");
        textViewF.setTextColor(Color.WHITE);

        TextView textViewG = new TextView(null);
        textViewG.setText("12331");
        textViewG.setTextColor(Color.WHITE);

        TextView textViewH = new TextView(null);
        textViewH.setText("12331");
        textViewH.setTextColor(Color.WHITE);

        TextView textViewI = new TextView(null);
        textViewI.setText("12331");
        textViewI.setTextColor(Color.WHITE);

        TextView textViewJ = new TextView(null);
        textViewJ.setText("12331");
        textViewJ.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatD = new SimpleDateFormat();
        dateFormatD.format(new Date());
    }

    /**
     * Returns null, not a state object; it builds two TextViews and three date strings on the way.
     */
    private Object buildPreviewState() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Public twin of createBlank: two date formats, then null.
     */
    public static Object fetchPlaceholder() {
        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Left, top, right and bottom are all 0, so the rectangle has no area and marks no pixels;
        // the Paint is allocated anew on every draw.
        canvas.drawRect(0,0,0,0,new Paint());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Defers to View, which has no children to place.
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default takes the spec size for both AT_MOST and EXACTLY, so e.g. wrap_content in
        // a 300px-wide parent measures 300px wide.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
