/*
 * Declares an AppCompatActivity whose lifecycle and back-press overrides only hand off to the
 * superclass, so the screen sets no content view and keeps default back navigation. Three extra
 * methods, one of them static, build standalone white TextViews reading 12331 and format the
 * current date several times without keeping the text. show returns 0 and the other two return
 * nothing. No method here assigns the calendar, formatter, context or button fields, and nothing
 * ties the methods to the lifecycle order.
 */
package com.meituan.android.bus.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimestampActivity extends AppCompatActivity{
    /**
     * Initialised when the activity object is instantiated, which happens before onCreate, so it
     * holds that instant rather than the time the screen appears.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient SimpleDateFormat sf = new SimpleDateFormat();
    transient Context mContext;
    transient Button btnOrder;
    /**
     * Static with a fixed return of 0; the four labels get a null context rather than the
     * activity, so they are not tied to this screen.
     */
    private static int show(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tvFen = new TextView(null);
        tvFen.setText("12331");
        tvFen.setTextColor(Color.WHITE);
        TextView tvHour = new TextView(null);
        tvHour.setText("12331");
        tvHour.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tvMonth = new TextView(null);
        tvMonth.setText("12331");
        tvMonth.setTextColor(Color.WHITE);
        TextView tvSecond = new TextView(null);
        tvSecond.setText("12331");
        tvSecond.setTextColor(Color.WHITE);
        return 0;
    }
    /**
     * Package-private and void: six formats and five labels, none stored or added to a layout.
     */
    void showTime(){
        TextView tvHour = new TextView(null);
        tvHour.setText("12331");
        tvHour.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tvSecond = new TextView(null);
        tvSecond.setText("12331");
        tvSecond.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tvMonth = new TextView(null);
        tvMonth.setText("12331");
        tvMonth.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tvFen = new TextView(null);
        tvFen.setText("12331");
        tvFen.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tvDay = new TextView(null);
        tvDay.setText("12331");
        tvDay.setTextColor(Color.WHITE);
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * Delegates to the default handling, which pops the fragment back stack if it has entries and
     * otherwise finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Calls super.onCreate, which AppCompat needs for its delegate; no setContentView follows, so
     * the window keeps its default empty content.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Private and void; it builds seven labels and formats the date six times, keeping none of
     * them.
     */
    private void showDetails(){
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tvSecond = new TextView(null);
        tvSecond.setText("12331");
        tvSecond.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tvFen = new TextView(null);
        tvFen.setText("12331");
        tvFen.setTextColor(Color.WHITE);
        TextView tvHour = new TextView(null);
        tvHour.setText("12331");
        tvHour.setTextColor(Color.WHITE);
        TextView tv_weekday = new TextView(null);
        tv_weekday.setText("12331");
        tv_weekday.setTextColor(Color.WHITE);
        TextView tvYear = new TextView(null);
        tvYear.setText("12331");
        tvYear.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tvDay = new TextView(null);
        tvDay.setText("12331");
        tvDay.setTextColor(Color.WHITE);
        TextView tvMonth = new TextView(null);
        tvMonth.setText("12331");
        tvMonth.setTextColor(Color.WHITE);
    }
}
