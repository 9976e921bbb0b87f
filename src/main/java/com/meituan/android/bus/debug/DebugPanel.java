/*
 * Holds a set of transient view, stream, calendar, string and number fields, and a group of
 * methods that each build TextViews with a null Context, give them the same text and the color -1,
 * and format the current time with fresh default SimpleDateFormat instances. No method reads or
 * writes the fields, and no method calls another, so there is no shared state between calls and no
 * required call order. Methods with a return type give back a fixed value, null or -1, not
 * anything built from their own work.
 */
package com.meituan.android.bus.debug;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * PackageName：com.meituan.android.bus.debug
 */
public class DebugPanel {
    /**
     * The transient modifier keeps these fields out of default Java serialization; the TextView,
     * Context, Button and InputStream fields have no initializer and start as null.
     */
    transient TextView subtitleView;
    transient Context appContext;
    transient Button button;
    transient InputStream stream;
    transient TextView titleView;
    /**
     * Each Calendar.getInstance() call builds its own calendar set to the moment the panel is
     * created, in the default time zone and locale, so the three calendars hold nearly the same
     * time but are separate objects.
     */
    transient Calendar startCalendar= Calendar.getInstance();
    transient Calendar endCalendar= Calendar.getInstance();
    /**
     * new String builds a distinct object rather than reusing the interned literal, so label ==
     * hint is false while label.equals(hint) is true.
     */
    transient String label= new String("a");
    /**
     * maxCount, durationMillis and delayMillis are boxed values; == on them compares references,
     * so compare with equals or after unboxing.
     */
    transient Integer maxCount= 5;
    transient Calendar dueCalendar= Calendar.getInstance();
    transient String hint= new String("a");
    transient Long durationMillis= 10L;
    transient Long delayMillis= 10L;
    /**
     * Builds five TextViews and formats the current time three times; nothing is stored in a field
     * or returned.
     */
    static void initLabels(){
        // A no-argument SimpleDateFormat uses the default pattern for the default locale; creating
        // one per call means no formatter instance is shared between calls or threads.
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
    }
    /**
     * Returns null, not either of the two TextViews it builds, so a caller must be ready for a
     * null result.
     */
    public static Object createTitle(){
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        return null;
    }
    /**
     * Instance method that touches no instance field: four date formats, then one TextView.
     */
    private void logTimes(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
    }
    /**
     * Returns null; none of the three formatted time strings reaches the caller.
     */
    public static Object createTimestamp(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }
    /**
     * Formats the current time nine times and builds three TextViews, with no result returned.
     */
    private static void updateLabels(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }
    /**
     * Builds four TextViews with two date formats between them, then returns null rather than any
     * of the views.
     */
    public static Object createLabel(){
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        return null;
    }
    /**
     * Four separate default formatters each format the current time; no string is kept.
     */
    void formatDates(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }
    /**
     * Builds three TextViews and formats the time twice; nothing is returned.
     */
    public static void showInfo(){
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }
    /**
     * Returns -1 whatever the view and format steps do; the value is not a count of anything built
     * here.
     */
    int countLabels(){
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return -1;
    }
    /**
     * Builds three new TextViews; titleView and subtitleView are not changed by this method.
     */
    public void clearLabels(){
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
    }
    /**
     * Returns -1 after one TextView and three date formats.
     */
    int measureCount(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return -1;
    }
    /**
     * Returns null after building two TextViews.
     */
    Object getContent(){
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        return null;
    }
    /**
     * Returns -1 after building three TextViews; the result does not depend on them.
     */
    public int getCode(){
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        return -1;
    }
    /**
     * Builds four new TextViews and formats the time once; none of the panel's fields is reset.
     */
    static void resetViews(){
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
    }
}
