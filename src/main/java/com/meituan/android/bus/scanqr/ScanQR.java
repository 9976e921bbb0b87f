/*
 * Activity that reads a QR code from an album picture. AlbumView reports a picked image URI,
 * decode loads it into ARGB pixels, and ZXing's QR reader turns those into text. The text goes to
 * the static scanListener. Album results and storage-permission answers arrive through this
 * activity's callbacks and are relayed back to AlbumView. Because scanListener is static, it
 * outlives the screen and must be assigned before start.
 */
package com.meituan.android.bus.scanqr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;

/**
 * The scan screen: the viewfinder (ArView) and a button that picks a picture from the album
 * (AlbumView). The text of the QR code in the picked picture goes to scanListener. The camera
 * itself is left out (see README).
 */
public class ScanQR extends AppCompatActivity {

    /**
     * Set by the caller before it starts this screen.
     */
    public static ScanListener scanListener;

    /**
     * This is set in onCreate. onActivityResult and onRequestPermissionsResult rely on it already
     * being there.
     */
    private AlbumView albumView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_scan_qr);
        albumView = (AlbumView) findViewById(R.id.album);
        // The listener stored here is also called from onActivityResult through
        // albumView.resultListener, so album results from either path end up in the same code.
        albumView.setResultListener(new AlbumView.PickListener() {
            @Override
            public void onImagePicked(String data) {
                String text = decode(Uri.parse(data));
                // Null covers both an unreadable image and a picture with no QR code. The user
                // sees a toast and can pick again.
                if (text == null) {
                    Toast.makeText(ScanQR.this, "未识别到二维码", Toast.LENGTH_SHORT).show();
                } else if (scanListener != null && scanListener.onScanSuccess(text)) {
                    finish();
                }
            }
        });
    }

    private String decode(Uri uri) {
        // The content resolver opens the URI, and try-with-resources closes the stream on every
        // path.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data that is not an image. The getWidth call then
            // throws, and the catch turns that into null.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The array holds one int per pixel. A 1080x1920 picture needs 2,073,600 ints, about 8
            // MB, on top of the bitmap itself.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // RGBLuminanceSource reduces ARGB pixels to brightness. HybridBinarizer then
            // thresholds them locally into black and white.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            // Only QR codes are read, not other barcode formats. A miss throws, and the catch
            // turns it into null.
            return new QRCodeReader().decode(binaryBitmap).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * AlbumView starts the album with request code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album request (code 1) with a successful, non-empty result is handled; cancels
        // and other requests are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The URI travels as a string and is parsed back by the listener.
            albumView.resultListener.onImagePicked(data.getData().toString());
        }
    }

    /**
     * AlbumView asks for the storage permission with request code 0. Once the user has refused
     * it for good, the settings page is the only way left to grant it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes belong to other callers.
        if (requestCode != 0) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Once permission is granted, the album is opened again, repeating the user's original
            // tap.
            albumView.getPicFromAlbum();
        } else if (!albumView.shouldShowRationale
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The settings dialog appears only when both rationale flags are false after a
            // refusal, which is read as a permanent refusal. An ordinary refusal does nothing.
            new AlertDialog.Builder(this)
                    .setMessage("请在设置中允许读取相册")
                    .setPositiveButton("去设置", new AlbumView$1(albumView, this))
                    .setNegativeButton("取消", new AlbumView$2(albumView))
                    .show();
        }
    }
}
