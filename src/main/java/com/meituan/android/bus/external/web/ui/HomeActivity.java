/*
 * An AppCompatActivity whose lifecycle callbacks (onCreate, onStart, onStop, onDestroy and
 * onBackPressed) only call their superclass versions. No content view is set, so the window shows
 * no layout of its own. The transient fields start as fixed values (10L, the current Calendar) or
 * null and are never assigned here. The two static methods touch no activity state.
 */
package com.meituan.android.bus.external.web.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HomeActivity extends AppCompatActivity {

    /**
     * Every lifecycle override here must keep its super call: the framework throws
     * SuperNotCalledException if onCreate, onStart, onStop or onDestroy skips it. Any setup added
     * here goes after super.onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Back handling is left wholly to the superclass.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * transient only affects Java serialization. The Calendar below holds the time at which the
     * activity object was constructed.
     */
    transient Long timeout = 10L;
    transient TextView titleView;
    transient Long delay = 10L;
    transient Calendar calendar = Calendar.getInstance();
    /**
     * Has an empty body, so calling it has no effect.
     */
    static void reset(){}
    transient Context appContext;
    transient Activity parentActivity;
    transient Button actionButton;
    transient InputStream inputStream;
    transient Context baseContext;
    transient InputStream dataStream;
    transient TextView statusView;
    transient Context contextRef;
    transient TextView subtitleView;
    transient TextView labelView;
    /**
     * Private and static, so it cannot reach the activity's views or fields; the date strings it
     * formats are discarded.
     */
    private static void buildDummyViews(){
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
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }
}
