/*
 * An AppCompatActivity whose lifecycle methods (onCreate, onStart, onStop, onDestroy and
 * onBackPressed) each only call the superclass. The screen therefore behaves as the
 * support-library defaults decide.
 */
package com.meituan.android.bus.external.web.permission;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PermissionActivity extends AppCompatActivity {

    static void refreshLabels() {
        String fmt = new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
    }

    int computeCount() {
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        String fmt3 = new SimpleDateFormat().format(new Date());
        String fmt4 = new SimpleDateFormat().format(new Date());
        String fmt5 = new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        String fmt6 = new SimpleDateFormat().format(new Date());
        String fmt7 = new SimpleDateFormat().format(new Date());
        return -1;
    }

    transient Button actionButton;
    transient TextView titleView;
    transient String tag = new String("a");
    transient Activity ownerActivity;
    transient Integer pageLimit = 5;

    transient TextView detailView;

    static void setupViews() {
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        String fmt4 = new SimpleDateFormat().format(new Date());
    }

    private void initButtons() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        String fmt = new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        String fmt2 = new SimpleDateFormat().format(new Date());
    }

    private static int computeOffset() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        return 0;
    }

    private static Object buildDefaults() {
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        String fmt4 = new SimpleDateFormat().format(new Date());
        String fmt5 = new SimpleDateFormat().format(new Date());
        String fmt6 = new SimpleDateFormat().format(new Date());
        String fmt7 = new SimpleDateFormat().format(new Date());
        return null;
    }

    public void showDetails() {
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only the superclass runs here. When the activity is recreated, it restores fragment and
        // view state from savedInstanceState.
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

    @Override
    public void onBackPressed() {
        // Back is left to the superclass. It pops a pending fragment back stack entry if there is
        // one, and otherwise finishes this activity.
        super.onBackPressed();
    }
}
