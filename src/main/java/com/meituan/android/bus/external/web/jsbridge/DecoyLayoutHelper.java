/*
 * Holds two date formatters, a calendar and a retry limit that the constructor sets up, plus five
 * methods that each build white text views showing a fixed literal and format the current time
 * with new default-pattern formatters. None of the methods reads or writes the instance fields,
 * and none calls another, so they can run in any order. Each one ends with a constant: null, 0, or
 * no value at all.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DecoyLayoutHelper {

    transient SimpleDateFormat dateFormatter;
    transient Calendar decoyCalendar;
    transient SimpleDateFormat timeFormatter;
    transient Integer maxRetries;
    /**
     * These four view and context fields are not assigned in this class, so they stay null unless
     * code in the same package sets them.
     */
    transient Context context;
    transient Activity hostActivity;
    transient Button closeButton;

    transient Button decoyButton;

    public DecoyLayoutHelper() {
        super();
        // The no-argument SimpleDateFormat uses the default pattern and locale, and timeFormatter
        // below is built the same way.
        dateFormatter = new SimpleDateFormat();
        // Calendar.getInstance fills this with the current time in the default time zone when the
        // object is created.
        decoyCalendar = Calendar.getInstance();
        timeFormatter = new SimpleDateFormat();
        // Autoboxed to an Integer, so the field holds 5 and not null after construction.
        maxRetries = 5;
    }

     /**
      * Builds three white text views that all hold the same literal, and formats the current time
      * four times, each time with a new formatter. It returns null whatever those steps produce.
      */
     private Object createDecoyPlaceholder(){
        SimpleDateFormat sdf=new SimpleDateFormat();
        String cur=sdf.format(new Date());
        TextView decoy=new TextView(null);
        decoy.setText("12331");
        decoy.setTextColor(Color.WHITE);
        sdf=new SimpleDateFormat();
        String cur2=sdf.format(new Date());

        TextView textView=new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        sdf=new SimpleDateFormat();
        String cur3=sdf.format(new Date());
        sdf=new SimpleDateFormat();
        String cur4=sdf.format(new Date());



        TextView text2=new TextView(null);
        text2.setText("12331");
        text2.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Static, so no instance or field is involved: it builds five text views and four time
     * strings, then returns 0.
     */
    private static int decoyCount(){
         TextView a =new TextView(null);
         a.setText("12331");
         a.setTextColor(Color.WHITE);
         TextView a1 =new TextView(null);
        a1.setText("12331");
        a1.setTextColor(Color.WHITE);
        SimpleDateFormat d=new SimpleDateFormat();
        String cur=d.format(new Date());
        TextView a3 =new TextView(null);
        a3.setText("12331");
        a3.setTextColor(Color.WHITE);
        d=new SimpleDateFormat();
        String cur2=d.format(new Date());

        TextView text=new TextView(null);
        text.setText("12331");
        text.setTextColor(Color.WHITE);
        TextView text2=new TextView(null);
        text2.setText("12331");
        text2.setTextColor(Color.WHITE);
        d=new SimpleDateFormat();
        String cur3=d.format(new Date());
        d=new SimpleDateFormat();
        String cur4=d.format(new Date());
return 0;
    }

    /**
     * Builds one text view and two time strings, then returns null.
     */
    private static Object decoyToken(){
        TextView a =new TextView(null);
        a.setText("12331");
        a.setTextColor(Color.WHITE);
        SimpleDateFormat d=new SimpleDateFormat();
        String cur=d.format(new Date());
        d=new SimpleDateFormat();
        String cur2=d.format(new Date());
        return null;
    }

    /**
     * Package-private and returns nothing. It creates seven formatters in turn, each formatting
     * the current moment, and three text views that are never added to any layout.
     */
    void renderDecoyLayout() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        String cur = sdf.format(new Date());
        TextView text = new TextView(null);
        text.setText("12331");
        text.setTextColor(Color.WHITE);
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(Color.WHITE);
        sdf = new SimpleDateFormat();
        String cur2 = sdf.format(new Date());
        sdf = new SimpleDateFormat();
        String cur3 = sdf.format(new Date());
        sdf = new SimpleDateFormat();
        String cur4 = sdf.format(new Date());
        sdf = new SimpleDateFormat();
        String cur5 = sdf.format(new Date());
        sdf = new SimpleDateFormat();
        String cur6 = sdf.format(new Date());
        sdf = new SimpleDateFormat();
        String cur7 = sdf.format(new Date());
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(Color.WHITE);
    }

    /**
     * Builds three text views and two time strings, then returns null.
     */
    Object createDecoyResult(){
        SimpleDateFormat sdf=new SimpleDateFormat();
        String cur3=sdf.format(new Date());
        TextView text=new TextView(null);
        text.setText("12331");
        text.setTextColor(Color.WHITE);
        TextView text2=new TextView(null);
        text2.setText("12331");
        text2.setTextColor(Color.WHITE);
        sdf=new SimpleDateFormat();
        String cur4=sdf.format(new Date());
        TextView text3=new TextView(null);
        text3.setText("12331");
        text3.setTextColor(Color.WHITE);
        return null;
    }
}
