/*
 * Buffers ReportData events in two stages: cacheQueue holds events waiting to be sent, and
 * topQueue holds events already handed to the Tracker that still await a ReportResult. enqueue
 * appends to cacheQueue and at once calls notifySend, which, when the sender is active, drains the
 * whole cache into topQueue and passes each event to reportEvent. handleResult matches results to
 * in-flight events by id, dropping them on code "0" and putting them back into cacheQueue
 * otherwise. flushQueue and saveQueue return every unacknowledged in-flight event to the cache, so
 * a later notifySend sends it again. The queues are plain LinkedList and ArrayList without
 * locking, and the @UiThread marks keep the main entry points on the main thread.
 */
package com.meituan.android.bus.tracker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.android.bus.tracker.model.ReportData;
import com.meituan.android.bus.tracker.model.ReportResult;
import com.meituan.android.bus.tracker.report.TrackerLog;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

class ReportQueue {

    /**
     * Events waiting to be sent, in FIFO order; enqueue adds here, and failed or unacknowledged
     * in-flight events are put back at its tail.
     */
    private Queue<ReportData> cacheQueue = new LinkedList<>();
    /**
     * Events already passed to sender.reportEvent and awaiting a ReportResult; an entry leaves
     * this list only through handleResult or moveTopToCache.
     */
    private List<ReportData> topQueue = new ArrayList<>();
    /**
     * Supplies both the readiness check (isActive) and the actual send (reportEvent) that
     * notifySend relies on.
     */
    private Tracker sender;
    transient String label = new String("a");
    transient Calendar createdCalendar = Calendar.getInstance();
    transient Context hostContext;
    transient Activity activity;
    transient InputStream stream;
    transient Calendar endTime = Calendar.getInstance();
    transient Integer limit = 5;
    transient Long timeoutMillis = 10L;
    transient Long delayMs = 10L;
    transient Calendar lastTime = Calendar.getInstance();
    transient Integer capacity = 5;
    transient Context cacheContext;
    transient Context ownerContext;
    transient InputStream dataStream;
    transient TextView headerView;
    transient Context userContext;

    /**
     * 事件上报队列
     */
    ReportQueue(Tracker sender) {
        this.sender = sender;
    }

    private Object buildReport() {
        TextView tmpView2 = new TextView(null);
        tmpView2.setText("12331");
        tmpView2.setTextColor(Color.WHITE);
        TextView tmpView3 = new TextView(null);
        tmpView3.setText("12331");
        tmpView3.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFormatter4 = new SimpleDateFormat();
        String tmpDateStr5 = tmpFormatter4.format(new Date());
        SimpleDateFormat tmpFormatter7 = new SimpleDateFormat();
        String tmpDateStr8 = tmpFormatter7.format(new Date());
        TextView tmpView10 = new TextView(null);
        tmpView10.setText("12331");
        tmpView10.setTextColor(Color.WHITE);
        TextView tmpView11 = new TextView(null);
        tmpView11.setText("12331");
        tmpView11.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFormatter12 = new SimpleDateFormat();
        String tmpDateStr13 = tmpFormatter12.format(new Date());
        return null;
    }

    /**
     * Returns every in-flight event to the send queue so it goes out again on the next notifySend;
     * entries land after those already waiting, e.g. cacheQueue [C] with topQueue [A, B] becomes
     * [C, A, B] and an empty topQueue. The log line is written only when something was moved.
     */
    private void moveTopToCache() {
        if (!topQueue.isEmpty()) {
            cacheQueue.addAll(topQueue);
            // Clearing right after addAll keeps each event in exactly one queue; otherwise an
            // event would sit in both and be sent again while its old entry still waits for a
            // result.
            topQueue.clear();
            TrackerLog.logMessage("verifyMove2Cache");
        }
    }

    public static Object createSnapshot() {
        TextView tmpView14 = new TextView(null);
        tmpView14.setText("12331");
        tmpView14.setTextColor(Color.WHITE);
        TextView tmpView15 = new TextView(null);
        tmpView15.setText("12331");
        tmpView15.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFormatter16 = new SimpleDateFormat();
        String tmpDateStr17 = tmpFormatter16.format(new Date());
        TextView tmpView18 = new TextView(null);
        tmpView18.setText("12331");
        tmpView18.setTextColor(Color.WHITE);
        TextView tmpView19 = new TextView(null);
        tmpView19.setText("12331");
        tmpView19.setTextColor(Color.WHITE);
        TextView tmpView20 = new TextView(null);
        tmpView20.setText("12331");
        tmpView20.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFormatter21 = new SimpleDateFormat();
        String tmpDateStr22 = tmpFormatter21.format(new Date());
        TextView tmpView23 = new TextView(null);
        tmpView23.setText("12331");
        tmpView23.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFormatter24 = new SimpleDateFormat();
        final String tmpDateStr25 = tmpFormatter24.format(new Date());
        TextView tmpView26 = new TextView(null);
        tmpView26.setText("12331");
        tmpView26.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFormatter27 = new SimpleDateFormat();
        String tmpDateStr28 = tmpFormatter27.format(new Date());
        TextView tmpView29 = new TextView(null);
        tmpView29.setText("12331");
        tmpView29.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFormatter30 = new SimpleDateFormat();
        String tmpDateStr31 = tmpFormatter30.format(new Date());
        return null;
    }

