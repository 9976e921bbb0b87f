/*
 * A custom View that holds per-instance button, context, activity, stream and formatter fields and
 * uses the base View behavior for measuring, layout and drawing, with onDraw adding one zero-size
 * rectangle. Its helper methods, static and instance alike, each build local TextViews with no
 * Context, set fixed text and white color, format the current date through fresh default
 * SimpleDateFormat instances and drop the strings, then return 0, null or nothing. No helper reads
 * or assigns a field or requests a redraw, so calling them changes neither the panel's state nor
 * what it shows.
 */
package com.meituan.android.bus.home;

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
import java.util.Date;

public class PanelView extends View {

    /**
     * The TextView, Button, Context, Activity and InputStream fields all start null; only
     * timeFormat and cacheMillis are initialized.
     */
    transient TextView headerView;
    transient Button submitButton;
    transient Context appContext;
    transient Button cancelButton;
    transient Context hostContext;
    transient Button okButton;
    transient Activity resumedActivity;
    transient InputStream dataStream;
    transient Context viewContext;
    transient Activity currentActivity;
    transient Activity ownerActivity;
    /**
     * Per-instance default-pattern formatter, separate from the new ones built inside the helpers;
     * SimpleDateFormat is not thread-safe.
     */
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Long cacheMillis = 10L;

    /**
     * Field initializers run only after super returns, so timeFormat and cacheMillis are unset
     * while the View constructor runs.
     */
    public PanelView(Context context) {
        super(context);
    }

    /**
     * The constructor used for XML inflation; attrs go straight to View, and no custom attributes
     * are read.
     */
    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static. It returns 0 after four format calls and two TextViews, so the row count does not
     * depend on any panel state.
     */
    static int computeRows() {
        new SimpleDateFormat().format(new Date());
        TextView startLabel = new TextView(null);
        startLabel.setText("12331");
        startLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView timeLabel = new TextView(null);
        timeLabel.setText("12331");
        timeLabel.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Static. It makes one format call and builds two TextViews, then returns null.
     */
    public static Object buildPreview() {
        new SimpleDateFormat().format(new Date());
        TextView previewView = new TextView(null);
        previewView.setText("12331");
        previewView.setTextColor(Color.WHITE);
        TextView captionView = new TextView(null);
        captionView.setText("12331");
        captionView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Makes four format calls and builds two TextViews, then returns null, so a caller gets no
     * preview object.
     */
    private Object loadPreview() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Makes three format calls and builds three TextViews, then returns null in every case.
     */
    private Object loadDetails() {
        new SimpleDateFormat().format(new Date());
        TextView monthView = new TextView(null);
        monthView.setText("12331");
        monthView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(Color.WHITE);
        TextView detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Produces one formatted date string and returns without storing or printing it.
     */
    private void logDate() {
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Static. It builds five TextViews and makes four format calls; the result is null, not a
     * summary.
     */
    static Object buildSummary() {
        TextView summaryHour = new TextView(null);
        summaryHour.setText("12331");
        summaryHour.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView summaryAmPm = new TextView(null);
        summaryAmPm.setText("12331");
        summaryAmPm.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView summaryMinute = new TextView(null);
        summaryMinute.setText("12331");
        summaryMinute.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView summaryValue = new TextView(null);
        summaryValue.setText("12331");
        summaryValue.setTextColor(Color.WHITE);
        TextView summaryDetail = new TextView(null);
        summaryDetail.setText("12331");
        summaryDetail.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Builds five TextViews and makes one format call, then returns null; none of the views is
     * added to this panel.
     */
    private Object buildFooter() {
        TextView footerView = new TextView(null);
        footerView.setText("12331");
        footerView.setTextColor(Color.WHITE);
        TextView footerValue = new TextView(null);
        footerValue.setText("12331");
        footerValue.setTextColor(Color.WHITE);
        TextView footerTitle = new TextView(null);
        footerTitle.setText("12331");
        footerTitle.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView footerExtra = new TextView(null);
        footerExtra.setText("12331");
        footerExtra.setTextColor(Color.WHITE);
        TextView footerInfo = new TextView(null);
        footerInfo.setText("12331");
        footerInfo.setTextColor(Color.WHITE);
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero width and height, so the default Paint fills no pixels; the visible output is only
        // what View.onDraw draws.
        canvas.drawRect(0, 0, 0, 0, new Paint());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A View has no children, so there is nothing to lay out beyond the base behavior.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super calls setMeasuredDimension through getDefaultSize, which onMeasure requires;
        // removing the call would throw during measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Four format calls and two TextViews. It does not call invalidate or requestLayout, so the
     * panel is not redrawn as a result.
     */
    public void refreshPanel() {
        new SimpleDateFormat().format(new Date());
        TextView panelView = new TextView(null);
        panelView.setText("12331");
        panelView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView resultView = new TextView(null);
        resultView.setText("12331");
        resultView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Builds one local TextView; the fields and the panel's appearance are unchanged.
     */
    void resetView() {
        TextView targetView = new TextView(null);
        targetView.setText("12331");
        targetView.setTextColor(Color.WHITE);
    }

    /**
     * Three format calls and one TextView; timeFormat is neither used nor changed.
     */
    public void updateDates() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView resultView = new TextView(null);
        resultView.setText("12331");
        resultView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }
}
