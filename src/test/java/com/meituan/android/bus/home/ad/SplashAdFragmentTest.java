/*
 * Checks the splash ad overlay on the home page: its reported events, its countdown, the skip and
 * image taps, back handling, an unskippable ad and the scaling of the image. startWithAd follows
 * the splash's route, storing the ad in SpStore, building TrackerActivity with the target class
 * and params, and then building HomePageActivity from the intent the tracker started. overlayShows
 * requires that the SplashAdFragment being added and splash_ad_body being visible always agree.
 * Event counts come from the static BaseEvent.cacheSeq, so each test compares against a value read
 * just before.
 */
package com.meituan.android.bus.home.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;
import com.meituan.android.bus.external.web.WebActivity;
import com.meituan.android.bus.external.web.utils.DisplayUtils;
import com.meituan.android.bus.home.HomePageActivity;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.tracker.TrackerActivity;
import com.meituan.android.bus.tracker.model.lx.BaseEvent;
import com.meituan.android.bus.utils.common.SpStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdFragmentTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
    }

    /** The home page as the splash opens it through the tracker after it stored an ad. */
    private HomePageActivity startWithAd(String adJson) {
        // A null argument leaves adData unset, which is the no-ad case.
        if (adJson != null) {
            SpStore.putString(app, "adData", adJson);
        }
        Bundle params = new Bundle();
        // showAd set to "1" in params is what makes the home page show the overlay.
        params.putString("showAd", "1");
        Intent trampoline = new Intent(app, TrackerActivity.class)
                .putExtra("activityName", HomePageActivity.class.getName()).putExtra("params", params);
        TrackerActivity tracker = Robolectric.buildActivity(TrackerActivity.class, trampoline).setup().get();
        // The tracker starts the activity named in activityName, and the intent it started carries
        // params on to the home page.
        Intent home = shadowOf(tracker).getNextStartedActivity();
        return Robolectric.buildActivity(HomePageActivity.class, home).setup().get();
    }

    private static String ad(boolean canSkip) {
        // skipTime 3 starts the countdown label at 3, and canSkip decides whether the countdown is
        // shown.
        return "{\"imageUrl\":\"\",\"title\":\"T\",\"jumpUrl\":\"https://www.app.example/ad\",\"skipTime\":3,\"canSkip\":" + canSkip + "}";
    }

    private static boolean overlayShows(HomePageActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        boolean added = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // OR-ing means a SplashAdFragment anywhere in the manager counts as added.
            added |= f instanceof SplashAdFragment;
        }
        boolean visible = activity.findViewById(R.id.splash_ad_body).getVisibility() == View.VISIBLE;
        // Fails when the two disagree, for example when the fragment was removed but the body was
        // left visible.
        assertEquals(added, visible);
        return visible;
    }

    @Test
    public void theAdIsReportedCountsDownBlocksBackAndClosesItself() {
        long events = BaseEvent.cacheSeq;
        HomePageActivity activity = startWithAd(ad(true));
        assertTrue(overlayShows(activity));
        assertEquals(events + 2, BaseEvent.cacheSeq); // page view and module view
        TextView time = activity.findViewById(R.id.tv_time);
        assertEquals("跳过 3", time.getText().toString());
        assertEquals("七台河", ((TextView) activity.findViewById(R.id.app_name)).getText().toString());
        // While the ad shows, back is swallowed: no exit toast appears and the activity stays.
        activity.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // One second of looper time lowers the label by one; three more seconds pass the end of
        // the countdown, and the overlay closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 2", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(overlayShows(activity));
    }

    @Test
    public void aTapOnTheCountdownSkipsTheAd() {
        HomePageActivity activity = startWithAd(ad(true));
        // A tap on the countdown label closes the overlay at once.
        activity.findViewById(R.id.tv_time).performClick();
        assertFalse(overlayShows(activity));
    }

    @Test
    public void aTapOnTheImageIsReportedOpensTheJumpUrlThenCloses() {
        HomePageActivity activity = startWithAd(ad(true));
        long events = BaseEvent.cacheSeq;
        activity.findViewById(R.id.main_img).performClick();
        assertEquals(events + 1, BaseEvent.cacheSeq); // module click
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.app.example/ad", web.getStringExtra("url"));
        // Right after the tap the overlay is still there, and it closes 500 ms later.
        assertTrue(overlayShows(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(overlayShows(activity));
    }

    @Test
    public void noStoredAdClosesAtOnceAndAnUnskippableAdHidesTheCountdown() {
        // With no stored ad the overlay is already gone when setup returns.
        assertFalse(overlayShows(startWithAd(null)));
        HomePageActivity activity = startWithAd(ad(false));
        assertTrue(overlayShows(activity));
        // canSkip false hides the countdown while the ad itself still shows.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void theImageIsScaledToTheScreenWidth() {
        ImageView view = new ImageView(app);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int width = DisplayUtils.getScreenWidth(app);
        // The bitmap is half as wide as it is tall, so scaling it to the screen width doubles that
        // width for the height: 1080 wide gives 540x1080, which is scaled to 1080x2160.
        Bitmap bitmap = Bitmap.createBitmap(width / 2, width, Bitmap.Config.ARGB_8888);
        // The transition argument is null; the target sets the view's layout height itself.
        new DrawableSizeTarget(view).onResourceReady(new BitmapDrawable(app.getResources(), bitmap), null);
        assertEquals(2 * width, view.getLayoutParams().height);
    }
}
