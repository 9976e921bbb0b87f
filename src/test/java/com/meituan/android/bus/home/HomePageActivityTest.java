/*
 * Drives HomePageActivity under Robolectric to check how its bottom tab bar is built, either from
 * a JSON tab list cached in preferences or from a default three-tab list, and how taps, a page
 * broadcast, the back key, location updates and tab icons behave. setUp points the portal at the
 * StubServer through TabRefreshTest.portalOnStandIn, which swaps RxJava's io scheduler, and
 * tearDown resets RxJava so that hook does not leak into other classes. Each test calls start for
 * a fresh activity, so any cache written before that call decides the tabs. The helpers read the
 * tab bar's children and the fragments in the tab container, and shown fails if more than one of
 * those fragments is visible.
 */
package com.meituan.android.bus.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.bus.app.widget.AppContextHolder;
import com.meituan.android.bus.debug.DebugActivity;
import com.meituan.android.bus.external.web.WebFragment;
import com.meituan.android.bus.external.web.location.BusLocationManager;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.tracker.FinishReceiver;
import com.meituan.android.bus.utils.common.SpUtils;
import com.meituan.android.quickpass.RealTimeBusManager;
import com.meituan.android.quickpass.bus.home.BusHomeFragment;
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
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    /**
     * Preference key for the tab list: tests write JSON under it before start, and the refresh on
     * exit stores the portal's list there.
     */
    private static final String CACHE_KEY = "KEY_CACHE_TAB_INFO_LIST";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        // Must run before any activity starts, so that portal requests already go to the
        // StubServer and finish inline.
        TabRefreshTest.portalOnStandIn(app);
        // Runs in setUp so that RealTimeBusManager is initialised before any test opens the bus
        // tab.
        RealTimeBusManager.init(app, null);
    }

    @After
    public void tearDown() {
        // Removes the io-scheduler hook that portalOnStandIn installed.
        RxJavaPlugins.reset();
    }

    private HomePageActivity start() {
        // setup runs create, start and resume and makes the activity visible, so the tab bar and
        // the first fragment exist when it returns.
        return Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    private static ViewGroup tabBar(HomePageActivity activity) {
        return activity.findViewById(R.id.bottom_navigation_container);
    }

    private static List<Fragment> tabFragments(HomePageActivity activity) {
        // Queued transactions are flushed first, or a tab that was just tapped would not be listed
        // yet.
        activity.getSupportFragmentManager().executePendingTransactions();
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments in any other container are skipped.
            if (f.getId() == R.id.fragment_container) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    /**
     * Returns the one tab fragment that is not hidden, or null if all are hidden; if two are
     * visible the test fails, so a tab switch must hide the previous tab.
     */
    private static Fragment shown(HomePageActivity activity) {
        Fragment shown = null;
        for (Fragment f : tabFragments(activity)) {
            if (!f.isHidden()) {
                assertNull("one tab fragment shows", shown);
                shown = f;
            }
        }
        return shown;
    }

    private static boolean lightStatusBar(HomePageActivity activity) {
        // A set light-status-bar bit in the decor view's flags means dark status bar icons were
        // requested.
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Test
    public void tabsFromTheAssetShowTheSelectedWebTabOnce() {
        HomePageActivity activity = start();
        // With nothing cached, three tabs are built and the first one is selected.
        assertEquals(3, tabBar(activity).getChildCount());
        assertTrue(tabBar(activity).getChildAt(0).isSelected());
        List<Fragment> fragments = tabFragments(activity);
        // Only the selected tab's fragment exists at start; the tap test shows that others are
        // added when they are first shown.
        assertEquals(1, fragments.size());
        Fragment web = fragments.get(0);
        assertTrue(web instanceof WebFragment);
        assertEquals("首页", web.getTag());
        // The web tab gets its url and notitlebar as fragment arguments.
        assertEquals("https://www.app.example/awp/quic/bus/home.html", web.getArguments().getString("url"));
        assertEquals("1", web.getArguments().getString("notitlebar"));
    }

    @Test
    public void tabsFromTheCacheShowTheBusTab() {
        // The first entry's link carries a percent-encoded url parameter, and the second entry has
        // id 1, no url and the selected flag.
        SpUtils.putString(app, CACHE_KEY, "[{\"id\":\"10000\",\"text\":\"A\",\"url\":\"x://w?url=https%3A%2F%2Fa\"},"
                + "{\"id\":\"1\",\"text\":\"B\",\"selected\":true}]");
        HomePageActivity activity = start();
        assertEquals(2, tabBar(activity).getChildCount());
        // The selected flag picks the starting tab, so the second child is selected here.
        assertTrue(tabBar(activity).getChildAt(1).isSelected());
        List<Fragment> fragments = tabFragments(activity);
        assertEquals(1, fragments.size());
        // The id-1 entry is shown with a BusHomeFragment.
        assertTrue(fragments.get(0) instanceof BusHomeFragment);
    }

    @Test
    public void anEmptyCacheLeavesNoTabBarABrokenOneFallsBackToTheAsset() {
        // An empty JSON array gives no tabs at all, while unparseable text falls back to the same
        // three tabs as an empty cache.
        SpUtils.putString(app, CACHE_KEY, "[]");
        assertEquals(0, tabBar(start()).getChildCount());
        SpUtils.putString(app, CACHE_KEY, "{broken");
        assertEquals(3, tabBar(start()).getChildCount());
    }

    @Test
    public void tappingATabSwitchesItsFragmentAndStatusBar() {
        HomePageActivity activity = start();
        // The first, web tab leaves the light-status-bar flag off.
        assertFalse(lightStatusBar(activity));
        tabBar(activity).getChildAt(1).performClick();
        Fragment bus = shown(activity);
        assertTrue(bus instanceof BusHomeFragment);
        assertEquals("实时公交", bus.getTag());
        assertTrue(tabBar(activity).getChildAt(1).isSelected());
        assertFalse(tabBar(activity).getChildAt(0).isSelected());
        // The flag follows the shown tab: on for the bus tab and cleared again below when the
        // first tab returns.
        assertTrue(lightStatusBar(activity));

        tabBar(activity).getChildAt(0).performClick();
        assertEquals("首页", shown(activity).getTag());
        // Going back hides the bus fragment and reuses the first one, so two fragments now exist.
        assertEquals(2, tabFragments(activity).size());
        assertFalse(lightStatusBar(activity));
    }

    @Test
    public void tappingTheSelectedTabOpensTheDebugScreen() {
        HomePageActivity activity = start();
        // A click on the tab that is already selected does not switch anything; it starts
        // DebugActivity.
        tabBar(activity).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPageBroadcastSelectsTheTabById() {
        HomePageActivity activity = start();
        // A page switches tabs with this action and a data extra that holds JSON with the tab id.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("tychebus:changeTabById").putExtra("data", "{\"id\":\"10004\"}"));
        // LocalBroadcastManager delivers on the main looper, so the looper is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // The tab whose id matches, here the third, becomes both selected and shown.
        assertTrue(tabBar(activity).getChildAt(2).isSelected());
        assertEquals("我的", shown(activity).getTag());
    }

    @Test
    public void backTwiceExitsAndCachesThePortalsTabsForTheNextLaunch() {
        HomePageActivity activity = start();
        // The first back press only shows the toast and keeps the activity.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast sent while exiting is FinishReceiver's finish action.
        assertEquals(FinishReceiver.ACTION_TRACK_FINISH, sent.get(sent.size() - 1).getAction());
        // Idling runs the tab request made on exit; the list from the StubServer has five tabs and
        // is cached, so the next start builds five.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, tabBar(start()).getChildCount());
    }

    @Test
    public void locationRunsWhileTheHomePageIsStarted() throws Exception {
        // The name must match BusLocationManager's static field, or getDeclaredField throws
        // NoSuchFieldException.
        Field manager = BusLocationManager.class.getDeclaredField("busLocationManager");
        manager.setAccessible(true);
        manager.set(null, null); // the singleton would keep an earlier test's application
        // Both permissions are granted and GPS is enabled, so neither of them keeps the home page
        // from registering for updates.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        // Waits at most 50 rounds of a 100 ms poll plus an idle, stopping as soon as a listener is
        // registered.
        for (int i = 0; i < 50 && locations.getLocationUpdateListeners().isEmpty(); i++) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(locations.getLocationUpdateListeners().isEmpty());
        // Pausing and stopping the home page removes its listener, so updates run only while it is
        // started.
        home.pause().stop();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }
    @Test
    public void tabIconsAreTheLocalOnesTellingTheActiveTabUntilTheRemoteOnesLoad() {
        // The StubServer's base URL plus splash_ad.png is an image served locally; the third tab
        // uses it for both of its icons.
        String image = StubServer.start() + "splash_ad.png";
        // The first two entries have no icon URLs and so use the local icons, blue for the
        // selected tab and grey for the other; two entries share id 10004 and all three become
        // tabs.
        SpUtils.putString(app, CACHE_KEY, "[{\"id\":\"10000\",\"text\":\"A\",\"selected\":true,\"url\":\"x://w?url=a\"},"
                + "{\"id\":\"10004\",\"text\":\"B\",\"url\":\"x://w?url=b\"},"
                + "{\"id\":\"10004\",\"text\":\"C\",\"url\":\"x://w?url=c\",\"normalIcon\":\"" + image + "\",\"activeIcon\":\"" + image + "\"}]");
        HomePageActivity activity = start();
        assertEquals(BLUE, centre(icon(activity, 0)));
        assertEquals(GREY, centre(icon(activity, 1)));
        // The third tab shows the grey local icon until its remote image loads; up to 50 polls
        // wait for the centre pixel to change.
        for (int i = 0; i < 50 && centre(icon(activity, 2)) == GREY; i++) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals(GREY, centre(icon(activity, 2)));
    }

    /**
     * Centre-pixel colours of the local icons for the active and the inactive tab.
     */
    private static final int BLUE = 0xFF1E88E5;
    private static final int GREY = 0xFF9E9E9E;

    private static Drawable icon(HomePageActivity activity, int tab) {
        // getCurrent gives the drawable that matches the view's current state, so a state-list
        // icon yields its active or its normal image.
        return ((ImageView) tabBar(activity).getChildAt(tab).findViewById(R.id.icon)).getDrawable().getCurrent();
    }

    private static int centre(Drawable drawable) {
        // Casts to BitmapDrawable, so any other kind of drawable throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Samples the middle pixel, for example (12, 12) on a 24x24 icon.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
