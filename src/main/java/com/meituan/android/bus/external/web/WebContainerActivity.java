/*
 * Provides an AppCompatActivity whose lifecycle and back-press overrides only delegate to the
 * framework; onCreate sets no content view, so this class adds nothing to the window. Its other
 * methods stand alone. Each builds TextViews on a null Context with the same fixed text in white
 * and formats the current time into locals. Each then returns -1, null or nothing, without reading
 * or changing the fields.
 */
package com.meituan.android.bus.external.web;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WebContainerActivity extends AppCompatActivity {

    transient Button submitButton;
    transient TextView sampleLabel;
    transient String sampleName = new String("a");
    transient Long sampleDelay = 10L;

    /**
     * Private helper that returns -1 after creating five TextViews and three timestamps, none of
     * them stored.
     */
    private int sampleCodeCount() {
        String tag = new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        TextView descView = new TextView(null);
        descView.setText("12331");
        descView.setTextColor(Color.WHITE);
        TextView summaryView = new TextView(null);
        summaryView.setText("12331");
        summaryView.setTextColor(Color.WHITE);
        String timestamp = new SimpleDateFormat().format(new Date());
        TextView leftView = new TextView(null);
        leftView.setText("12331");
        leftView.setTextColor(Color.WHITE);
        String footer = new SimpleDateFormat().format(new Date());
        TextView rightView = new TextView(null);
        rightView.setText("12331");
        rightView.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Activity checks that super.onCreate runs and throws SuperNotCalledException otherwise.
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
     * Keeps the default back handling, which finishes the activity when nothing on its back stack
     * consumes the press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Touches no on-screen view: it creates two detached TextViews and three timestamps as locals,
     * leaving submitButton and sampleLabel as they are.
     */
    public void refreshSampleViews() {
        String primaryTime = new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        String secondaryTime = new SimpleDateFormat().format(new Date());
        TextView detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);
        String fallbackTime = new SimpleDateFormat().format(new Date());
    }

    /**
     * Static; formats the current time into a local and returns, so no output leaves the method.
     */
    public static void logSampleDate() {
        String sampleDate = new SimpleDateFormat().format(new Date());
    }

    /**
     * Returns null after building two TextViews and one timestamp.
     */
    Object sampleViewHolder() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        TextView detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);
        String fallback = new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Builds two TextViews between two timestamps and returns nothing.
     */
    public void sampleAction() {
        String startDate = new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        TextView detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);
        String finishDate = new SimpleDateFormat().format(new Date());
    }
}
