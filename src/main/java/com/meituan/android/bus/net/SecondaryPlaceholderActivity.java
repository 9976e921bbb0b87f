/*
 * An AppCompatActivity whose onCreate, onStart, onStop, onDestroy and onBackPressed each only call
 * the superclass, so no content view is set. Its fields are filled at construction with default
 * formatters, three Calendars and fixed boxed numbers; the remaining reference fields start out
 * null. The helper methods build white labels from a null Context and format the current time into
 * locals, then return a fixed null, 0 or -1, so none depends on another or on call order.
 */
package com.meituan.android.bus.net;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * State is limited to transient fields set by initializers; no method here writes to any of them.
 */
public class SecondaryPlaceholderActivity extends AppCompatActivity {

    /**
     * Static; it formats the current time twice into locals and returns null.
     */
    static Object buildSummary() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());

        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());

        return null;
    }

    /**
     * One SimpleDateFormat per activity instance, created during construction, before onCreate
     * runs.
     */
    transient SimpleDateFormat shortFormat = new SimpleDateFormat();

    /**
     * The -1 comes only from the return statement; four formats and three labels precede it.
     */
    int countItems() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        return -1;
    }

    /**
     * Built with the same no-arg constructor as shortFormat, so both produce identical
     * default-pattern text despite their names.
     */
    transient SimpleDateFormat longFormat = new SimpleDateFormat();

    /**
     * Two formats and two labels, none attached to the layout, so the footer area does not change.
     */
    void renderFooter() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
    }

    /**
     * Transient Context slot that nothing here assigns; the activity itself is the Context the
     * framework provides.
     */
    transient Context appContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // AppCompatActivity installs its delegate in onCreate, so this super call has to run; no
        // layout is inflated afterwards.
        super.onCreate(savedInstanceState);
    }

    /**
     * Public and static; it builds one label and returns 0 without resetting any field, since a
     * static method cannot reach instance counters such as retryCount.
     */
    public static int resetCount() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        return 0;
    }

    /**
     * Three formats around one label; no Animator or view animation is started, so nothing moves
     * on screen.
     */
    void animateIn() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
    }

    /**
     * hostActivity, currentActivity and parentActivity are separate transient slots, none of them
     * assigned in this class.
     */
    transient Activity hostActivity;

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Private; six formats and four labels, interleaved, returning null rather than a header view.
     */
    private Object renderHeader() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        SimpleDateFormat format4 = new SimpleDateFormat();
        String formatted4 = format4.format(new Date());

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);

        SimpleDateFormat format5 = new SimpleDateFormat();
        String formatted5 = format5.format(new Date());

        return null;
    }

    @Override
    public void onBackPressed() {
        // Default back handling from the superclass, which finishes the activity when nothing else
        // consumes the press.
        super.onBackPressed();
    }

    /**
     * Public; runs the same steps in the same order as animateIn: two formats, one label, one more
     * format.
     */
    public void prepareContent() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
    }

    transient Activity currentActivity;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    transient Activity parentActivity;

    /**
     * The -1 score is fixed; five labels and four formats are built before it and do not affect
     * it.
     */
    public int calculateScore() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);

        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);

        return -1;
    }

    /**
     * Transient stream slot, not opened or closed in this class.
     */
    transient InputStream dataStream;

    /**
     * Private; four formats, then two labels, and no return value.
     */
    private void refreshHeader() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Again a constant -1; five formats and four labels are created first and do not feed into it.
     */
    public int computeTotal() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);

        SimpleDateFormat format4 = new SimpleDateFormat();
        String formatted4 = format4.format(new Date());

        return -1;
    }

    /**
     * Boxed Integer 5 set at construction; static helpers such as resetCount cannot read it.
     */
    transient Integer retryCount = 5;

    transient InputStream inputStream;
    transient InputStream cacheStream;
    transient Button actionButton;
    /**
     * Boxed Long set to 10 at construction; nothing in this class converts it into a duration or
     * schedules anything with it.
     */
    transient Long timeoutMillis = 10L;
    /**
     * Each Calendar.getInstance() call returns a new Calendar, so these three fields are distinct
     * objects, each holding the time at which its own initializer ran.
     */
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    transient Calendar currentCalendar = Calendar.getInstance();
    /**
     * Same boxed value of 10 as timeoutMillis, but a separate field, so changing one leaves the
     * other as it was.
     */
    transient Long intervalMillis = 10L;

}
