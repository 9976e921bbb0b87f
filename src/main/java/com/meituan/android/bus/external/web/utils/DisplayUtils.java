/*
 * Converts lengths between pixels, dp and sp using the given Context's display metrics, and reads
 * the default display's pixel width and height. Each conversion reads either density (dp) or
 * scaledDensity (sp), multiplies or divides by it, then adds 0.5 before the int cast, so positive
 * results round to the nearest pixel instead of always rounding down. The static methods share no
 * state, and the two screen-size methods query the WindowManager afresh on every call.
 */
package com.meituan.android.bus.external.web.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DisplayUtils {

    transient Activity primaryActivity;
    transient Button cancelButton;
    transient Context secondContext;
    transient Activity secondActivity;
    transient TextView titleView;
    transient Context thirdContext;
    transient Context firstContext;
    transient InputStream stream;
    transient Integer firstInt = 5;
    transient Long firstLong = 10L;
    transient Long secondLong = 10L;
    transient Integer secondInt = 5;
    transient Calendar calendar = Calendar.getInstance();

    /**
     * The constructor is private so other classes cannot create instances; the conversion and
     * screen-size methods are all static and take the Context they need as an argument.
     */
    private DisplayUtils() {

    }

    /**
     * Divides by scaledDensity rather than density, so the result also follows the user's
     * font-size setting. For example, with scaledDensity 3.0, 50 px gives 16.67 + 0.5 = 17.17,
     * which becomes 17 sp.
     */
    public static int pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // The cast truncates toward zero, so the added 0.5 rounds to nearest only for non-negative
        // values; -10 px at 3.0 gives -3.33 + 0.5 = -2.83, which becomes -2.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static void loadDummyViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
    }

    /**
     * This is the inverse of pxToSp. For example, 14 sp at scaledDensity 2.625 gives 36.75 + 0.5 =
     * 37.25, which becomes 37 px; a font scale above 1.0 raises scaledDensity and so the pixel
     * size.
     */
    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static Object createPlaceholder() {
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
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        TextView view6 = new TextView(null);
        view6.setText("12331");
        view6.setTextColor(-1);
        TextView view7 = new TextView(null);
        view7.setText("12331");
        view7.setTextColor(-1);
        TextView view8 = new TextView(null);
        view8.setText("12331");
        view8.setTextColor(-1);
        TextView view9 = new TextView(null);
        view9.setText("12331");
        view9.setTextColor(-1);
        return null;
    }

    private Object makeLabels() {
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
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        return null;
    }

    private static Object makeSampleData() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    static Object makeHolder() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        return null;
    }

    static int countViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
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
        return 0;
    }

    /**
     * Fills a fresh DisplayMetrics from the default display, so heightPixels follows the display's
     * current rotation and swaps with the width when the device turns. The context must return a
     * WindowManager for WINDOW_SERVICE, or the cast result is dereferenced as null.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Uses density, which ignores the user's font scale. For example, 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.0, which becomes 28 px, and 16 dp at 1.5 gives 24.5, which becomes 24 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses the same lookup as getScreenHeight but returns widthPixels, which likewise reflects the
     * current rotation of the default display.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * This is the inverse of dpToPx. For example, 28 px at density 2.75 gives 10.18 + 0.5 = 10.68,
     * which becomes 10 dp; a dp-to-px-to-dp round trip can shift by one because each step rounds.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float dens = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / dens + 0.5f);
    }

    Object loadDummy() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    void showDummyViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    public Object buildViews() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }
}
