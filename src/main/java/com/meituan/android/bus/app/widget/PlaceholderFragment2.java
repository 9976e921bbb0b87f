/*
 * A support-library Fragment whose view is a bare TextView created in onCreateView, with its
 * create, start, stop and destroy callbacks passing straight to Fragment. Two private static
 * helpers, one only formatting the current date and one also building a label, return fixed values
 * (null and 0) and share no state with the fragment.
 */
package com.meituan.android.bus.app.widget;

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

public class PlaceholderFragment2 extends Fragment {

    transient TextView label;
    transient Activity hostActivity;
    transient InputStream inputStream;
    transient Button button;
    transient Activity ownerActivity;
    /**
     * Field initializers run once per instance, so calendar holds the moment this fragment object
     * was constructed, in the default time zone and locale.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient Long timeout = 10L;
    transient Long delay = 10L;
    transient Integer count = 5;

    private static Object formatDates() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        return null;
    }

    /**
     * Ignores inflater and container and returns a new TextView on getContext(), so every view
     * creation yields a fresh, empty view with no layout resource inflated.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new TextView(getContext());
    }

    /**
     * Fragment checks that super.onCreate ran and throws SuperNotCalledException otherwise, so
     * this call must stay.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static int createLabelCount() {
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(-1);
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.format(new Date());
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
