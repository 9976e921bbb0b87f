/*
 * Checks that the autofocus manager starts focusing on construction for a camera in auto focus
 * mode, drops the request on stop(), and leaves a fixed-focus camera untouched. Robolectric's
 * shadow camera records whether autofocus is currently requested.
 */
package com.meituan.android.bus.face.cardchoose;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraAutoFocusManagerTest {

    /**
     * Opens the shadow camera and writes the given focus mode back, so the manager reads that mode
     * when it starts.
     */
    private static Camera cameraIn(String focusMode) {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(focusMode);
        camera.setParameters(parameters);
        return camera;
    }

    @Test
    public void aCameraInAutoModeFocusesAtOnceUntilStoppedAndAFixedOneIsLeftAlone() {
        Camera auto = cameraIn(Camera.Parameters.FOCUS_MODE_AUTO);
        CameraAutoFocusManager manager = new CameraAutoFocusManager(auto);
        ShadowCamera autoShadow = Shadow.extract(auto);
        // The request is made in the constructor, with no separate start call.
        assertTrue(autoShadow.hasRequestedAutoFocus());
        // stop() must leave no autofocus request pending on the shadow.
        manager.stop();
        assertFalse(autoShadow.hasRequestedAutoFocus());

        Camera fixed = cameraIn(Camera.Parameters.FOCUS_MODE_FIXED);
        // The manager is built only for its constructor's effect; fixed focus must request
        // nothing.
        new CameraAutoFocusManager(fixed);
        assertFalse(((ShadowCamera) Shadow.extract(fixed)).hasRequestedAutoFocus());
    }
}
