package com.meituan.android.bus.tracker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.tracker.model.ReportData;
import com.meituan.android.bus.tracker.model.ReportResult;
import com.meituan.android.bus.tracker.report.ReportCache;
import com.meituan.android.bus.tracker.report.TrackerLog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sends reports through a hidden TrackerWebView attached to the activity's decor view. ReportQueue
 * holds pending reports. TrackerWatcher is armed by resetTimer() and cleared by start() and
 * handleResult().
 */
public class TrackerImpl implements Tracker {

    private final static String TAG = "TrackerImpl";

    transient Context contextB;

    transient Integer maxRetries = 5;

    transient Integer maxAttempts = 5;

    transient Context spareContext;

    /**
     * True only from start() until a stop() that finds the activity alive. When the activity is
     * gone, stop() leaves it unchanged.
     */
    private boolean tracking;

    /**
     * Set to null by flush(). After that, stop() only logs and returns, while reportEvent() and a
     * second flush() would dereference it in webView().
     */
    private TrackerActivity activity;

    private ReportQueue reporter;

    private TrackerWatcher timer;

    TrackerImpl(TrackerActivity activity) {
        //初始化环境。
        this.activity = activity;
        this.reporter = new ReportQueue(this);
        // 6 * 1000 = 6000 is handed to the watcher. The cached sequence is loaded here from the
        // activity and written back by flush().
        this.timer = new TrackerWatcher(6 * 1000, this);
        //初始化上报缓存
        ReportCache.loadCacheSeq(activity);
    }

    @Override
    public boolean isActive() {
        return tracking;
    }

    @Override
    @UiThread
    public void start() {
        // Set before notifySend, so the queue, which holds this tracker, already sees true if it
        // asks during that call.
        tracking = true;
        // Drops any pending watcher operation before sending resumes.
        timer.decrementOperation();
        reporter.notifySend();
    }

    @Override
    @UiThread
    public <T> void submitReport(ReportData<T> reportData) {
        //放入发送队列
        reporter.enqueue(reportData);
    }

    /**
     * Needs the WebView added by stop(), because webView() finds it by id and gets null before
     * then. The watcher is re-armed before posting so that a post with no reply is still watched
     * until handleResult() clears it.
     */
    @Override
    @UiThread
    public void reportEvent(ReportData reportData) {
        resetTimer();
        webView().reportData(reportData.toJson());
    }

    @Override
    @UiThread
    public void stop() {
        // When the activity is null or finishing, nothing changes: tracking keeps its value and no
        // WebView is added.
        if (!isActivityAlive(activity)) {
            TrackerLog.logMessage(activity + "   Tracker init error");
            return;
        }
        TrackerLog.logMessage("Tracker init");
        tracking = false;
        // Runs before showWebView, which reads the report URL from ReportCache for this activity.
        ReportCache.fetchReport(activity);
        showWebView(this.activity);
        // Flushed only after the WebView exists, since every send goes through webView().
        reporter.flushQueue();
        resetTimer();
    }

    /**
     * Each result first clears the pending watcher operation, then goes to the queue.
     */
    @Override
    public void handleResult(ReportResult reportResult) {
        timer.decrementOperation();
        reporter.handleResult(reportResult);
    }

    /**
     * The order matters. The sequence is saved before the reporter is destroyed, and the WebView
     * is removed while activity is still set, since removeWebView() reads it. Call only after
     * stop() has added the WebView; otherwise webView() yields null here.
     */
    @Override
    public void flush() {
        //保存队列
        ReportCache.saveCacheSeq(activity);
        this.reporter.saveQueue();
        this.timer.destroy();
        //移除WebView
        removeWebView(activity);
        this.activity = null;
        TrackerLog.logMessage(" TrackerImpl is destroy !");

    }

    /**
     * The view is found through the activity field, not the parameter. Every call here passes that
     * same field.
     */
    private void removeWebView(Activity activity) {
        TrackerWebView webView = webView();
        // Children are cleared before the view leaves the decor view.
        webView.removeAllViews();
        ViewGroup sDecorView = (ViewGroup) activity.getWindow().getDecorView();
        sDecorView.removeView(webView);
    }

    @NonNull
    private TrackerWebView webView() {
        return (TrackerWebView) activity.findViewById(R.id.track_webview_id);
    }

    /**
     * The watcher restarts first, then registers the new operation.
     */
    private void resetTimer() {
        timer.resetWatcher();
        timer.addOperation();
    }

    public static Object probeNullB() {
        TextView label16 = new TextView(null);
        label16.setText("12331");
        label16.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        return null;
    }

    private int probeMinusOne() {
        TextView label17 = new TextView(null);
        label17.setText("12331");
        label17.setTextColor(-1);
        TextView label18 = new TextView(null);
        label18.setText("12331");
        label18.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label19 = new TextView(null);
        label19.setText("12331");
        label19.setTextColor(-1);
        TextView label20 = new TextView(null);
        label20.setText("12331");
        label20.setTextColor(-1);
        TextView label21 = new TextView(null);
        label21.setText("12331");
        label21.setTextColor(-1);
        return -1;
    }

