/*
 * Shared setup for the real-time bus tests. setUp sets the time property, points api_test at
 * StubServer, reinitialises RealTimeBusManager with no config and clears the held location.
 * locateAt grants location permissions and simulates a fix. await pumps the main looper until a
 * condition holds. line fetches one line's detail through BusApi and waits for it with await.
 * Tests call setUp first, since the other helpers rely on the preference and the initialised
 * manager.
 */
package com.meituan.android.quickpass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.common.ApiClient;
import com.meituan.android.quickpass.net.ResultCallback;
import com.meituan.android.quickpass.pgone.BusApi;
import com.meituan.android.quickpass.pgone.LocationHolder;
import com.meituan.android.stub.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Points the module at the stand-in server on loopback and waits for its answers. */
final class BusTestSupport {
  /** A time of day at which the stand-in's 1路 reaches 人民广场 within a minute. */
  static final String TIME = "07:55";

  static Application setUp() throws Exception {
    // Tests later change this same property, e.g. to 07:57, and expect a different bus status.
    System.setProperty("quickpass.stub.time", TIME);
    String url = StubServer.start();
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("bus_debug_config", 0).edit().putString("api_test", url).commit();
    RealTimeBusManager.init(app, null);
    // Clears any location a previous test left in the LocationHolder singleton.
    LocationHolder.getInstance().setLocation(null);
    return app;
  }

  /** Location on and permitted, the device at the given place (what the location provider reports). */
  static Location locateAt(Application app, double lat, double lng) {
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION);
    ShadowLocationManager manager = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    // The fix is also returned so tests can hand it to LocationHolder directly.
    Location location = new Location(LocationManager.NETWORK_PROVIDER);
    location.setLatitude(lat);
    location.setLongitude(lng);
    manager.simulateLocation(location);
    return location;
  }

  /** Runs the main looper until the condition holds (answers come from the server's threads). */
  static void await(BooleanSupplier condition) {
    // Runs at most 50 rounds. idle runs work already posted, then poll(100) waits up to 100 ms for
    // work posted from other threads, about 5 s in all.
    for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (!condition.getAsBoolean()) {
        ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    // A final idle and assert make the helper fail the test rather than return when the condition
    // never holds.
    assertTrue(condition.getAsBoolean());
  }

  /** A line's detail in one direction, as the server gives it. */
  @SuppressWarnings("unchecked")
  static BusLineDetail line(String lineNo, int direction) {
    // A one-element array lets the anonymous callback store its result.
    Object[] result = new Object[1];
    ResultCallback callback = new ResultCallback() {
      @Override
      public void onSuccess(int code, Object r) {
        result[0] = r;
      }
    };
    ApiClient.getInstance(true).create(BusApi.class, callback, 0)
        .getLineDetails("[{\"lineNo\":\"" + lineNo + "\",\"direction\":" + direction + "}]");
    await(() -> callback != null && result[0] != null);
    return ((List<BusLineDetail>) result[0]).get(0);
  }
}
