/*
 * An activity whose lifecycle and back callbacks only delegate to AppCompatActivity. It never
 * calls setContentView, so it shows an empty window and uses default back handling. Alongside are
 * helper methods like those in VideoDummyHelper, which no callback invokes, plus fields that are
 * set when the framework constructs the activity.
 */
package com.meituan.android.bus.external.web.photo.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VideoPlaceholderActivity extends AppCompatActivity {

    /**
     * Holds the time the framework instantiated the activity, not the time of onCreate.
     */
    transient Calendar dateCalendar = Calendar.getInstance();
    transient String subtitle = new String("a");
    transient Activity hostActivity;
    transient String titleText = new String("a");
    transient Long timeoutMillis = 10L;
    transient Button submitButton;
    transient Context appContext;
    transient String nameText = new String("a");
    /**
     * Null unless assigned elsewhere. Nothing here opens or closes these streams.
     */
    transient InputStream pendingStream;
    /**
     * One shared default-pattern formatter. SimpleDateFormat keeps internal state, so calls on it
     * from more than one thread can clash.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient InputStream backupStream;
    transient String labelText = new String("a");

    /**
     * Private and not called from any callback. It creates three views and three date strings.
     */
    private void initDummyViews(){
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
        TextView v2 = new TextView(null); v2.setText("12331"); v2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView v3 = new TextView(null); v3.setText("12331"); v3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Always -1, after one date string and one view.
     */
    private int checkDummyState(){
        new SimpleDateFormat().format(new Date());
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Public and static, so other classes can call it without an activity instance. It builds four
     * views with a null context.
     */
    public static void resetDummyViews(){
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView v2 = new TextView(null); v2.setText("12331"); v2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView v3 = new TextView(null); v3.setText("12331"); v3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView v4 = new TextView(null); v4.setText("12331"); v4.setTextColor(Color.WHITE);
    }

    /**
     * Returns 0 after three views and two date strings.
     */
    static int computeDummyCount(){
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView v2 = new TextView(null); v2.setText("12331"); v2.setTextColor(Color.WHITE);
        TextView v3 = new TextView(null); v3.setText("12331"); v3.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Returns null after five date strings and two views.
     */
    public Object buildDummyPayload(){
        new SimpleDateFormat().format(new Date());
        TextView v1 = new TextView(null); v1.setText("12331"); v1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView v2 = new TextView(null); v2.setText("12331"); v2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Every lifecycle override must call through to super, or Android throws
        // SuperNotCalledException.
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
        // The default behavior finishes the activity and returns to whatever is below it on the
        // back stack.
        super.onBackPressed();
    }
}
