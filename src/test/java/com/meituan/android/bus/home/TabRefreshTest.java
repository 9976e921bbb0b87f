/*
 * Checks that HomePageVM.requestTabInfo fetches the portal's tab list from the StubServer and
 * caches it only when the app mode accepts its size: a four-tab list is dropped in debug mode and
 * kept in release mode. BusConfig.appMode and the portal route are static state shared with other
 * tests, so the mode is saved when the instance is built, and both are restored in tearDown.
 * HomePageActivityTest also calls portalOnStandIn.
 */
package com.meituan.android.bus.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.meituan.android.bus.app.widget.AppContextHolder;
import com.meituan.android.bus.config.BusConfig;
import com.meituan.android.bus.utils.common.SpUtils;
import com.meituan.android.stub.PortalStandIn;
import com.meituan.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The tab list that the portal serves is cached for the next launch (the refresh on exit). */
@RunWith(RobolectricTestRunner.class)
public class TabRefreshTest {
    /**
     * Taken per test instance before a test changes it, so tearDown can put it back.
     */
    private final int appMode = BusConfig.appMode;
    private Application app;

    /** The portal on the stand-in server, fetched on the calling thread and answered on the main looper. */
    static void portalOnStandIn(Application app) {
        // commit writes synchronously, so the api_test address is stored before the first request
        // is made.
        app.getSharedPreferences("bus_debug_config", 0).edit().putString("api_test", StubServer.start()).commit();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        portalOnStandIn(app);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        BusConfig.appMode = appMode;
        // Re-registers the default portal route that addRoute replaced in the test.
        PortalStandIn.register();
    }

    private String refresh() {
        HomePageVM.requestTabInfo(app);
        // The result is answered on the main looper, so it is idled before the cache is read; null
        // means nothing was stored.
        shadowOf(Looper.getMainLooper()).idle();
        return SpUtils.getString(app, "KEY_CACHE_TAB_INFO_LIST", null);
    }

    @Test
    public void debugModeKeepsOnlyThreeOrFiveTabsReleaseModeKeepsAny() {
        StubServer.addRoute("/portal/home/tabs", p -> "[{\"id\":\"10000\"},{\"id\":\"1\"},{\"id\":\"10003\"},{\"id\":\"10004\"}]");
        BusConfig.appMode = BusConfig.MODE_DEBUG;
        assertNull(refresh());
        BusConfig.appMode = BusConfig.MODE_RELEASE;
        refresh();
        // getCachedTabs reads the stored list back, and all four entries were kept.
        assertEquals(4, new HomePageVM().getCachedTabs().size());
    }
}
