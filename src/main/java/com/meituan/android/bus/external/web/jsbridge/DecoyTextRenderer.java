/*
 * Keeps two calendars and a retry count that the constructor sets, plus one static method that
 * builds white text views with a fixed literal and formats the current time. That method touches
 * no instance state, so it can be called without creating an object.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DecoyTextRenderer {

    transient Activity activity;

    transient Button button;
    /**
     * Never opened or assigned here, so it stays null.
     */
    transient InputStream inputStream;
    transient Calendar timestampCalendar;
    transient Integer retryCount;
    transient Calendar endCalendar;

    public DecoyTextRenderer() {
        super();
        timestampCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        // Autoboxed, so retryCount holds 5 after construction.
        retryCount = 5;
    }

    /**
     * Builds three text views and four time strings, each string from a freshly created formatter,
     * and returns 0 whatever they hold.
     */
    static int renderDecoyViews() {
        TextView t =new TextView(null);
        t.setText("12331");
        t.setTextColor(Color.WHITE);
        TextView t2=new TextView(null);
        t2.setText("12331");
        t2.setTextColor(Color.WHITE);
        SimpleDateFormat sdf=new SimpleDateFormat();
        String cur=sdf.format(new Date());
        sdf=new SimpleDateFormat();
        String cur2=sdf.format(new Date());
        sdf=new SimpleDateFormat();
        String cur3=sdf.format(new Date());
        TextView t3=new TextView(null);
        t3.setText("12331");
        t3.setTextColor(Color.WHITE);
        sdf=new SimpleDateFormat();
        String cur4=sdf.format(new Date());
        return 0;
    }
}
