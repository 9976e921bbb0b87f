/*
 * Drives the QR scanner that the debug settings open: a picture picked from the album is decoded,
 * and a code that holds a URL makes DebugActivity start WebActivity while the scanner finishes.
 * Pictures are drawn with ZXing into PNG files in a TemporaryFolder and returned as the result of
 * the ACTION_PICK intent. A picture with no code starts nothing, and a refused storage permission
 * leads through a dialog to the app's system settings page. The static ScanQR.scanListener must be
 * null after a successful scan.
 */
package com.meituan.android.bus.scanqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meituan.android.bus.debug.DebugActivity;
import com.meituan.android.bus.debug.DebugSettingsFragment;
import com.meituan.android.bus.external.web.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ScanQRTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A picture of a QR code holding text (or a blank picture for null), drawn with ZXing. */
    private Uri picture(String text) throws Exception {
        // new BitMatrix(200) is an all-false 200x200 square, so the null case gives a white
        // picture with nothing to decode.
        BitMatrix matrix = text == null ? new BitMatrix(200) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Set bits become black pixels and the rest white, one matrix cell per image
                // pixel.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = tmp.newFile();
        ImageIO.write(image, "png", file);
        // A file URI, which the scanner receives as the picked picture.
        return Uri.fromFile(file);
    }

    private ScanQR openScan(DebugActivity debug) {
        // DebugActivity uses the platform fragment manager, and its settings fragment sits in
        // android.R.id.content.
        DebugSettingsFragment fragment = (DebugSettingsFragment) debug.getFragmentManager().findFragmentById(android.R.id.content);
        // Calls the open_web_url preference's click listener directly, as a tap would, which makes
        // the debug screen start the scanner.
        fragment.findPreference("open_web_url").getOnPreferenceClickListener().onPreferenceClick(fragment.findPreference("open_web_url"));
        Intent scanIntent = shadowOf(debug).getNextStartedActivity();
        // The scanner is built from the very intent the debug screen started, so it gets that
        // intent's extras.
        return Robolectric.buildActivity(ScanQR.class, scanIntent).setup().get();
    }

    private void pick(ScanQR scan, Uri picture) {
        // The album tap must launch ACTION_PICK, and receiveResult then returns the picture as a
        // successful pick.
        scan.findViewById(R.id.album).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    @Test
    public void scannedPictureOpensTheWebPage() throws Exception {
        // The storage permission is granted first, so the album tap goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        ScanQR scan = openScan(debug);

        // The encoded text has a space on each side, and the URL that reaches WebFragment is
        // trimmed.
        pick(scan, picture(" https://www.app.example/awp/quic/bus "));

        // The web page is started from the debug activity, and the scanner only finishes.
        Intent web = shadowOf(debug).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("https://www.app.example/awp/quic/bus",
                page.getSupportFragmentManager().findFragmentByTag("web_fragment").getArguments().getString("url"));
        assertNull(ScanQR.scanListener);
    }

    @Test
    public void pictureWithoutCodeOpensNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        ScanQR scan = openScan(debug);

        pick(scan, picture(null));

        // No activity is started, and the scanner stays open.
        assertNull(shadowOf(debug).getNextStartedActivity());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void refusedForGoodOffersTheSettingsPage() {
        Application app = RuntimeEnvironment.getApplication();
        ScanQR scan = Robolectric.buildActivity(ScanQR.class).setup().get();
        scan.findViewById(R.id.album).performClick();
        // Without the permission the album tap asks for it, and Robolectric records that request
        // as a started REQUEST_PERMISSIONS intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(scan).getNextStartedActivity().getAction());
        // -1 is PERMISSION_DENIED; after this result the latest dialog offers the settings page.
        scan.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the button's handler has run before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(scan).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent points at this app through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
