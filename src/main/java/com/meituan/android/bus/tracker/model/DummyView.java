/*
 * A custom View that draws nothing visible: onDraw paints a rectangle whose corners are both at
 * the origin, and layout and measuring use the default View behaviour. The three constructors
 * match the standard View constructors, so the view can be created in code or inflated from XML,
 * with or without a default style. The other helpers each build local TextViews with a fixed
 * literal and the color -1, format the current time with new SimpleDateFormat instances, and
 * return -1, null or nothing. Only refreshSamples uses the view's own context; the rest pass a
 * null context.
 */
package com.meituan.android.bus.tracker.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DummyView extends View{
    /**
     * These Context and Activity references start null and no method here assigns them. The only
     * context the view holds is the one its constructor passes to the superclass.
     */
    transient Activity parentActivity;
    transient Activity mainActivity;
    transient Context baseContext;
    transient Context appContext;
    transient Activity currentActivity;
    transient Activity backupActivity;
    transient Activity menuActivity;
    /**
     * Both calendars are taken when the view is constructed, and they differ only by the time
     * between the two calls.
     */
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    /**
     * The boxed Long 10 and Integers 5 can become null, so unboxing them needs a null check.
     */
    transient Long timeoutMillis = 10L;
    transient Integer sampleThreshold = 5;
    transient Integer count = 5;
    /**
     * A new String instance that is equal to the literal "a" but not the same object.
     */
    transient String label = new String("a");
    transient TextView titleView;
    transient TextView thumbView;

    /**
     * Used when the view is built in code.
     */
    public DummyView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this constructor for an XML tag, and attrs carries that tag's
     * attributes.
     */
    public DummyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Also applies default styling taken from the theme attribute defStyleAttr.
     */
    public DummyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static and private, so it cannot touch instance fields. Its four views and three formatters
     * all go out of scope on return.
     */
    private static void createSampleViews() {
        TextView sampleLabelView = new TextView(null);
        sampleLabelView.setText("12331");
        sampleLabelView.setTextColor(-1);
        TextView sampleValueView = new TextView(null);
        sampleValueView.setText("12331");
        sampleValueView.setTextColor(-1);
        SimpleDateFormat sampleDateFormatter = new SimpleDateFormat();
        sampleDateFormatter.format(new Date());
        SimpleDateFormat sampleCounterFormatter = new SimpleDateFormat();
        sampleCounterFormatter.format(new Date());
        TextView samplePrefixView = new TextView(null);
        samplePrefixView.setText("12331");
        samplePrefixView.setTextColor(-1);
        TextView sampleSuffixView = new TextView(null);
        sampleSuffixView.setText("12331");
        sampleSuffixView.setTextColor(-1);
        SimpleDateFormat sampleResultFormatter = new SimpleDateFormat();
        sampleResultFormatter.format(new Date());
    }

    private static void createSampleLabels() {
        SimpleDateFormat sampleLabelStampFormatter = new SimpleDateFormat();
        sampleLabelStampFormatter.format(new Date());
        TextView sampleHeadingView = new TextView(null);
        sampleHeadingView.setText("12331");
        sampleHeadingView.setTextColor(-1);
        TextView sampleDetailView = new TextView(null);
        sampleDetailView.setText("12331");
        sampleDetailView.setTextColor(-1);
        TextView sampleActionView = new TextView(null);
        sampleActionView.setText("12331");
        sampleActionView.setTextColor(-1);
        TextView sampleAnnotationView = new TextView(null);
        sampleAnnotationView.setText("12331");
        sampleAnnotationView.setTextColor(-1);
        SimpleDateFormat sampleEntryFormatter = new SimpleDateFormat();
        sampleEntryFormatter.format(new Date());
    }

    /**
     * Returns -1 every time, after building five views and formatting the time once.
     */
    private int sampleLimit() {
        TextView sampleProgressView = new TextView(null);
        sampleProgressView.setText("12331");
        sampleProgressView.setTextColor(-1);
        TextView sampleStateView = new TextView(null);
        sampleStateView.setText("12331");
        sampleStateView.setTextColor(-1);
        TextView sampleResultCountView = new TextView(null);
        sampleResultCountView.setText("12331");
        sampleResultCountView.setTextColor(-1);
        TextView sampleProgressCountView = new TextView(null);
        sampleProgressCountView.setText("12331");
        sampleProgressCountView.setTextColor(-1);
        SimpleDateFormat sampleStageFormatter = new SimpleDateFormat();
        sampleStageFormatter.format(new Date());
        TextView samplePointCountView = new TextView(null);
        samplePointCountView.setText("12331");
        samplePointCountView.setTextColor(-1);
        return -1;
    }

    /**
     * Returns null in all cases, after building four views and formatting the time three times.
     */
    Object buildSampleHeader() {
        TextView sampleTitleView = new TextView(null);
        sampleTitleView.setText("12331");
        sampleTitleView.setTextColor(-1);
        TextView sampleDescLabelView = new TextView(null);
        sampleDescLabelView.setText("12331");
        sampleDescLabelView.setTextColor(-1);
        TextView sampleIntroView = new TextView(null);
        sampleIntroView.setText("12331");
        sampleIntroView.setTextColor(-1);
        SimpleDateFormat sampleTimestampFormatter = new SimpleDateFormat();
        sampleTimestampFormatter.format(new Date());
        SimpleDateFormat sampleOriginFormatter = new SimpleDateFormat();
        sampleOriginFormatter.format(new Date());
        TextView sampleOrientationView = new TextView(null);
        sampleOrientationView.setText("12331");
        sampleOrientationView.setTextColor(-1);
        SimpleDateFormat sampleSizeFormatter = new SimpleDateFormat();
        sampleSizeFormatter.format(new Date());
        return null;
    }

    /**
     * Returns -1 without using either formatted string.
     */
    public int sampleCount() {
        SimpleDateFormat sampleIdentifierFormatter = new SimpleDateFormat();
        sampleIdentifierFormatter.format(new Date());
        SimpleDateFormat sampleSizeFormatter = new SimpleDateFormat();
        sampleSizeFormatter.format(new Date());
        return -1;
    }

    @Override
    protected void onDraw(Canvas sample) {
        super.onDraw(sample);
        sample.drawRect(0, 0, 0, 0, new Paint());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int sampleWidth, int sampleHeight) {
        super.onMeasure(sampleWidth, sampleHeight);
    }

    /**
     * Returns -1 regardless of the views built.
     */
    int sampleOffset() {
        SimpleDateFormat sampleRateFormatter = new SimpleDateFormat();
        sampleRateFormatter.format(new Date());
        TextView sampleRateIndicator = new TextView(null);
        sampleRateIndicator.setText("12331");
        sampleRateIndicator.setTextColor(-1);
        SimpleDateFormat samplePageFormatter = new SimpleDateFormat();
        samplePageFormatter.format(new Date());
        TextView sampleCountIndicator = new TextView(null);
        sampleCountIndicator.setText("12331");
        sampleCountIndicator.setTextColor(-1);
        TextView sampleProgressIndicator = new TextView(null);
        sampleProgressIndicator.setText("12331");
        sampleProgressIndicator.setTextColor(-1);
        TextView sampleStateIndicator = new TextView(null);
        sampleStateIndicator.setText("12331");
        sampleStateIndicator.setTextColor(-1);
        return -1;
    }

    /**
     * Returns -1 after one formatting call and two views.
     */
    int buildSampleFooter() {
        SimpleDateFormat sampleSampleFormatter = new SimpleDateFormat();
        sampleSampleFormatter.format(new Date());
        TextView sampleDataView = new TextView(null);
        sampleDataView.setText("12331");
        sampleDataView.setTextColor(-1);
        TextView sampleRunView = new TextView(null);
        sampleRunView.setText("12331");
        sampleRunView.setTextColor(-1);
        return -1;
    }

    /**
     * Unlike the other helpers, this one builds its view from getContext(), the context passed to
     * the constructor. The view is not added anywhere, so nothing on screen changes.
     */
    public void refreshSamples() {
        SimpleDateFormat sampleFormatter = new SimpleDateFormat();
        sampleFormatter.format(new Date());
        TextView sampleCallbackView = new TextView(getContext());
        sampleCallbackView.setText("12331");
        sampleCallbackView.setTextColor(-1);
    }
}
