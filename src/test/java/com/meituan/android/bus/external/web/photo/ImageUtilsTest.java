/*
 * Checks ImageUtils.scaleBitmap in its exact-size and limit modes, and rotateBitmap, on one
 * 400x200 bitmap.
 */
package com.meituan.android.bus.external.web.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Test
    public void photosAreScaledToTheSizeOrLimitsThePageAsks() {
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // With an exact width and height given, the 2:1 photo is stretched to 50x60 and its aspect
        // ratio is not kept.
        Bitmap exact = ImageUtils.scaleBitmap(photo, 50, 60, 0, 0);
        assertEquals(50, exact.getWidth());
        assertEquals(60, exact.getHeight());
        // With only limits given, the aspect ratio is kept and the tighter limit decides: 300/400
        // = 0.75 against 100/200 = 0.5, so the 0.5 scale gives 200x100.
        Bitmap limited = ImageUtils.scaleBitmap(photo, 0, 0, 300, 100);
        assertEquals(200, limited.getWidth());
        assertEquals(100, limited.getHeight());
        // A photo that already fits the limits comes back as the same object; a zero limit does
        // not constrain.
        assertSame(photo, ImageUtils.scaleBitmap(photo, 0, 0, 800, 0));
        // A 360 limit gives 360x180, and a 90-degree turn swaps the sides, so the width becomes
        // 180.
        assertEquals(180, ImageUtils.rotateBitmap(90, ImageUtils.scaleBitmap(photo, 0, 0, 360, 0)).getWidth());
    }
}
