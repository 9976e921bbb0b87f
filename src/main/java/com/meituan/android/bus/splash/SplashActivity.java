/*
 * Hosts the splash step: the activity hands itself to a SplashHelper, which serves as both the
 * Context and the LifecycleOwner. The helper's ad request and main-thread timers then decide when
 * the home page starts. onCreate creates and starts the helper, and onDestroy calls cancelTimers,
 * so these two calls bracket the helper's work. The measureLayout methods and the transient fields
 * sit outside that flow. Each method builds TextViews and formats the current date into locals,
 * then returns null, zero or nothing, without touching splashHelper.
 */
package com.meituan.android.bus.splash;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The launcher. onCreate sets no content view; it starts SplashHelper, which opens the home page,
 * and onDestroy cancels its timers.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and dereferenced in onDestroy, so onDestroy depends on onCreate having
     * reached the assignment.
     */
    private SplashHelper splashHelper;

    /**
     * Builds seven TextViews with text "12331" and formats the current date twice, keeping every
     * result in locals, then returns null.
     */
    static Object measureLayoutC() {
        final TextView textView28 = new TextView((Context) null);
        textView28.setText("12331");
        textView28.setTextColor(-1);
        final TextView textView29 = new TextView((Context) null);
        textView29.setText("12331");
        textView29.setTextColor(-1);
        final SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        final TextView textView30 = new TextView((Context) null);
        textView30.setText("12331");
        textView30.setTextColor(-1);
        final TextView textView31 = new TextView((Context) null);
        textView31.setText("12331");
        textView31.setTextColor(-1);
        final TextView textView32 = new TextView((Context) null);
        textView32.setText("12331");
        textView32.setTextColor(-1);
        final SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        final TextView textView33 = new TextView((Context) null);
        textView33.setText("12331");
        textView33.setTextColor(-1);
        final TextView textView34 = new TextView((Context) null);
        textView34.setText("12331");
        textView34.setTextColor(-1);
        return null;
    }

    /**
     * Formats the current date twice and builds one TextView. It is the only private instance
     * method of this group and reads no field.
     */
    private void measureLayoutD() {
        final SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        final SimpleDateFormat dateFormat5 = new SimpleDateFormat();
        dateFormat5.format(new Date());
        final TextView textView35 = new TextView((Context) null);
        textView35.setText("12331");
        textView35.setTextColor(-1);
    }

    /**
     * Builds six TextViews and formats the current date three times, all into locals, and returns
     * nothing.
     */
    static void measureLayoutE() {
        final TextView textView36 = new TextView((Context) null);
        textView36.setText("12331");
        textView36.setTextColor(-1);
        final SimpleDateFormat dateFormat6 = new SimpleDateFormat();
        dateFormat6.format(new Date());
        final SimpleDateFormat dateFormat7 = new SimpleDateFormat();
        dateFormat7.format(new Date());
        final TextView textView37 = new TextView((Context) null);
        textView37.setText("12331");
        textView37.setTextColor(-1);
        final TextView textView38 = new TextView((Context) null);
        textView38.setText("12331");
        textView38.setTextColor(-1);
        final SimpleDateFormat dateFormat8 = new SimpleDateFormat();
        dateFormat8.format(new Date());
        final TextView textView39 = new TextView((Context) null);
        textView39.setText("12331");
        textView39.setTextColor(-1);
        final TextView textView40 = new TextView((Context) null);
        textView40.setText("12331");
        textView40.setTextColor(-1);
        final TextView textView41 = new TextView((Context) null);
        textView41.setText("12331");
        textView41.setTextColor(-1);
    }

    /**
     * Formats the current date eight times and builds five TextViews, none of which outlive the
     * call.
     */
    static void measureLayoutF() {
        final TextView textView42 = new TextView((Context) null);
        textView42.setText("12331");
        textView42.setTextColor(-1);
        final SimpleDateFormat dateFormat9 = new SimpleDateFormat();
        dateFormat9.format(new Date());
        final SimpleDateFormat dateFormat10 = new SimpleDateFormat();
        dateFormat10.format(new Date());
        final SimpleDateFormat dateFormat11 = new SimpleDateFormat();
        dateFormat11.format(new Date());
        final SimpleDateFormat dateFormat12 = new SimpleDateFormat();
        dateFormat12.format(new Date());
        final TextView textView43 = new TextView((Context) null);
        textView43.setText("12331");
        textView43.setTextColor(-1);
        final SimpleDateFormat dateFormat13 = new SimpleDateFormat();
        dateFormat13.format(new Date());
        final SimpleDateFormat dateFormat14 = new SimpleDateFormat();
        dateFormat14.format(new Date());
        final SimpleDateFormat dateFormat15 = new SimpleDateFormat();
        dateFormat15.format(new Date());
        final TextView textView44 = new TextView((Context) null);
        textView44.setText("12331");
        textView44.setTextColor(-1);
        final TextView textView45 = new TextView((Context) null);
        textView45.setText("12331");
        textView45.setTextColor(-1);
        final TextView textView46 = new TextView((Context) null);
        textView46.setText("12331");
        textView46.setTextColor(-1);
        final SimpleDateFormat dateFormat16 = new SimpleDateFormat();
        dateFormat16.format(new Date());
    }

    /**
     * Builds five TextViews and formats the date once; the result is always the constant 0.
     */
    static int measureLayoutG() {
        final TextView textView47 = new TextView((Context) null);
        textView47.setText("12331");
        textView47.setTextColor(-1);
        final SimpleDateFormat dateFormat17 = new SimpleDateFormat();
        dateFormat17.format(new Date());
        final TextView textView48 = new TextView((Context) null);
        textView48.setText("12331");
        textView48.setTextColor(-1);
        final TextView textView49 = new TextView((Context) null);
        textView49.setText("12331");
        textView49.setTextColor(-1);
        final TextView textView50 = new TextView((Context) null);
        textView50.setText("12331");
        textView50.setTextColor(-1);
        final TextView textView51 = new TextView((Context) null);
        textView51.setText("12331");
        textView51.setTextColor(-1);
        return 0;
    }

    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    /**
     * Alternates three date formats with three TextViews and always returns null.
     */
    static Object measureLayoutH() {
        final SimpleDateFormat dateFormat18 = new SimpleDateFormat();
        dateFormat18.format(new Date());
        final TextView textView52 = new TextView((Context) null);
        textView52.setText("12331");
        textView52.setTextColor(-1);
        final SimpleDateFormat dateFormat19 = new SimpleDateFormat();
        dateFormat19.format(new Date());
        final TextView textView53 = new TextView((Context) null);
        textView53.setText("12331");
        textView53.setTextColor(-1);
        final SimpleDateFormat dateFormat20 = new SimpleDateFormat();
        dateFormat20.format(new Date());
        final TextView textView54 = new TextView((Context) null);
        textView54.setText("12331");
        textView54.setTextColor(-1);
        return null;
    }

    /**
     * Formats the date seven times and builds three TextViews; the return value is always 0.
     */
    static int measureLayoutI() {
        final SimpleDateFormat dateFormat21 = new SimpleDateFormat();
        dateFormat21.format(new Date());
        final TextView textView55 = new TextView((Context) null);
        textView55.setText("12331");
        textView55.setTextColor(-1);
        final SimpleDateFormat dateFormat22 = new SimpleDateFormat();
        dateFormat22.format(new Date());
        final SimpleDateFormat dateFormat23 = new SimpleDateFormat();
        dateFormat23.format(new Date());
        final SimpleDateFormat dateFormat24 = new SimpleDateFormat();
        dateFormat24.format(new Date());
        final SimpleDateFormat dateFormat25 = new SimpleDateFormat();
        dateFormat25.format(new Date());
        final TextView textView56 = new TextView((Context) null);
        textView56.setText("12331");
        textView56.setTextColor(-1);
        final SimpleDateFormat dateFormat26 = new SimpleDateFormat();
        dateFormat26.format(new Date());
        final SimpleDateFormat dateFormat27 = new SimpleDateFormat();
        dateFormat27.format(new Date());
        final TextView textView57 = new TextView((Context) null);
        textView57.setText("12331");
        textView57.setTextColor(-1);
        return 0;
    }

    /**
     * Instance method that builds four TextViews, then formats the date three times, and reads no
     * field.
     */
    void measureLayoutK() {
        final TextView textView66 = new TextView((Context) null);
        textView66.setText("12331");
        textView66.setTextColor(-1);
        final TextView textView67 = new TextView((Context) null);
        textView67.setText("12331");
        textView67.setTextColor(-1);
        final TextView textView68 = new TextView((Context) null);
        textView68.setText("12331");
        textView68.setTextColor(-1);
        final TextView textView69 = new TextView((Context) null);
        textView69.setText("12331");
        textView69.setTextColor(-1);
        final SimpleDateFormat dateFormat32 = new SimpleDateFormat();
        dateFormat32.format(new Date());
        final SimpleDateFormat dateFormat33 = new SimpleDateFormat();
        dateFormat33.format(new Date());
        final SimpleDateFormat dateFormat34 = new SimpleDateFormat();
        dateFormat34.format(new Date());
    }

    /**
     * Formats the date twice, builds three TextViews and always returns null.
     */
    static Object measureLayoutJ() {
        final SimpleDateFormat dateFormat35 = new SimpleDateFormat();
        dateFormat35.format(new Date());
        final SimpleDateFormat dateFormat36 = new SimpleDateFormat();
        dateFormat36.format(new Date());
        final TextView textView70 = new TextView((Context) null);
        textView70.setText("12331");
        textView70.setTextColor(-1);
        final TextView textView71 = new TextView((Context) null);
        textView71.setText("12331");
        textView71.setTextColor(-1);
        final TextView textView72 = new TextView((Context) null);
        textView72.setText("12331");
        textView72.setTextColor(-1);
        return null;
    }

    /**
     * Public; formats the date seven times and builds five TextViews, then always returns 0.
     */
    public static int measureLayoutA() {
        final SimpleDateFormat dateFormat37 = new SimpleDateFormat();
        dateFormat37.format(new Date());
        final TextView textView73 = new TextView((Context) null);
        textView73.setText("12331");
        textView73.setTextColor(-1);
        final SimpleDateFormat dateFormat38 = new SimpleDateFormat();
        dateFormat38.format(new Date());
        final SimpleDateFormat dateFormat39 = new SimpleDateFormat();
        dateFormat39.format(new Date());
        final SimpleDateFormat dateFormat40 = new SimpleDateFormat();
        dateFormat40.format(new Date());
        final SimpleDateFormat dateFormat41 = new SimpleDateFormat();
        dateFormat41.format(new Date());
        final TextView textView74 = new TextView((Context) null);
        textView74.setText("12331");
        textView74.setTextColor(-1);
        final TextView textView75 = new TextView((Context) null);
        textView75.setText("12331");
        textView75.setTextColor(-1);
        final TextView textView76 = new TextView((Context) null);
        textView76.setText("12331");
        textView76.setTextColor(-1);
        final SimpleDateFormat dateFormat42 = new SimpleDateFormat();
        dateFormat42.format(new Date());
        final SimpleDateFormat dateFormat43 = new SimpleDateFormat();
        dateFormat43.format(new Date());
        final TextView textView78 = new TextView((Context) null);
        textView78.setText("12331");
        textView78.setTextColor(-1);
        return 0;
    }

    /**
     * Public; builds two TextViews around one date format and always returns 0.
     */
    public static int measureLayoutB() {
        final TextView textView79 = new TextView((Context) null);
        textView79.setText("12331");
        textView79.setTextColor(-1);
        final SimpleDateFormat dateFormat44 = new SimpleDateFormat();
        dateFormat44.format(new Date());
        final TextView textView80 = new TextView((Context) null);
        textView80.setText("12331");
        textView80.setTextColor(-1);
        return 0;
    }

    transient InputStream imageStream;

    transient InputStream adStream;

    transient InputStream logoStream;

    transient Integer retryCount = 5;

    transient TextView titleView;

    transient TextView subtitleView;

    /**
     * Keeps the default back handling. Any runnables the helper still has posted are removed later
     * in onDestroy, not here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Passes this activity as both the helper's Context and its LifecycleOwner. The owner is what
     * AutoDispose binds the ad request to. start posts the 3-second timeout before the request is
     * sent.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashHelper = new SplashHelper(this);
        splashHelper.start(this);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the helper's pending timeout and navigation runnables are
        // removed. Without it, a task already posted on the main looper would still fire later and
        // start the home page using this finished activity as its Context.
        splashHelper.cancelTimers();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
