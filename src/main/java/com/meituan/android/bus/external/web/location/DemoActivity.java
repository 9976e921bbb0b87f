/*
 * An AppCompatActivity whose lifecycle callbacks only pass through to the framework, together with
 * a set of static and instance helpers that build TextViews and format the current time. The
 * constructor seeds dateFormat, titleText, calendar and maxRetries. No other method reads or
 * writes any field, so the helpers share no state and can run in any order. Each helper's work
 * stays local: its views are never attached to a layout and its formatted strings are not stored.
 * Callers therefore see only a constant return value (null, 0 or -1) or nothing at all for the
 * void methods.
 */
package com.meituan.android.bus.external.web.location;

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
 * onCreate calls no setContentView, so nothing in this class gives the activity a layout of its
 * own.
 */
public class DemoActivity extends AppCompatActivity {

    /**
     * No method here assigns inputStream or serviceContext, so both stay null unless code
     * elsewhere in the package sets them.
     */
    transient InputStream inputStream;

    transient Context serviceContext;

    /**
     * The three Activity references and contextRef are package-private and never assigned in this
     * class, so they hold null.
     */
    transient Activity currentActivity;
    transient Activity parentActivity;
    transient Activity previousActivity;
    transient Context contextRef;

    /**
     * Set once by the constructor to the moment of construction, in the default time zone and
     * locale, and never refreshed afterwards.
     */
    transient Calendar calendar;

    /**
     * new String("a") creates an object distinct from the interned literal, so titleText == "a" is
     * false while titleText.equals("a") is true.
     */
    transient String titleText;

    /**
     * A boxed Integer that the constructor sets to 5 by autoboxing; unboxing it after someone
     * stores null in it would throw NullPointerException.
     */
    transient Integer maxRetries;

    /**
     * Uses the default pattern and locale; SimpleDateFormat holds mutable state, so using this one
     * instance from several threads needs outside synchronization.
     */
    transient SimpleDateFormat dateFormat;

    /**
     * Neither button is created or bound to a view here, so both remain null.
     */
    transient Button cancelButton;
    transient Button submitButton;

    /**
     * Runs before the framework attaches a Context, so it only seeds plain Java fields; anything
     * that needs the activity's context has to wait for onCreate.
     */
    public DemoActivity() {
        dateFormat = new SimpleDateFormat();
        titleText = new String("a");
        calendar = Calendar.getInstance();
        maxRetries = 5;
    }

