/*
 * Checks that a CityResourceApi call made through BusApiClient's Retrofit and sent to the
 * StubServer set as api_test runs its network step off the main thread and, after
 * SchedulerTransformer, reaches the subscriber on the main thread. doAfterNext records the thread
 * the response arrived on and releases a latch, and the subscriber records its own thread and then
 * the response. Because both add to one list in order, index 0 is the network thread, 1 the main
 * thread and 2 the response.
 */
package com.meituan.android.bus.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.meituan.android.bus.home.ad.AdData;
import com.meituan.android.bus.net.model.Response;
import com.meituan.android.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /** The api client, pointed at the stand-in by api_test, fetches the ad on io and answers on the main thread. */
    @Test
    public void resourceApiIsFetchedOnIoAndAnsweredOnTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String base = StubServer.start();
        // commit stores the base URL synchronously, before the client below is used.
        app.getSharedPreferences("bus_debug_config", 0).edit().putString("api_test", base).commit();
        Map<String, Object> body = new HashMap<>();
        body.put("positionIds", Collections.singletonList(212));
        final List<Object> seen = new ArrayList<>();
        final CountDownLatch fetched = new CountDownLatch(1);
        // doAfterNext sits before compose, so it runs on the thread the HTTP result arrives on
        // rather than on the thread chosen by observeOn.
        BusApiClient.getInstance(app).getApiRetrofit().create(CityResourceApi.class).fetchCityConfig(body)
                .doAfterNext(r -> { seen.add(Thread.currentThread()); fetched.countDown(); })
                .compose(SchedulerTransformer.getInstance().<Response<Map<String, AdData>>>compose())
                .subscribe(r -> { seen.add(Thread.currentThread()); seen.add(r); });
        // Waits up to 10 s for the HTTP round trip; delivery to the main thread is still queued at
        // that point.
        assertTrue(fetched.await(10, TimeUnit.SECONDS));
        // Idling the main looper runs the queued onNext.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(Looper.getMainLooper().getThread(), seen.get(0));
        assertSame(Looper.getMainLooper().getThread(), seen.get(1));
        @SuppressWarnings("unchecked")
        Response<Map<String, AdData>> response = (Response<Map<String, AdData>>) seen.get(2);
        // The ad under key 212 carries an imageUrl built from the server's base URL.
        assertEquals(base + "splash_ad.png", response.getData().get("212").getImageUrl());
    }
}
