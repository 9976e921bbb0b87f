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

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fragment whose whole view is one TextView. It declares no constructor, so the framework
 * recreates it through the implicit public no-argument one. Any constructor with arguments added
 * later must keep a no-argument one beside it.
 */
public class ViewProbeFragment extends Fragment {
    transient Long timeoutMillis = 10L;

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
     * support Fragment throws SuperNotCalledException when one is left out.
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

    static int probeZeroA() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        TextView label1 = new TextView(null);
        label1.setText("12331");
        label1.setTextColor(-1);
        return 0;
    }

    private static Object probeNullA() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        TextView label2 = new TextView(null);
        label2.setText("12331");
        label2.setTextColor(-1);
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        return null;
    }

    private static void probeViewsTriple() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label3 = new TextView(null);
        label3.setText("12331");
        label3.setTextColor(-1);
        TextView label4 = new TextView(null);
        label4.setText("12331");
        label4.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        TextView label5 = new TextView(null);
        label5.setText("12331");
        label5.setTextColor(-1);
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        format4.format(new Date());
    }

    static Object probeViewsQuad() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label6 = new TextView(null);
        label6.setText("12331");
        label6.setTextColor(-1);
        TextView label7 = new TextView(null);
        label7.setText("12331");
        label7.setTextColor(-1);
        TextView label8 = new TextView(null);
        label8.setText("12331");
        label8.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        return null;
    }

    public static int probeViewsSingle() {
        SimpleDateFormat format1 = new SimpleDateFormat();
        format1.format(new Date());
        TextView label11 = new TextView(null);
        label11.setText("12331");
        label11.setTextColor(-1);
        SimpleDateFormat format2 = new SimpleDateFormat();
        format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        format4.format(new Date());
        return 0;
    }

    transient Activity activity;

    transient TextView textView;

    transient Button button;

    transient Button button2;

    transient Context appContext;

    transient Activity hostActivity;

}
