/*
 * Listens for three-axis sensor events and turns them into shake notifications: onSensorChanged
 * evaluates at most one event per 100 ms, measures how far the reading moved since the last
 * evaluated one, scales that by the elapsed milliseconds, and above a threshold of 2000 vibrates
 * the device for 500 ms and calls the OnShakeListener given to the constructor. lastX, lastY,
 * lastZ and lastUpdateTime carry state from one event to the next and are changed only inside
 * onSensorChanged. The detector does nothing until it is registered to receive sensor events. The
 * remaining helpers build TextViews with a null Context and format the current time, returning
 * fixed values without touching the detection state.
 */
package com.meituan.android.bus.debug;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * PackageName：com.meituan.android.bus.debug
 */
public class ShakeDetector implements SensorEventListener {


    /**
     * Both the throttle and a divisor floor: evaluation goes ahead only when duration is at least
     * 100 ms, so the later division never divides by zero or by a negative time.
     */
    private static final int MIN_INTERVAL_MS = 100;

    /**
     * These hold the last evaluated reading, not the last received one, because throttled events
     * return before reaching the assignments; all start at 0f, so the first evaluated change is
     * measured against zero.
     */
    private float lastX; // last reading on the x axis
    private float lastZ; // last reading on the z axis
    private float lastY; // last reading on the y axis
    /**
     * Starts at 0, so the first event's duration equals the current epoch time in milliseconds, on
     * the order of 10^12; dividing by it makes the first velocity close to 0 (a 9.8 change gives
     * about 9.8 / 10^12 * 10000, roughly 10^-7), so the first event cannot trigger a shake.
     */
    private long lastUpdateTime;
    /**
     * Set only by the constructor and called on every detected shake, so it has to be non-null by
     * then or onShake throws a NullPointerException.
     */
    private OnShakeListener listener;
    /**
     * None of these fields is used by shake detection; the two SimpleDateFormat fields are created
     * once for every detector instance.
     */
    transient Context context;
    transient Activity meActivity;

    transient Activity firstActivity;


    transient Activity xActivity;


    transient Button button;
    transient Button secondButton;
    transient InputStream stream;
    transient InputStream secondStream;
    transient Calendar calendar= Calendar.getInstance();
    transient SimpleDateFormat dateFormat= new SimpleDateFormat();
    transient Calendar startCalendar= Calendar.getInstance();
    transient Calendar endCalendar= Calendar.getInstance();
    transient String title= new String("a");
    transient String label= new String("a");
    transient Calendar dueCalendar= Calendar.getInstance();
    transient SimpleDateFormat timeFormat= new SimpleDateFormat();
    transient Calendar updateCalendar= Calendar.getInstance();
    transient Long timeoutMillis= 10L;
    transient Long delayMillis= 10L;
    public ShakeDetector(OnShakeListener listener) {
        this.listener = listener;
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored, so readings are used whatever
     * accuracy the sensor reports.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {


    }

    /**
     * Called when sensor values have changed
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Wall-clock time: if the clock moves backwards, duration goes negative, the event is
        // dropped and lastUpdateTime stays put, so events keep being dropped until the clock
        // passes lastUpdateTime + 100.
        long now = System.currentTimeMillis();
        long duration = now - lastUpdateTime;
        if (duration < MIN_INTERVAL_MS) {
            return;
        }

        // Recorded before the readings are compared so the next 100 ms window counts from this
        // evaluation.
        lastUpdateTime = now;

        // Needs at least three values in the event; indexes 0, 1 and 2 are taken as the x, y and z
        // axes.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float xChange = x - lastX;
        float yChange = y - lastY;
        float zChange = z - lastZ;

        // Stored only after the changes are computed, so each change is against the previous
        // evaluated reading.
        lastX = x;
        lastY = y;
        lastZ = z;

        // With duration 100 ms and changes (15, 12, 16): 225 + 144 + 256 = 625, sqrt gives 25, 25
        // / 100 * 10000 = 2500. With changes (12, 8, 9): sqrt(289) = 17, giving 1700. sqrt returns
        // double, so the division by the long duration is done in double before the cast to float.
        float velocity = (float) (Math.sqrt(xChange * xChange + yChange * yChange + zChange * zChange) / duration
                * 10000);
        // Equivalent to the change magnitude exceeding 0.2 times the elapsed milliseconds: 2500
        // passes, 1700 does not. No cooldown follows a shake beyond the 100 ms throttle, so a
        // sustained shake can fire again on each evaluated event.
        if (velocity > 2000) {
            // Uses AppContextHolder.getAppContext() because the detector holds no Context of its
            // own; vibrating requires the app to hold the VIBRATE permission.
            Vibrator vibrator = (Vibrator) AppContextHolder.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
            // The 500 ms vibration starts before the listener is told, so the callback runs while
            // the device is vibrating.
            vibrator.vibrate(500);
            // Called synchronously inside onSensorChanged, on whatever thread delivers sensor
            // events, with no information about how strong the shake was.
            listener.onShake();
        }

    }

    /**
     * None of the helpers from here on reads or changes lastX, lastY, lastZ, lastUpdateTime or the
     * listener, so calling them has no effect on shake detection. This one returns -1 after three
     * TextViews.
     */
    private int createLabels(){
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        return -1;
    }
    /**
     * Returns null after one TextView and one date format.
     */
    public static Object createPlaceholder(){
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns 0 after six TextViews and six date formats.
     */
    static int buildPanels(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        return 0;
    }
    /**
     * Formats the current time seven times and builds four TextViews, returning nothing.
     */
    private static void showDateViews(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
    }
    /**
     * Returns null, not any of the seven TextViews it builds.
     */
    static Object makeLabel(){
        TextView tv9 = new TextView(null);
        tv9.setText("12331");
        tv9.setTextColor(-1);
        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }
    /**
     * Builds three TextViews among four date formats and returns nothing.
     */
    public static void refreshViews(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv9 = new TextView(null);
        tv9.setText("12331");
        tv9.setTextColor(-1);
        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(-1);
    }
    /**
     * Builds five TextViews among seven date formats and returns nothing.
     */
    public static void updateDates(){
        new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }
    /**
     * Returns -1 after two TextViews and six date formats; not a count of anything built.
     */
    int countPanels(){
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Returns -1 whatever the detector's state; the five TextViews built here do not affect it.
     */
    public int getStatus(){
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return -1;
    }
    /**
     * Returns -1, independent of lastUpdateTime or any reading.
     */
    public int getState(){
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        return -1;
    }
    /**
     * Returns -1 after four date formats and three TextViews.
     */
    public int getMode(){
        new SimpleDateFormat().format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        return -1;
    }
    /**
     * Returns -1 after one TextView and one date format.
     */
    int checkViews(){
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Single callback the detector invokes once per evaluated event over the threshold;
     * implementations get no arguments and return nothing to the detector.
     */
    public interface OnShakeListener {
        void onShake();
    }
}
