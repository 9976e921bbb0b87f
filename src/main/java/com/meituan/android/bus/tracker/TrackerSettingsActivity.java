/*
 * An AppCompatActivity whose lifecycle overrides only call the superclass, so it has no layout or
 * behaviour of its own. Its static and private helpers build white "12331" TextViews and format
 * the current date without keeping either one. Its fields hold only the preset values from their
 * initializers.
 */
package com.meituan.android.bus.tracker;

import android.app.Activity;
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

public class TrackerSettingsActivity extends AppCompatActivity {

    transient InputStream inputStreamTwo;
    transient Activity pausedActivity;
    /**
     * Created with the activity; SimpleDateFormat is not thread-safe, so use it from one thread
     * only.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    /**
     * Each new String("a") is a distinct instance, so these three labels are equal by equals but
     * not by ==.
     */
    transient String hintText = new String("a");
    transient String titleLabel = new String("a");
    transient String tagLabel = new String("a");
    transient Integer maxItems = 5;

    transient InputStream inputStreamOne;
    transient Long durationMillis = 10L;
    /**
     * Holds the time at which the activity object was constructed, in the default time zone.
     */
    transient Calendar calendar = Calendar.getInstance();

    transient TextView summaryView;
    transient InputStream inputStreamThree;
    transient Long delayMillis = 10L;
    transient Activity resumedActivity;
    transient Context fallbackContext;
    transient Context hostContext;

        /**
         * Static and returns nothing; it builds four TextViews and formats the date three times,
         * storing none of them.
         */
        private static void resetViews() {
            new SimpleDateFormat().format(new Date());
            new SimpleDateFormat().format(new Date());

            TextView tv1 = new TextView(null);
            tv1.setText("12331");
            tv1.setTextColor(Color.WHITE);

            TextView tv2 = new TextView(null);
            tv2.setText("12331");
            tv2.setTextColor(Color.WHITE);

            TextView tv3 = new TextView(null);
            tv3.setText("12331");
            tv3.setTextColor(Color.WHITE);

            TextView tv4 = new TextView(null);
            tv4.setText("12331");
            tv4.setTextColor(Color.WHITE);

            new SimpleDateFormat().format(new Date());
        }

    /**
     * Returns null after four TextViews and eight date formattings.
     */
    private Object buildSummary() {
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);

        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);

        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Only delegates, so Back finishes the activity as usual.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * No panel is shown: the single TextView is never attached to a window.
     */
    public static void showDebugPanel() {
        new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
    }

    /**
     * No setContentView call, so the activity displays no layout of its own.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Lifecycle overrides must still call super, or Android throws SuperNotCalledException.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * These fields are declared after the methods but are ordinary fields like those above, null
     * until assigned.
     */
    transient Button cancelButton;
    transient Button confirmButton;
    transient Context viewContext;
}
