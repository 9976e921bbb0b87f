/*
 * Keeps one process-wide manager that starts and stops location requests through a
 * LocationController and remembers the most recent fix. Requests are LocationTask objects grouped
 * in lists keyed by an int code. execute adds a task to its code's list and starts it. The remove
 * methods take tasks out of those lists, stop each one and drop keys whose lists end up empty.
 * getCache returns the remembered fix, filling it on first use from the platform's last known
 * locations, and updateCache replaces it whenever a non-null fix arrives.
 */
package com.meituan.android.bus.external.web.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.permission.PermissionApply;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@SuppressLint("MissingPermission")
@Keep
public final class BusLocationManager {

    /**
     * Code under which execute(task) files its tasks. execute(SINGLE, task) lands in the same
     * list, and remove(SINGLE) stops tasks added by either path.
     */
    public static final int SINGLE = 123;

    /**
     * Maps each request code to the tasks started under it. execute always adds a task before
     * storing a list, and the remove methods drop a key once its list is empty, so every key still
     * present holds at least one task.
     */
    private SparseArray<List<LocationTask>> taskMap = new SparseArray<>();

    /**
     * Built once in the constructor as a LocationService; every start and stop goes through it.
     */
    private LocationController locationService;

    /**
     * Most recent fix. It stays null until getCache finds a last known location or updateCache
     * receives a non-null one, and no method sets it back to null.
     */
    private Location cache;

    /**
     * The sole instance, created lazily by getInstance.
     */
    private static BusLocationManager busLocationManager;

    /**
     * Transient, like the fields after it, so default Java serialization skips it. No method in
     * this class assigns it.
     */
    transient Context appContext;

    transient Activity hostActivity;

    transient Context pendingContext;

    transient Activity resumedActivity;

    transient Activity originActivity;

    transient Integer retryLimit = 5;

    transient Long timeoutMillis = 10L;

    transient Integer batchSize = 5;

    transient InputStream configStream;

    transient TextView statusView;

    transient TextView hintView;

    transient Button actionButton;

    /**
     * Private, so instances come only from getInstance. The context is handed to LocationService
     * and not kept in a field here.
     */
    private BusLocationManager(Context context) {
        locationService = new LocationService(context);
    }

    /**
     * Creates seven white TextViews and formats the current time four times, keeping none of them,
     * and returns null. The hintView local hides the field.
     */
    private Object buildTitleViews() {
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(-1);
        TextView hintView = new TextView(null);
        hintView.setText("12331");
        hintView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(-1);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(-1);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(-1);
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView textView6 = new TextView(null);
        textView6.setText("12331");
        textView6.setTextColor(-1);
        return null;
    }

