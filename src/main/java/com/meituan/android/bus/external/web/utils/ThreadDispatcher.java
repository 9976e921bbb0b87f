/*
 * Provides one process-wide dispatcher that runs tasks in three places: a growing pool of worker
 * threads, a single background looper thread, and the main thread. getInstance returns the
 * instance built on first use, and its constructor starts the looper thread. executeOnPool hands
 * work to the pool, postToHandler and postDelayedOnHandlerThread queue work on the looper thread,
 * and the main-thread methods post through the main looper. Each of these entry points reports
 * whether the task was accepted, not how it ran. The remaining members create TextViews and format
 * dates, returning null, 0 or -1.
 */
package com.meituan.android.bus.external.web.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadDispatcher {
    private static final String THREAD_NAME = "web-thread";

    transient TextView titleView;
    transient Activity hostActivity;
    transient TextView subtitleView;
    transient TextView textView;
    transient TextView viewB;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    transient Long pollLong = 10L;

    transient Integer maxPoolSize = 5;

    transient Long delayLong = 10L;

    transient Calendar calendar = Calendar.getInstance();

    transient Integer priorityInt = 5;

    /**
     * One core thread stays alive even when idle, and extra threads up to twice the processor
     * count are created on demand and end after 60 seconds idle. The SynchronousQueue holds no
     * tasks, so each execute needs an idle or new thread: with 4 processors the limit is 8
     * threads, and a ninth concurrent task is rejected rather than queued.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(
            1,
            Runtime.getRuntime().availableProcessors() * 2,
            60L,
            TimeUnit.SECONDS,
            new SynchronousQueue<>(),
            new ThreadFactory() {
                // Starts at 1, so pool threads are named web-thread1, web-thread2 and so on; it is
                // atomic because several submitting threads can call the factory at once.
                private final AtomicInteger threadCounter = new AtomicInteger(1);

                @Override
                public Thread newThread(@NonNull Runnable task) {
                    Thread thread = new Thread(task, THREAD_NAME + threadCounter.getAndIncrement());
                    // A new Thread inherits the priority of the thread that creates it, which here
                    // is whichever thread called execute, so the priority is reset to normal.
                    thread.setPriority(Thread.NORM_PRIORITY);
                    return thread;
                }
            }
    );
    /**
     * Tasks posted here run one at a time, in order of their due time, on the web-threadio thread.
     */
    private final Handler handler;

    /**
     * Starts a dedicated HandlerThread named web-threadio and binds the handler to its looper;
     * getLooper blocks until that thread has prepared the looper, so the handler is usable before
     * the constructor returns.
     */
    private ThreadDispatcher() {
        HandlerThread handlerThread = new HandlerThread(THREAD_NAME + "io");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    void buildDummyViewsE() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
    }

    public Object buildDummyObjectC() {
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
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns 0 after building a TextView and formatting the date.
     */
    public static int countDummyInts() {
        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    private void resetDummyViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
    }

    private static Object buildDummyObjectA() {
        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        return null;
    }

    private static int zeroDummyValue() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return 0;
    }

    /**
     * Returns -1 after building TextViews and formatting the date.
     */
    private int getDummyIndex() {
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

        new SimpleDateFormat().format(new Date());

        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        return -1;
    }

    /**
     * The instance is created on the first call, when SingletonHolder is initialized; the JVM runs
     * that class initialization once, even when threads call this concurrently.
     */
    public static ThreadDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns false instead of throwing when the pool rejects the task because all threads are
     * busy or the executor is shut down, or when the task is null; true means only that the task
     * was accepted.
     */
    public boolean executeOnPool(Runnable task) {
        try {
            executor.execute(task);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * A zero delay still goes through the main message queue, so the task runs later even when
     * this is called from the main thread.
     */
    public boolean postToMainThread(Runnable task) {
        return postDelayedToMainThread(task, 0L);
    }

    /**
     * Same as postDelayedOnHandlerThread with no delay; false means the looper thread is no longer
     * accepting messages.
     */
    public boolean postToHandler(Runnable runnable) {
        return handler.postDelayed(runnable, 0L);
    }

    /**
     * Creates a new main-looper Handler on each call. postDelayed returns false if the looper is
     * quitting, and delayMillis is measured on the uptime clock, so time the device spends in deep
     * sleep does not count toward it.
     */
    public boolean postDelayedToMainThread(Runnable task, long delayMillis) {
        return new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public boolean postDelayedOnHandlerThread(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    Object buildDummyObjectB() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        return null;
    }

    public static Object buildDummyObjectE() {
        new SimpleDateFormat().format(new Date());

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
        return null;
    }

    // Lazily created singleton instance
    private static class SingletonHolder {
        /**
         * Built by the private constructor during class initialization, so the web-threadio thread
         * starts at that moment and not at class load of ThreadDispatcher.
         */
        static ThreadDispatcher INSTANCE = new ThreadDispatcher();
    }

}
