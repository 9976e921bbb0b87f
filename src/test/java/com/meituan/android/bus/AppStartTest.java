/*
 * Checks the state that the app's Application leaves behind once Robolectric has created it. It
 * then checks that activity lifecycle events reach the foreground tracker and that the
 * shake-to-debug controller is one of the tracker's listeners.
 */
package com.meituan.android.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.webkit.CookieManager;

import com.meituan.android.bus.app.BusApplication;
import com.meituan.android.bus.app.widget.AppContextHolder;
import com.meituan.android.bus.config.BusConfig;
import com.meituan.android.bus.debug.ForegroundTracker;
import com.meituan.android.bus.debug.ShakeDebugController;
import com.meituan.android.quickpass.RealTimeBusManager;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void busApplicationStartsTheWholeStartUpChain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BusApplication);
        assertNotNull(AppContextHolder.getContext());
        assertTrue(BusConfig.isReleaseMode());
        assertEquals("bustest", CrashReport.getAppChannel());
        assertEquals("126", RealTimeBusManager.getConfig().cityId);
        // Passing cookies as the assertion message prints the actual cookie string when one of the
        // expected parts is missing.
        String cookies = CookieManager.getInstance().getCookie("https://bus.example");
        assertTrue(cookies, cookies.contains("cityId=126") && cookies.contains("busAppType=bus_") && cookies.contains("moduleType=1"));
        assertEquals("bus_", app.getSharedPreferences("web_info", 0).getString("type", null));

        // Lifecycle tracking: ForegroundTracker counts the started activities (other tests' included).
        java.lang.reflect.Field started = ForegroundTracker.class.getDeclaredField("startedCount");
        // startedCount and listeners are read by reflection, so renaming either field breaks this
        // test at run time, not at compile time.
        started.setAccessible(true);
        // The count is compared with its value just before one more activity is set up, so that
        // setup() must raise it by exactly one, whatever the count was.
        int before = started.getInt(ForegroundTracker.getInstance());
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(before + 1, started.getInt(ForegroundTracker.getInstance()));
        // The shake-to-debug listener follows the app's foreground state.
        java.lang.reflect.Field listeners = ForegroundTracker.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertTrue(((java.util.List<?>) listeners.get(ForegroundTracker.getInstance())).contains(ShakeDebugController.getInstance()));
    }
}