    /**
     * Static, so it touches no instance state. Its actionButton and statusView locals are
     * TextViews unrelated to the fields of those names, and it returns 0.
     */
    public static int buildFooterViews() {
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView actionButton = new TextView(null);
        actionButton.setText("12331");
        actionButton.setTextColor(-1);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one. Only the call that
     * creates the instance uses its context; every later call ignores the one it passes.
     */
    public static BusLocationManager getInstance(Context context) {
        if (busLocationManager == null) {
            synchronized (BusLocationManager.class) {
                if (busLocationManager == null) {
                    busLocationManager = new BusLocationManager(context);
                }
            }
        }
        return busLocationManager;
    }

    /**
     * Formats the current time once and returns null.
     */
    private static Object placeholderResult() {
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Builds five white TextViews and does two date formats, with no result and no field change.
     */
    private void buildHeaderViews() {
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView hintView = new TextView(null);
        hintView.setText("12331");
        hintView.setTextColor(-1);
        TextView statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(-1);
        TextView actionButton = new TextView(null);
        actionButton.setText("12331");
        actionButton.setTextColor(-1);
    }

    /**
     * Three date formats; the results are not kept.
     */
    private static void warmUpFormatters() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    private void formatTimestamp() {
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Two TextViews and one date format. The hintView and statusView locals hide the fields.
     */
    private void buildFooterLabels() {
        TextView hintView = new TextView(null);
        hintView.setText("12331");
        hintView.setTextColor(-1);
        TextView statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * One TextView and four date formats, then returns null.
     */
    private Object buildContentViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView hintView = new TextView(null);
        hintView.setText("12331");
        hintView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * The task is added before the put, so a new list is stored with the task already in it, and
     * putting an existing list again changes nothing. The list is not checked for duplicates, so a
     * task added twice is also started twice. Example: execute(7, a) then execute(7, b) leaves key
     * 7 holding [a, b], with both started.
     */
    public void execute(int code, LocationTask task) {
        List<LocationTask> list;
        if (taskMap.get(code) == null) {
            list = new ArrayList();
        } else {
            list = taskMap.get(code);
        }
        list.add(task);
        taskMap.put(code, list);
        locationService.startLocation(task);
    }


    /**
     * Behaves the same as execute(SINGLE, task).
     */
    public void execute(LocationTask task) {
        List<LocationTask> list;
        if (taskMap.get(SINGLE) == null) {
            list = new ArrayList();
        } else {
            list = taskMap.get(SINGLE);
        }
        list.add(task);
        taskMap.put(SINGLE, list);
        locationService.startLocation(task);
    }


    /**
     * Once cache is set, it is returned without checking permissions or asking the system again.
     * If either location permission is missing while cache is null, the result wraps null.
     */
    public LocationWrap getCache(Context context) {
        if (cache == null) {
            if (!PermissionApply.checkPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    || !PermissionApply.checkPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return new LocationWrap(cache);
            }
            // Each provider is read only when its permission is granted. The passive provider is
            // gated on fine location, not coarse.
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location1 = null, location2 = null, location3 = null;
            int result = ContextCompat
                    .checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (result == PackageManager.PERMISSION_GRANTED) {
                location1 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            result = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (result == PackageManager.PERMISSION_GRANTED) {
                location2 = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
            result = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            if (result == PackageManager.PERMISSION_GRANTED) {
                location3 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            // Prefer GPS, then network, then passive.
            if (location1 != null) {
                // Example: with GPS null and both network and passive known, the network fix is
                // kept. If all three are null, cache stays null and the next call tries again.
                cache = location1;
            } else if (location3 != null) {
                cache = location3;
            } else if (location2 != null) {
                cache = location2;
            }
        }
        return new LocationWrap(cache);
    }

    /**
     * Walks backwards so that removing by index never shifts an entry not yet visited, and each
     * removed task is stopped. The key is removed afterwards even if the code had no list, which
     * SparseArray treats as a no-op.
     */
    public void remove(int code) {
        List<LocationTask> list = taskMap.get(code);
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; --i) {
                LocationTask task = list.remove(i);
                locationService.stopLocation(task);
            }
        }
        taskMap.remove(code);
    }


    /**
     * Searches every code's list. A stored task matches if it is the same object, since
     * LocationTask does not override equals, or if its id equals task.id under TextUtils.equals,
     * which counts two null ids as equal. Every match is stopped, not only the first.
     */
    public void remove(LocationTask task) {
        // Runs backwards over the map so that removeAt(i) on an emptied list leaves the indices
        // still to visit in place. Example: {7: [a, b], 123: [c]} with b.id equal to task.id stops
        // b and leaves key 7 holding [a].
        for (int i = taskMap.size() - 1; i >= 0; --i) {
            List<LocationTask> list = taskMap.valueAt(i);
            for (int j = list.size() - 1; j >= 0; --j) {
                if (Objects.equals(list.get(j), task) || TextUtils.equals(list.get(j).id, task.id)) {
                    LocationTask foundTask = list.remove(j);
                    locationService.stopLocation(foundTask);
                }
            }
            if (list.isEmpty()) {
                taskMap.removeAt(i);
            }
        }
    }


    /**
     * Stops every task under every code and leaves taskMap empty. The inner loop always empties
     * the list, so each key is removed.
     */
    public void removeAll() {
        for (int i = taskMap.size() - 1; i >= 0; --i) {
            List<LocationTask> list = taskMap.valueAt(i);
            for (int j = list.size() - 1; j >= 0; --j) {
                LocationTask task = list.remove(j);
                locationService.stopLocation(task);
            }
            if (list.isEmpty()) {
                taskMap.removeAt(i);
            }
        }
    }

    /**
     * The probe task is new, so it can match only by id. A null id matches every stored task whose
     * id is null.
     */
    public void removeById(String id) {
        LocationTask task = new LocationTask();
        task.id = id;
        remove(task);
    }

    /**
     * A null location is ignored, so an update with no fix never erases the last good one.
     */
    void updateCache(Location location) {
        if (location != null) {
            cache = location;
        }
    }

    /**
     * Three white TextViews and one date format, none of them kept.
     */
    public void buildStatusViews() {
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(-1);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(-1);
    }

    /**
     * Formats the current time and discards the string.
     */
    public void logTimestamp() {
        new SimpleDateFormat().format(new Date());
    }
}
