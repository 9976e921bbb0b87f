/*
 * Checks that RealTimeBusActivity and RealBusHostActivity both put a BusHomeFragment in
 * R.id.content across the full width of the decor view, that RealBusHostActivity shows the
 * quickpass title bar, and that after it is destroyed homePageNeedTitleBar in RealTimeBusManager's
 * shared config reads false. setUp points api_test at the StubServer and initialises
 * RealTimeBusManager with a null second argument before either host is built.
 */
package com.meituan.android.bus.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.android.quickpass.RealTimeBusManager;
import com.meituan.android.quickpass.bus.home.BusHomeFragment;
import com.meituan.android.quickpass.bus.home.RealTimeBusActivity;
import com.meituan.android.quickpass.res.R;
import com.meituan.android.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The bus module's own hosts show its home page full screen. */
@RunWith(RobolectricTestRunner.class)
public class BusHostsTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // commit stores the address synchronously, before the hosts start.
        app.getSharedPreferences("bus_debug_config", 0).edit().putString("api_test", StubServer.start()).commit();
        RealTimeBusManager.init(app, null);
    }

    private static void assertBusHomeFillsTheScreen(FragmentActivity host) {
        View content = host.findViewById(R.id.content);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.content) instanceof BusHomeFragment);
        // Equal widths mean the content is not inset sideways; the height is not compared.
        assertEquals(host.getWindow().getDecorView().getWidth(), content.getWidth());
    }

    @Test
    public void bothHostsShowTheBusHomeTheAppsHostWithItsTitleBar() {
        assertBusHomeFillsTheScreen(Robolectric.buildActivity(RealTimeBusActivity.class).setup().get());
        ActivityController<RealBusHostActivity> controller = Robolectric.buildActivity(RealBusHostActivity.class).setup();
        assertBusHomeFillsTheScreen(controller.get());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ll_quickpass_title).getVisibility());
        // The config is shared and static, so its title bar flag is checked after the host has
        // gone through pause, stop and destroy.
        controller.pause().stop().destroy();
        assertFalse(RealTimeBusManager.getConfig().homePageNeedTitleBar);
    }
}
