/*
 * A web container view bound to a Tracker. It sends report data to the page through the JS bridge
 * handler "ReportData", parses the reply with TrackerManager's shared Gson into a ReportResult,
 * and passes that to the tracker. createPlaceholder reloads the hosted WebView. onDestroy drops
 * the tracker, so replies arriving after destruction are logged and ignored. Each method that uses
 * the inherited webHost returns early when webHost, or the object it needs from it, is null.
 */
package com.meituan.android.bus.tracker;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.meituan.android.bus.external.web.WebContainerView;
import com.meituan.android.bus.external.web.jsbridge.JsResultCallback;
import com.meituan.android.bus.tracker.report.TrackerLog;
import com.meituan.android.bus.tracker.model.ReportResult;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TrackerWebView extends WebContainerView {
    private static final String logTag = "TrackerWebView";
    private Tracker tracker;

    //Calendar
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();

    //Context
    transient Context context;

    //InputStream
    transient InputStream stream;

    //SimpleDateFormat
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();

    //TextView
    transient TextView statusView;
    transient TextView titleView;

    /**
     * context and args go to WebContainerView. tracker is not marked NonNull; if it is null,
     * replies stop at the tracker check in reportData.
     */
    public TrackerWebView(@NonNull Context context, @NonNull Bundle args, Tracker tracker) {
        super(context, args);
        this.tracker = tracker;
    }

    /**
     * Formats the time twice and builds eight TextViews on one local, then returns null.
     */
    static Object dummyVoid() {
        Object startView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        return null;
    }

    /**
     * Returns null after onDestroy has run.
     */
    public Tracker getTracker() {
        return tracker;
    }

    /**
     * Formats the time twice, the second time through a local cast back to SimpleDateFormat, then
     * returns -1.
     */
    private int countEvents() {
        Object formatter;
        (new SimpleDateFormat()).format(new Date());
        (formatter) = (new SimpleDateFormat());
        ((SimpleDateFormat) formatter).format(new Date());
        return -1;
    }

    /**
     * Builds three TextViews and formats the time three times, then returns -1.
     */
    private int countBatches() {
        Object startView;
        Object endView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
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
     * Reloads the page currently in the hosted WebView and does nothing when the host or view is
     * missing. getWebView is called twice, so the null check covers the reload only if both calls
     * return the same view.
     */
    public void createPlaceholder() {
        if (webHost == null || webHost.getWebView() == null) {
            return;
        }

        TrackerLog.logMessage("reload");
        webHost.getWebView().reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass teardown, so later bridge replies find null and are
        // dropped.
        tracker = null;
    }

    public void reportData(String reportData) {
        if (webHost == null || webHost.getJsHandlerManager() == null) {
            TrackerLog.logMessage("host or handler is null");
            return;
        }

        TrackerLog.logMessage("call LXAnalytics");
        // The reply comes back through onResult, which reads the tracker field as it is at that
        // moment, not as it was at the call.
        webHost.getJsHandlerManager().callHandler("ReportData", reportData, new JsResultCallback() {

            @Override
            public void onResult(String reportResult) {
                TrackerLog.logMessage("LXAnalytics track done ==" + reportResult);

                ReportResult result = null;
                try {
                    // A parse failure is printed and leaves result null; Gson also returns null
                    // for a null reply, and both cases end at the next check.
                    result = TrackerManager.getInstance().getGson().fromJson(reportResult, ReportResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (result == null) {
                    TrackerLog.logMessage("LXAnalytics reportResult is null");
                    return;
                }
                // Checked here rather than before the call, because onDestroy may clear the
                // tracker while the reply is pending.
                if (tracker == null) {
                    TrackerLog.logMessage("LXAnalytics track is null");
                    return;
                }
                tracker.handleResult(result);
            }
        });
    }

}
