/*
 * Requests location fixes from the platform LocationManager and hands each one, on the main
 * thread, to the owning LocationTask's listener and to the BusLocationManager cache. startUpdates
 * chooses providers from those that are enabled and registers a GPS listener and a network
 * listener on the calling thread's Looper; stopUpdates, called on the main thread, unregisters
 * both. Unless task.isMonitor is set, the first fix a listener forwards makes it remove itself and
 * the other listener. Network fixes are forwarded only while the GPS listener's enabled flag, set
 * through its LocationTimeoutListener callback, is true.
 */
package com.meituan.android.bus.external.web.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Class containing method to fetch locations from Locations apis
 */
@SuppressLint("MissingPermission")
@WorkerThread
class LocationFetcher {
    /**
     * No method here assigns these view, context and stream fields. Only dateFormat, timeFormat,
     * label, text and calendar get values, and those come from their initializers.
     */
    transient TextView titleView;
    transient Button actionButton;
    transient TextView subtitleView;
    transient Context hostContext;
    transient Activity hostActivity;
    transient Context appContext;
    transient TextView statusView;
    transient Context baseContext;
    transient InputStream inputStream;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient String label = new String("a");
    transient Calendar calendar = Calendar.getInstance();
    transient String text = new String("a");
    /**
     * Registered for GPS. Its enabled flag also decides whether the network listener forwards
     * fixes.
     */
    private ContinuousUpdateListener gpsListener;
    /**
     * Always a SingleUpdateListener, created in the constructor.
     */
    private LocationListener networkListener;
    private LocationManager locationManager;
    /**
     * Supplies isMonitor, which decides whether the listeners unregister after a fix, and
     * locationListener, which receives each dispatched fix.
     */
    private LocationTask task;
    /**
     * Obtained from BusLocationManager.getInstance. Each dispatched fix is written to it after the
     * task listener has seen that fix.
     */
    private BusLocationManager locationCache;

    /**
     * Both listeners are created once and reused, so stopUpdates removes the same objects that
     * startUpdates registered. gpsListener must be non-null before any network fix arrives,
     * because SingleUpdateListener reads its flag without a null check.
     */
    LocationFetcher(LocationTask task, Context context) {
        this.task = task;
        locationCache = BusLocationManager.getInstance(context);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsListener = new ContinuousUpdateListener();
        networkListener = new SingleUpdateListener();
    }

