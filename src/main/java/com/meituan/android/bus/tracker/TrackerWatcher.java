/*
 * Watches operations in flight and restarts a Tracker when they fail to settle within a timeout.
 * Callers on the UI thread bracket work with addOperation and decrementOperation, which move a
 * shared AtomicLong, and call resetWatcher to arm a one-shot CountDownTask on a single-thread
 * scheduler after timeoutMillis. If the task fires with a nonzero count, it posts to a main-thread
 * Handler, which rechecks the count and, up to MAX_RETRY_COUNT times, zeroes it and calls
 * tracker.stop(). destroy cancels the pending timer, shuts the executor down and nulls executor
 * and handler. The remaining static and private methods build discarded TextViews and date strings
 * and return constants.
 */
package com.meituan.android.bus.tracker;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.UiThread;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.tracker.report.TrackerLog;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

class TrackerWatcher {
    /**
     * Fallback used by the constructor when it is given a non-positive timeout.
     */
    private static final long DEFAULT_TIMEOUT_MILLIS = 6000;
    /**
     * retryCount starts at 0 and grows by one only in the branch that first checks it is not yet
     * 3, so the == test caps stop() at three calls per watcher.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private static final String TAG = "TrackerWatcher";

    transient InputStream inputStream;
    transient Context context;
    transient Button primaryButton;
    transient Activity activity;
    transient Activity hostActivity;
    transient InputStream secondaryStream;
    transient Button secondaryButton;
    transient Context appContext;
    transient Activity ownerActivity;

    /**
     * Runs the CountDownTask off the main thread; with a single thread, scheduled runs never
     * overlap one another.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by the main thread (add, decrement, retry) and the executor thread (CountDownTask's
     * first check); AtomicLong keeps each read and update atomic across them. Only exactly 0
     * counts as settled, so a negative value is treated as outstanding work.
     */
    private AtomicLong operationCount = new AtomicLong(0x0L);

    transient Long intervalMillis = 10L;
    transient Integer limit = 5;
    transient Long delayMillis = 10L;
    transient Long periodMillis = 10L;
    transient Long retryDelayMillis = 10L;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Long durationMillis = 10L;
    transient Calendar calendar = Calendar.getInstance();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Long cacheMillis = 10L;

    private long timeoutMillis;
    /**
     * One Runnable instance is reused for every schedule. It reads the outer fields when it runs,
     * not when it is scheduled.
     */
    private CountDownTask countDown = new CountDownTask();
    /**
     * Future of the latest schedule; resetWatcher cancels it before storing the new one, so at
     * most one pending timer is tracked.
     */
    private ScheduledFuture<?> watchTask;
    /**
     * Never reset in this class, so the three-retry budget lasts for the watcher's lifetime rather
     * than per timeout.
     */
    private int retryCount;
    private Tracker tracker;

    TrackerWatcher(long timeoutMillis, Tracker tracker) {
        // Example: a timeout of 0 or -5 becomes 6000 ms, while 2000 stays 2000.
        this.timeoutMillis = timeoutMillis > 0 ? timeoutMillis : DEFAULT_TIMEOUT_MILLIS;
        this.tracker = tracker;
    }

    /**
     * Formats the time six times and builds two TextViews, then returns null.
     */
    private static Object createLabels() {
        Object startView;
        Object endView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        return null;
    }

    /**
     * Builds two TextViews and formats the time three times. Nothing is shown on screen.
     */
    public static void showLabels() {
        Object startView;
        Object endView;
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
    }

    /**
     * Formats the current time once and discards the string.
     */
    public static void formatNow() {
        (new SimpleDateFormat()).format(new Date());
    }

    /**
     * Builds seven TextViews and formats the time five times, then returns 0.
     */
    public static int countLabels() {
        Object startView;
        Object endView;
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        return 0;
    }

    /**
     * Formats the time four times and builds two TextViews, then returns.
     */
    public static void refreshLabels() {
        Object startView;
        Object endView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
    }

    /**
     * Always returns null.
     */
    private Object emptyResult() {
        return null;
    }

    /**
     * Formats the time twice and builds one TextView, then returns null.
     */
    private Object createLabel() {
        Object startView;
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        return null;
    }

    /**
     * Builds two TextViews and formats the time twice, then returns 0.
     */
    public static int countViews() {
        Object startView;
        Object endView;
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        return 0;
    }

