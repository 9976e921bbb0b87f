/*
 * Starts and stops location updates for LocationTask requests and runs each start on a dedicated
 * looper thread named location-thread. startLocation ignores a null task. It returns silently
 * unless both coarse and fine permissions are granted and the GPS or network provider is enabled.
 * It puts in a no-op listener when none is set, then posts a LocationUpdateTask that builds a
 * LocationFetcher, starts it, and records it in activeRequests under the task's listener.
 * stopLocation removes and stops the fetcher for that listener at once and again on
 * location-thread, so a start posted earlier is undone as well. The dummy-named methods only build
 * throwaway TextViews or format the current time.
 */
package com.meituan.android.bus.external.web.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.permission.PermissionApply;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lint's missing-permission check is silenced for the whole class; startLocation checks the
 * permissions at runtime through hasLocationPermissions before posting any work.
 */
@SuppressLint("MissingPermission")
public class LocationService implements LocationController {
    transient String tag = new String("a");
    transient SimpleDateFormat dummyDateFormat = new SimpleDateFormat();
    transient String label = new String("a");
    transient Calendar calendar = Calendar.getInstance();
    transient Integer maxAttempts = 5;
    transient InputStream dataStream;
    transient InputStream resourceStream;
    transient TextView headerView;
    transient Button cancelButton;
    transient TextView messageView;
    transient TextView infoView;
    transient Button retryButton;
    transient Context hostContext;

    /**
     * The application context rather than the caller's, so keeping it for the service's lifetime
     * does not hold on to an Activity. It is used for the provider and permission checks and is
     * passed to every fetcher.
     */
    private Context appContext;
    /**
     * Bound to location-thread's looper. Posted runnables run one at a time in the order they were
     * posted, and stopLocation relies on this so its second removal runs after a queued start.
     */
    private Handler workerHandler;

    /**
     * Keyed by the task's listener so stopLocation can find the fetcher started for it. Entries
     * are added on location-thread and removed on the caller's thread and on location-thread, hence
     * the concurrent map.
     * ConcurrentHashMap rejects null keys, which is why both entry points swap a null listener for
     * a no-op one first.
     */
    private Map<BaseLocationCallBack, LocationFetcher> activeRequests = new ConcurrentHashMap<>();

    LocationService(Context context) {
        // getApplicationContext is called on the argument, so context must be non-null.
        appContext = context.getApplicationContext();
        HandlerThread handlerThread = new LocationHandlerThread("location-thread");
        // The thread is started before getLooper is called; getLooper waits until the thread has
        // prepared its looper, so the Handler is usable when the constructor returns.
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Three formatting blocks and one TextView block, then null.
     */
    public static Object buildDummyPayload() {

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        return null;
    }

    /**
     * Two TextView and two formatting blocks, then 0.
     */
    static int dummyCount() {
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        return 0;
    }

    /**
     * Three TextView and three formatting blocks, then 0.
     */
    public static int countDummyItems() {

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }


        return 0;

    }

    /**
     * Three formatting blocks, then null.
     */
    private Object buildDummyState() {

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        return null;
    }

    /**
     * True when either provider is enabled; for example, GPS off and network on still passes.
     * Providers are queried on each call, so a settings change takes effect on the next start.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Both permissions must be granted. && stops after a failed coarse check, so the fine
     * permission is queried only when coarse passes.
     */
    private boolean hasLocationPermissions() {
        return PermissionApply.checkPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionApply.checkPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Four formatting blocks and two TextView blocks.
     */
    private static void flushDummyFormats() {

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
    }

    /**
     * One formatting block and one TextView block.
     */
    private void refreshDummyLabels() {

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

    }

    /**
     * Four TextView and four formatting blocks, then 0.
     */
    private static int sumDummy() {
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        return 0;
    }

    /**
     * Four formatting and three TextView blocks, then null.
     */
    public static Object buildDummyCache() {
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }


        return null;
    }

    /**
     * A single TextView block.
     */
    public static void resetDummyViews() {
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

    }

    /**
     * Two formatting blocks, then -1.
     */
    int dummyStatus() {
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        return -1;
    }

    /**
     * Two formatting blocks; nothing is logged.
     */
    void logDummyDates() {

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
    }

    /**
     * Returns without calling the listener when any check fails, so a refused start leaves no
     * entry in activeRequests.
     */
    @Override
    public void startLocation(LocationTask locationTask) {
        if (locationTask == null) {
            return;
        }

        /*
         * Both location permissions are required, otherwise nothing is done.
         */
        if (!hasLocationPermissions()) {
            return;
        }

        //the GPS or the network provider must be enabled
        if (!isLocationEnabled()) {
            return;
        }

        // The caller's task is mutated, so LocationUpdateTask always has a non-null key to store
        // under.
        if (locationTask.locationListener == null) {
            locationTask.locationListener = new BaseLocationCallBack() {
                @Override
                public void onLocationChanged(Location location) {
                }
            };
        }

        // The fetcher is created on location-thread rather than here, so the caller returns at
        // once.
        workerHandler.post(new LocationUpdateTask(locationTask));
    }

    @Override
    public void stopLocation(LocationTask locationTask) {
        if (locationTask == null) {
            return;
        }

        // As in startLocation, the caller's task keeps the substituted listener after this call.
        if (locationTask.locationListener == null) {
            locationTask.locationListener = new BaseLocationCallBack() {
                @Override
                public void onLocationChanged(Location location) {
                }
            };
        }

        // Entries already stored by LocationUpdateTask are removed here at once. A start still
        // waiting on location-thread stores its fetcher later, so the same removal is posted to
        // run there after it.
        final BaseLocationCallBack listener = locationTask.locationListener;
        // The same Runnable runs twice. remove hands back a given fetcher only once, so the other
        // run finds nothing unless a queued start stored a newer fetcher in between, in which case
        // that one is stopped.
        Runnable removal = new Runnable() {
            @Override
            public void run() {
                LocationFetcher fetcher = activeRequests.remove(listener);
                if (fetcher != null) {
                    fetcher.stopUpdates();
                }
            }
        };
        // Runs synchronously on the caller's thread.
        removal.run();
        // Queued behind any LocationUpdateTask already posted, because the Handler runs messages
        // in order.
        workerHandler.post(removal);
    }

    /**
     * Inner class, so it reaches the enclosing service's appContext and activeRequests; it holds
     * the task it was posted with.
     */
    private class LocationUpdateTask implements Runnable {
        private LocationTask task;

        LocationUpdateTask(LocationTask locationTask) {
            this.task = locationTask;
        }

        @Override
        public void run() {
            LocationFetcher fetcher = new LocationFetcher(this.task, appContext);
            fetcher.startUpdates();
            // The fetcher is stored only after startUpdates returns, so if that call throws,
            // nothing is registered. A second start with the same listener replaces the map entry,
            // and the older fetcher is stopped.
            LocationFetcher previous = activeRequests.put(this.task.locationListener, fetcher);
            if (previous != null) {
                previous.stopUpdates();
            }
        }
    }

    /**
     * Adds nothing to HandlerThread; the service's constructor gives it the name location-thread.
     */
    private class LocationHandlerThread extends HandlerThread {

        LocationHandlerThread(String name) {
            super(name);
        }
    }
}