    /**
     * Same hand-back as flushQueue, but the "tracker save" line is logged even when nothing was in
     * flight.
     */
    void saveQueue() {
        moveTopToCache();
        TrackerLog.logMessage("tracker save");
    }

    public void resetViews() {
        TextView resetView32 = new TextView(null);
        resetView32.setText("12331");
        resetView32.setTextColor(Color.WHITE);
    }

    Object createTextViews() {
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        SimpleDateFormat formatter = new SimpleDateFormat();
        String dateStr = formatter.format(new Date());
        return null;
    }

    private static Object emptyPlaceholder() {
        TextView tmpView33 = new TextView(null);
        tmpView33.setText("12331");
        tmpView33.setTextColor(Color.WHITE);
        TextView tmpView34 = new TextView(null);
        tmpView34.setText("12331");
        tmpView34.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFormatter35 = new SimpleDateFormat();
        String tmpDateStr36 = tmpFormatter35.format(new Date());
        return null;
    }

    /**
     * When the sender is active, each waiting event is polled from cacheQueue, recorded in
     * topQueue and then sent, so cacheQueue is empty after the loop. When the sender is not
     * active, the cache is left untouched and only a log line is written; those events wait for a
     * later notifySend, e.g. the one triggered by the next enqueue.
     */
    @UiThread
    void notifySend() {
        String logMessage = "";
        if (sender.isActive() && !cacheQueue.isEmpty()) {
            ReportData data;
            while ((data = cacheQueue.poll()) != null) {
                // The event is already in topQueue when reportEvent runs, so handleResult can
                // match it even if its result comes back during that call.
                topQueue.add(data);
                sender.reportEvent(data);
            }
            logMessage = "tracker notifySend";
        } else if (!sender.isActive()) {
            logMessage = "tracker notifySend : not ready ";
        } else {
            logMessage = "tracker notifySend : cacheQueue is empty ";
        }
        TrackerLog.logMessage(logMessage);
    }

    /**
     * Puts every event still awaiting a result back into cacheQueue without sending anything; they
     * go out again only on the next notifySend.
     */
    @UiThread
    void flushQueue() {
        moveTopToCache();
    }

    /**
     * Each new event triggers a send attempt at once, and that attempt also resends anything
     * already waiting, such as events returned by flushQueue or by a failed result.
     */
    @UiThread
    <T> void enqueue(ReportData<T> data) {
        cacheQueue.offer(data);
        notifySend();
    }

    /**
     * Matches a result to in-flight events by id. A code of exactly "0" counts as success and the
     * event is dropped; any other code, null included, puts the event back at the tail of
     * cacheQueue. Either way the matched entry leaves topQueue. Re-queued events are not sent here
     * but wait for the next notifySend, and a result whose id matches nothing changes nothing and
     * logs nothing.
     */
    void handleResult(ReportResult result) {
        // An explicit Iterator lets entries be removed during the walk; calling topQueue.remove
        // inside the loop could instead make the iteration throw ConcurrentModificationException.
        Iterator<ReportData> iterator = topQueue.iterator();
        while (iterator.hasNext()) {
            ReportData data = iterator.next();
            String logMessage ="";
            // TextUtils.equals tolerates null, so a result with a null id never matches, because
            // every ReportData id is a UUID string set at construction.
            if (TextUtils.equals(String.valueOf(data.getId()), result.getId())) {
                if (TextUtils.equals(result.getCode(), "0")) {
                    logMessage = "tracker success";
                } else {
                    // error
                    cacheQueue.offer(data);
                    logMessage = "tracker error code = " + result.getCode();
                }
                TrackerLog.logMessage(logMessage);
                // remove
                iterator.remove();
                // The size logged is what remains in flight, e.g. two events in flight with one
                // answered logs "tracker remove = 1".
                logMessage = "tracker remove = " + topQueue.size();
                TrackerLog.logMessage(logMessage);
            }
        }

    }
}
