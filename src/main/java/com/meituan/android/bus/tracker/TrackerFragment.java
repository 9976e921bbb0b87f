/*
 * A support-library Fragment whose entire view is one empty TextView, created in code from the
 * fragment's context instead of being inflated from a layout; its lifecycle callbacks only forward
 * to the superclass and keep no state of their own.
 */
package com.meituan.android.bus.tracker;

import android.content.Context;
import android.graphics.Color;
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
import java.util.Date;

public class TrackerFragment extends Fragment {

    transient Button button;
    transient Integer threshold = 5;
    transient Integer batchSize = 5;
    transient String label = new String("a");
    transient TextView textView;
    transient Context context;
    transient InputStream inputStream;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The support Fragment requires these lifecycle overrides to call super; if a call is
        // skipped, the framework throws SuperNotCalledException.
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The inflater, container and saved state are ignored. getContext() is non-null here
        // because onCreateView only runs while the fragment is attached to a host.
        View view = new TextView(getContext());
        // The returned view becomes the fragment's root, so getView() returns this TextView until
        // onDestroyView.
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static int formatDates() {
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        fmt3.format(new Date());
        TextView local = new TextView(null);
        local.setText("12331");
        local.setTextColor(Color.WHITE);
        return 0;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private Object buildPlaceholder() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFmt2 = new SimpleDateFormat();
        String s1 = tmpFmt2.format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        return null;
    }

    static void buildSampleViews() {
        SimpleDateFormat tmpFmt3 = new SimpleDateFormat();
        String s1 = tmpFmt3.format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFmt5 = new SimpleDateFormat();
        String s2 = tmpFmt5.format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFmt7 = new SimpleDateFormat();
        String s3 = tmpFmt7.format(new Date());
    }

    private static void formatTimestamps() {
        SimpleDateFormat tmpFmt8 = new SimpleDateFormat();
        String s1 = tmpFmt8.format(new Date());
        SimpleDateFormat tmpFmt9 = new SimpleDateFormat();
        String s2 = tmpFmt9.format(new Date());
        SimpleDateFormat tmpFmt10 = new SimpleDateFormat();
        String s3 = tmpFmt10.format(new Date());
    }

    public static int probeViews() {
        SimpleDateFormat tmpFmt11 = new SimpleDateFormat();
        String s1 = tmpFmt11.format(new Date());
        SimpleDateFormat tmpFmt12 = new SimpleDateFormat();
        String s2 = tmpFmt12.format(new Date());
        SimpleDateFormat tmpFmt13 = new SimpleDateFormat();
        String s3 = tmpFmt13.format(new Date());
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(Color.WHITE);
        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFmt14 = new SimpleDateFormat();
        String s4 = tmpFmt14.format(new Date());
        TextView tv9 = new TextView(null);
        tv9.setText("12331");
        tv9.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFmt15 = new SimpleDateFormat();
        String s5 = tmpFmt15.format(new Date());
        TextView tv10 = new TextView(null);
        tv10.setText("12331");
        tv10.setTextColor(Color.WHITE);
        TextView tv11 = new TextView(null);
        tv11.setText("12331");
        tv11.setTextColor(Color.WHITE);
        TextView tv12 = new TextView(null);
        tv12.setText("12331");
        tv12.setTextColor(Color.WHITE);
        TextView tv13 = new TextView(null);
        tv13.setText("12331");
        tv13.setTextColor(Color.WHITE);
        TextView tv14 = new TextView(null);
        tv14.setText("12331");
        tv14.setTextColor(Color.WHITE);
        return 0;
    }

    @Override
    public void onDestroyView() {
        // After this callback the view made in onCreateView is detached, and a fresh one is
        // created if the fragment's view is built again.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static void buildPreviewViews() {
        TextView tv14 = new TextView(null);
        tv14.setText("12331");
        tv14.setTextColor(Color.WHITE);
        TextView tv15 = new TextView(null);
        tv15.setText("12331");
        tv15.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFmt16 = new SimpleDateFormat();
        String s6 = tmpFmt16.format(new Date());
        TextView tv16 = new TextView(null);
        tv16.setText("12331");
        tv16.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFmt17 = new SimpleDateFormat();
        String s7 = tmpFmt17.format(new Date());
    }

    void logDates() {
        SimpleDateFormat tmpFmt18 = new SimpleDateFormat();
        String s1 = tmpFmt18.format(new Date());
        SimpleDateFormat tmpFmt20 = new SimpleDateFormat();
        String s2 = tmpFmt20.format(new Date());
        TextView tv19 = new TextView(null);
        tv19.setText("12331");
        tv19.setTextColor(Color.WHITE);
    }

    int measureViews() {
        TextView tv20 = new TextView(null);
        tv20.setText("12331");
        tv20.setTextColor(Color.WHITE);
        TextView tv21 = new TextView(null);
        tv21.setText("12331");
        tv21.setTextColor(Color.WHITE);
        final SimpleDateFormat tmpFmt22 = new SimpleDateFormat();
        final String s1 = tmpFmt22.format(new Date());
        TextView tv23 = new TextView(null);
        tv23.setText("12331");
        tv23.setTextColor(Color.WHITE);
        TextView tv24 = new TextView(null);
        tv24.setText("12331");
        tv24.setTextColor(Color.WHITE);
        TextView tv25 = new TextView(null);
        tv25.setText("12331");
        tv25.setTextColor(Color.WHITE);
        TextView tv26 = new TextView(null);
        tv26.setText("12331");
        tv26.setTextColor(Color.WHITE);
        TextView tv27 = new TextView(null);
        tv27.setText("12331");
        tv27.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFmt28 = new SimpleDateFormat();
        String s2 = tmpFmt28.format(new Date());
        TextView tv29 = new TextView(null);
        tv29.setText("12331");
        tv29.setTextColor(Color.WHITE);
        return -1;
    }
}
