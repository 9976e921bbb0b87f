package com.meituan.android.bus.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.meituan.android.bus.external.web.jsbridge.JsCallDispatcher;
import com.meituan.android.bus.qitaihe.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.URLEncoder;

/**
 * The tracker's hidden report page in a TrackerActivity, whose JavaScript side the test plays through
 * the bridge's Java entry point (JsCallDispatcher.call), as the page's bridge script would.
 */
class ReportPage {
    /**
     * Tests take this controller so they can destroy the host after each test.
     */
    final ActivityController<TrackerActivity> controller;

    /** A tracker host started the way TrackerManager.startTracker starts it, for a plain target. */
    ReportPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackerActivity.class)
                .putExtra("activityName", Activity.class.getName());
        controller = Robolectric.buildActivity(TrackerActivity.class, intent).setup();
    }

    TrackerWebView view() {
        // The view is looked up afresh on every call, so after a watchdog reload this returns the
        // replacement view.
        return controller.get().findViewById(R.id.track_webview_id);
    }

    WebView webView() {
        return view().findViewById(R.id.webview);
    }

    /** The page finishes loading and, unless asked not to, says EnvReady (with no reply wanted). */
    ReportPage ready() throws Exception {
        // onPageFinished is called by hand because the shadowed WebView never loads the page
        // itself.
        shadowOf(webView()).getWebViewClient().onPageFinished(webView(), "file:///android_asset/report.html");
        queue(new JSONObject().put("handlerName", "EnvReady").put("data", "{}"));
        return this;
    }

    /** The page calls a native handler and hands over its queue when asked. */
    void queue(JSONObject message) throws Exception {
        // Two-step handshake: the page first signals that it has queued messages, then answers the
        // app's _fetchQueue with a URL-encoded JSON array of one message.
        call("yy://__QUEUE_MESSAGE__/");
        call("yy://return/_fetchQueue/" + URLEncoder.encode("[" + message + "]", "UTF-8"));
    }

    /** The page answers a ReportData message with the given code. */
    void reply(JSONObject message, String code) throws Exception {
        // The event id sits inside the message's data string. The answer is routed by callbackId,
        // e.g. id "x" and code "0" send {"id":"x","code":"0"}.
        String id = new JSONObject(message.getString("data")).getString("id");
        String json = new JSONObject().put("id", id).put("code", code).toString();
        call("yy://return/" + message.getString("callbackId") + "/" + URLEncoder.encode(json, "UTF-8"));
    }

    private void call(String path) {
        ((JsCallDispatcher) shadowOf(webView()).getJavascriptInterface("NewWebViewJavascriptBridge")).call(path);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last message the app sent the page, or null. */
    JSONObject lastMessage() throws Exception {
        String script = shadowOf(webView()).getLastEvaluatedJavascript();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        if (script == null || !script.startsWith(prefix)) {
            return null;
        }
        // The script is prefix, a JSON string literal, then ");". Cutting the prefix and the last
        // two characters leaves the literal, and wrapping it in an array unescapes it.
        return new JSONObject(new JSONArray("[" + script.substring(prefix.length(), script.length() - 2) + "]").getString(0));
    }

    /** The data of the app's reply to the page's callback id (the last message sent). */
    JSONObject reply(String callbackId) throws Exception {
        JSONObject message = lastMessage();
        // Only the last evaluated message is checked, so this must follow the call it answers
        // before anything else is sent.
        if (!callbackId.equals(message.getString("responseId"))) {
            throw new AssertionError("no reply to " + callbackId);
        }
        // responseData is itself a JSON string; its data member holds the handler's result.
        return new JSONObject(message.getString("responseData")).getJSONObject("data");
    }

    /** The watchdog's 6 s elapse with replies outstanding: runs the task its executor would run. */
    static void watchdogFires() throws Exception {
        // Walks TrackerManager.getInstance().tracker.timer.countDown by reflection.
        Object tracker = field(TrackerManager.getInstance(), "tracker");
        ((Runnable) field(field(tracker, "timer"), "countDown")).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, so a field inherited from a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
