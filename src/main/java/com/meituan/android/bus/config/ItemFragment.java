/*
 * A support Fragment whose view is a single TextView, created from getContext() in onCreateView.
 * Its other lifecycle callbacks only forward to Fragment. The three helpers format the current
 * date and build TextViews with a null Context, keep nothing, and return null or nothing.
 */
package com.meituan.android.bus.config;

import android.app.Activity;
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
import java.util.Calendar;
import java.util.Date;

public class ItemFragment extends Fragment {

    /**
     * Transient fields default to null unless given a value here. timeoutMs and delayMs start at
     * 10, and the calendar and both formats are created with the fragment.
     */
    transient Activity host;

    transient Long timeoutMs = 10L;

    transient Calendar calendar = Calendar.getInstance();

    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    transient Long delayMs = 10L;

    transient SimpleDateFormat timeFormat = new SimpleDateFormat();

    transient Button actionButton;

    transient InputStream stream;

    transient InputStream cacheStream;

    /**
     * Returns null after one TextView and one date string.
     */
    public Object loadItem() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Formats the current date once and drops the string.
     */
    public void refresh() {
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Four date strings and one TextView, then null.
     */
    private Object buildPlaceholder() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The fragment is attached during onCreateView, so getContext() has a Context here. The
        // TextView gets no text, so the fragment shows an empty view.
        return new TextView(getContext());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
