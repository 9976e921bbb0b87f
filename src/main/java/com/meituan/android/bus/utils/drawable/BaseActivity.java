/*
 * An AppCompatActivity subclass whose lifecycle overrides pass straight to the superclass, so
 * create, start, stop, destroy and back handling behave exactly as in the base activity. The other
 * methods build TextViews with a null Context, give each the same text and color, and format the
 * current time with a default SimpleDateFormat. Every result stays in locals, and each method ends
 * with a constant or nothing.
 */
package com.meituan.android.bus.utils.drawable;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseActivity extends AppCompatActivity {

    /**
     * Public and static, so it needs no instance; it returns null on every path, and its three
     * views and four timestamps go out of scope on return.
     */
    public static Object probeDateTexts() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
        TextView text = new TextView(null);
        text.setText("12331");
        // -1 packs to 0xFFFFFFFF as an ARGB int, which is opaque white.
        text.setTextColor(-1);
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        TextView text3 = new TextView(null);
        text3.setText("12331");
        text3.setTextColor(-1);
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String time3 = sdf3.format(new Date());
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String time4 = sdf4.format(new Date());
        return null;
    }
     /**
      * Private variant with five views and three timestamps; the result is likewise always null.
      */
     private static Object probeMoreViews() {
        TextView text1 = new TextView(null);
        text1.setText("12331");
        text1.setTextColor(-1);
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String time1 = sdf1.format(new Date());
        TextView text2 = new TextView(null);
        text2.setText("12331");
        text2.setTextColor(-1);
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String time2 = sdf2.format(new Date());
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

    transient Activity activity;
    /**
     * Boxed Long starting at 10; no method in this class reads it.
     */
    transient Long delayMillis = 10L;
    transient Context appContext;
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    protected void onStart() {
        super.onStart();

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android requires these lifecycle overrides to call super, or the framework throws
        // SuperNotCalledException, so keep the super calls if adding logic.
        super.onCreate(savedInstanceState);

    }

    /**
     * Formats the current time with the locale's default pattern into a local only.
     */
    void logDate() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        String time = sdf.format(new Date());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onStop() {
        super.onStop();

    }

    public void logAndProbe() {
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
    }

    /**
     * Returns -1 unconditionally; no field or argument affects the result.
     */
    int getStatusCode() {
        return -1;
    }
}
