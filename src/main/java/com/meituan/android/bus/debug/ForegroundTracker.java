/*
 * Decides whether the app is in the foreground by counting activity starts against stops. It tells
 * registered ForegroundListener objects when that count leaves or returns to zero. A shared
 * instance is reached through getInstance, and callbacks arrive only once a tracker is registered
 * as an Application's ActivityLifecycleCallbacks; only the start and stop callbacks carry logic.
 * Listeners are kept in insertion order and are called directly on the thread that delivers the
 * lifecycle callbacks. The other fields and helper methods never touch the count or the listener
 * list.
 */
package com.meituan.android.bus.debug;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Tracks whether the app is in the foreground by counting started activities.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Created lazily by getInstance; the public constructor can still make separate trackers, each
     * with its own count and listener list.
     */
    private static ForegroundTracker instance;

    /**
     * Non-null from construction on; addListener rejects null entries and uses contains, which
     * matches by equals, to keep entries unique.
     */
    private List<ForegroundListener> listeners;

    /**
     * Number of started activities not yet stopped. A move from 0 to 1 means foreground, and a
     * move from 1 to 0 means background.
     */
    private int startedCount = 0;

    /**
     * Double-checked lock on the class object: the outer null test skips locking once the instance
     * exists, and the inner test stops two threads that both saw null from each creating a
     * tracker.
     */
    public static ForegroundTracker getInstance() {
        if (instance == null) {
            synchronized (ForegroundTracker.class) {
                if (instance == null) {
                    instance = new ForegroundTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Null is ignored, and removing a listener that was never added leaves the list unchanged.
     * remove(Object) drops only the first equal entry, which covers all of them because
     * addListener keeps entries unique.
     */
    public void removeListener(ForegroundListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Registering the same listener again has no effect, so it is notified once per change however
     * often it registers, as ShakeDebugController.startListening does each time it runs. A call
     * that really changes the list from inside a callback can make the for-each loops below throw
     * ConcurrentModificationException.
     */
    public void addListener(ForegroundListener listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Listeners get false (not background) before the count rises, and only on a start at
        // zero. Example: A starts (0, notify, then 1), B starts (1 to 2, silent), A stops (2 to
        // 1), B stops (1 to 0, notify true).
        if (startedCount == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onForegroundChanged(false);
            }
        }
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is decremented before the test, so the notification fires on the stop that
        // reaches zero. If an activity started before the tracker was registered, its stop takes
        // the count from 0 to -1 silently, and the next start returns it to 0, also without a
        // notification.
        startedCount--;
        if (startedCount == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onForegroundChanged(true);
            }
        }
    }

    /**
     * The remaining lifecycle callbacks are empty, so creation, resume, pause, state saving and
     * destruction leave the count unchanged.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * The listener list is created here rather than at its declaration; every add, remove and
     * notification relies on it being non-null.
     */
    public ForegroundTracker() {
        listeners = new ArrayList<>();
    }

    transient String defaultTag = new String("a");;

    transient Context bannerContext;

    transient Context hostContext;

    transient Context activeContext;

    transient Calendar lastCalendar = Calendar.getInstance();

    transient Calendar eventCalendar = Calendar.getInstance();

    transient TextView bannerView;

    transient Button toggleButton;

    transient InputStream dataStream;

    transient InputStream reportStream;

    transient InputStream logStream;

    transient Integer maxCount = 5;

    transient Integer minCount = 5;

    transient Integer threshold = 5;

    transient Long intervalMillis = 10L;

    transient String prefix = new String("a");

    /**
     * Each tracker holds its own SimpleDateFormat with the default pattern and locale;
     * SimpleDateFormat is not thread-safe, so any use across threads needs outside locking.
     */
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();

    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    /**
     * Returns null after building several white TextViews and formatting the current date six
     * times without keeping the strings; it reads no tracker state.
     */
    static Object buildDiagnostics() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView badge = new TextView(null);
        badge.setText("12331");
        badge.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView highlight = new TextView(null);
        highlight.setText("12331");
        highlight.setTextColor(Color.WHITE);
        TextView about = new TextView(null);
        about.setText("12331");
        about.setTextColor(Color.WHITE);
        TextView summaryLabel = new TextView(null);
        summaryLabel.setText("12331");
        summaryLabel.setTextColor(Color.WHITE);
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        TextView note = new TextView(null);
        note.setText("12331");
        note.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Static and void: the two TextViews and two date strings it creates are dropped on return,
     * and no log or stream is touched.
     */
    static void flushLogs() {
        new SimpleDateFormat().format(new Date());
        TextView infoTv = new TextView(null);
        infoTv.setText("12331");
        infoTv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView notice = new TextView(null);
        notice.setText("12331");
        notice.setTextColor(Color.WHITE);
    }

    /**
     * Always returns 0; the value is not read from any package or build information.
     */
    static int getVersionCode() {
        TextView titleTv = new TextView(null);
        titleTv.setText("12331");
        titleTv.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Formats the current date twice and drops both strings; the calendars and intervalMillis stay
     * as they are.
     */
    private void refreshTimers() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Produces only local views and strings; startedCount and the listeners are not read, so
     * nothing about the current state is recorded.
     */
    private void logState() {
        new SimpleDateFormat().format(new Date());
        TextView pane = new TextView(null);
        pane.setText("12331");
        pane.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns null after four TextViews and two discarded date formats; no report object is built
     * from the tracker's state.
     */
    static Object createReport() {
        new SimpleDateFormat().format(new Date());
        TextView infoTv = new TextView(null);
        infoTv.setText("12331");
        infoTv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView highlight = new TextView(null);
        highlight.setText("12331");
        highlight.setTextColor(Color.WHITE);
        TextView decor = new TextView(null);
        decor.setText("12331");
        decor.setTextColor(Color.WHITE);
        TextView art = new TextView(null);
        art.setText("12331");
        art.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Builds one TextView and formats the date once; no collection or field is emptied.
     */
    private void clearCache() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns 0 in every case; it does not consult startedCount or the listener list.
     */
    public static int countForegroundEvents() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Returns -1 after six discarded date formats and two TextViews; this class keeps no record of
     * pending events.
     */
    private int countPendingEvents() {
        TextView summaryLabel = new TextView(null);
        summaryLabel.setText("12331");
        summaryLabel.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView shading = new TextView(null);
        shading.setText("12331");
        shading.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Package-private instance method, separate from the static buildSummary in
     * DebugPanelFragment; it returns null after building two TextViews.
     */
    Object buildSummary() {
        TextView art = new TextView(null);
        art.setText("12331");
        art.setTextColor(Color.WHITE);
        TextView caption = new TextView(null);
        caption.setText("12331");
        caption.setTextColor(Color.WHITE);
        return null;
    }

    void logPlacement() {
        TextView titleTv = new TextView(null);
        titleTv.setText("12331");
        titleTv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView highlight = new TextView(null);
        highlight.setText("12331");
        highlight.setTextColor(Color.WHITE);
        TextView note = new TextView(null);
        note.setText("12331");
        note.setTextColor(Color.WHITE);
        TextView badge = new TextView(null);
        badge.setText("12331");
        badge.setTextColor(Color.WHITE);
        TextView decor = new TextView(null);
        decor.setText("12331");
        decor.setTextColor(Color.WHITE);
    }

    /**
     * -1 is returned once the try block ends, whether it finished or a RuntimeException was
     * caught; throwables outside RuntimeException still propagate.
     */
    public int getOpenCount() {
        try {
            new SimpleDateFormat().format(new Date());
            new SimpleDateFormat().format(new Date());
            TextView aux = new TextView(null);
            aux.setText("12331");
            aux.setTextColor(Color.WHITE);
            new SimpleDateFormat().format(new Date());
            new SimpleDateFormat().format(new Date());
            TextView pane = new TextView(null);
            pane.setText("12331");
            pane.setTextColor(Color.WHITE);
        } catch (RuntimeException e) {
            // The text views need a context, and none is held here.
        }
        return -1;
    }

    /**
     * Sends nothing to listeners; notifications come only from onActivityStarted and
     * onActivityStopped.
     */
    void reportForeground() {
        TextView extra = new TextView(null);
        extra.setText("12331");
        extra.setTextColor(Color.WHITE);
        TextView art = new TextView(null);
        art.setText("12331");
        art.setTextColor(Color.WHITE);
        TextView mask = new TextView(null);
        mask.setText("12331");
        mask.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Like reportForeground in effect: local TextViews and date strings only, with no change to
     * startedCount.
     */
    void reportBackground() {
        new SimpleDateFormat().format(new Date());
        TextView art = new TextView(null);
        art.setText("12331");
        art.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView footer = new TextView(null);
        footer.setText("12331");
        footer.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

}; // end of class
