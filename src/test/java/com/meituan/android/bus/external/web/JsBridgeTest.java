/*
 * Checks the bridge in both directions through BridgePage. A page call reaches a handler and its
 * reply comes back under the page's callback id; an app call reaches the page, and the page's
 * queued answer reaches the Java callback. Replies wait for onPageFinished, and a name with no
 * handler gets the default handler's failure.
 */
package com.meituan.android.bus.external.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meituan.android.bus.external.web.jsbridge.JsResultCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void pageCallsAHandlerAndGetsItsReply() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        JSONObject reply = page.send("getNetworkType", null);
        assertEquals("success", reply.getString("status"));
        assertTrue(reply.getJSONObject("data").has("type"));
    }

    @Test
    public void appCallsThePageAndGetsItsReply() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        final String[] got = new String[1];
        // The app's call is evaluated in the WebView, so lastMessage reads back what the page
        // would receive; the callback fires only once the page answers.
        page.host().getJsHandlerManager().callHandler("ReportData", "{\"n\":1}", new JsResultCallback() {
            @Override
            public void onResult(String result) {
                got[0] = result;
            }
        });
        JSONObject sent = page.lastMessage();
        assertEquals("ReportData", sent.getString("handlerName"));
        assertEquals("{\"n\":1}", sent.getString("data"));
        // Callback ids from the app take the form JAVA_CB_1_ followed by digits.
        Matcher id = Pattern.compile("JAVA_CB_1_\\d+").matcher(sent.getString("callbackId"));
        assertTrue(id.matches());
        // The page answers by queuing a message whose responseId is the app's callbackId; the app
        // hands responseData "done" to the matching callback.
        page.pageQueues("[" + new JSONObject().put("responseId", sent.getString("callbackId")).put("responseData", "done") + "]");
        assertEquals("done", got[0]);
    }

    @Test
    public void repliesWaitUntilThePageHasLoaded() throws Exception {
        BridgePage page = BridgePage.open("https://bus.example/");
        // Before the load finishes, the last script is still the fetch script and not a reply, so
        // send returns null.
        assertNull(page.send("getNetworkType", null));
        org.robolectric.Shadows.shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, "https://bus.example/");
        // Finishing the load releases the held reply, still under the first id, cb_1.
        assertEquals("success", page.reply("cb_1").getString("status"));
    }

    @Test
    public void unknownNameGetsTheDefaultHandlersError() throws Exception {
        JSONObject reply = BridgePage.loaded("https://bus.example/").send("usePayIdentifyIdCard", "{\"a\":1}");
        assertEquals("fail", reply.getString("status"));
        // The default handler's message is fixed text with the raw data appended, with no
        // separator.
        assertEquals("There is no handler for this message{\"a\":1}", reply.getString("message"));
    }
}
