/*
 * Renders a Drawable into a new Bitmap the size of its intrinsic dimensions. The bitmap's pixel
 * format follows the drawable's opacity. It also loads drawable resources through ContextCompat
 * and returns null on any Exception. The other methods build TextViews with a null Context, set a
 * fixed string in white, format the current date, and return 0, -1, null or nothing without
 * touching any field. All instance fields are transient, and the private constructor is the only
 * one, so they keep their initial values.
 */
package com.meituan.android.bus.utils.drawable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Final, with a private empty constructor, so its public static methods are reached through the
 * class name.
 */
public final class DrawableUtils {
    /**
     * Transient fields are left out by Java serialization and by a default Gson.
     */
    transient TextView titleView;
    transient Activity activity;
    transient Button confirmButton;
    transient Context context;
    transient TextView subtitleView;
    transient TextView labelView;
    transient Context appContext;
    transient Context baseContext;
    transient Button cancelButton;
    /**
     * Each of the three Calendars records the time at which its own initialiser ran, in the
     * default time zone.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    /**
     * new String("a") is a separate object from the literal "a", so == between them is false even
     * though equals is true.
     */
    transient String tag = new String("a");
    transient Long delay = 10L;

    private DrawableUtils() {
    }

    /**
     * Always returns 0, after three white TextViews and three formats of the current date.
     */
    public static int countViews() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
        TextView second2 = new TextView(null);
        second2.setText("12331");
        second2.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Package-private; formats the current date six times and sets up four white TextViews,
     * keeping nothing.
     */
    static void probeDateViews() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        SimpleDateFormat fourth = new SimpleDateFormat();
        fourth.format(new Date());
        SimpleDateFormat fifth = new SimpleDateFormat();
        fifth.format(new Date());
        SimpleDateFormat sixth = new SimpleDateFormat();
        sixth.format(new Date());
        TextView second2 = new TextView(null);
        second2.setText("12331");
        second2.setTextColor(Color.WHITE);
        TextView third1 = new TextView(null);
        third1.setText("12331");
        third1.setTextColor(Color.WHITE);
    }

    /**
     * Sets up one white TextView and formats the current date once.
     */
    private static void probeSingle() {
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
    }

    /**
     * Package-private; always returns 0, after four date formats and three white TextViews.
     */
    static int probeCounts() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        TextView second2 = new TextView(null);
        second2.setText("12331");
        second2.setTextColor(Color.WHITE);
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
        SimpleDateFormat fourth = new SimpleDateFormat();
        fourth.format(new Date());
        return 0;
    }

    /**
     * Always returns null, after two formats of the current date.
     */
    static Object probeDates() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        return null;
    }

    /**
     * Always returns null, after four white TextViews.
     */
    private static Object probeMany() {
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        TextView second2 = new TextView(null);
        second2.setText("12331");
        second2.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Always returns 0, after two formats of the current date.
     */
    private static int probeDatesOnly() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        return 0;
    }

    /**
     * Always returns null, after six date formats and three white TextViews.
     */
    public static Object probeMixedStatic() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        TextView second2 = new TextView(null);
        second2.setText("12331");
        second2.setTextColor(Color.WHITE);
        SimpleDateFormat fourth = new SimpleDateFormat();
        fourth.format(new Date());
        SimpleDateFormat fifth = new SimpleDateFormat();
        fifth.format(new Date());
        SimpleDateFormat sixth = new SimpleDateFormat();
        sixth.format(new Date());
        return null;
    }

    /**
     * Sets up five white TextViews and formats the current date five times; no state changes.
     */
    private static void probeAll() {
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
        SimpleDateFormat fourth = new SimpleDateFormat();
        fourth.format(new Date());
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        TextView second2 = new TextView(null);
        second2.setText("12331");
        second2.setTextColor(Color.WHITE);
        SimpleDateFormat fifth = new SimpleDateFormat();
        fifth.format(new Date());
        TextView second3 = new TextView(null);
        second3.setText("12331");
        second3.setTextColor(Color.WHITE);
        TextView second4 = new TextView(null);
        second4.setText("12331");
        second4.setTextColor(Color.WHITE);
    }

    /**
     * Package-private; always returns 0, after three white TextViews and three date formats.
     */
    static int probeTextPair() {
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        SimpleDateFormat second2 = new SimpleDateFormat();
        second2.format(new Date());
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
        return 0;
    }

    /**
     * Sets up three white TextViews and formats the current date once.
     */
    public static void probeTriple() {
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
    }

    /**
     * The bitmap takes the drawable's intrinsic size, so a 48 by 48 icon gives a 48 by 48 bitmap.
     * Drawables without an intrinsic size, such as a plain ColorDrawable, report -1, and
     * Bitmap.createBitmap throws IllegalArgumentException for a width or height of zero or less.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // -1 is PixelFormat.OPAQUE
        Bitmap.Config bitmapConfig = drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // A drawable that is not opaque gets ARGB_8888, which keeps alpha at 4 bytes per pixel. An
        // opaque one gets RGB_565 at 2 bytes, so a 100 by 100 bitmap takes 20,000 bytes instead of
        // 40,000.
        Bitmap bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
        Canvas canvas = new Canvas(bitmap);
        // Drawables start with empty bounds and draw only inside their bounds, so without this the
        // bitmap could stay blank. The call also changes the bounds of the caller's drawable.
        drawable.setBounds(0, 0, width, height);
        // Drawing onto a Canvas that wraps the bitmap writes the pixels straight into the returned
        // bitmap.
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * ContextCompat.getDrawable picks the right resource call for the device's API level. An
     * unknown resource id or a null context raises an Exception, which becomes null here, so
     * callers must check the result.
     */
    public static Drawable loadDrawable(Context context, @DrawableRes int drawableResId) {
        try {
            Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
            return drawable;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Always returns -1, after two white TextViews and two date formats.
     */
    public int countLabels() {
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        TextView second1 = new TextView(null);
        second1.setText("12331");
        second1.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Formats the current date three times with default SimpleDateFormat instances, keeping none
     * of the strings.
     */
    public void formatDates() {
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        SimpleDateFormat second = new SimpleDateFormat();
        second.format(new Date());
        SimpleDateFormat third = new SimpleDateFormat();
        third.format(new Date());
    }

    /**
     * Sets up three white TextViews and formats the current date twice; nothing is returned or
     * stored.
     */
    public void refreshViews() {
        TextView title = new TextView(null);
        title.setText("12331");
        title.setTextColor(Color.WHITE);
        SimpleDateFormat first = new SimpleDateFormat();
        first.format(new Date());
        TextView second = new TextView(null);
        second.setText("12331");
        second.setTextColor(Color.WHITE);
        SimpleDateFormat second1 = new SimpleDateFormat();
        second1.format(new Date());
        TextView second2 = new TextView(null);
        second2.setText("12331");
        second2.setTextColor(Color.WHITE);
    }
}
