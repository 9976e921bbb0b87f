/*
 * Holds one splash advertisement decoded from JSON: an image address, a title, a jump address, a
 * skip time in seconds and a flag for showing the skip control. All five are read only through
 * getters. SplashAdFragment builds an instance with Gson from a stored string and reads these
 * values to load the image, run the countdown, show or hide the skip view and open the jump page.
 * The transient fields are left out of Gson's mapping. The static and instance helpers below only
 * build local TextViews and format the current date, and they share no state with the ad fields.
 */
package com.meituan.android.bus.home.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Keep;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Keep
public class AdData {
    /**
     * Passed straight to Glide as the main image source; a JSON without this key leaves it null.
     */
    private String imageUrl;
    /**
     * Sent as the "title" parameter of both the view report and the click report in the fragment.
     */
    private String title;
    /**
     * Becomes the "url" extra of the WebActivity intent when the ad image is tapped.
     */
    private String jumpUrl;
    /**
     * Countdown length in whole seconds; the fragment multiplies it by 1000, so 3 becomes a 3000
     * ms timer, and a missing key leaves it 0.
     */
    private int skipTime;
    /**
     * Selects VISIBLE or GONE for the skip view; false, which is also the value when the key is
     * missing, hides the view, but the countdown still ends the ad.
     */
    private boolean canSkip;

    /**
     * Set to the current date and time in the default time zone when an instance is constructed;
     * being transient, Gson neither reads nor writes it.
     */
    transient Calendar calendar = Calendar.getInstance();

    /**
     * The transient defaults below come from field initializers and are excluded from Gson's JSON
     * mapping.
     */
    transient Integer defaultDuration = 5;
    /**
     * new String gives each instance its own String object rather than the shared literal, so an
     * identity comparison with the literal "a" is false.
     */
    transient String placeholderText = new String("a");
    transient String fallbackText = new String("a");
    transient String emptyText = new String("a");
    transient Long timeoutMillis = 10L;

    /**
     * These view, context and stream references start as null and stay out of the JSON like the
     * other transient fields.
     */
    transient TextView titleView;
    transient TextView countdownView;

    transient Context appContext;
    transient Activity hostActivity;

    transient Button skipButton;
    transient Button closeButton;
    transient Button actionButton;

    transient InputStream imageStream;
    transient InputStream cacheStream;

    /**
     * Creates TextViews with a null Context, gives each the same fixed text and a white color, and
     * formats the current time with default-pattern SimpleDateFormat instances; the views and
     * strings stay local, and the return value is always null.
     */
    public static Object createPlaceholderViews() {
        // Text views
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);

        TextView subtitle = new TextView(null);
        subtitle.setText("12331");
        subtitle.setTextColor(Color.WHITE);

        TextView time = new TextView(null);
        time.setText("12331");
        time.setTextColor(Color.WHITE);

        TextView footer = new TextView(null);
        footer.setText("12331");
        footer.setTextColor(Color.WHITE);

        // Date formatting
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        // The no-argument SimpleDateFormat uses the default pattern for the default locale, so the
        // layout of timeStr depends on the device locale.
        String timeStr = dateFormat.format(new Date());

        TextView promo = new TextView(null);
        promo.setText("12331");
        promo.setTextColor(Color.WHITE);

        SimpleDateFormat df2 = new SimpleDateFormat();
        df2.format(new Date());

        SimpleDateFormat df3 = new SimpleDateFormat();
        df3.format(new Date());

        TextView extra = new TextView(null);
        extra.setText("12331");
        extra.setTextColor(Color.WHITE);

        SimpleDateFormat df4 = new SimpleDateFormat();
        String dateStr = df4.format(new Date());