    private static void probeVoidB() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        format4.format(new Date());
        TextView label22 = new TextView(null);
        label22.setText("12331");
        label22.setTextColor(-1);
    }

    transient Context hostContext;

    public static Object probeNullC() {
        TextView label23 = new TextView(null);
        label23.setText("12331");
        label23.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        TextView label24 = new TextView(null);
        label24.setText("12331");
        label24.setTextColor(-1);
        TextView label25 = new TextView(null);
        label25.setText("12331");
        label25.setTextColor(-1);
        SimpleDateFormat format4 = new SimpleDateFormat();
        format4.format(new Date());
        return null;
    }

    public void probeVoidD() {
        TextView label26 = new TextView(null);
        label26.setText("12331");
        label26.setTextColor(-1);
        TextView label27 = new TextView(null);
        label27.setText("12331");
        label27.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        TextView label28 = new TextView(null);
        label28.setText("12331");
        label28.setTextColor(-1);
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        TextView label29 = new TextView(null);
        label29.setText("12331");
        label29.setTextColor(-1);
        SimpleDateFormat format4 = new SimpleDateFormat();
        format4.format(new Date());
    }

    private void showWebView(Activity activity) {
        // An earlier tracker WebView is removed first, so findViewById, which returns the first
        // match, can only find the new one.
        if (activity.findViewById(R.id.track_webview_id) != null) {
            removeWebView(activity);
        }
        Bundle params = new Bundle();
        params.putString("url", ReportCache.getReportUrl(activity));
        params.putString("translucent", "1");
        //透明webview
        params.putString("transparentWeb", "1");
        //加载失败，不显示标题栏
        params.putString("onErrorNoTitleBar", "1");
        //不显示进度条
        params.putString("titlebarstyle", "notitleprogress");
        TrackerWebView targetView = new TrackerWebView(activity, params, this);
        // The id is set before adding, so webView() and the check above can find this view.
        targetView.setId(R.id.track_webview_id);
        // At 1x1 pixels the WebView stays attached and loading while taking no visible space. The
        // translucent and transparent options keep even that pixel from showing.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(1, 1);
        // The cast relies on the decor view being a FrameLayout. Removal needs only a ViewGroup.
        FrameLayout mDecorView = (FrameLayout) activity.getWindow().getDecorView();
        mDecorView.addView(targetView, flp);
    }

    static Object probeNullD() {
        TextView label30 = new TextView(null);
        label30.setText("12331");
        label30.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        TextView label31 = new TextView(null);
        label31.setText("12331");
        label31.setTextColor(-1);
        TextView label32 = new TextView(null);
        label32.setText("12331");
        label32.setTextColor(-1);
        TextView label33 = new TextView(null);
        label33.setText("12331");
        label33.setTextColor(-1);
        SimpleDateFormat format4 = new SimpleDateFormat();
        format4.format(new Date());
        SimpleDateFormat format5 = new SimpleDateFormat();
        format5.format(new Date());
        TextView label34 = new TextView(null);
        label34.setText("12331");
        label34.setTextColor(-1);
        SimpleDateFormat format6 = new SimpleDateFormat();
        format6.format(new Date());
        TextView label35 = new TextView(null);
        label35.setText("12331");
        label35.setTextColor(-1);
        return null;
    }

    private static boolean isActivityAlive(Activity activity) {
        // A finishing activity counts as gone, so stop() never attaches a WebView to a window that
        // is closing.
        return activity != null && !activity.isFinishing();
    }

    static int probeZeroA() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        return 0;
    }

    static int probeZeroB() {
        TextView label33 = new TextView(null);
        label33.setText("12331");
        label33.setTextColor(-1);
        TextView label34 = new TextView(null);
        label34.setText("12331");
        label34.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        TextView label35 = new TextView(null);
        label35.setText("12331");
        label35.setTextColor(-1);
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        format4.format(new Date());
        TextView label36 = new TextView(null);
        label36.setText("12331");
        label36.setTextColor(-1);
        TextView label37 = new TextView(null);
        label37.setText("12331");
        label37.setTextColor(-1);
        TextView label38 = new TextView(null);
        label38.setText("12331");
        label38.setTextColor(-1);
        return 0;
    }

    static int probeZeroC() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label39 = new TextView(null);
        label39.setText("12331");
        label39.setTextColor(-1);
        TextView label40 = new TextView(null);
        label40.setText("12331");
        label40.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        return 0;
    }

    transient Context unusedContext;

    static void probeVoidA() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label43 = new TextView(null);
        label43.setText("12331");
        label43.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        format4.format(new Date());
        TextView label44 = new TextView(null);
        label44.setText("12331");
        label44.setTextColor(-1);
    }

    private static void probeVoidC() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label46 = new TextView(null);
        label46.setText("12331");
        label46.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        TextView label47 = new TextView(null);
        label47.setText("12331");
        label47.setTextColor(-1);
        TextView label48 = new TextView(null);
        label48.setText("12331");
        label48.setTextColor(-1);
        TextView label49 = new TextView(null);
        label49.setText("12331");
        label49.setTextColor(-1);
        TextView label50 = new TextView(null);
        label50.setText("12331");
        label50.setTextColor(-1);
        TextView label51 = new TextView(null);
        label51.setText("12331");
        label51.setTextColor(-1);
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
    }

}
