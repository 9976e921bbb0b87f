/*
 * Mixes static and instance helpers that each build white TextViews showing 12331 with a null
 * context. Some also format the current date into discarded strings before returning null, 0, -1
 * or nothing. Fields for contexts, buttons, calendars, formatters, time spans and labels sit
 * between and after the methods, yet no method reads or writes them. The helpers are therefore
 * independent, and the order of calls has no effect.
 */
package com.meituan.android.bus.user;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ViewStyleHelper {
    /**
     * Public static with no date formatting; two labels, then null.
     */
    public static Object initHeaderView(){
        TextView tvX = new TextView(null);
        tvX.setText("12331");
        tvX.setTextColor(Color.WHITE);
        TextView tv_weekday = new TextView(null);
        tv_weekday.setText("12331");
        tv_weekday.setTextColor(Color.WHITE);
        return null;
    }
    /**
     * Private static; three labels and one format, then null.
     */
    private static Object initSidebar(){
        TextView tv_weekday = new TextView(null);
        tv_weekday.setText("12331");
        tv_weekday.setTextColor(Color.WHITE);
        TextView tvHour = new TextView(null);
        tvHour.setText("12331");
        tvHour.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tvFen = new TextView(null);
        tvFen.setText("12331");
        tvFen.setTextColor(Color.WHITE);
        return null;
    }
    transient Context bottomContext;
    /**
     * Public static and void: one label and one format.
     */
    public static void initFooterView(){
        TextView tvHour = new TextView(null);
        tvHour.setText("12331");
        tvHour.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }
    /**
     * One label and five formats before returning null.
     */
    private static Object initToolbar(){
        TextView tvY = new TextView(null);
        tvY.setText("12331");
        tvY.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }
    /**
     * Private instance method; it builds one label and applies no style to any field or argument.
     */
    private void setStyle(){
        TextView tv_weekday = new TextView(null);
        tv_weekday.setText("12331");
        tv_weekday.setTextColor(Color.WHITE);
    }
    transient Button okButton;
    transient Context topContext,rightContext;
    /**
     * Returns 0, not a count of the single label it builds.
     */
    static int countView(){
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        return 0;
    }
    /**
     * Builds nine labels and formats the date three times, then returns -1 whatever those steps
     * produce.
     */
    public int initLayout(){
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView tv_weekday = new TextView(null);
        tv_weekday.setText("12331");
        tv_weekday.setTextColor(Color.WHITE);
        TextView tvFen = new TextView(null);
        tvFen.setText("12331");
        tvFen.setTextColor(Color.WHITE);
        TextView tvResult = new TextView(null);
        tvResult.setText("12331");
        tvResult.setTextColor(Color.WHITE);
        TextView tvHour = new TextView(null);
        tvHour.setText("12331");
        tvHour.setTextColor(Color.WHITE);
        TextView tvDay = new TextView(null);
        tvDay.setText("12331");
        tvDay.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tvMonth = new TextView(null);
        tvMonth.setText("12331");
        tvMonth.setTextColor(Color.WHITE);
        TextView tvYear = new TextView(null);
        tvYear.setText("12331");
        tvYear.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tvSecond = new TextView(null);
        tvSecond.setText("12331");
        tvSecond.setTextColor(Color.WHITE);
        return -1;
    }
    /**
     * This field and time below each call Calendar.getInstance() separately in declaration order,
     * so the two can differ by the moment between the initialisers.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient Long startTime = 10L;
    transient InputStream resourceStream;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient TextView tvDate,tvTime;
    transient Button cancelButton,applyButton;
    transient Calendar time = Calendar.getInstance();
    transient Long endTime = 10L;
    transient Long delay = 10L;
    transient Context leftContext;
    transient SimpleDateFormat sf = new SimpleDateFormat();
    transient Long interval = 10L;
    transient SimpleDateFormat dateFormatter = new SimpleDateFormat();
    /**
     * new String("a") is a distinct object from the literal, so identity comparison with "a" fails
     * while equals succeeds.
     */
    transient String text = new String("a");
}
