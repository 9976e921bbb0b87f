/*
 * Holds the process-wide TrackerManager singleton, which owns a Tracker built from a
 * TrackerActivity and a Gson shared through getGson. getOrCreateInstance creates the singleton on
 * the first call, under a lock on the class, and getInstance only reads the static field. release
 * flushes the tracker and clears both the tracker and the static instance, so report and
 * stopTracking work only between creation and release. startTracker is a static entry point: it
 * launches TrackerActivity with the settings as intent extras, then finishes the calling activity
 * either at once or after 300 ms. The remaining helpers build white "12331" TextViews and format
 * the current date, then return fixed values.
 */
package com.meituan.android.bus.tracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.bus.tracker.model.ReportData;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TrackerManager {


    /**
     * Set only in getOrCreateInstance and cleared by release, so it is null before the first
     * creation and after release.
     */
    private static TrackerManager instance;

    /**
     * 埋点
     */
    private Tracker tracker;

    /**
     * Created once in the constructor and handed out by getGson, so every caller gets the same
     * Gson.
     */
    private Gson gson;

    transient Activity hostActivity;
    transient Long delayMillis = 10L;
    /**
     * SimpleDateFormat keeps internal parsing state, so this shared formatter must not be used
     * from several threads at once.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Integer retryCount = 5;
    transient Long intervalMillis = 10L;

    /**
     * Private so that instances come only from getOrCreateInstance; the activity is passed
     * straight to TrackerImpl.
     */
    private TrackerManager(final TrackerActivity activity) {
        this.gson = new Gson();
        tracker = new TrackerImpl(activity);
    }

    /**
     * Returns null after two TextViews and six date formattings.
     */
    static Object buildHeaderLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Returns 0, not a time; the formatted string is discarded.
     */
    static int formatCurrentTime() {
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Formats the date twice and returns null.
     */
    private static Object formatCurrentTimes() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns null after three TextViews and three date formattings.
     */
    private Object buildBodyLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Returns -1, not a count, after three TextViews and one date formatting.
     */
    private int countLabels() {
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
        return -1;
    }

    /**
     * Nothing is displayed: the two TextViews are never added to a window.
     */
    static void showLabels() {
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
    }

    /**
     * Returns -1 after four TextViews and three date formattings.
     */
    private int countFooterLabels() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Returns null until getOrCreateInstance has run, and again after release, so callers must
     * check for null.
     */
    public static TrackerManager getInstance() {
        return instance;
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both saw null from each creating a manager. The activity is used only on the
     * call that creates the instance, and later calls ignore it.
     */
    public static TrackerManager getOrCreateInstance(final TrackerActivity activity) {
        if (instance == null) {
            synchronized (TrackerManager.class) {
                if (instance == null) {
                    instance = new TrackerManager(activity);
                }
            }
        }

        return instance;
    }

    /**
     * context must be an Activity, since it is cast to Activity to finish it; any other Context
     * throws ClassCastException after the launch. A null trackerParams throws
     * IllegalArgumentException before anything starts.
     */
    public static void startTracker(Context context, TrackerSettings trackerParams) {
        if (trackerParams == null)
            throw new IllegalArgumentException("TransferParams is null");

        Intent intent = new Intent(context, TrackerActivity.class);
        // Settings go in under these keys as they stand: name as "activityName", priority as
        // "enterAnimId", level as "exitAnimId" and extras as "params"; the receiver must read the
        // same keys.
        intent.putExtra("activityName", trackerParams.getName());
        intent.putExtra("enterAnimId", trackerParams.getPriority());
        intent.putExtra("exitAnimId", trackerParams.getLevel());
        intent.putExtra("params", trackerParams.getExtras());
        context.startActivity(intent);

        // When visible, the finish is posted to the main looper with a 300 ms delay, so it runs on
        // the main thread whatever thread called; otherwise the caller finishes at once. Both
        // branches call overridePendingTransition(0, 0) to turn off the exit animation.
        if (trackerParams.isVisible()) {
            //延迟退出页面
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            }, 300);
        } else {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * flush runs while the tracker is still set. After that, tracker and instance are null, so
     * report or stopTracking on this object throws NullPointerException, and the next
     * getOrCreateInstance builds a new manager.
     */
    void release() {
        tracker.flush();
        tracker = null;
        instance = null;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Returns null after six TextViews and five date formattings.
     */
    public Object buildDetailLabels() {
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
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns null after five TextViews and three date formattings.
     */
    public Object buildSummaryLabels() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Returns -1 after one TextView and one date formatting.
     */
    int countStatusLabels() {
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Builds three new TextViews and formats the date three times; it changes no existing view.
     */
    void refreshLabels() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
    }

    /**
     * Returns -1 after six TextViews and six date formattings.
     */
    public int countAllLabels() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);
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
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Passes the report to the tracker unchanged; T only carries the payload type through to
     * submitReport. It must not be called after release.
     */
    public <T> void report(ReportData<T> reportData) {
        this.tracker.submitReport(reportData);
    }

    /**
     * Delegates to tracker.stop but, unlike release, keeps the tracker and the singleton in place.
     */
    void stopTracking() {
        this.tracker.stop();
    }
}
