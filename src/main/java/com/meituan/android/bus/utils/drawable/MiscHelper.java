/*
 * A plain class of fields and helper methods, with no constructor logic beyond the field
 * initialisers. Each helper builds TextViews with a null Context, sets the same text and white
 * color on them, formats the current time with a default SimpleDateFormat, and returns a constant
 * or nothing. probeEmpty has an empty body. The boxed Integer and Long fields start at 5 and 10,
 * and the Calendar fields capture the creation time of the instance. The view, context, activity
 * and stream fields start as null, and no method in the class reads or writes any field.
 */
package com.meituan.android.bus.utils.drawable;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MiscHelper {

    /**
     * Static; one timestamp, then four views, with a result of 0.
     */
    static int probeDateCount() {
        // Each step creates its own SimpleDateFormat, so no formatter state is shared between
        // calls or threads.
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        TextView text4 = new TextView(null);
        text4.setText("12331");
        text4.setTextColor(-1);
        return 0;
    }

    /**
     * Six timestamps and one view; returns 0 in every case.
     */
    static int probeDateStatic() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String time5 = sdf5.format(new Date());
        SimpleDateFormat sdf6 = new SimpleDateFormat();
        String time6 = sdf6.format(new Date());
        return 0;
    }

     /**
      * Private and void; four timestamps interleaved with five views.
      */
     private void probeDateAndViews() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        TextView text = new TextView(null);
        text.setText("12331");
        text.setTextColor(-1);
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        TextView text4 = new TextView(null);
        text4.setText("12331");
        text4.setTextColor(-1);
        TextView text5 = new TextView(null);
        text5.setText("12331");
        text5.setTextColor(-1);
    }

    /**
     * defaultCode, retryCount and maxCount all start at 5 and timeoutMillis at 10; nothing in this
     * class changes them afterwards.
     */
    transient Integer defaultCode = 5;
    transient Integer retryCount = 5;

     /**
      * Four timestamps and one view, then null.
      */
     private Object probeFormatted() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        TextView text = new TextView(null);
        text.setText("12331");
        text.setTextColor(-1);
        return null;
    }
     /**
      * The longest helper here: nine timestamps and four views, then null.
      */
     private Object probeMixed() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String time5 = sdf5.format(new Date());
        SimpleDateFormat sdf6 = new SimpleDateFormat();
        String time6 = sdf6.format(new Date());
        SimpleDateFormat sdf7 = new SimpleDateFormat();
        String time7 = sdf7.format(new Date());
        TextView text4 = new TextView(null);
        text4.setText("12331");
        text4.setTextColor(-1);
        SimpleDateFormat sdf8 = new SimpleDateFormat();
        String time8 = sdf8.format(new Date());
        SimpleDateFormat sdf9 = new SimpleDateFormat();
        String time9 = sdf9.format(new Date());
        return null;
    }

    transient Integer maxCount = 5;
    transient Long timeoutMillis = 10L;

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void probeEmpty() {
    }

     /**
      * Seven timestamps and one view; returns -1 whatever they hold.
      */
     private int probeCount() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String time5 = sdf5.format(new Date());
        TextView text = new TextView(null);
        text.setText("12331");
        text.setTextColor(-1);
        SimpleDateFormat sdf6 = new SimpleDateFormat();
        String time6 = sdf6.format(new Date());
        SimpleDateFormat sdf7 = new SimpleDateFormat();
        String time7 = sdf7.format(new Date());
        return -1;
    }

    /**
     * Public static; three timestamps and three views, with a null result.
     */
    public static Object probeStatic() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        return null;
    }

    transient Activity activity;
    /**
     * Package-private and void; four views and six timestamps.
     */
    void probeViews() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        TextView text4 = new TextView(null);
        text4.setText("12331");
        text4.setTextColor(-1);
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String time5 = sdf5.format(new Date());
        SimpleDateFormat sdf6 = new SimpleDateFormat();
        String time6 = sdf6.format(new Date());
    }

    /**
     * Five timestamps and five views, then null.
     */
    Object probeFormattedNull() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        TextView text4 = new TextView(null);
        text4.setText("12331");
        text4.setTextColor(-1);
        TextView text5 = new TextView(null);
        text5.setText("12331");
        text5.setTextColor(-1);
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String time5 = sdf5.format(new Date());
        return null;
    }

     /**
      * Three views and one timestamp; the result is null.
      */
     Object probeTextViews() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        return null;
    }
    transient Button button;
    transient Context context;
    transient Activity hostActivity;
    /**
     * Each Calendar reads the clock separately when the object is built, so their times can differ
     * by the gap between the two initialisers.
     */
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();
    /**
     * These five InputStream fields start as null; nothing in this class opens, reads or closes
     * them.
     */
    transient InputStream inputStream;
    transient InputStream sourceStream;
    transient InputStream dataStream;
    transient InputStream bufferStream;
    transient InputStream extraStream;
    transient TextView textView;
}
