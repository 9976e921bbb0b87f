/*
 * Drives a WebActivity under Robolectric and plays the page's half of the JS bridge, so tests can
 * check what the app answers. The constructor builds and sets up the activity, finds its
 * BridgeWebView and takes the object registered on it as "NewWebViewJavascriptBridge" as the
 * dispatcher. A page call goes send → pageQueues → pageCalls: the queue notice, then the queue
 * itself as the answer to the app's fetch script. reply then reads the last script the WebView
 * evaluated and unwraps it. lastId belongs to one BridgePage, so each page's first send uses cb_1,
 * its second cb_2, and so on.
 */
package com.meituan.android.bus.external.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.meituan.android.bus.external.web.jsbridge.BridgeUtil;
import com.meituan.android.bus.external.web.jsbridge.BridgeWebView;
import com.meituan.android.bus.external.web.jsbridge.JsCallDispatcher;
import com.meituan.android.bus.qitaihe.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

/**
 * A page in WebActivity whose JavaScript side the test plays: it calls the bridge's Java entry
 * point (JsCallDispatcher.call) as the page's bridge script would, and reads what the app sends back
 * through the scripts the WebView was asked to run.
 */
class BridgePage {
    final ActivityController<WebActivity> controller;
    final WebActivity activity;
    final BridgeWebView webView;
    final JsCallDispatcher dispatcher;
    /**
     * Counter behind the callback ids; tests name replies as "cb_N" because of this numbering,
     * which restarts with each new BridgePage.
     */
    private int lastId;

    BridgePage(Intent intent) {
        controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.webview);
        // The cast assumes the object registered under that name is the JsCallDispatcher; anything
        // else fails here with a ClassCastException.
        dispatcher = (JsCallDispatcher) shadowOf(webView).getJavascriptInterface("NewWebViewJavascriptBridge");
    }

    ISuperWebHost host() throws Exception {
        // Reads WebFragment's private webHost field by reflection from the fragment tagged
        // "web_fragment"; if the tag or the field is renamed, this throws instead of returning
        // null.
        java.lang.reflect.Field field = WebFragment.class.getDeclaredField("webHost");
        field.setAccessible(true);
        return (ISuperWebHost) field.get(activity.getSupportFragmentManager().findFragmentByTag("web_fragment"));
    }

    static BridgePage open(String url) {
        return new BridgePage(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url));
    }

    /** Opens the page and lets it finish loading, so replies go out at once. */
    static BridgePage loaded(String url) {
        BridgePage page = open(url);
        // Robolectric never finishes a real load, so the client's onPageFinished is called by
        // hand; replies to the page are held until this runs.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, url);
        return page;
    }

    /** The page calls the JS name with data (a JSON text or null); returns the reply, or null if none came. */
    JSONObject send(String name, String data) throws Exception {
        String id = "cb_" + (++lastId);
        // data goes in as a string, or is left out when null, since JSONObject.put removes a key
        // whose value is null.
        JSONObject message = new JSONObject().put("handlerName", name).put("callbackId", id).put("data", data);
        pageQueues("[" + message + "]");
        return reply(id);
    }

    /** The page tells the app it has messages, then hands over its queue when asked. */
    void pageQueues(String queue) throws Exception {
        // Three steps in order: the notice makes the app evaluate its fetch script, the assertion
        // checks that it did, and the page's answer carries the queue URL-encoded after the
        // return/_fetchQueue/ prefix, so JSON punctuation and Chinese text survive the URL.
        pageCalls("yy://__QUEUE_MESSAGE__/");
        assertEquals(BridgeUtil.JS_FETCH_QUEUE, lastScript());
        pageCalls("yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
    }

    void pageCalls(String path) {
        dispatcher.call(path);
        // Handlers post their work to the main looper; idling it runs that work before the caller
        // reads the last script.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String lastScript() {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /** The last message the app sent the page, or null. */
    JSONObject lastMessage() throws Exception {
        String script = lastScript();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        if (script == null || !script.startsWith(prefix)) {
            return null;
        }
        // Drops the call prefix and the last two characters, which close the call, leaving the
        // quoted argument; parsing it as a one-element JSON array unescapes that literal into the
        // message's JSON text.
        String literal = script.substring(prefix.length(), script.length() - 2);
        return new JSONObject(new JSONArray("[" + literal + "]").getString(0));
    }

    /** The reply to the page's callback id, if it is the last message sent. */
    JSONObject reply(String id) throws Exception {
        JSONObject message = lastMessage();
        // optString gives "" when responseId is missing, so an app-initiated call, or a reply for
        // another id, yields null.
        if (message == null || !id.equals(message.optString("responseId"))) {
            return null;
        }
        // responseData is itself JSON text inside the message, so it is parsed a second time.
        return new JSONObject(message.getString("responseData"));
    }
}
