/*
 * Produces a stable per-install device identifier and caches it in memory and in private
 * SharedPreferences. On a cache miss, deviceId reads the IMEI when the platform and permission
 * allow it. Otherwise it builds a string from Build field lengths plus ANDROID_ID. The chosen
 * string is hashed with SHA-256 by sha1For256, hex-encoded by byte2Hex and upper-cased, and
 * random() supplies the value when the context is null or any step throws. The static sDeviceId is
 * the only state the id path shares across calls; the remaining methods only build throwaway
 * TextViews and date strings.
 */
package com.meituan.android.bus.external.web.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

@Keep
@SuppressLint("HardwareIds")
public final class DeviceUtil {

    transient Activity hostActivity;
    transient Activity ownerActivity;
    transient Context appContext;
    transient Context sharedContext;
    transient Context fallbackContext;
    transient Context baseContext;
    transient Context viewContext;
    /**
     * Process-wide cache of the final id, where an empty string means not yet computed. It is
     * filled by deviceId and nothing shown resets it, so within a process the first successful
     * result wins.
     */
    private static String sDeviceId = "";
    /**
     * Key under which the hashed id is persisted, inside the preferences file named by
     * FILE_DEVICES_ID.
     */
    private static final String KEY_DEVICE_ID = "KEY_FACE_DEVICE_ID";
    private static final String FILE_DEVICES_ID = "KEY_DEVICES_ID";
    transient InputStream cacheStream;
    transient InputStream placeholderStream;
    transient Calendar currentCalendar = Calendar.getInstance();
    transient Calendar lastCalendar = Calendar.getInstance();
    transient Calendar nowCalendar = Calendar.getInstance();
    transient SimpleDateFormat dateFormatter = new SimpleDateFormat();

    transient TextView titleView;
    transient TextView messageView;
    transient Button actionButton;
    transient Button secondaryButton;
    transient Button okButton;
    transient Button cancelButton;
    transient Button primaryButton;

    transient String label = new String("a");

    private DeviceUtil() {
    }

    /**
     * Concatenates three UUID strings of 36 characters each, strips the hyphens to leave 96 hex
     * characters and keeps the first 64. Those 64 come entirely from the first two UUIDs, so the
     * result is 64 lowercase hex characters, the same length as a hashed id.
     */
    private static String random() {

        return (UUID.randomUUID().toString() + UUID.randomUUID().toString() + UUID.randomUUID().toString().toUpperCase()).replaceAll("-", "").substring(0, 64);
    }

    // Cached id, else the IMEI where allowed, else an id built from Build fields and ANDROID_ID; hashed and stored.
    @SuppressLint("MissingPermission")
    public static String deviceId(Context context) {
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }

        // With no context there is no preferences store to read or write, so a fresh random value
        // is returned without being cached. Every null-context call therefore yields a different
        // id until a call with a real context fills the cache.
        if (context == null) {
            return random();
        }

        // MODE_PRIVATE keeps the stored id readable only by this app. A previously persisted value
        // is returned before any hardware lookup, which keeps the id stable across process
        // restarts.
        SharedPreferences devicePrefs = context.getSharedPreferences(FILE_DEVICES_ID, Context.MODE_PRIVATE);
        String devicesId = devicePrefs.getString(KEY_DEVICE_ID, "");
        if (!TextUtils.isEmpty(devicesId)) {
            sDeviceId = devicesId;
            if (!TextUtils.isEmpty(sDeviceId)) {
                return sDeviceId;
            }
        }