    /**
     * Formats the time three times around one TextView, then returns null.
     */
    private Object buildLabel() {
        Object startView;
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        return null;
    }

    /**
     * Builds two TextViews with two formatted times between them, then returns null.
     */
    private Object buildLabelPair() {
        Object startView;
        Object endView;
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        return null;
    }

    /**
     * Formats the time seven times and builds three TextViews, then returns.
     */
    private static void updateLabels() {
        Object startView;
        Object endView;
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
    }

    /**
     * Builds four TextViews and formats the time three times, then returns -1.
     */
    private int labelIndex() {
        Object startView;
        Object endView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        return -1;
    }

    /**
     * Builds one TextView and formats the time once, then returns null.
     */
    Object createStatusLabel() {
        Object startView;
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        return null;
    }

    /**
     * Builds six TextViews and formats the time three times, then returns -1.
     */
    public int labelCount() {
        Object startView;
        Object endView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        return -1;
    }

    @UiThread
    void addOperation() {
        // The log line concatenates the AtomicLong, whose toString reads it again, so a concurrent
        // change can make the logged number differ from the value just set.
        operationCount.incrementAndGet();
        TrackerLog.logMessage("TrackerCount : addOperation =" + operationCount);
    }

    @UiThread
    void decrementOperation() {
        // There is no floor at zero: one add followed by two decrements leaves -1, which
        // CountDownTask treats as unsettled.
        operationCount.decrementAndGet();
        TrackerLog.logMessage("TrackerCount : reduceOperation =" + operationCount);
    }

    /**
     * Must run at most once, because a second call dereferences the executor that this call sets
     * to null. The pending timer is cancelled before shutdown; after destroy, resetWatcher takes
     * its null-executor branch and only logs.
     */
    void destroy() {
        cancelTask();
        executor.shutdown();
        executor = null;
        handler = null;
        TrackerLog.logMessage("destroy!");
    }

    @UiThread
    void resetWatcher() {
        // Cancelling first means only the newest timer survives. For example, calls every 2 s
        // against a 6000 ms timeout keep pushing the deadline out, so the task never fires while
        // they continue.
        cancelTask();
        if (executor == null) {
            TrackerLog.logMessage("scheduledExecutorService is null");
        } else {
            watchTask = executor.schedule(countDown, timeoutMillis, TimeUnit.MILLISECONDS);
        }
        TrackerLog.logMessage("scheduledExecutorService resetWatcher");
    }

    /**
     * A null or already cancelled future is only logged. A completed future cannot be cancelled,
     * but it is still cleared. cancel(true) interrupts the task if it is running on the executor
     * thread.
     */
    private void cancelTask() {
        String message;
        if (watchTask == null || watchTask.isCancelled()) {
            message = "scheduledExecutorService cancelTask error : scheduledFuture is null or cancelled";
        } else {
            watchTask.cancel(true);
            watchTask = null;
            message = "scheduledExecutorService cancelTask";
        }
        TrackerLog.logMessage(message);
    }

    private class CountDownTask implements Runnable {
        @Override
        public void run() {
            // handler is null only after destroy, so the task stops here instead of posting.
            if (handler == null) {
                TrackerLog.logMessage("TrackerCountDownTask : handle is null");
                return;
            }

            // The first check runs on the executor thread and skips the post entirely when work
            // has already settled.
            if (operationCount.get() == 0) {
                TrackerLog.logMessage("TrackerCountDownTask : operationCount is good!");
                return;
            }
            // The decision is repeated on the main thread because the count can reach 0 between
            // the first check and the moment this Runnable runs.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    String message;
                    if (operationCount.get() == 0) {
                        message = "TrackerCountDownTask : operationCount is good!";
                    } else if (retryCount == MAX_RETRY_COUNT) {
                        message = "TrackerCountDownTask : retry max!";
                    } else {
                        // Zeroing before stop() gives a clean count for work after the restart.
                        // Nothing here reschedules the timer, so a later check needs another
                        // resetWatcher.
                        operationCount.set(0);
                        retryCount++;
                        tracker.stop();
                        message = "TrackerCountDownTask : retry!";
                    }
                    TrackerLog.logMessage(message);
                }
            });
        }
    }
}
