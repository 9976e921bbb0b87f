/*
 * Checks the launch path: SplashActivity, found as the launcher activity, asks the StubServer for
 * the resource config, stores the ad when one comes back and starts TrackerActivity naming
 * HomePageActivity, adding showAd and the alpha animations only when there is an ad. When the
 * request fails, a 3 s timeout opens the home page instead, unless the splash has been destroyed
 * by then. setUp builds an uncreated splash controller so each test can change routes first, and
 * tearDown restores the default ad route.
 */
package com.meituan.android.bus.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.meituan.android.bus.home.HomePageActivity;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.tracker.TrackerActivity;
import com.meituan.android.bus.utils.common.SpUtils;
import com.meituan.android.stub.AdStandIn;
import com.meituan.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Path of the resource config request; tests route it to an empty answer or to a failure.
     */
    private static final String RESOURCES = "/thor/city/config/queryResourceCommonWithFactor";
    /**
     * Built but not created in setUp; each test calls setup itself once its routes are in place.
     */
    private ActivityController<SplashActivity> splash;

    @Before
    public void pointAtTheStandIn() {
        // commit stores the address synchronously, before the splash makes its request.
        RuntimeEnvironment.getApplication().getSharedPreferences("bus_debug_config", 0).edit()
                .putString("api_test", StubServer.start()).commit();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must be SplashActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        splash = Robolectric.buildActivity(SplashActivity.class, launcher);
    }

    @After
    public void restoreTheAdRoute() {
        AdStandIn.register();
    }

    /**
     * Runs the main looper, 10 ms of its clock at a time (1 s at most, below the 3 s timeout), until the
     * splash has started the tracker.
     */
    private Intent awaitTrampoline() {
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        for (int i = 0; i < 100 && shadowOf(splash.get()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
        }
        Intent intent = shadowOf(splash.get()).getNextStartedActivity();
        // The splash always goes through TrackerActivity with the home page named in activityName.
        assertEquals(TrackerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(HomePageActivity.class.getName(), intent.getStringExtra("activityName"));
        return intent;
    }

    @Test
    public void withAnAdTheHomePageOpensThroughTheTrackerWithShowAdAndTheAlphaAnimations() {
        splash.setup();
        Intent trampoline = awaitTrampoline();
        // showAd "1" and both alpha animation ids are set only when there is an ad.
        assertEquals("1", trampoline.getBundleExtra("params").getString("showAd"));
        assertEquals(R.anim.bus_anim_alpha_enter, trampoline.getIntExtra("enterAnimId", -1));
        assertEquals(R.anim.bus_anim_alpha_exit, trampoline.getIntExtra("exitAnimId", -1));
        // The ad response is saved under adData, and it names the image that the StubServer
        // serves.
        assertTrue(SpUtils.getString(splash.get(), "adData", "").contains("splash_ad.png"));
        // 300 ms of looper time later the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(splash.get().isFinishing());

        ActivityController<TrackerActivity> tracker = Robolectric.buildActivity(TrackerActivity.class, trampoline).setup();
        // The tracker passes params on to the home page and applies the enter animation from
        // enterAnimId.
        Intent home = shadowOf(tracker.get()).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getBundleExtra("params").getString("showAd"));
        assertEquals(R.anim.bus_anim_alpha_enter, shadowOf(tracker.get()).getPendingTransitionEnterAnimationResourceId());
        tracker.pause().stop().destroy();
    }

    @Test
    public void withoutAnAdThePlainHomePageOpens() {
        // An empty data object means no ad, so showAd is missing and enterAnimId is 0.
        StubServer.addRoute(RESOURCES, p -> "{\"status\":0,\"data\":{}}");
        splash.setup();
        Intent trampoline = awaitTrampoline();
        assertNull(trampoline.getBundleExtra("params").getString("showAd"));
        assertEquals(0, trampoline.getIntExtra("enterAnimId", -1));
    }

    @Test
    public void whenTheRequestFailsTheTimeoutOpensHomeAfterThreeSecondsUnlessTheSplashIsGone() {
        // Throwing from the route makes the request fail, which leaves only the timeout.
        StubServer.addRoute(RESOURCES, p -> {
            throw new IllegalStateException("down");
        });
        splash.setup();
        // 2.9 s is below the 3 s timeout, so nothing may be started yet; awaitTrampoline then
        // moves the clock past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        awaitTrampoline();

        // A second splash that is destroyed at once must start nothing when its timeout would have
        // fired 3 s later.
        ActivityController<SplashActivity> gone = Robolectric.buildActivity(SplashActivity.class).setup();
        gone.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(gone.get()).peekNextStartedActivity());
    }
}
