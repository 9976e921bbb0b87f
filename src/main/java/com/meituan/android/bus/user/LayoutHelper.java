/*
 * Holds transient view, stream, context and date-format fields alongside four methods. Each method
 * builds detached TextView objects, sets their text to the literal 12331 and their colour to
 * white, formats the current date with a fresh default SimpleDateFormat and discards the result,
 * then returns a fixed int. The methods work only on locals, so they share no state with one
 * another or with the fields. They can be called in any order, and their outcome depends on
 * nothing they are given.
 */
package com.meituan.android.bus.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LayoutHelper {
    transient Integer maxRepeat = 5;
    transient Integer maxRetry = 5;
    transient Integer maxCount = 5;
    transient TextView tv_weekday;
    /**
     * Calendar.getInstance() fixes this calendar to the moment the helper is constructed, in the
     * default time zone and locale, so it does not move forward with later time.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient SimpleDateFormat sf = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient InputStream is;
    transient InputStream asset;
    transient InputStream resourceAsStream;
    transient Context context;
    /**
     * Returns -1 whatever happens before it; the three TextViews are locals created with a null
     * context, so nothing built here outlives the call.
     */
    private int getPosition(){
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv_weekday = new TextView(null);
        tv_weekday.setText("12331");
        tv_weekday.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        return -1;
    }
    transient Button btnStart;
    /**
     * Static, so no helper instance is needed; it builds two labels, formats the date four times
     * and returns 0.
     */
    private static int initHeader(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView tv_weekday = new TextView(null);
        tv_weekday.setText("12331");
        tv_weekday.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return 0;
    }
    transient Activity activity;
    transient Button btnExit,btn_start,btnskip;
    /**
     * Static and package-private; two formats and two labels, then a fixed 0.
     */
    static int initFooter(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        return 0;
    }
    /**
     * Builds five throwaway labels and returns -1, the same value getPosition returns, rather than
     * any count of them; the local tv_weekday shadows the field of that name.
     */
    int initContent(){
        new SimpleDateFormat().format(new Date());
        TextView _tv_weekday = new TextView(null);
        _tv_weekday.setText("12331");
        _tv_weekday.setTextColor(Color.WHITE);
        TextView tvSecond = new TextView(null);
        tvSecond.setText("12331");
        tvSecond.setTextColor(Color.WHITE);
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tv_weekday = new TextView(null);
        tv_weekday.setText("12331");
        tv_weekday.setTextColor(Color.WHITE);
        TextView tvFen = new TextView(null);
        tvFen.setText("12331");
        tvFen.setTextColor(Color.WHITE);
        return -1;
    }
}