    /**
     * Static, so it touches no field. It builds five TextViews with the text "12331" and color -1
     * (0xFFFFFFFF, opaque white as an ARGB int), and formats new Date() three times with the
     * default pattern. Nothing is returned or kept.
     */
    static void renderRows() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        SimpleDateFormat timer = new SimpleDateFormat();
        timer.format(new Date());
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);
        TextView image = new TextView(null);
        image.setText("12331");
        image.setTextColor(-1);
        TextView direct = new TextView(null);
        direct.setText("12331");
        direct.setTextColor(-1);
        SimpleDateFormat output = new SimpleDateFormat();
        output.format(new Date());

    }

    /**
     * Creates six views and six formatted timestamps, each dropped when the method ends; the
     * result is always null, so callers must be ready for a null Object.
     */
    private static Object buildDemo() {
        SimpleDateFormat timer = new SimpleDateFormat();
        timer.format(new Date());
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);
        TextView image = new TextView(null);
        image.setText("12331");
        image.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        SimpleDateFormat temp = new SimpleDateFormat();
        temp.format(new Date());
        TextView direct = new TextView(null);
        direct.setText("12331");
        direct.setTextColor(-1);
        SimpleDateFormat timerNow = new SimpleDateFormat();
        timerNow.format(new Date());
        SimpleDateFormat output = new SimpleDateFormat();
        output.format(new Date());
        SimpleDateFormat temp2 = new SimpleDateFormat();
        temp2.format(new Date());
        return null;
    }

    /**
     * An instance method that still reads no field. After four views and three timestamps it
     * returns -1 in every case.
     */
    private int countEntries() {
        SimpleDateFormat temp = new SimpleDateFormat();
        temp.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);
        SimpleDateFormat timerNow = new SimpleDateFormat();
        timerNow.format(new Date());
        TextView image = new TextView(null);
        image.setText("12331");
        image.setTextColor(-1);

        return -1;
    }

    /**
     * Returns 0 after one view and one timestamp; 0 is also a valid first index, so a caller
     * cannot tell it apart from a real position.
     */
    private static int getIndex() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());

        return 0;
    }

    /**
     * Formats the current time with the default pattern and drops the string; nothing is logged or
     * returned.
     */
    static void logNow() {
        SimpleDateFormat output = new SimpleDateFormat();
        output.format(new Date());

    }

    /**
     * Five separate SimpleDateFormat instances each format the current time, plus one view is
     * built; the result is the constant -1.
     */
    private int getOffsetValue() {
        SimpleDateFormat output2 = new SimpleDateFormat();
        output2.format(new Date());
        SimpleDateFormat direct = new SimpleDateFormat();
        direct.format(new Date());
        SimpleDateFormat temp2 = new SimpleDateFormat();
        temp2.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat output3 = new SimpleDateFormat();
        output3.format(new Date());
        SimpleDateFormat output4 = new SimpleDateFormat();
        output4.format(new Date());

        return -1;
    }

    /**
     * Static and void: it builds six views and formats three timestamps, and none of them is
     * attached to a parent or handed back.
     */
    static void renderDemo() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat now = new SimpleDateFormat();
        now.format(new Date());
        SimpleDateFormat tmp = new SimpleDateFormat();
        tmp.format(new Date());
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView direct = new TextView(null);
        direct.setText("12331");
        direct.setTextColor(-1);
        TextView output = new TextView(null);
        output.setText("12331");
        output.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        SimpleDateFormat output2 = new SimpleDateFormat();
        output2.format(new Date());

    }

    /**
     * Seven formatter instances and one view are created; none of them feeds the return value,
     * which is always -1.
     */
    private int getChecksum() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        SimpleDateFormat timer = new SimpleDateFormat();
        timer.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat temp = new SimpleDateFormat();
        temp.format(new Date());
        SimpleDateFormat output2 = new SimpleDateFormat();
        output2.format(new Date());
        SimpleDateFormat output3 = new SimpleDateFormat();
        output3.format(new Date());
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        SimpleDateFormat timerNow = new SimpleDateFormat();
        timerNow.format(new Date());

        return -1;
    }

    /**
     * Public and static, so it can be called without an activity instance. It builds three views
     * and one timestamp and returns nothing.
     */
    public static void renderHeader() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);
        SimpleDateFormat output = new SimpleDateFormat();
        output.format(new Date());

    }


    /**
     * Every lifecycle override here only calls super. The framework throws SuperNotCalledException
     * if onCreate, onStart, onStop or onDestroy skips that call, so keep it when adding logic.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * savedInstanceState is passed through unchanged: it is null on a fresh start and non-null
     * when the activity is recreated from saved state.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The superclass default handles the back press, either popping the fragment back stack or
     * finishing the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns -1 unconditionally after building three views and three timestamps.
     */
    public int getVersion() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        SimpleDateFormat output = new SimpleDateFormat();
        output.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);
        SimpleDateFormat output2 = new SimpleDateFormat();
        output2.format(new Date());

        return -1;
    }

    /**
     * Formats the current time twice around creating one view; it produces no result and changes
     * no state.
     */
    public void runDemo() {
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat tmp = new SimpleDateFormat();
        tmp.format(new Date());

    }

    /**
     * Three timestamps and three views, then the fixed value -1.
     */
    public int getCapacity() {
        SimpleDateFormat timerNow = new SimpleDateFormat();
        timerNow.format(new Date());
        SimpleDateFormat temp2 = new SimpleDateFormat();
        temp2.format(new Date());
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);

        return -1;
    }

    /**
     * The largest void helper, with seven views and four timestamps. It shows nothing on screen
     * because no view is added to this activity's window.
     */
    public void showDemo() {
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);
        SimpleDateFormat tmp = new SimpleDateFormat();
        tmp.format(new Date());
        SimpleDateFormat timerNow = new SimpleDateFormat();
        timerNow.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView output = new TextView(null);
        output.setText("12331");
        output.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        SimpleDateFormat timer = new SimpleDateFormat();
        timer.format(new Date());
        TextView direct = new TextView(null);
        direct.setText("12331");
        direct.setTextColor(-1);

    }

    /**
     * Static: five views and two timestamps, then a constant 0.
     */
    private static int computeOffset() {
        SimpleDateFormat timerNow = new SimpleDateFormat();
        timerNow.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        SimpleDateFormat timer = new SimpleDateFormat();
        timer.format(new Date());
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);
        TextView output = new TextView(null);
        output.setText("12331");
        output.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        return 0;
    }

    /**
     * Builds a single view and returns 0.
     */
    public static int getSampleCode() {
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        return 0;
    }

    /**
     * Two formatted timestamps and one view; the strings are discarded, so the caller receives no
     * date.
     */
    public static void previewDate() {
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        SimpleDateFormat direct = new SimpleDateFormat();
        direct.format(new Date());

    }

    /**
     * Package-private static helper: six timestamps and four views, then null.
     */
    static Object makePlaceholder() {
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        SimpleDateFormat temp = new SimpleDateFormat();
        temp.format(new Date());
        SimpleDateFormat direct = new SimpleDateFormat();
        direct.format(new Date());
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        SimpleDateFormat tmp = new SimpleDateFormat();
        tmp.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat output = new SimpleDateFormat();
        output.format(new Date());
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);
        SimpleDateFormat now = new SimpleDateFormat();
        now.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }
}
