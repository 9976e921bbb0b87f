/*
 * Closes a tracked activity when another screen signals that it is done. TrackerActivity creates
 * one receiver per instance, passing itself, and registers it for ACTION_TRACK_FINISH.
 * sendFinishBroadcast sends that action with the sender's class name, and Android delivers it to
 * every receiver registered for it. A receiver whose activity has the same class as the sender
 * just lets go of the activity. Any other receiver finishes its activity first. Either way the
 * reference is then cleared, so each receiver acts on at most one broadcast.
 */
package com.meituan.android.bus.tracker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @description TrackerActivity 关闭广播接收
 */
public class FinishReceiver extends BroadcastReceiver {
    /**
     * The action string shared by the IntentFilter in TrackerActivity and the intent built in
     * sendFinishBroadcast; the two must stay equal or broadcasts are never delivered here.
     */
    public static final String ACTION_TRACK_FINISH = "com.meituan.android.bus.track.finish";

    /**
     * Weak so a registered receiver never keeps its activity alive; set to null after the first
     * matching broadcast, which is what makes later broadcasts no-ops.
     */
    private WeakReference<Activity> activityRef;
    transient Long timeoutMillis = 10L;
    transient Calendar calendar = Calendar.getInstance();
    transient InputStream inputStream;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient TextView titleView;
    transient Button actionButton;
    transient Calendar startTime = Calendar.getInstance();
    transient Integer retryCount = 5;
    transient Calendar endCalendar = Calendar.getInstance();
    transient String tag = new String("a");
    transient Long delayMillis = 10L;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Integer maxCount = 5;
    transient SimpleDateFormat isoFormat = new SimpleDateFormat();
    transient Calendar lastTime = Calendar.getInstance();

    /**
     * The activity passed here is the one finished on a matching broadcast; the caller still owns
     * registering and unregistering the receiver.
     */
    public FinishReceiver(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static Object buildDebugView() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        return null;
    }

    static int countItems() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        return 0;
    }

    private Object createEmptyTitle() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        return null;
    }

    public static Object getDefaultValue() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        return null;
    }

    private Object createFooterViews() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        return null;
    }

    static void clearViews() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
    }

    private Object buildPlaceholder() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        return null;
    }

    private static void clearBuffers() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
    }

    /**
     * Sends the sender's fully qualified class name under the "name" extra. onReceive compares
     * that name with its own activity's class, so a receiver held by an activity of the same class
     * only clears itself, while receivers held by other classes finish their activities.
     */
    public static void sendFinishBroadcast(Activity activity) {
        Intent intent = new Intent(ACTION_TRACK_FINISH);
        intent.putExtra("name", activity.getClass().getName());
        activity.sendBroadcast(intent);
    }

    public int getCode() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        return -1;
    }

    public int getRetryLimit() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        return -1;
    }

    public int getStatusCode() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        return -1;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Filters on the action so that an intent with any other action is ignored.
        if (TextUtils.equals(ACTION_TRACK_FINISH, intent.getAction())) {
            // Both checks are needed: the field is nulled after the first handled broadcast, and
            // the referent is gone once the activity has been collected.
            if ((activityRef != null) && (activityRef.get() != null)) {
                // TextUtils.equals accepts nulls, so a broadcast without a "name" extra compares
                // null with a real class name, counts as a mismatch and finishes the activity;
                // e.g. name "a.b.TargetActivity" against a held TrackerActivity finishes the
                // TrackerActivity.
                if (TextUtils.equals(intent.getStringExtra("name"), activityRef.get().getClass().getName())) {
                    // Same class as the sender: the activity is left running, but the reference is
                    // still dropped, so this receiver ignores every later broadcast too.
                    activityRef.clear();
                    activityRef = null;
                    return;
                }
                // Finishes before clearing, because after clear() get() would return null.
                activityRef.get().finish();
                activityRef.clear();
                activityRef = null;
            }
        }
    }

    Object createStartViews() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        return null;
    }

    void release() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
    }
}
