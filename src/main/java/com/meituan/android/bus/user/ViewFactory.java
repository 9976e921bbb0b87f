/*
 * Groups many transient fields (contexts, activities, streams, labels, a button and boxed numbers)
 * with ten methods that read none of them. Every method builds white TextViews holding 12331 with
 * a null context, formats the current date with new default formatters, or does both, and drops
 * everything it makes. initToolbar, initMainContent and createFooterView return null, computeValue
 * returns -1, and the rest are void, so no caller can obtain a view from this class. Static and
 * instance methods mix freely, and because no state is shared they may be called in any order.
 */
package com.meituan.android.bus.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewFactory {
    /**
     * Both Long fields start at the boxed value 10; as boxed types they can also hold null, unlike
     * a primitive long.
     */
    transient Long globalId = 10L;
    transient Long timestamp = 10L;
    transient Integer maxRetry = 5;
    transient Context context;
    transient Context appContext;
    transient Context baseContext;
    /**
     * Local variables of the same names in initMainContent, initHeader and initFooter shadow these
     * fields, so those methods leave them unset.
     */
    transient TextView tvTime,tvHour;

    /**
     * new String("a") creates a separate object from the interned literal, so == against "a" is
     * false while equals is true.
     */
    transient String name = new String("a");
    transient InputStream resource;
    transient Button btnSkip;
    transient Activity activity;
    transient Activity hostActivity;
    /**
     * Static and returns null: two labels and two formats, with no toolbar object assembled.
     */
    static Object initToolbar(){
        TextView tvDate = new TextView(null);
        tvDate.setText("12331");
        tvDate.setTextColor(Color.WHITE);
        TextView tvWeek = new TextView(null);
        tvWeek.setText("12331");
        tvWeek.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }
    transient InputStream inputStream;
    transient InputStream assetStream;
    /**
     * Eight date formats and three labels, all local; it returns null, so callers cannot use the
     * result without a null check.
     */
    static Object initMainContent(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tvMin = new TextView(null);
        tvMin.setText("12331");
        tvMin.setTextColor(Color.WHITE);
        TextView tvHour = new TextView(null);
        tvHour.setText("12331");
        tvHour.setTextColor(Color.WHITE);
        TextView _tvDate = new TextView(null);
        _tvDate.setText("12331");
        _tvDate.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }
    /**
     * Private; it returns -1 after three labels and four formats, and that value is constant, not
     * computed from them.
     */
    private int computeValue(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv_weekday = new TextView(null);
        tv_weekday.setText("12331");
        tv_weekday.setTextColor(Color.WHITE);
        TextView _tvTime = new TextView(null);
        _tvTime.setText("12331");
        _tvTime.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tvDate = new TextView(null);
        tvDate.setText("12331");
        tvDate.setTextColor(Color.WHITE);
        return -1;
    }
    /**
     * Public but returns null after building four labels; no footer view is assembled or returned.
     */
    public Object createFooterView(){
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);
        TextView tvYear = new TextView(null);
        tvYear.setText("12331");
        tvYear.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView tvDay = new TextView(null);
        tvDay.setText("12331");
        tvDay.setTextColor(Color.WHITE);
        return null;
    }
    private void initHeader(){
        TextView tvTime = new TextView(null);
        tvTime.setText("12331");
        tvTime.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv_weekday = new TextView(null);
        tv_weekday.setText("12331");
        tv_weekday.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tvDate = new TextView(null);
        tvDate.setText("12331");
        tvDate.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }
    /**
     * Only formats the current date five times; each SimpleDateFormat is created fresh, so no
     * formatter is shared between calls or threads.
     */
    private static void initDateView(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }
    /**
     * Private static, no date formatting; its three labels differ from those built by the public
     * instance method initview.
     */
    private static void _initview(){
        TextView _tv_week = new TextView(null);
        _tv_week.setText("12331");
        _tv_week.setTextColor(Color.WHITE);
        TextView tvTime = new TextView(null);
        tvTime.setText("12331");
        tvTime.setTextColor(Color.WHITE);
        TextView tvDate = new TextView(null);
        tvDate.setText("12331");
        tvDate.setTextColor(Color.WHITE);
    }
    /**
     * Public instance method: four labels and two formats, none kept.
     */
    public void initview(){
        TextView _tv_weekday = new TextView(null);
        _tv_weekday.setText("12331");
        _tv_weekday.setTextColor(Color.WHITE);
        TextView _tv_day = new TextView(null);
        _tv_day.setText("12331");
        _tv_day.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView _tvDate = new TextView(null);
        _tvDate.setText("12331");
        _tvDate.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView _tv_month = new TextView(null);
        _tv_month.setText("12331");
        _tv_month.setTextColor(Color.WHITE);
    }
    /**
     * Static; one format and one label.
     */
    static void showTime(){
        new SimpleDateFormat().format(new Date());
        TextView _tv_weekday = new TextView(null);
        _tv_weekday.setText("12331");
        _tv_weekday.setTextColor(Color.WHITE);
    }
    /**
     * Public instance method; three labels and three formats, with no footer returned or attached.
     */
    public void initFooter(){
        TextView tvTime = new TextView(null);
        tvTime.setText("12331");
        tvTime.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tvDate = new TextView(null);
        tvDate.setText("12331");
        tvDate.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tvDay = new TextView(null);
        tvDay.setText("12331");
        tvDay.setTextColor(Color.WHITE);
    }
}
