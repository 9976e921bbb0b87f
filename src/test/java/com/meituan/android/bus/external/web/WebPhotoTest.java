/*
 * Tests chooseImage for both sources. The gallery source starts ACTION_PICK, and the URI in the
 * result's data becomes the first photoInfos entry. The camera source starts ACTION_IMAGE_CAPTURE
 * with an EXTRA_OUTPUT URI from the app's fileprovider authority. The test writes bytes to the
 * matching file as a camera would, and the page gets that same URI back.
 */
package com.meituan.android.bus.external.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WebPhotoTest {

    @Test
    public void pickedPhotoComesBackToThePage() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        shadowOf(page.activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        page.send("chooseImage", "{\"source\":\"gallery\"}");
        ShadowActivity.IntentForResult pick = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Robolectric does not run the picker, so the result with the chosen photo is delivered by
        // hand.
        shadowOf(page.activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo.toString(), page.reply("cb_1").getJSONObject("data").getJSONArray("photoInfos").getString(0));
    }

    @Test
    public void cameraShotComesBackThroughTheFileProvider() throws Exception {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        shadowOf(page.activity).grantPermissions(Manifest.permission.CAMERA);
        page.send("chooseImage", "{\"source\":\"camera\"}");
        ShadowActivity.IntentForResult shot = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.meituan.android.bus.qitaihe.fileprovider", output.getAuthority());
        // The file lives in BusTychePhoto under the external cache dir, named by the URI's last
        // path segment; writing three bytes makes it exist with content, as after a real shot.
        File taken = new File(new File(page.activity.getExternalCacheDir(), "BusTychePhoto"), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(taken)) {
            out.write(new byte[]{1, 2, 3});
        }
        // A camera that writes to EXTRA_OUTPUT returns no data intent, hence null; the page's URI
        // comes from the output URI.
        shadowOf(page.activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(output.toString(), page.reply("cb_1").getJSONObject("data").getJSONArray("photoInfos").getString(0));
    }
}
