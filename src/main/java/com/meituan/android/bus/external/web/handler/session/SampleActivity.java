/*
 * An AppCompatActivity whose lifecycle overrides only call through to the superclass. Since
 * onCreate sets no content view, the activity shows an empty window. Its static and instance
 * helpers each create TextViews with a null context, give them fixed text and white colour, and
 * format the current date with a default SimpleDateFormat. Every helper discards all of this and
 * returns a constant or nothing. None of the helpers reads or writes the fields, which are
 * initialised at construction and not touched again by this class.
 */
package com.meituan.android.bus.external.web.handler.session;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SampleActivity extends AppCompatActivity {
    transient Button primaryButton;
    transient InputStream fileStream;
    transient Context appContext;
    transient Button secondaryButton;
    transient TextView infoView;
    transient InputStream dataStream;
    /**
     * A boxed Long set to 10 at construction, like maxRetries below. No method in this class reads
     * either value, so changing them has no effect here.
     */
    transient Long timeoutMillis = 10l;
    transient Calendar calendar = Calendar.getInstance();
    transient String label = new String("");
    transient SimpleDateFormat logFormat = new SimpleDateFormat();
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Long maxRetries = 10l;
    transient String title = new String("");

    /**
     * Builds two styled TextViews and two formatted dates, then returns null whatever was built.
     */
    private static Object createSampleViews() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Formats the date once and styles two TextViews. Neither view is added to any window, so
     * nothing is displayed.
     */
    public static void showSampleText() {
        new SimpleDateFormat().format(new Date());
        TextView sampleA = new TextView(null);
        sampleA.setText("12331");
        sampleA.setTextColor(Color.WHITE);
        TextView sampleB = new TextView(null);
        sampleB.setText("12331");
        sampleB.setTextColor(Color.WHITE);
    }

    /**
     * An instance method that uses no activity state. Its TextView is built with a null context
     * rather than this activity, and null is returned.
     */
    private Object sampleTextView() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Two date formats whose strings are dropped; no output.
     */
    private static void formatDates() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Three TextViews and three formatted dates, then a fixed -1; the result does not reflect how
     * many views were built.
     */
    private int buildSampleViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView sampleC = new TextView(null);
        sampleC.setText("12331");
        sampleC.setTextColor(Color.WHITE);
        TextView sampleD = new TextView(null);
        sampleD.setText("12331");
        sampleD.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView sampleE = new TextView(null);
        sampleE.setText("12331");
        sampleE.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Public and static; it returns null after building two TextViews and one formatted date, so
     * callers receive no placeholder object.
     */
    public static Object createPlaceholder() {
        TextView sampleA = new TextView(null);
        sampleA.setText("12331");
        sampleA.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView sampleB = new TextView(null);
        sampleB.setText("12331");
        sampleB.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Four date formats and two TextViews. The views are local and go out of scope, and null is
     * returned.
     */
    private Object prepareSamples() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView createdViewA = new TextView(null);
        createdViewA.setText("12331");
        createdViewA.setTextColor(Color.WHITE);
        TextView createdViewB = new TextView(null);
        createdViewB.setText("12331");
        createdViewB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * The smallest helper: one TextView, no date formatting and a null result.
     */
    private Object createSampleView() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Returns 0 after four date formats and two TextViews; the value is the same on every call.
     */
    public static int sampleCount() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView sampleViewA = new TextView(null);
        sampleViewA.setText("12331");
        sampleViewA.setTextColor(Color.WHITE);
        TextView sampleViewB = new TextView(null);
        sampleViewB.setText("12331");
        sampleViewB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Five date formats and two TextViews. Every formatted string is discarded, so nothing is
     * logged or stored.
     */
    public static void logSampleDates() {
        new SimpleDateFormat().format(new Date());
        TextView infoViewA = new TextView(null);
        infoViewA.setText("12331");
        infoViewA.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView infoViewB = new TextView(null);
        infoViewB.setText("12331");
        infoViewB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * A package-private instance method with the same effect as the static helpers: three
     * TextViews, four date formats and no change of state.
     */
    void renderSamples() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
    }

    /**
     * Builds six TextViews and formats the date seven times, then returns -1 on every call.
     */
    int renderMoreSamples() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Returns -1 after three TextViews and one date format; the views are not counted.
     */
    public int countViews() {
        TextView sampleViewsA = new TextView(null);
        sampleViewsA.setText("12331");
        sampleViewsA.setTextColor(Color.WHITE);
        TextView sampleViewsB = new TextView(null);
        sampleViewsB.setText("12331");
        sampleViewsB.setTextColor(Color.WHITE);
        TextView sampleViewsC = new TextView(null);
        sampleViewsC.setText("12331");
        sampleViewsC.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Creates six TextViews and formats the date four times. No view is added to the activity's
     * layout, so nothing on screen changes.
     */
    public void populateViews() {
        TextView sampleViewA = new TextView(null);
        sampleViewA.setText("12331");
        sampleViewA.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView sampleViewB = new TextView(null);
        sampleViewB.setText("12331");
        sampleViewB.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView sampleViewC = new TextView(null);
        sampleViewC.setText("12331");
        sampleViewC.setTextColor(Color.WHITE);
        TextView sampleViewD = new TextView(null);
        sampleViewD.setText("12331");
        sampleViewD.setTextColor(Color.WHITE);
        TextView sampleViewE = new TextView(null);
        sampleViewE.setText("12331");
        sampleViewE.setTextColor(Color.WHITE);
        TextView sampleViewF = new TextView(null);
        sampleViewF.setText("12331");
        sampleViewF.setTextColor(Color.WHITE);
    }

    @Override
    public void onBackPressed() {
        // Keeps the superclass's default back handling, which includes finishing the activity.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A required super call. No setContentView follows, so the activity has no layout of its
        // own.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A pass-through like onStart and onStop. The stream fields are never opened in this
        // class, so there is nothing to close here.
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {super.onStop();}
}