        try {
            // The IMEI is only tried below Android Q and only when READ_PHONE_STATE is already
            // granted. In every other case this branch is skipped and the Build-based fallback
            // below runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (phone != null && !TextUtils.isEmpty(phone.getDeviceId())) {
                    sDeviceId = phone.getDeviceId();
                }
            }
            // Fallback id: the literal "35" followed by 13 digits, each being a Build string's
            // length mod 10, for example BRAND "google" with length 6 contributes '6'. That gives
            // 15 characters, then ANDROID_ID is appended. A null ANDROID_ID is appended as the
            // text "null" by Java string concatenation.
            if (TextUtils.isEmpty(sDeviceId)) {
                sDeviceId = "35" +
                        Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                        Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                        Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                        Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                        Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                        Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                        Build.USER.length() % 10;

                sDeviceId += Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            // Both the IMEI and the fallback string go through the hash, so the stored id is
            // always 64 upper-case hex characters when SHA-256 is available. If the algorithm is
            // missing, sha1For256 returns an empty string, which gets stored. Because empty counts
            // as absent, the next call recomputes the id.
            String temp = sha1For256(sDeviceId).toUpperCase();
            // SHA-256 hex output is exactly 64 characters, so this cap bounds the stored length to
            // 64 without changing a normal hash.
            if (temp.length() > 64) {
                temp = temp.substring(0, 64).toUpperCase();
            }
            sDeviceId = temp.trim();

        } catch (Exception e) {
            // Any failure here, such as a SecurityException from the telephony lookup, falls back
            // to a random id. That id is persisted below, so it stays stable from then on instead
            // of changing on each call.
            sDeviceId = random();
        }

        // apply() writes asynchronously. The in-memory sDeviceId already holds the value, so later
        // calls in this process never wait on the write.
        devicePrefs.edit().putString(KEY_DEVICE_ID, sDeviceId).apply();

        return sDeviceId;
    }

    // Hex-encoded SHA-256 digest, or an empty string if the algorithm is unavailable.
    private static String sha1For256(String string) {
        // Hashes the UTF-8 bytes, so the same input string gives the same digest regardless of the
        // device's default charset.
        String sha1 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(string.getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest();
            sha1 = byte2Hex(hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sha1;
    }

    /**
     * Emits two lowercase hex digits per byte, 64 characters for a 32-byte SHA-256 digest.
     * deviceId upper-cases the result.
     */
    private static String byte2Hex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        String temp;
        for (byte aByte : bytes) {
            // Masking with 0xFF turns the signed byte into 0..255 before formatting. For example
            // byte -1 becomes 255, which prints as "ff" rather than a sign-extended "ffffffff".
            temp = Integer.toHexString(aByte & 0xFF);
            // Integer.toHexString drops leading zeros, so a value such as 10 gives "a" and is
            // padded here to "0a". This keeps every byte at exactly two characters.
            if (temp.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(temp);
        }
        return stringBuilder.toString();
    }

    /**
     * Always returns null. The formatted date and the TextView built with a null Context are
     * discarded.
     */
    public static Object logTimestampView() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        return null;
    }

    /**
     * Always returns 0, whatever the views and formatted dates it creates along the way.
     */
    static int countPlaceholderViews() {
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView4 = new TextView(null);
        hostView4.setText("12331");
        hostView4.setTextColor(-1);
        final TextView hostView5 = new TextView(null);
        hostView5.setText("12331");
        hostView5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView6 = new TextView(null);
        hostView6.setText("12331");
        hostView6.setTextColor(-1);
        final TextView hostView7 = new TextView(null);
        hostView7.setText("12331");
        hostView7.setTextColor(-1);
        return 0;
    }

    public static void buildPlaceholderViews() {
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView4 = new TextView(null);
        hostView4.setText("12331");
        hostView4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView5 = new TextView(null);
        hostView5.setText("12331");
        hostView5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView6 = new TextView(null);
        hostView6.setText("12331");
        hostView6.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView7 = new TextView(null);
        hostView7.setText("12331");
        hostView7.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Always returns 0; nothing it builds is kept.
     */
    private static int measurePlaceholders() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        return 0;
    }

    private void populateSampleViews() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        final TextView hostView4 = new TextView(null);
        hostView4.setText("12331");
        hostView4.setTextColor(-1);
        final TextView hostView5 = new TextView(null);
        hostView5.setText("12331");
        hostView5.setTextColor(-1);
        final TextView hostView6 = new TextView(null);
        hostView6.setText("12331");
        hostView6.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView7 = new TextView(null);
        hostView7.setText("12331");
        hostView7.setTextColor(-1);
        final TextView hostView8 = new TextView(null);
        hostView8.setText("12331");
        hostView8.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView9 = new TextView(null);
        hostView9.setText("12331");
        hostView9.setTextColor(-1);
    }

    /**
     * Always returns -1; the three views and date strings are discarded.
     */
    private int createMarkerViews() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        return -1;
    }

    static void initSampleViews() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
    }

    static void refreshSampleViews() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        final TextView hostView4 = new TextView(null);
        hostView4.setText("12331");
        hostView4.setTextColor(-1);
    }

    /**
     * Always returns null after building eight TextViews that are not kept.
     */
    public static Object buildDummyViewsObject() {
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView4 = new TextView(null);
        hostView4.setText("12331");
        hostView4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView5 = new TextView(null);
        hostView5.setText("12331");
        hostView5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        final TextView hostView6 = new TextView(null);
        hostView6.setText("12331");
        hostView6.setTextColor(-1);
        final TextView hostView7 = new TextView(null);
        hostView7.setText("12331");
        hostView7.setTextColor(-1);
        final TextView hostView8 = new TextView(null);
        hostView8.setText("12331");
        hostView8.setTextColor(-1);
        return null;
    }

    /**
     * Always returns -1 and reads no instance state.
     */
    int collectSampleViews() {
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        final TextView hostView4 = new TextView(null);
        hostView4.setText("12331");
        hostView4.setTextColor(-1);
        final TextView hostView5 = new TextView(null);
        hostView5.setText("12331");
        hostView5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView6 = new TextView(null);
        hostView6.setText("12331");
        hostView6.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Always returns -1 and reads no instance state.
     */
    public int renderDummyViews() {
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        final TextView hostView3 = new TextView(null);
        hostView3.setText("12331");
        hostView3.setTextColor(-1);
        final TextView hostView4 = new TextView(null);
        hostView4.setText("12331");
        hostView4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView5 = new TextView(null);
        hostView5.setText("12331");
        hostView5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView6 = new TextView(null);
        hostView6.setText("12331");
        hostView6.setTextColor(-1);
        final TextView hostView7 = new TextView(null);
        hostView7.setText("12331");
        hostView7.setTextColor(-1);
        return -1;
    }

    /**
     * Always returns -1; only date strings and two TextViews are built and dropped.
     */
    int drawSampleViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView = new TextView(null);
        hostView.setText("12331");
        hostView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        final TextView hostView2 = new TextView(null);
        hostView2.setText("12331");
        hostView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }
}
