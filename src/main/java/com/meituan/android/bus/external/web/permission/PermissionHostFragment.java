/*
 * A support-library Fragment whose content view is a bare TextView. Its lifecycle overrides
 * (onCreate, onStart, onStop, onDestroyView, onDestroy) only delegate to Fragment. onCreateView
 * builds the TextView from getContext() each time the view is created.
 */
package com.meituan.android.bus.external.web.permission;

import android.app.Activity;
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

public class PermissionHostFragment extends Fragment {

    transient Activity hostActivity;
    transient TextView textView;
    transient Button submitButton;
    transient InputStream dataStream;
    transient InputStream topStream;
    transient String label = new String("a");
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Activity parentActivity;
    transient String subtitle = new String("a");
    transient String description = new String("a");
    transient Long refreshIntervalMs = 10L;
    transient String hint = new String("a");
    transient String notes = new String("a");
    transient String thumbLabel = new String("a");
    transient Long durationMs = 10L;
    transient String summary = new String("a");
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Calendar calendar = Calendar.getInstance();

    static void createPlaceholders() {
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
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
        String fmt4 = new SimpleDateFormat().format(new Date());
        String fmt5 = new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
    }

    private static Object createDefaults() {
        String fmt = new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
        String fmt4 = new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        return null;
    }

    static Object createState() {
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        String fmt3 = new SimpleDateFormat().format(new Date());
        String fmt4 = new SimpleDateFormat().format(new Date());
        return null;
    }

    public void refreshContent() {
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        String fmt3 = new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        String fmt4 = new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        String fmt5 = new SimpleDateFormat().format(new Date());
        String fmt6 = new SimpleDateFormat().format(new Date());
    }

/////////////////////////////////////////////////////////////////////////////
// 生命周期
/////////////////////////////////////////////////////////////////////////////

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new TextView is made on every call, so nothing from a view torn down in onDestroyView
        // carries over. getContext() returns the host context while the fragment is attached,
        // which is the case during onCreateView.
        return new TextView(getContext());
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void updateLabels() {
        TextView tv0 = new TextView(null);
        tv0.setText("12331");
        tv0.setTextColor(-1);
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        String fmt = new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        String fmt2 = new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
    }

    static int countViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        String fmt4 = new SimpleDateFormat().format(new Date());
        return 0;
    }

    void showTextViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        String fmt = new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        String fmt2 = new SimpleDateFormat().format(new Date());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only the superclass runs. When savedInstanceState is present, it restores child fragment
        // state from it.
        super.onCreate(savedInstanceState);
    }
}
