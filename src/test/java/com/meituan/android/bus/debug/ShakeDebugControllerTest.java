/*
 * Checks shake-to-debug: a shake opens the debug screen and vibrates, nothing listens outside test
 * mode, and ShakeDetector ignores readings that come too soon or change too little. Sensor
 * readings are fed in through Robolectric's shadow SensorManager, and the time between them is
 * advanced with the main looper's clock.
 */
package com.meituan.android.bus.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.meituan.android.bus.app.widget.AppContextHolder;
import com.meituan.android.bus.config.BusConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.concurrent.TimeUnit;

// The debug package is instrumented so that ShakeDetector's clock is Robolectric's.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.meituan.android.bus.debug")
public class ShakeDebugControllerTest {

    private Application app;
    private SensorManager sensors;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The holder is static, so it is set to the current test's application before each test.
        AppContextHolder.setContext(app);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's SensorManager starts with no sensors. Without this line getDefaultSensor
        // returns null and no reading can be built.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    private SensorEvent reading(float x, float y, float z) {
        return SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{x, y, z}).build();
    }

    @Test
    public void shakeInTestModeOpensTheDebugScreen() {
        ShakeDebugController.getInstance().startListening();
        shadowOf(sensors).sendSensorEventToListeners(reading(0, 0, 0));
        // The second reading comes 200 ms after the first and differs from it by the vector (30,
        // 40), whose length is 50, and that must count as a shake.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        shadowOf(sensors).sendSensorEventToListeners(reading(30, 40, 0));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void outsideTestModeNothingListens() {
        // testTag is static, so the finally block puts the test-mode value back for the other
        // tests in this JVM.
        BusConfig.testTag = "release";
        try {
            ShakeDebugController.getInstance().startListening();
            assertTrue(shadowOf(sensors).getListeners().isEmpty());
        } finally {
            BusConfig.testTag = "bustest";
        }
    }

    @Test
    public void readingsTooCloseOrTooGentleAreNoShake() {
        // A one-element array is used because the anonymous listener may only capture effectively
        // final locals, yet it must change the count.
        final int[] shakes = {0};
        ShakeDetector detector = new ShakeDetector(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake() {
                shakes[0]++;
            }
        });
        detector.onSensorChanged(reading(0, 0, 0));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        detector.onSensorChanged(reading(30, 40, 0));   // 50 ms later: dropped
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        detector.onSensorChanged(reading(3, 4, 0));     // 2000 exactly: not above the threshold
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        detector.onSensorChanged(reading(3, 4, 30));    // 30 in 100 ms: 3000, a shake
        assertEquals(1, shakes[0]);
    }
}
