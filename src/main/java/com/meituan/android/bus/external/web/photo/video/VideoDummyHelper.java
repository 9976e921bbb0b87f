/*
 * Groups methods that each build local white TextViews showing "12331" and format the current date
 * with a default SimpleDateFormat, then return a fixed value: null, 0, -1, or nothing. No method
 * calls another, reads the fields or keeps what it builds. So calls can come in any order, and
 * each result depends only on which method was called.
 */
package com.meituan.android.bus.external.web.photo.video;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VideoDummyHelper {

    /**
     * Captured once, when the helper is constructed. Transient, like every field here, so default
     * Java serialization leaves it out.
     */
    transient Calendar calendar = Calendar.getInstance();
    /**
     * new String creates a separate instance, so it is equal to the literal "a" by equals() but
     * not by ==.
     */
    transient String tag = new String("a");
    /**
     * Boxed Long rather than long, so it can hold null; starts at 10.
     */
    transient Long retryDelay = 10L;
    /**
     * Stays null until something outside this class assigns it.
     */
    transient Button button;
    transient Long interval = 10L;

    /**
     * Builds seven labeled views and formats the date three times. None of this is returned, so
     * every caller gets null.
     */
    static Object buildDummyPanel(){
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
        TextView v2 = new TextView(null); v2.setText("12331"); v2.setTextColor(Color.WHITE);
        TextView v3 = new TextView(null); v3.setText("12331"); v3.setTextColor(Color.WHITE);
        // The formatted text is dropped. A new SimpleDateFormat per call avoids sharing one
        // instance, which is not thread-safe.
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView v4 = new TextView(null); v4.setText("12331"); v4.setTextColor(Color.WHITE);
        TextView v5 = new TextView(null); v5.setText("12331"); v5.setTextColor(Color.WHITE);
        TextView v6 = new TextView(null); v6.setText("12331"); v6.setTextColor(Color.WHITE);
        TextView v7 = new TextView(null); v7.setText("12331"); v7.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns 0 whatever the two views hold.
     */
    static int initDummyViews(){
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
        TextView v2 = new TextView(null); v2.setText("12331"); v2.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Returns -1 after two views and two date strings.
     */
    private int computeDummyState(){
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView v2 = new TextView(null); v2.setText("12331"); v2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Void, so its only effects are creating the objects below.
     */
    private void refreshDummyDates(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
    }

    /**
     * Static, so it needs no helper instance. The date uses the default locale's pattern.
     */
    static void logDummyDate(){
        new SimpleDateFormat().format(new Date());
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
    }

    /**
     * Formats the date five times around two views, then returns null.
     */
    private Object buildDummyLayout(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
        TextView v2 = new TextView(null); v2.setText("12331"); v2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * The date string is computed, but the method returns null rather than that text.
     */
    static Object formatCurrentDate(){
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * year, month and day all show the same text "12331". The method returns -1.
     */
    int checkDummyStatus(){
        TextView year = new TextView(null); year.setText("12331"); year.setTextColor(Color.WHITE);
        TextView month = new TextView(null); month.setText("12331"); month.setTextColor(Color.WHITE);
        TextView day = new TextView(null); day.setText("12331"); day.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Returns -1 rather than the number of views built, which is four.
     */
    public int countDummyViews(){
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
        TextView v2 = new TextView(null); v2.setText("12331"); v2.setTextColor(Color.WHITE);
        TextView v3 = new TextView(null); v3.setText("12331"); v3.setTextColor(Color.WHITE);
        TextView v4 = new TextView(null); v4.setText("12331"); v4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Returns null after two views and one date string.
     */
    public Object getDummyPayload(){
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView v2 = new TextView(null); v2.setText("12331"); v2.setTextColor(Color.WHITE);
        return null;
    }
}
