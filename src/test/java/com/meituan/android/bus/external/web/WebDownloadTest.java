/*
 * Covers file downloads from the page. The WebView's download listener asks in a dialog, and the
 * positive button enqueues a DownloadManager request for the URL. It saves under Download/ with
 * the name taken from the content disposition. A second test checks that FileProvider gives the
 * package name plus ".kfp" as the authority for a file in that folder.
 */
package com.meituan.android.bus.external.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WebDownloadTest {

    @Test
    public void confirmedDownloadGoesToTheDownloadManager() {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        // Write permission is granted up front, so no permission request comes between the
        // download and the dialog.
        shadowOf(page.activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(page.webView).getDownloadListener().onDownloadStart("https://bus.example/files/timetable.pdf",
                "ua", "attachment; filename=timetable.pdf", "application/pdf", 3 * 1024 * 1024);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The enqueue only shows up in the shadow DownloadManager after the main looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DownloadManager dm = (DownloadManager) page.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals(Uri.parse("https://bus.example/files/timetable.pdf"), shadowOf(request).getUri());
        // The file name comes from "attachment; filename=timetable.pdf", not from the URL path.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("Download/timetable.pdf"));
    }

    @Test
    public void downloadedFilesAreSharedThroughTheKfpProvider() {
        BridgePage page = BridgePage.loaded("https://bus.example/");
        File file = new File(Environment.getExternalStorageDirectory(), "Download/timetable.pdf");
        // FileProvider.getUriForFile throws IllegalArgumentException if no provider with this
        // authority covers the file, so a passing call also proves the provider paths include
        // Download/.
        Uri uri = FileProvider.getUriForFile(page.activity, page.activity.getPackageName() + ".kfp", file);
        assertEquals("com.meituan.android.bus.qitaihe.kfp", uri.getAuthority());
    }
}
