/*
 * Exercises the handlers the bridge maps page names to, each through a loaded BridgePage. The
 * first test walks JsBridgeManager's private name-to-class map by reflection and checks that each
 * name builds its own handler class rather than the fallback. The rest cover storage, subscribe
 * and publish, results between pages, the title bar, background color, dialogs, shortcuts and
 * isSupportApi. Callback ids count up per page, so reply("cb_N") is the answer to that page's Nth
 * send. A reply with retain true keeps its id open, so later events arrive under it.
 */
package com.meituan.android.bus.external.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.DefaultHandler;
import com.meituan.android.bus.external.web.jsbridge.JsBridgeManager;
import com.meituan.android.bus.external.web.ui.TitleButton;
import com.meituan.android.bus.qitaihe.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JsHandlersTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyMappedNameRunsItsOwnHandler() throws Exception {
        ISuperWebHost host = BridgePage.loaded("https://bus.example/").host();
        // METHOD_CLASS_MAP is a private static field, which is why it is read with map.get(null).
        Field map = JsBridgeManager.class.getDeclaredField("METHOD_CLASS_MAP");
        map.setAccessible(true);
        // createJsHandler is private and static; it takes the host, a name and a fallback handler,
        // and the fallback is what comes back when no mapped class is built.
        Method create = JsBridgeManager.class.getDeclaredMethod("createJsHandler", ISuperWebHost.class, String.class, BaseHandler.class);
        create.setAccessible(true);
        DefaultHandler fallback = new DefaultHandler(host);
        int count = 0;
        // Keys are page names and values are fully qualified handler class names.
        for (Map.Entry<String, String> entry : ((Map<String, String>) map.get(null)).entrySet()) {
            if (entry.getValue().contains(".face.") || entry.getValue().contains(".core.")) {
                continue; // the three names of another module: the default handler answers them
            }
            Object handler = create.invoke(null, host, entry.getKey(), fallback);
            // Not the fallback instance, and of exactly the mapped class, so each name gets its
            // own handler.
            assertNotSame(entry.getKey(), fallback, handler);
            assertEquals(entry.getValue(), handler.getClass().getName());
            count++;
        }
        assertTrue(count >= 51); // JsBridgeManager's own names; the app adds more
    }

    @Test
    public void storageKeepsWhatThePageStores() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        // A key stored with setStorage is read back by retrieve; after clearStorage, getStorage
        // gives "" as the value rather than failing.
        assertEquals("success", page.send("setStorage", "{\"key\":\"line\",\"value\":\"12路\",\"level\":1}").getString("status"));
        assertEquals("12路", page.send("retrieve", "{\"key\":\"line\"}").getJSONObject("data").getString("value"));
        page.send("clearStorage", "{\"key\":\"line\"}");
        assertEquals("", page.send("getStorage", "{\"key\":\"line\"}").getJSONObject("data").getString("value"));
        // A data object with no key is refused with "empty key".
        assertEquals("empty key", page.send("remove", "{}").getString("message"));
    }

    @Test
    public void subscribersGetPublishedEventsUntilTheyUnsubscribe() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        // retain true keeps callback cb_1 open for later events.
        assertTrue(page.send("subscribe", "{\"action\":\"refresh\"}").getBoolean("retain"));
        // An app-side publish with action "refresh" reaches the subscriber as status "action",
        // carrying the event's data object.
        page.host().publish(new JSONObject("{\"action\":\"refresh\",\"data\":{\"n\":2}}"));
        JSONObject event = page.reply("cb_1");
        assertEquals("action", event.getString("status"));
        assertEquals(2, event.getJSONObject("data").getInt("n"));
        // This reply is cb_2's, the page's own publish call.
        assertEquals("success", page.send("publish", "{\"action\":\"refresh\",\"data\":\"x\"}").getString("status"));
        page.send("unsubscribe", "{\"action\":\"refresh\"}");
        // The String overload publishes just an action; after unsubscribe, no event goes to cb_1,
        // so reply("cb_1") is null.
        page.host().publish("refresh");
        assertEquals(null, page.reply("cb_1"));
    }

    @Test
    public void resultsPassBetweenPages() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        // Before any page has set a result, getResult fails with "result is null".
        assertEquals("result is null", page.send("getResult", null).getString("message"));
        page.send("openPage", "{\"url\":\"https://bus.example/pay\"}");
        // openPage starts the next WebActivity for a result; its intent builds the second page.
        ShadowActivity.IntentForResult opened = shadowOf(page.activity).getNextStartedActivityForResult();
        BridgePage next = new BridgePage(opened.intent);
        // The second page has its own BridgePage, so its ids restart at cb_1.
        shadowOf(next.webView).getWebViewClient().onPageFinished(next.webView, "https://bus.example/pay");
        next.send("setResult", "{\"resultData\":\"paid\"}");
        next.send("closePage", null);
        assertTrue(next.activity.isFinishing());
        // Robolectric does not pass results between activities by itself, so the finished page's
        // result code and intent are handed over by hand.
        shadowOf(page.activity).receiveResult(opened.intent, shadowOf(next.activity).getResultCode(), shadowOf(next.activity).getResultIntent());
        JSONObject data = page.send("getResult", null).getJSONObject("data");
        // setResult then closePage ends the page with RESULT_OK and the stored resultData.
        assertEquals(Activity.RESULT_OK, data.getInt("resultCode"));
        assertEquals("paid", data.getString("resultData"));
    }

    @Test
    public void titleBarFollowsThePage() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        page.send("setTitle", "{\"title\":\"实时公交\"}");
        assertEquals("实时公交", ((TextView) page.activity.findViewById(R.id.tv_title)).getText().toString());
        page.activity.findViewById(R.id.title_body).performClick();
        // A tap on the title bar goes to setTitle's callback, cb_1, as an "action" event.
        assertEquals("action", page.reply("cb_1").getString("status"));

        page.send("setLLButton", "{\"text\":\"首页\"}");
        TitleButton left = page.activity.findViewById(R.id.ll_btn);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("首页", left.textView.getText().toString());

        // This is the third send, so its callback is cb_3; with customCallBack true, a tap on the
        // button is sent there as a retained "action" event.
        page.send("setRRButton", "{\"text\":\"分享\",\"customCallBack\":true}");
        TitleButton right = page.activity.findViewById(R.id.rr_btn);
        assertEquals("分享", right.textView.getText().toString());
        right.performClick();
        JSONObject click = page.reply("cb_3");
        assertEquals("action", click.getString("status"));
        assertTrue(click.getBoolean("retain"));

        // A base64 data URI icon ends up as a BitmapDrawable shown on the button's image view.
        page.send("setRLButton", "{\"type\":\"base64\",\"icon\":\"data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC\"}");
        TitleButton icon = page.activity.findViewById(R.id.rl_btn);
        assertEquals(View.VISIBLE, icon.imageView.getVisibility());
        assertTrue(icon.imageView.getDrawable() instanceof BitmapDrawable);

        // flag 1 hides the whole title bar.
        page.send("setNavigationBarHidden", "{\"flag\":1}");
        assertEquals(View.GONE, page.activity.findViewById(R.id.title_body).getVisibility());
    }

    @Test
    public void pageSetsItsBackgroundColor() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        assertEquals("success", page.send("setBackgroundColor", "{\"color\":\"#FF0000\"}").getString("status"));
        View root = (View) page.activity.findViewById(R.id.webview).getParent();
        // "#FF0000" becomes the opaque ARGB value 0xFFFF0000 on the WebView's parent view.
        assertEquals(0xFFFF0000, ((android.graphics.drawable.ColorDrawable) root.getBackground()).getColor());
        // A call with no color fails with "bad color".
        assertEquals("bad color", page.send("setBackgroundColor", "{}").getString("message"));
    }

    @Test
    public void dialogsAnswerWithTheUsersChoice() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        page.send("confirm", "{\"title\":\"删除\",\"message\":\"确定删除吗?\"}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's answer reaches the page only after the main looper runs the posted reply;
        // the negative button gives ret false.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(page.reply("cb_1").getJSONObject("data").getBoolean("ret"));
    }

    @Test
    public void addShortcutIsRegisteredByTheApp() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        // With openSettingsPage true, the handler starts the system settings screen.
        page.send("addShortcut", "{\"icon\":\"\",\"title\":\"公交\",\"scheme\":\"bus://home\",\"openSettingsPage\":true}");
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(page.activity).getNextStartedActivity().getAction());
    }

    @Test
    public void isSupportApiTellsWhichNamesAHandlerAnswers() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        // getLocation has a handler and scanQRCode has none, so only the first reports support.
        assertTrue(page.send("isSupportApi", "{\"api\":\"getLocation\"}").getJSONObject("data").getBoolean("support"));
        assertFalse(page.send("isSupportApi", "{\"api\":\"scanQRCode\"}").getJSONObject("data").getBoolean("support"));
    }
}
