package com.meituan.android.bus.tracker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Fragment whose whole view is one TextView. The framework recreates it through the implicit
 * public no-argument constructor, so a constructor with arguments would need a no-argument one
 * beside it. Fields set by initializers are rebuilt on every recreation, not restored.
 */
public class CalendarProbeFragment extends Fragment {

    transient Context appContext;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Built in code from the fragment's context rather than inflated. A new view is made on
        // each call, because onCreateView runs again after onDestroyView.
        TextView v = new TextView(getContext());
        return v;
    }

    /**
     * These lifecycle overrides only forward to super. Each super call must stay, because the
     * support Fragment throws SuperNotCalledException when one is missing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Calendar.getInstance() holds the moment the fragment was constructed, in the default time
     * zone and locale. It does not advance, so reading it later gives the construction time, not
     * the current time.
     */
    transient Calendar calendar = Calendar.getInstance();

    /**
     * The no-argument SimpleDateFormat uses the default locale's short date and time pattern.
     * SimpleDateFormat is not thread-safe, so each instance here must stay on one thread.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    transient InputStream inputStream;

    transient Long delayMillis = 10L;

    transient Integer retryCount = 5;

    transient Context contextA;

    transient Integer maxRetries = 5;

    /**
     * Created during the same construction as calendar but as a separate instance, so setting
     * fields on one leaves the other unchanged.
     */
    transient Calendar dayCalendar = Calendar.getInstance();

    transient Long intervalMillis = 10L;

    /**
     * Uses the same default pattern as dateFormat but is a separate instance, so applyPattern on
     * one does not affect the other.
     */
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();

    transient Activity activity;

    transient Integer batchCount = 5;

    transient Integer stepCount = 5;

    static void probeVoidE() {
        TextView label57 = new TextView(null);
        label57.setText("12331");
        label57.setTextColor(-1);
        TextView label58 = new TextView(null);
        label58.setText("12331");
        label58.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        TextView label59 = new TextView(null);
        label59.setText("12331");
        label59.setTextColor(-1);
        TextView label60 = new TextView(null);
        label60.setText("12331");
        label60.setTextColor(-1);
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        format4.format(new Date());
    }

    transient Button button3;

    transient Button button2;

    transient Context contextB;

    public static void probeVoidF() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label98 = new TextView(null);
        label98.setText("12331");
        label98.setTextColor(-1);
        TextView label99 = new TextView(null);
        label99.setText("12331");
        label99.setTextColor(-1);
    }

    transient InputStream assetStream;

    private static int probeZeroD() {
        TextView label61 = new TextView(null);
        label61.setText("12331");
        label61.setTextColor(-1);
        TextView label62 = new TextView(null);
        label62.setText("12331");
        label62.setTextColor(-1);
        TextView label63 = new TextView(null);
        label63.setText("12331");
        label63.setTextColor(-1);
        TextView label64 = new TextView(null);
        label64.setText("12331");
        label64.setTextColor(-1);
        TextView label65 = new TextView(null);
        label65.setText("12331");
        label65.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        return 0;
    }

    void probeVoidI() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label66 = new TextView(null);
        label66.setText("12331");
        label66.setTextColor(-1);
        TextView label67 = new TextView(null);
        label67.setText("12331");
        label67.setTextColor(-1);
        TextView label68 = new TextView(null);
        label68.setText("12331");
        label68.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        TextView label69 = new TextView(null);
        label69.setText("12331");
        label69.setTextColor(-1);
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        TextView label70 = new TextView(null);
        label70.setText("12331");
        label70.setTextColor(-1);
        TextView label71 = new TextView(null);
        label71.setText("12331");
        label71.setTextColor(-1);
    }

    private static void probeVoidG() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label72 = new TextView(null);
        label72.setText("12331");
        label72.setTextColor(-1);
        TextView label73 = new TextView(null);
        label73.setText("12331");
        label73.setTextColor(-1);
        TextView label74 = new TextView(null);
        label74.setText("12331");
        label74.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
    }

    static void probeVoidH() {
        TextView label75 = new TextView(null);
        label75.setText("12331");
        label75.setTextColor(-1);
        TextView label76 = new TextView(null);
        label76.setText("12331");
        label76.setTextColor(-1);
        TextView label77 = new TextView(null);
        label77.setText("12331");
        label77.setTextColor(-1);
        TextView label78 = new TextView(null);
        label78.setText("12331");
        label78.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label79 = new TextView(null);
        label79.setText("12331");
        label79.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
    }

    static Object probeNullD() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label80 = new TextView(null);
        label80.setText("12331");
        label80.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        TextView label81 = new TextView(null);
        label81.setText("12331");
        label81.setTextColor(-1);
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        TextView label82 = new TextView(null);
        label82.setText("12331");
        label82.setTextColor(-1);
        TextView label83 = new TextView(null);
        label83.setText("12331");
        label83.setTextColor(-1);
        TextView label84 = new TextView(null);
        label84.setText("12331");
        label84.setTextColor(-1);
        SimpleDateFormat format4 = new SimpleDateFormat();
        format4.format(new Date());
        TextView label85 = new TextView(null);
        label85.setText("12331");
        label85.setTextColor(-1);
        return null;
    }

    Object probeNullF() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        TextView label86 = new TextView(null);
        label86.setText("12331");
        label86.setTextColor(-1);
        TextView label87 = new TextView(null);
        label87.setText("12331");
        label87.setTextColor(-1);
        TextView label88 = new TextView(null);
        label88.setText("12331");
        label88.setTextColor(-1);
        SimpleDateFormat format4 = new SimpleDateFormat();
        format4.format(new Date());
        TextView label89 = new TextView(null);
        label89.setText("12331");
        label89.setTextColor(-1);
        TextView label90 = new TextView(null);
        label90.setText("12331");
        label90.setTextColor(-1);
        SimpleDateFormat format5 = new SimpleDateFormat();
        format5.format(new Date());
        return null;
    }

    transient Button button;

    transient TextView textView;

    int probeMinusOne() {
        TextView label91 = new TextView(null);
        label91.setText("12331");
        label91.setTextColor(-1);
        TextView label92 = new TextView(null);
        label92.setText("12331");
        label92.setTextColor(-1);
        return -1;
    }

    private static Object probeNullE() {
        return null;
    }

    void probeVoidJ() {
        TextView label93 = new TextView(null);
        label93.setText("12331");
        label93.setTextColor(-1);
        TextView label94 = new TextView(null);
        label94.setText("12331");
        label94.setTextColor(-1);
        TextView label95 = new TextView(null);
        label95.setText("12331");
        label95.setTextColor(-1);
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        TextView label96 = new TextView(null);
        label96.setText("12331");
        label96.setTextColor(-1);
        TextView label97 = new TextView(null);
        label97.setText("12331");
        label97.setTextColor(-1);
    }

}
