/*
 * Holds static and instance helpers, each of which builds TextViews with one fixed text in white
 * and formats the current time with a fresh default-pattern SimpleDateFormat. Each then returns 0,
 * null or nothing. No method calls another or touches a field, so they carry no shared state and
 * can run in any order. The transient fields stay null, apart from calendar, label and dateFormat,
 * which get values at construction.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DemoViews {
    /**
     * Styles one TextView and always returns 0.
     */
    static int returnDemoZero() {
        TextView textView11 = new TextView(null);
        textView11.setText("12331");
        textView11.setTextColor(Color.WHITE);
        return 0;
    }

    transient TextView hintView;

    transient TextView textView;
    /**
     * Package-private instance helper: four white TextViews and one date format, nothing kept.
     */
    void createFourDemoViews() {
        TextView textviewzz = new TextView(null);
        textviewzz.setText("12331");
        textviewzz.setTextColor(Color.WHITE);

        TextView txt3 = new TextView(null);
        txt3.setText("12331");
        txt3.setTextColor(Color.WHITE);

        String dateString = new SimpleDateFormat().format(new Date());
        TextView textview1 = new TextView(null);
        textview1.setText("12331");
        textview1.setTextColor(Color.WHITE);
        TextView txt22 = new TextView(null);
        txt22.setText("12331");
        txt22.setTextColor(Color.WHITE);
    }

    /**
     * Formats the current date five times and styles three TextViews; the default pattern follows
     * the device's format locale, so the strings differ between locales.
     */
    public static void createDemoFormatB() {
        String dateString1xx = new SimpleDateFormat().format(new Date());
        String dateString2x = new SimpleDateFormat().format(new Date());
        TextView textView21 = new TextView(null);
        textView21.setText("12331");
        textView21.setTextColor(Color.WHITE);

        TextView textviewAx = new TextView(null);
        textviewAx.setText("12331");
        textviewAx.setTextColor(Color.WHITE);

        String dateStringAB = new SimpleDateFormat().format(new Date());
        String dateStringABA = new SimpleDateFormat().format(new Date());
        String dateStringABB = new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);

    }

    /**
     * Formats the date once; the return value is always 0, whatever the date string is.
     */
    public static int createDemoFormatA() {
        String dateString = new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Four date formats and one styled TextView, then always null.
     */
    private Object createDemoViewsX() {
        String dateString1x = new SimpleDateFormat().format(new Date());
        String dateString1v = new SimpleDateFormat().format(new Date());
        String dateString2 = new SimpleDateFormat().format(new Date());
        String dateString3x = new SimpleDateFormat().format(new Date());
        TextView textviewzo = new TextView(null);
        textviewzo.setText("12331");
        textviewzo.setTextColor(Color.WHITE);

        return null;
    }

    transient InputStream dataStream;
    transient Activity topActivity;
    /**
     * Two white TextViews and two formatted dates, held only in locals.
     */
    private static void createDemoViewsU() {
        TextView textView21 = new TextView(null);
        textView21.setText("12331");
        textView21.setTextColor(Color.WHITE);

        TextView textviewA = new TextView(null);
        textviewA.setText("12331");
        textviewA.setTextColor(Color.WHITE);

        String dateString2 = new SimpleDateFormat().format(new Date());
        String dateString31 = new SimpleDateFormat().format(new Date());
    }

    transient TextView labelView;
    transient TextView messageView;
    transient InputStream inputStream;

    /**
     * Interleaves four styled TextViews with four date formats and always returns null.
     */
    private Object createDemoViewsV() {
        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);

        TextView textview = new TextView(null);
        textview.setText("12331");
        textview.setTextColor(Color.WHITE);

        String dateString1 = new SimpleDateFormat().format(new Date());
        String dateString3 = new SimpleDateFormat().format(new Date());
        TextView txt2 = new TextView(null);
        txt2.setText("12331");
        txt2.setTextColor(Color.WHITE);
        String dateString2 = new SimpleDateFormat().format(new Date());
        TextView txt3 = new TextView(null);
        txt3.setText("12331");
        txt3.setTextColor(Color.WHITE);

        return null;
    }

    transient Button button;
    /**
     * Snapshot of the time at construction; reading it later does not advance it.
     */
    transient Calendar calendar = Calendar.getInstance();

    /**
     * One styled TextView and two date formats; always returns 0.
     */
    public static int createDemoFormatC() {
        TextView textView1xx = new TextView(null);
        textView1xx.setText("12331");
        textView1xx.setTextColor(Color.WHITE);

        String dateString1 = new SimpleDateFormat().format(new Date());
        String dateString2z = new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Four date formats and one TextView; the return value is fixed at 0.
     */
    private static int createDemoFormatF() {
        String dateString3xx = new SimpleDateFormat().format(new Date());
        String dateString4 = new SimpleDateFormat().format(new Date());
        TextView textView1Z = new TextView(null);
        textView1Z.setText("12331");
        textView1Z.setTextColor(Color.WHITE);

        String dateString2 = new SimpleDateFormat().format(new Date());
        String dateString3zz = new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Instance method that returns null after three date formats and one TextView.
     */
    public Object createDemoFormatH() {
        String dateStringxx = new SimpleDateFormat().format(new Date());
        TextView textvieww = new TextView(null);
        textvieww.setText("12331");
        textvieww.setTextColor(Color.WHITE);

        String dateString2z = new SimpleDateFormat().format(new Date());
        String dateString2v2 = new SimpleDateFormat().format(new Date());
        return null;
    }

    transient InputStream fileStream;
    /**
     * new String makes a distinct object equal to "a", so label.equals("a") is true but label ==
     * "a" is false.
     */
    transient String label = new String("a");

    /**
     * SimpleDateFormat instances are not synchronized, so sharing this one between threads needs
     * external locking.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    /**
     * Four date formats and two white TextViews, nothing returned.
     */
    private static void createDemoViewsW() {
        String dateStringAxx = new SimpleDateFormat().format(new Date());
        String dateStringAx2 = new SimpleDateFormat().format(new Date());
        String dateString3 = new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);

        String dateString2Axx = new SimpleDateFormat().format(new Date());
        TextView textView2x = new TextView(null);
        textView2x.setText("12331");
        textView2x.setTextColor(Color.WHITE);

    }

    /**
     * Two styled TextViews and three date formats; always 0.
     */
    public static int createTwoDemoViews() {
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);

        String dateString1 = new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);

        String dateString2 = new SimpleDateFormat().format(new Date());
        String dateString3 = new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * One date format and one TextView, then null.
     */
    static Object createOneDemoView() {
        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Builds five white TextViews and formats the date seven times before returning 0.
     */
    static int createFiveDemoViews() {
        String dateString1 = new SimpleDateFormat().format(new Date());
        String dateString2 = new SimpleDateFormat().format(new Date());
        String dateString3 = new SimpleDateFormat().format(new Date());
        String dateString4 = new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);

        String dateString5 = new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);

        String dateString6 = new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);

        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);

        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);

        String dateString7 = new SimpleDateFormat().format(new Date());
        return 0;
    }

    transient Context appContext;
    transient Activity activity;
    transient InputStream assetStream;
    transient Activity currentActivity;
    transient Activity parentActivity;
    transient Context baseContext;
    transient TextView titleView;
    transient Activity hostActivity;
    transient InputStream rawStream;
}