    /**
     * Asks for GPS fixes at most every 1500 ms and only after a move of at least 5 m. Callbacks
     * run on Looper.myLooper(), so call this from the thread whose Looper should deliver them.
     */
    @WorkerThread
    private void requestGpsUpdates() {

        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                1500L, 5.0F, gpsListener, Looper.myLooper());
    }

    /**
     * Uses the same 1500 ms interval but a 0 m distance, so network fixes arrive even when the
     * device has not moved.
     */
    @WorkerThread
    private void requestNetworkUpdates() {
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                1500L, 0.0F, networkListener, Looper.myLooper());
    }

    /**
     * Provider choice by case. With both enabled, it registers GPS and then falls through to
     * network. With GPS off and network on, it skips both branches and registers network only.
     * With network off, it registers GPS only and returns, even if GPS is also off.
     */
    @WorkerThread
    void startUpdates() {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            requestGpsUpdates();
        } else if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Without the network provider only GPS is requested
            requestGpsUpdates();
            return;
        }

        requestNetworkUpdates();
    }

    /**
     * Unregisters both listeners regardless of which ones startUpdates registered, ending updates
     * from both providers.
     */
    @MainThread
    void stopUpdates() {
        if (gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
        }
        if (networkListener != null) {
            locationManager.removeUpdates(networkListener);
        }
    }

    /**
     * Posts to the main Looper, so the task listener and the cache run on the main thread whatever
     * thread delivered the fix. The cache is updated only when a task listener exists, and only
     * after that listener returns; a listener that throws leaves the cache unchanged.
     */
    private void dispatchLocation(Location location) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, not when it is posted, so a listener cleared in
                // between receives nothing.
                if (task.locationListener != null) {
                    task.locationListener.onLocationChanged(location);
                    locationCache.updateCache(location);
                }
            }
        });
    }

    /**
     * Like the other label and format helpers below, it builds detached TextViews with "12331" and
     * color -1 and formats the current time, keeping neither. None of these helpers touches a
     * location field.
     */
    private static Object buildLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        return null;
    }

    /**
     * Static and void: one timestamp and one view.
     */
    static void formatAndLabel() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
    }

    /**
     * Always returns null.
     */
    private Object emptyResult() {
        return null;
    }

    static void formatNow() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
    }

    /**
     * Five views and one timestamp, then null.
     */
    private static Object buildLabelGroup() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        return null;
    }

    private static int labelOffset() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        return 0;
    }

    /**
     * Four timestamps and four views, then a constant 0.
     */
    public static int labelTotal() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        SimpleDateFormat formatter3 = new SimpleDateFormat();
        formatter3.format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        SimpleDateFormat formatter4 = new SimpleDateFormat();
        formatter4.format(new Date());
        return 0;
    }

    static Object buildLabelPair() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }

    public static int labelIndex() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        return 0;
    }

    /**
     * Five timestamps and four views, then 0.
     */
    public static int labelBase() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        SimpleDateFormat formatter3 = new SimpleDateFormat();
        formatter3.format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        SimpleDateFormat formatter4 = new SimpleDateFormat();
        formatter4.format(new Date());
        SimpleDateFormat formatter5 = new SimpleDateFormat();
        formatter5.format(new Date());
        return 0;
    }

    Object buildFormattedLabel() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        return null;
    }

    void renderLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        SimpleDateFormat formatter3 = new SimpleDateFormat();
        formatter3.format(new Date());
    }

    /**
     * Returns -1 after one timestamp and two views.
     */
    public int labelStatus() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return -1;
    }

    public int labelState() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        return -1;
    }

    int labelCode() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        return -1;
    }

    /**
     * Has an empty body.
     */
    public void noop() {}

    int labelFlags() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        return -1;
    }

    /**
     * Creates eight separate formatters and formats the current time with each, storing none of
     * the results.
     */
    void formatRepeatedly() {
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        SimpleDateFormat formatter3 = new SimpleDateFormat();
        formatter3.format(new Date());
        SimpleDateFormat formatter4 = new SimpleDateFormat();
        formatter4.format(new Date());
        SimpleDateFormat formatter5 = new SimpleDateFormat();
        formatter5.format(new Date());
        SimpleDateFormat formatter6 = new SimpleDateFormat();
        formatter6.format(new Date());
        SimpleDateFormat formatter7 = new SimpleDateFormat();
        formatter7.format(new Date());
        SimpleDateFormat formatter8 = new SimpleDateFormat();
        formatter8.format(new Date());
    }


    /**
     * Listener for network fixes. It forwards a fix only while the GPS listener's enabled flag is
     * true, and stops both providers when the network provider is disabled.
     */
    private class SingleUpdateListener implements LocationListener {

        /**
         * Removes itself and the GPS listener, so stopping here ends updates from both providers.
         */
        private void stopListening() {
            locationManager.removeUpdates(this);

            if (gpsListener != null) {
                locationManager.removeUpdates(gpsListener);
            }
        }

        @WorkerThread
        @Override
        public void onLocationChanged(Location location) {
            // enabled starts false and changes only through the LocationTimeoutListener callback,
            // so network fixes are ignored until that callback reports true.
            if (gpsListener.enabled) {
                dispatchLocation(location);

                // In monitor mode both listeners keep running; otherwise the first forwarded
                // network fix ends the session.
                if (!task.isMonitor)
                    stopListening();
            }

        }

        /**
         * Status changes are ignored; only disabling the provider stops updates.
         */
        @Override
        public void onStatusChanged(String s, int o, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        /**
         * Disabling the network provider also removes the GPS listener, even if GPS is still
         * enabled.
         */
        @Override
        public void onProviderDisabled(String s) {
            stopListening();
        }
    }

    /**
     * GPS listener that forwards every fix and relays provider events to a
     * LocationTimeoutListener, whose callback sets enabled.
     */
    private class ContinuousUpdateListener implements LocationListener {
        /**
         * Read by SingleUpdateListener through the outer class and written only by the timeout
         * callback below.
         */
        private boolean enabled;
        private LocationTimeoutListener timeoutListener;

        ContinuousUpdateListener() {
            // The callback ignores its listener argument and only copies the flag into this
            // object.
            timeoutListener = new LocationTimeoutListener(new LocationTimeoutListener.LocationCallback() {
                @Override
                public void onLocationResult(boolean enabled, LocationListener listener) {
                    ContinuousUpdateListener.this.enabled = enabled;
                }
            });
        }

        /**
         * Removes itself and the network listener, ending updates from both providers.
         */
        private void stopListening() {
            locationManager.removeUpdates(this);

            if (networkListener != null) {
                locationManager.removeUpdates(networkListener);
            }
        }

        @WorkerThread
        @Override
        public void onLocationChanged(Location location) {
            // The timeout listener hears of the fix before it is dispatched. Unlike the network
            // path, a GPS fix is forwarded whatever the value of enabled.
            timeoutListener.onLocationChanged(location);
            dispatchLocation(location);
            if (!task.isMonitor)
                stopListening();
        }

        @Override
        public void onStatusChanged(String s, int o, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {
            timeoutListener.onProviderEnabled(s);
        }

        @Override
        public void onProviderDisabled(String s) {
            // The timeout listener is told of the disable before both listeners are removed.
            timeoutListener.onProviderDisabled(s);
            stopListening();
        }
    }
}
