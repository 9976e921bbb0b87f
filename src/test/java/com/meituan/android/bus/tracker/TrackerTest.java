/*
 * Tests the tracker: a trampoline that opens a target activity and stays below it, and events held
 * until the report page says EnvReady and then sent as ReportData. They also cover acknowledgement
 * and resend by reply code, a watchdog that reloads the page at most three times, the sequence
 * number across runs, the start-up JavaScript handlers, and caching of the report page. page()
 * stores its controller in host so closeHost can destroy the activity. The network tests point the
 * api_test preference in bus_debug_config at StubServer.
 */
package com.meituan.android.bus.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.meituan.android.bus.external.web.WebActivity;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.report.EventReporter;
import com.meituan.android.bus.tracker.model.lx.BaseEvent;
import com.meituan.android.bus.tracker.report.ReportCache;
import com.meituan.android.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    /**
     * Destroying this host makes TrackerManager.getInstance() return null, as
     * sequenceNumberIsKeptAcrossRuns checks, so each test starts without a tracker.
     */
    private ActivityController<TrackerActivity> host;

    @After
    public void closeHost() {
        // The field is null when no host was built or a test already tore it down itself.
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    private ReportPage page() {
        ReportPage page = new ReportPage();
        host = page.controller;
        return page;
    }

    @Test
    public void trampolineOpensTheTargetWithItsParamsAndAnimationsAndStaysBelowUntilTheAppExits() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TrackerSettings settings = new TrackerSettings();
        settings.setName(Activity.class.getName());
        settings.getExtras().putString("showAd", "1");
        settings.setPriority(R.anim.bus_anim_alpha_enter);
        settings.setLevel(R.anim.bus_anim_alpha_exit);
        settings.setVisible(true);
        TrackerManager.startTracker(caller, settings);

        Intent trampoline = shadowOf(caller).getNextStartedActivity();
        assertEquals(TrackerActivity.class.getName(), trampoline.getComponent().getClassName());
        // The caller does not finish at once: it is still alive right after startTracker and
        // finishing only once the looper has run 300 ms.
        assertFalse(caller.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(caller.isFinishing());

        // The captured trampoline intent is replayed into a real host to see what that host
        // starts.
        host = Robolectric.buildActivity(TrackerActivity.class, trampoline).setup();
        TrackerActivity tracker = host.get();
        Intent target = shadowOf(tracker).getNextStartedActivity();
        assertEquals(Activity.class.getName(), target.getComponent().getClassName());
        assertEquals("1", target.getBundleExtra("params").getString("showAd"));
        // The ids passed to setPriority and setLevel come back as the host's pending enter and
        // exit animations.
        assertEquals(R.anim.bus_anim_alpha_enter, shadowOf(tracker).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.bus_anim_alpha_exit, shadowOf(tracker).getPendingTransitionExitAnimationResourceId());
        assertTrue(tracker.findViewById(R.id.track_webview_id) instanceof TrackerWebView);
        assertFalse(tracker.isFinishing());

        // A finish broadcast sent from an unrelated activity closes the host, which until then
        // stays open.
        FinishReceiver.sendFinishBroadcast(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.isFinishing());
    }

    @Test
    public void eventsWaitForTheReadyPageAndGoOutAsReportData() throws Exception {
        ReportPage page = page();
        EventReporter.reportModelClick("c_quickpass_ywug2iow", "b_quickpass_5f0800i5_mc",
                Collections.singletonMap("title", "ad"));
        // An event reported before the page is ready is held back: nothing has been evaluated yet.
        assertNull(page.lastMessage());

        page.ready();
        JSONObject message = page.lastMessage();
        assertEquals("ReportData", message.getString("handlerName"));
        JSONObject report = new JSONObject(message.getString("data"));
        assertEquals("lx", report.getString("type"));
        JSONObject event = report.getJSONObject("data");
        assertEquals("moduleClick", event.getString("type"));
        assertEquals("c_quickpass_ywug2iow", event.getString("cid"));
        assertEquals("b_quickpass_5f0800i5_mc", event.getString("bid"));
        assertEquals("ad", event.getJSONObject("valLab").getString("title"));
        // After this single report, the event's seq equals the static cacheSeq.
        assertEquals(BaseEvent.cacheSeq, event.getLong("seq"));
    }

    @Test
    public void replyZeroRemovesOnlyThatEventAndAnyOtherCodeSendsItAgain() throws Exception {
        ReportPage page = page().ready();
        EventReporter.reportPageView("a");
        JSONObject first = page.lastMessage();
        EventReporter.reportPageView("b");
        JSONObject second = page.lastMessage();

        // Code "0" acknowledges the first event only. "500" leaves the second pending, so the next
        // EnvReady resends it with the same event id but a new callbackId.
        page.reply(first, "0");
        page.reply(second, "500");
        page.ready();
        JSONObject again = page.lastMessage();
        assertEquals(new JSONObject(second.getString("data")).getString("id"),
                new JSONObject(again.getString("data")).getString("id"));
        assertNotEquals(second.getString("callbackId"), again.getString("callbackId"));

        page.reply(again, "0");
        page.ready();
        assertNull(page.lastMessage()); // nothing left to send
    }

    @Test
    public void watchdogReloadsThePageWhenRepliesStopAtMostThreeTimes() throws Exception {
        ReportPage page = page();
        page.ready();
        EventReporter.reportPageView("a");
        // Each of the first three firings, with a reply outstanding, replaces the TrackerWebView.
        // The fourth leaves it in place.
        for (int retry = 0; retry < 3; retry++) {
            TrackerWebView before = page.view();
            ReportPage.watchdogFires();
            assertNotSame(before, page.view());
        }
        TrackerWebView last = page.view();
        ReportPage.watchdogFires();
        assertSame(last, page.view());
    }

    @Test
    public void sequenceNumberIsKeptAcrossRuns() throws Exception {
        page();
        EventReporter.reportPageView("a");
        // cacheSeq now holds the sequence number just used.
        long seq = BaseEvent.cacheSeq;
        host.pause().stop().destroy();
        host = null;
        assertNull(TrackerManager.getInstance());

        BaseEvent.cacheSeq = -1; // a new process
        ReportPage page = page().ready();
        EventReporter.reportPageView("b");
        // The first event after the reset must carry seq + 1, not restart from -1, so the counter
        // is recovered rather than taken from the static field.
        assertEquals(seq + 1, new JSONObject(page.lastMessage().getString("data")).getJSONObject("data").getLong("seq"));
    }

    @Test
    public void theStartUpsJsHandlersAnswerThePage() throws Exception {
        ReportPage page = page().ready();
        // reply(String) reads only the last evaluated message, so each handler's answer is checked
        // straight after its call.
        page.queue(new JSONObject().put("handlerName", "getEnvInfo").put("callbackId", "cb_1"));
        JSONObject env = page.reply("cb_1");
        assertEquals("android", env.getString("platform"));
        assertEquals("2.0.0", env.getString("version"));
        assertTrue(env.getString("uuid").length() > 0);

        page.queue(new JSONObject().put("handlerName", "getAppInfo").put("callbackId", "cb_2"));
        assertEquals("2.0.0", page.reply("cb_2").getString("version"));

        page.queue(new JSONObject().put("handlerName", "showUserAgreement").put("callbackId", "cb_3")
                .put("data", "{\"url\":\"https://bus.example/agreement\"}"));
        // showUserAgreement starts a WebActivity from the host, carrying the page's url as the url
        // extra.
        Intent agreement = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://bus.example/agreement", agreement.getStringExtra("url"));
    }

    @Test
    public void reportPageIsFetchedIntoTheCacheAndServedThroughTheFileProviderElseTheBundledAsset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "tracker/report.html");
        cached.delete();
        // With no cached copy, the bundled asset URL is served.
        assertEquals("file:///android_asset/report.html", ReportCache.getReportUrl(app));
        // The \A delimiter makes Scanner return the whole stream as one token.
        String asset = new java.util.Scanner(app.getAssets().open("report.html"), "UTF-8").useDelimiter("\\A").next();
        assertTrue(asset.contains("'EnvReady'") && asset.contains("'ReportData'"));

        // The api_test preference redirects the app's requests to StubServer's base URL.
        app.getSharedPreferences("bus_debug_config", 0).edit().putString("api_test", StubServer.start()).commit();
        page(); // the tracker starts and fetches the report page in the background
        // The fetch runs off the main thread, so the main looper is polled in 100 ms steps, at
        // most 50 times (about 5 s), until the file appears.
        for (int i = 0; i < 50 && !cached.exists(); i++) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
        }
        assertTrue(new String(Files.readAllBytes(cached.toPath()), "UTF-8").contains("'EnvReady'"));
        assertEquals(asset, new String(Files.readAllBytes(cached.toPath()), "UTF-8"));
        // Once the cached file exists, getReportUrl switches from the asset to a FileProvider
        // content URI.
        assertEquals("content://com.tyche.bus..fileprovider/tracker/report.html", ReportCache.getReportUrl(app));
    }

    @Test
    public void aServerErrorKeepsTheCachedReportPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "tracker/report.html");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), "<html>kept</html>".getBytes("UTF-8"));
        String base = StubServer.start();
        CountDownLatch secondAsked = new CountDownLatch(1);
        // The down route throws and the empty route returns an empty body. Neither must overwrite
        // the existing cached file.
        StubServer.addRoute("/down/bus/external-app/report", p -> {
            throw new IllegalStateException("down");
        });
        StubServer.addRoute("/empty/bus/external-app/report", p -> {
            secondAsked.countDown();
            return "";
        });
        SharedPreferences debug = app.getSharedPreferences("bus_debug_config", 0);
        debug.edit().putString("api_test", base + "down/").commit();
        ReportCache.fetchReport(app);
        debug.edit().putString("api_test", base + "empty/").commit();
        ReportCache.fetchReport(app); // AsyncTask runs the two fetches one after the other
        // The test waits up to 10 s until the second route has been asked before it compares the
        // file.
        assertTrue(secondAsked.await(10, TimeUnit.SECONDS));
        assertEquals("<html>kept</html>", new String(Files.readAllBytes(cached.toPath()), "UTF-8"));
    }
}
