/*
 * Helpers for the image picker. They start the camera into a given output Uri, turn a picked Uri
 * into a path, and read a video's duration and a frame. They also decode, rotate and scale bitmaps
 * and encode them as Base64 JPEG. Every read that can fail returns a fallback (null, "0" or 0)
 * instead of throwing, so callers check the returned value rather than catching exceptions.
 */
package com.meituan.android.bus.external.web.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Camera, picked media and bitmap work of the chooseImage handler.
 */
final class ImageUtils {

    private ImageUtils() {
    }

    static void openCamera(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grant flags let the camera app write its picture to the output Uri when that Uri is
        // served by a content provider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The file path behind a picked item; the URI's own path when the provider names no file. */
    static String getPathFromUri(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Only the DATA column is requested; a provider without it, a null value or a
                // failed query all fall through to the Uri's own path below.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return uri.getPath() == null ? uri.toString() : uri.getPath();
    }

    /** Milliseconds as text, "0" when unknown. */
    static String getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? "0" : duration;
        } catch (Exception e) {
            return "0";
        } finally {
            // release is called in finally, so the retriever is freed on success and on failure
            // alike; errors from release itself are swallowed.
            release(retriever);
        }
    }

    static Bitmap extractFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    static Bitmap loadBitmap(Uri uri, Context context) {
        // try-with-resources closes the stream after decoding; an unreadable Uri or undecodable
        // data gives null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** The EXIF orientation in degrees, 0 when unknown. */
    static int readRotation(String path) {
        try {
            // Orientations other than the three plain rotations, such as the mirrored ones, map to
            // 0, so mirroring is never undone.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter true smooths the rotated pixels; at 90 or 270 degrees the result swaps width and
        // height, so 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * width and height both set: exactly that size. Else maxWidth / maxHeight (0: no limit) shrink it,
     * keeping its aspect ratio; a bitmap within them is returned as it is.
     */
    static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, int maxWidth, int maxHeight) {
        if (width > 0 && height > 0) {
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        // With limits 1080x1080, a 4000x3000 bitmap gets scale 1080/4000 = 0.27, its height 810
        // fits, and the result is 1080x810.
        float scale = 1f;
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            scale = (float) maxWidth / bitmap.getWidth();
        }
        // The test uses the height after width scaling, and the new scale comes from the original
        // height; for 3000x4000 the width gives 0.36, the height would be 1440, so scale becomes
        // 0.27 and the result is 810x1080.
        if (maxHeight > 0 && bitmap.getHeight() * scale > maxHeight) {
            scale = (float) maxHeight / bitmap.getHeight();
        }
        // The scale only ever shrinks from 1, so a bitmap within both limits is returned as it is
        // and never enlarged.
        if (scale >= 1f) {
            return bitmap;
        }
        // Math.max(1, ...) keeps a very thin bitmap from rounding to a zero dimension, which
        // createScaledBitmap rejects.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** JPEG at the given quality (0-100), Base64 without line breaks. */
    static String encodeBitmapToBase64(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Without NO_WRAP, Base64 would break the output into 76-character lines.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
