/*
 * Watches location updates with a 3-second watchdog. A Handler bound to the constructing thread's
 * Looper posts a timeout message 3000 ms after construction. Each fix cancels that message and
 * rearms it, so the deadline moves back with every update. Fixes report false and an expired
 * deadline reports true, both through the same LocationCallback together with this listener.
 * hasFix and timedOut are shared between the listener callbacks, the handler and isWaiting.
 */
package com.meituan.android.bus.external.web.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.WorkerThread;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 位置回调：如果超时3秒，则返回超时异常回调；同时指定超时时间为3秒
 */

@WorkerThread
class LocationTimeoutListener implements LocationListener {
    /**
     * The Message.what tag for the watchdog; removeMessages and handleMessage both key on it, so
     * any other message sent to this handler is ignored.
     */
    private static final int MSG_TIMEOUT = 987;
    private LocationCallback callback;
    /**
     * hasFix is set by a fix or an enabled provider and cleared by a disabled one; timedOut is set
     * only by the watchdog and cleared only by a fix.
     */
    private boolean hasFix = false;
    private boolean timedOut = false;
    transient InputStream cacheStream;

    transient Long timeoutDelay = 10L;

    /**
     * A field initializer, so the handler exists before the constructor arms it. Looper.myLooper()
     * returns null on a thread without a prepared Looper, so the object must be created on a
     * Looper thread, and timeouts are delivered there.
     */
    private Handler timeoutHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TIMEOUT) {
                // Set before the callback runs, so isWaiting already reads false inside it.
                // Nothing is rescheduled here, so each silent period yields exactly one timeout
                // report until the next fix rearms the watchdog.
                timedOut = true;
                if (callback != null) {
                    callback.onLocationResult(true, LocationTimeoutListener.this);
                }
            }
        }
    };

    transient Context contextRef;

    transient String tagLabel = new String("a");

    transient Integer retryLimit = 5;

    transient String nameLabel = new String("a");

    transient Long cooldownMillis = 10L;

    transient String keyText = new String("a");

    transient Long pollMillis = 10L;

    transient Activity activityRef;

    transient Long windowMillis = 10L;

    transient Integer maxAttempts = 5;

    /**
     * timedOut is true for a watchdog expiry and false for a fix; listener is always the reporting
     * LocationTimeoutListener.
     */
    interface LocationCallback {
        void onLocationResult(boolean timedOut, LocationListener listener);
    }

    /**
     * A fresh handler has no pending message, so this arms the first 3000 ms deadline. Assigning
     * callback afterwards still works, because the message is dispatched by the Looper on this
     * same thread only after the constructor returns.
     */
    LocationTimeoutListener(LocationCallback callback) {
        timeoutHandler.removeMessages(MSG_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, 3 * 1000);
        this.callback = callback;
    }

    /**
     * Rearms before reporting. For example, fixes at 0 s and 2 s move the deadline to 5 s, and a
     * fix at 4.5 s moves it to 7.5 s. If nothing arrives by then, one true report follows. The
     * callback receives only the flag and this listener, not the Location.
     */
    @Override
    public void onLocationChanged(Location location) {
        hasFix = true;
        timedOut = false;
        timeoutHandler.removeMessages(MSG_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, 3 * 1000);
        if (callback != null) {
            callback.onLocationResult(false, LocationTimeoutListener.this);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Sets hasFix even though no fix has arrived yet, so isWaiting turns true at once unless the
     * watchdog has already fired.
     */
    @Override
    public void onProviderEnabled(String provider) {
        hasFix = true;
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Forces isWaiting to false but leaves the pending timeout armed, so a true report can
        // still arrive afterwards.
        hasFix = false;
    }

    /**
     * True only between a fix or provider enable and the next timeout. Examples: after a fix,
     * (true, false) gives true; after expiry, (true, true) gives false; after a provider disable,
     * hasFix is false, which gives false.
     */
    public boolean isWaiting() {
        return hasFix && !timedOut;
    }

    private void cancelTimeout() {
    }

    /**
     * Static and stateless: builds five TextViews and formats the date six times, then returns
     * null.
     */
    static Object snapshotState() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    static void clearCache() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
    }

    private static Object createToken() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns 0 regardless of any message pending on timeoutHandler.
     */
    public static int countPending() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    private static Object loadPlaceholder() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    static Object dummyState() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return null;
    }

    private static Object createMarker() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return null;
    }

    private static int computeChecksum() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Returns the constant -1; hasFix and timedOut are not read.
     */
    private int getState() {
        return -1;
    }

    static void flushBuffers() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
    }

    /**
     * Formats the date four times around one TextView and returns -1 without consulting the
     * handler.
     */
    int queueSize() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    public void rebuildIndex() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Formats the date once and returns -1.
     */
    int nextIndex() {
        new SimpleDateFormat().format(new Date());
        return -1;
    }
}
