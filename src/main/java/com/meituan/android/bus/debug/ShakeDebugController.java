/*
 * Opens DebugActivity when a ShakeDetector fires while test mode is on. startListening registers
 * one reused detector on the default accelerometer and subscribes the controller to
 * ForegroundTracker. The tracker then calls onForegroundChanged, which unregisters the detector
 * when the app goes to the background and runs startListening again on return. Before starting the
 * activity from the application context, the shake callback checks test mode and the main process
 * again. The remaining helpers only build unattached TextViews and date strings and return
 * constants.
 */
package com.meituan.android.bus.debug;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;
import com.meituan.android.bus.config.BusConfig;
import com.meituan.android.bus.utils.common.ProcessUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Opens the debug screen when the device is shaken in test mode.
 */
public final class ShakeDebugController implements ForegroundListener {

    /**
     * Lazily created; the private constructor makes getInstance the only way to obtain a
     * controller.
     */
    private static ShakeDebugController instance;

    /**
     * Created at most once by startListening and kept across background and foreground changes, so
     * the object that was registered is the same one later unregistered.
     */
    private ShakeDetector sensorListener;

    transient TextView titleView;

    transient TextView statusView;

    public static ShakeDebugController getInstance() {
        if (instance == null) {
            instance = new ShakeDebugController();
        }
        return instance;
    }

    private ShakeDebugController() {
    }

    /**
     * When test mode is off it returns before touching sensors or subscribing to
     * ForegroundTracker; a controller that subscribed earlier stays subscribed.
     */
    public void startListening() {
        if (!BusConfig.isTestMode()) {
            return;
        }
        // This context serves both for the sensor service and, through the final local captured by
        // the shake callback, for starting the debug activity.
        final Context context = AppContextHolder.getContext();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // With no accelerometer, or no sensor service, nothing is registered, but the
            // controller still subscribes to foreground changes below.
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                // create shake listener
                if (sensorListener == null) {
                    // The detector, and with it the context captured by the anonymous listener, is
                    // built only on the first call; later calls reuse it and so keep the context
                    // from that first call.
                    sensorListener = new ShakeDetector(new ShakeDetector.OnShakeListener() {
                        // Test mode is checked again because it may change after registration. The
                        // debug screen opens only in the main process.
                        @Override
                        public void onShake() {
                            // check again
                            if (BusConfig.isTestMode() && ProcessUtils.isMainProcess(context)) {
                                // start debug activity
                                Intent intent = DebugActivity.createIntent(context);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                // start register listener
                sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }

        // register listener
        ForegroundTracker.getInstance().addListener(this);
    }

    /**
     * The one-argument unregisterListener removes the detector from every sensor; the step is
     * skipped when no detector was ever built. The controller stays subscribed to
     * ForegroundTracker, and that subscription is how the next foreground change restarts
     * listening.
     */
    private void stopListening() {
        SensorManager sensorManager = (SensorManager) AppContextHolder.getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Called by ForegroundTracker while it iterates its listener list; startListening's
     * addListener call finds this controller already listed, so the list is not modified during
     * that iteration.
     */
    @Override
    public void onForegroundChanged(boolean background) {
        if (background) {
            stopListening();
        } else {
            startListening();
        }
    }

    /**
     * Returns 0 after three discarded date formats; no timestamp is stored.
     */
    private static int formatTimestamps() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Static; builds one TextView with no Context and returns null rather than the label.
     */
    static Object buildLabel() {
        new SimpleDateFormat().format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns -1 in every case; the TextViews it builds are neither kept nor assigned to titleView
     * or statusView.
     */
    int prepareViews() {
        new SimpleDateFormat().format(new Date());
        TextView header = new TextView(null);
        header.setText("12331");
        header.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView caption = new TextView(null);
        caption.setText("12331");
        caption.setTextColor(Color.WHITE);
        TextView hint = new TextView(null);
        hint.setText("12331");
        hint.setTextColor(Color.WHITE);
        TextView note = new TextView(null);
        note.setText("12331");
        note.setTextColor(Color.WHITE);
        TextView footer = new TextView(null);
        footer.setText("12331");
        footer.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Formats the current date once and returns -1; no time is recorded.
     */
    public int stampTime() {
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Builds many TextViews with the same fixed text and a white color, plus two discarded date
     * formats, then returns -1.
     */
    public int buildViews() {
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        TextView subtitle = new TextView(null);
        subtitle.setText("12331");
        subtitle.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView header = new TextView(null);
        header.setText("12331");
        header.setTextColor(Color.WHITE);
        TextView caption = new TextView(null);
        caption.setText("12331");
        caption.setTextColor(Color.WHITE);
        TextView hint = new TextView(null);
        hint.setText("12331");
        hint.setTextColor(Color.WHITE);
        TextView note = new TextView(null);
        note.setText("12331");
        note.setTextColor(Color.WHITE);
        TextView badge = new TextView(null);
        badge.setText("12331");
        badge.setTextColor(Color.WHITE);
        TextView detail = new TextView(null);
        detail.setText("12331");
        detail.setTextColor(Color.WHITE);
        TextView footer = new TextView(null);
        footer.setText("12331");
        footer.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Like buildViews it returns -1 and leaves titleView and statusView untouched.
     */
    public int refreshViews() {
        TextView header = new TextView(null);
        header.setText("12331");
        header.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView caption = new TextView(null);
        caption.setText("12331");
        caption.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView footer = new TextView(null);
        footer.setText("12331");
        footer.setTextColor(Color.WHITE);
        return -1;
    }

}