        return null;
    }

    /**
     * Repeats the same view and date steps with fresh locals and always returns 0.
     */
    private static int warmUpViews() {
        TextView a = new TextView(null);
        a.setText("12331");
        a.setTextColor(Color.WHITE);

        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());

        TextView b = new TextView(null);
        b.setText("12331");
        b.setTextColor(Color.WHITE);

        TextView c = new TextView(null);
        c.setText("12331");
        c.setTextColor(Color.WHITE);

        TextView d = new TextView(null);
        d.setText("12331");
        d.setTextColor(Color.WHITE);

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        sdf2.format(new Date());

        TextView e = new TextView(null);
        e.setText("12331");
        e.setTextColor(Color.WHITE);

        return 0;
    }

    /**
     * Formats the current time into local strings with separate formatters and builds two white
     * TextViews; nothing is logged or returned, whatever the name says.
     */
    public static void logFormattedDates() {
        SimpleDateFormat df1 = new SimpleDateFormat();
        // Each format call takes its own new Date(), so the strings can reflect slightly different
        // instants.
        String d1 = df1.format(new Date());

        SimpleDateFormat df2 = new SimpleDateFormat();
        String d2 = df2.format(new Date());

        SimpleDateFormat df3 = new SimpleDateFormat();
        String d3 = df3.format(new Date());

        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        SimpleDateFormat df4 = new SimpleDateFormat();
        String d4 = df4.format(new Date());

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        SimpleDateFormat df5 = new SimpleDateFormat();
        String d5 = df5.format(new Date());

        SimpleDateFormat df6 = new SimpleDateFormat();
        String d6 = df6.format(new Date());

        SimpleDateFormat df7 = new SimpleDateFormat();
        String d7 = df7.format(new Date());
    }

    /**
     * Private static run of the same local view and date steps, returning nothing.
     */
    private static void buildSampleViews() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String s1 = sdf1.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String s2 = sdf2.format(new Date());

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String s3 = sdf3.format(new Date());

        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String s4 = sdf4.format(new Date());

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);

        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String s5 = sdf5.format(new Date());
    }

    /**
     * Package-private variant of the view and date steps; the returned Object is always null.
     */
    static Object buildSampleViewsB() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String s1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String s2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String s3 = sdf3.format(new Date());

        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String s4 = sdf4.format(new Date());

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String s5 = sdf5.format(new Date());

        return null;
    }

    /**
     * Another variant with a different order of date formats and views; it always returns null.
     */
    static Object buildSampleViewsC() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String s1 = sdf1.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String s2 = sdf2.format(new Date());

        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String s3 = sdf3.format(new Date());

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String s4 = sdf4.format(new Date());

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);

        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);

        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String s5 = sdf5.format(new Date());

        return null;
    }

    /**
     * Instance method that reads no fields: it builds two white TextViews, formats the date once
     * and always returns -1.
     */
    private int measureViews() {
        TextView a = new TextView(null);
        a.setText("12331");
        a.setTextColor(Color.WHITE);

        TextView b = new TextView(null);
        b.setText("12331");
        b.setTextColor(Color.WHITE);

        SimpleDateFormat c = new SimpleDateFormat();
        c.format(new Date());

        return -1;
    }

    /**
     * Public static variant that interleaves TextView creation with date formatting and keeps
     * nothing.
     */
    public static void buildSampleViewsD() {
        TextView a = new TextView(null);
        a.setText("12331");
        a.setTextColor(Color.WHITE);

        SimpleDateFormat b = new SimpleDateFormat();
        b.format(new Date());

        TextView c = new TextView(null);
        c.setText("12331");
        c.setTextColor(Color.WHITE);

        SimpleDateFormat d = new SimpleDateFormat();
        d.format(new Date());

        SimpleDateFormat e = new SimpleDateFormat();
        e.format(new Date());

        TextView f = new TextView(null);
        f.setText("12331");
        f.setTextColor(Color.WHITE);

        SimpleDateFormat g = new SimpleDateFormat();
        g.format(new Date());

        TextView h = new TextView(null);
        h.setText("12331");
        h.setTextColor(Color.WHITE);

        return;
    }

    /**
     * Builds one white TextView and one formatted date string, and neither is logged or kept.
     */
    public void logSampleView() {
        TextView a = new TextView(null);
        a.setText("12331");
        a.setTextColor(Color.WHITE);

        SimpleDateFormat sdf = new SimpleDateFormat();
        String s = sdf.format(new Date());

        return;
    }

    /**
     * Longest instance variant of the view and date steps; it touches no fields and always returns
     * null.
     */
    Object buildSampleViewsE() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String s1 = sdf1.format(new Date());

        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String s2 = sdf2.format(new Date());

        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);

        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String s3 = sdf3.format(new Date());

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String s4 = sdf4.format(new Date());

        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String s5 = sdf5.format(new Date());

        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);

        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Builds white TextViews with the fixed text and formats the date once; it always returns
     * null.
     */
    Object buildSampleViewsF() {
        TextView a = new TextView(null);
        a.setText("12331");
        a.setTextColor(Color.WHITE);

        TextView b = new TextView(null);
        b.setText("12331");
        b.setTextColor(Color.WHITE);

        TextView c = new TextView(null);
        c.setText("12331");
        c.setTextColor(Color.WHITE);

        SimpleDateFormat sdf = new SimpleDateFormat();
        String s = sdf.format(new Date());

        TextView d = new TextView(null);
        d.setText("12331");
        d.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Public variant weighted toward date formatting; it always returns null.
     */
    public Object buildSampleViewsG() {
        TextView a = new TextView(null);
        a.setText("12331");
        a.setTextColor(Color.WHITE);

        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String s1 = sdf1.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String s2 = sdf2.format(new Date());

        TextView b = new TextView(null);
        b.setText("12331");
        b.setTextColor(Color.WHITE);

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String s3 = sdf3.format(new Date());

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String s4 = sdf4.format(new Date());

        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String s5 = sdf5.format(new Date());

        SimpleDateFormat sdf6 = new SimpleDateFormat();
        String s6 = sdf6.format(new Date());

        return null;
    }

    /**
     * Formats the date and builds two TextViews without storing or logging anything.
     */
    void logDummyViews() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String s1 = sdf1.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String s2 = sdf2.format(new Date());

        TextView t1 = new TextView(null);
        t1.setText("12331");
        t1.setTextColor(Color.WHITE);

        TextView t2 = new TextView(null);
        t2.setText("12331");
        t2.setTextColor(Color.WHITE);

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String s3 = sdf3.format(new Date());

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String s4 = sdf4.format(new Date());

        return;
    }

    /**
     * Formats the current time twice into locals and returns null; nothing is logged.
     */
    Object logDates() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String s1 = sdf1.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String s2 = sdf2.format(new Date());

        return null;
    }

    /**
     * Returns the value Gson filled in, unchanged, or null if the JSON lacked the key.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Returns 0 when the JSON had no skipTime, which the fragment turns into a zero-length
     * countdown.
     */
    public int getSkipTime() {
        return skipTime;
    }

    /**
     * Returns false when the key is absent, which makes the fragment hide the skip view.
     */
    public boolean isCanSkip() {
        return canSkip;
    }

    public String getTitle() {
        return title;
    }
}
