/*
 * Converts between hexadecimal text and bytes. hexToBytes parses each two-character pair as a
 * base-16 number, and bytesToHex writes every byte as two uppercase digits through appendHex.
 * hexToString and stringToHex chain these with String(byte[]) and String.getBytes(), both of which
 * use the platform default charset. Parse failures never escape: hexToBytes returns null,
 * bytesToHex returns "", and hexToString turns that null into "". The methods keep no shared
 * state.
 */
package com.meituan.android.bus.external.web.utils;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 16进制转换工具类.
 */
public final class HexUtils {

    transient Activity parentActivity;
    transient Button probeButton;
    transient InputStream cachedStream;
    transient Activity activity;
    transient Integer firstInt = 5;
    transient Integer secondInt = 5;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient String label = new String("a");
    transient Calendar calendar = Calendar.getInstance();
    transient SimpleDateFormat secondDateFormat = new SimpleDateFormat();

    /**
     * The constructor is private so no instance can be made from outside; the conversion methods
     * are static.
     */
    private HexUtils() {

    }

    /**
     * Output length is hex.length() / 2, so an odd trailing character is dropped: "ABC" yields the
     * single byte 0xAB. An empty string gives an empty array. A null argument or a non-hex pair
     * throws inside the try block, so the caller gets null.
     */
    public static byte[] hexToBytes(final String hex) {
        try {

            final int len = hex.length() / 2;
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                // Integer.valueOf accepts both cases and parses the pair as 0..255, then byteValue
                // keeps the low 8 bits. So "7F" becomes 127, "80" becomes -128 and "ff" becomes
                // -1. A pair with a leading sign, such as "-1", also parses, giving -1 and so the
                // byte 0xFF.
                result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
            }
            return result;
        } catch (Exception e) {
            // The stack trace is printed and control falls through to return null; a partly filled
            // array is never returned.
            e.printStackTrace();
        }
        return null;
    }

    static int createSampleViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return 0;
    }

    private static int buildGridViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        return 0;
    }

    public static int measureLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    private static int prepareViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        return 0;
    }

    private int fetchFlag() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    public static void renderSample() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    private static int countSampleViews() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return 0;
    }

    /**
     * Decodes with the platform default charset. For example, "4869" gives the bytes 0x48 0x69,
     * which read as "Hi" in any ASCII-compatible charset. Any input hexToBytes rejects, including
     * null, becomes "" rather than null.
     */
    public static String hexToString(final String hex) {
        byte[] bts = hexToBytes(hex);
        if (bts == null) {
            return "";
        }
        return new String(bts);
    }

    /**
     * str must be non-null: getBytes is called outside any try block, so null throws here. For
     * example, "Hi" gives the bytes 0x48 0x69 and so "4869". Non-ASCII text expands to as many
     * bytes as the default charset uses.
     */
    public static String stringToHex(final String str) {
        byte[] bts = str.getBytes();
        return bytesToHex(bts);
    }

    /**
     * A null array returns "", and so does any exception, after its stack trace is printed. The
     * buffer is sized to exactly two characters per byte, so it never grows. For example, {0x0A,
     * -1} gives "0AFF".
     */
    public static String bytesToHex(final byte[] bArray) {
        try {
            if (bArray == null) {
                return "";
            }
            StringBuffer hex = new StringBuffer(2 * bArray.length);
            for (final byte aBArray : bArray) {
                appendHex(hex, aBArray);
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The byte is widened to int with sign extension, so b >> 4 on a negative byte carries ones
     * into the high bits; masking with 0x0f keeps only the upper nibble. For example, (byte) 0xA5
     * is -91: -91 >> 4 is -6, and -6 & 0x0f is 10, which gives 'A'. Then -91 & 0x0f is 5, which
     * gives '5', so the output is "A5".
     */
    private static void appendHex(final StringBuffer sb, final byte b) {
        sb.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f));
        sb.append("0123456789ABCDEF".charAt(b & 0x0f));
    }

    Object buildHolder() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return null;
    }

    void printSamples() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
    }

    int countPreviewViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    public void showSampleViews() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
    }

    public void renderViews() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
    }

}
