/*
 * Acts as an invisible launcher activity. On creation it reads a target activity class name, an
 * optional params bundle and transition animation ids from its launching intent. It starts that
 * target, tells TrackerManager to stop tracking, and registers a FinishReceiver so that a finish
 * broadcast from an activity of another class closes it. onSaveInstanceState puts a flag in the
 * saved bundle, and when the system recreates the activity, onCreate sees the flag and finishes at
 * once instead of launching the target a second time. onDestroy unregisters the receiver and
 * releases the TrackerManager instance if one exists.
 */
package com.meituan.android.bus.tracker;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.utils.StatusBarUtil;
import com.meituan.android.bus.tracker.report.TrackerLog;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @description 单独Activity，不做任何展示，执行启动目标
 */
public class TrackerActivity extends Activity {
    /**
     * Key of the boolean that onSaveInstanceState writes and onCreate checks to detect a system
     * recreation.
     */
    private static final String SAVED_STATE_KEY = "KEY_SAVED_INSTANCE_STATE";
    transient Long intervalMillis = 10L;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Activity ownerActivity;
    transient Calendar endCalendar = Calendar.getInstance();
    transient Activity hostActivity;
    transient InputStream assetStream;
    transient Long timeoutMillis = 10L;
    transient SimpleDateFormat logFormat = new SimpleDateFormat();
    /**
     * Created only on the normal onCreate path; it stays null when onCreate finishes early, which
     * onDestroy checks before unregistering.
     */
    private FinishReceiver finishReceiver;
    transient Calendar calendar = Calendar.getInstance();
    transient Calendar nowCalendar = Calendar.getInstance();
    transient TextView infoView;
    transient Long delayMillis = 10L;
    transient Integer maxItems = 5;
    transient Activity parentActivity;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 系统恢复此Activity时直接finish
        if (savedInstanceState != null && savedInstanceState.getBoolean(SAVED_STATE_KEY)) {
            // Returning here skips launching the target and registering the receiver, so
            // finishReceiver stays null for onDestroy.
            finish();
            return;
        }
        // The check matches only API level 26 (VERSION_CODES.O); every other level, including 27,
        // gets portrait locked.
        if (Build.VERSION_CODES.O != Build.VERSION.SDK_INT) {
            //8.0 上不锁定屏幕方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        StatusBarUtil.setTransparentStatusBar(this);
        TrackerLog.logMessage("onCreate");
        // Runs before the receiver exists. If the target class cannot be resolved, nothing is
        // started, but the activity still goes on to stop tracking and register the receiver.
        launchTargetActivity();
        // Called after the target has been started; getOrCreateInstance takes this activity as its
        // argument.
        TrackerManager.getOrCreateInstance(this).stopTracking();
        finishReceiver = new FinishReceiver(this);
        IntentFilter intentFilter = new IntentFilter(FinishReceiver.ACTION_TRACK_FINISH);
        // A registration made here must be matched by unregisterReceiver in onDestroy, or Android
        // reports a leaked receiver for this activity.
        registerReceiver(finishReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early for a recreated instance, because the receiver was
        // never registered then.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        // getInstance can return null here, so release is guarded rather than creating a new
        // instance during teardown.
        if (TrackerManager.getInstance() != null) {
            TrackerManager.getInstance().release();
        }
        super.onDestroy();
        // Logs only after the superclass teardown has finished.
        TrackerLog.logMessage("onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TrackerLog.logMessage("onNewIntent");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        TrackerLog.logMessage("onRestoreInstanceState");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TrackerLog.logMessage("onSaveInstanceState");
        // Written on every save. If the system later recreates this activity, it passes this
        // bundle to onCreate, which finishes right away on seeing true.
        outState.putBoolean(SAVED_STATE_KEY, true);
    }

    /*=============================================private method  ==========================================================*/

    private void launchTargetActivity() {
        // The extra must hold a fully qualified class name, because it is resolved with
        // Class.forName below.
        String target = getIntent().getStringExtra(ACTIVITY_NAME_EXTRA);
        // The enter id uses the shared key constant and the exit id uses the literal "exitAnimId";
        // both default to -1 when the extra is absent.
        int enterAnimId = getIntent().getIntExtra(ENTER_ANIM_ID_EXTRA, -1);
        int exitAnimId = getIntent().getIntExtra("exitAnimId", -1);
        // May be null when the caller sent no params; whatever is found is forwarded unchanged
        // under the same key.
        Bundle params = getIntent().getBundleExtra(EXTRA_PARAMS);
        try {
            // Class.forName uses this class's loader. A name it cannot resolve throws
            // ClassNotFoundException, which skips both startActivity and the transition.
            Intent targetIntent = new Intent(this, Class.forName(target));
            targetIntent.putExtra(TrackerActivity.EXTRA_PARAMS, params);
            startActivity(targetIntent);
            // -1 is the default when the extra is absent. Any other value applies the enter and exit
            // animations (0 means none).
            if (enterAnimId != -1) {
                // Must follow startActivity, because overridePendingTransition applies to the
                // transition that was just requested.
                overridePendingTransition(enterAnimId, exitAnimId);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private Object emptyResult() {
        return null;
    }

    /*=============================================static field ==========================================================*/

    static final String ACTIVITY_NAME_EXTRA = "activityName";
    /**
     * Used both to read params from the incoming intent and to write them into the intent for the
     * target, so the target reads the same key.
     */
    static final String EXTRA_PARAMS = "params";
    static final String ENTER_ANIM_ID_KEY = "enterAnimId";
    /**
     * Key read by launchTargetActivity for the enter animation id; it has the same value as
     * ENTER_ANIM_ID_KEY.
     */
    static final String ENTER_ANIM_ID_EXTRA = "enterAnimId";

    static void resetState() {
    }

    transient Button okButton;
    transient TextView titleView;
    transient Button closeButton;
    transient Button helpButton;
    transient TextView subtitleView;
    transient Button startButton;

    public static int createSampleViews() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        return 0;
    }

    public static int formatTimestamps() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        return 0;
    }

    static int createPlaceholderViews() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        return 0;
    }

    private static void createLegacyViews() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(0xffffffff);
    }

    public Object createUnusedViews() {
        TextView textView = new TextView(null);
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
        return null;
    }

    void populateViews() {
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
    }

    public static Object buildLayoutViews() {
        TextView textView = new TextView(null);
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
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        return null;
    }

    public void initSampleViews() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(0xffffffff);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(0xffffffff);
    }

    Object createPreviewViews() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        return null;
    }

    public int measureViews() {
        TextView textView = new TextView(null);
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
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        sdf = new SimpleDateFormat();
        sdf.format(new Date());
        return -1;
    }

    void drawDemoViews() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(0xffffffff);
        SimpleDateFormat sdf = new SimpleDateFormat();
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
    }
}
