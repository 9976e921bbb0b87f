/*
 * Tests location handlers, which do their work on a thread named "location-thread" with its own
 * Looper. A test feeds fixes through the shadow LocationManager. It then idles that looper, so the
 * fetcher sees the fix, and then the main looper, so the reply reaches the page. setUp clears the
 * BusLocationManager singleton by reflection, so each test builds one on its own application, and
 * enables GPS. The last test reads the cached fix straight from BusLocationManager without a page.
 */
package com.meituan.android.bus.external.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.meituan.android.bus.external.web.location.BusLocationManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebLocationTest {
    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        Field instance = BusLocationManager.class.getDeclaredField("busLocationManager");
        instance.setAccessible(true);
        instance.set(null, null); // a fresh manager on this test's application
        app = RuntimeEnvironment.getApplication();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS stays enabled unless a test turns it off, as the "location disabled" case does.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void pageGetsTheNextFix() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BridgePage page = BridgePage.loaded("https://bus.example/");
        // No fix has arrived yet, so getLocation gives no reply.
        assertNull(page.send("getLocation", "{}"));
        // Idling the location thread first lets the request register its listener; a fix simulated
        // before that would reach no listener.
        idleLocationThread();
        shadowOf(locationManager).simulateLocation(fix(45.7712, 131.0055));
        idleLocationThread();
        shadowOf(Looper.getMainLooper()).idle();
        // The first send's callback, cb_1, gets the fix's latitude and longitude.
        JSONObject data = page.reply("cb_1").getJSONObject("data");
        assertEquals(45.7712, data.getDouble("lat"), 1e-6);
        assertEquals(131.0055, data.getDouble("lng"), 1e-6);
    }

    @Test
    public void monitoringPageGetsEveryFixUntilItStops() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BridgePage page = BridgePage.loaded("https://bus.example/");
        page.send("location", "{\"monitor\":true}");
        idleLocationThread();
        for (double lat : new double[]{45.1, 45.2}) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the fetcher's 1.5 s minimum interval
            shadowOf(locationManager).simulateLocation(fix(lat, 131.0));
            idleLocationThread();
            shadowOf(Looper.getMainLooper()).idle();
            // Every fix goes to the same retained callback, cb_1, until the page stops.
            JSONObject event = page.reply("cb_1");
            assertTrue(event.getBoolean("retain"));
            assertEquals(lat, event.getJSONObject("data").getDouble("lat"), 1e-6);
        }
        page.send("stopLocating", null);
        idleLocationThread();
        // stopLocating takes effect on the location thread, after which no GPS listener is left.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void pageIsToldWhenLocationCantBeHad() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        shadowOf(page.activity).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        page.send("location", "{}");
        // Coarse location is denied while only fine is granted, so the request has to go through
        // the permission fragment.
        shadowOf(page.activity).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // the permission fragment's answer to the system's dialog
        android.support.v4.app.Fragment fragment = page.activity.getSupportFragmentManager().findFragmentByTag("PermissionFragment");
        // The grant result -1 is PackageManager.PERMISSION_DENIED, which the page sees as
        // "permission not granted".
        fragment.onRequestPermissionsResult(0x3f2, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{-1});
        assertEquals("permission not granted", page.reply("cb_1").getString("message"));

        // With both permissions now granted but GPS off, the handler fails with "location
        // disabled" instead.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertEquals("location disabled", page.send("getLocation", "{}").getString("message"));
    }

    @Test
    public void cacheReadsTheLastFixOnlyWithBothPermissions() {
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(45.1, 131.2));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With fine location alone, the cache yields no location, even though a last known fix
        // exists.
        assertNull(BusLocationManager.getInstance(app).getCache(app).getLocation());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(45.1, BusLocationManager.getInstance(app).getCache(app).getLat(), 1e-6);
    }

    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix is stamped with the current wall-clock time and the current boot-relative time.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static void idleLocationThread() {
        // Idles only the looper of the thread named "location-thread"; if that thread hasn't been
        // started yet, nothing runs.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("location-thread".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
    }
}
