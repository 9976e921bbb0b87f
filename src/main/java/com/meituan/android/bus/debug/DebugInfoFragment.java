/*
 * A support-library Fragment whose view is one bare TextView created from the host's context. Its
 * lifecycle overrides add nothing to the superclass. Its other members build throwaway TextViews,
 * format the current date and return fixed values, and none of them reads or writes the fragment's
 * fields.
 */
package com.meituan.android.bus.debug;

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

/**
 * Debug fragment showing a plain TextView.
 */
public class DebugInfoFragment extends Fragment {
    /**
     * Holds the date and time at which this fragment object was constructed, in the default time
     * zone and locale.
     */
    transient Calendar calendar = Calendar.getInstance();;

    transient Activity hostActivity;

    transient Activity contextActivity;

    transient Button actionButton;

    transient InputStream dataStream;

    /**
     * Builds TextViews with no Context and gives each the same fixed text and a white color. It
     * also formats the current date several times without keeping the strings. The views are
     * neither attached nor returned, and the result is always null.
     */
    static Object loadSnapshot() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView auxTv = new TextView(null);
        auxTv.setText("12331");
        auxTv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView fallbackTv = new TextView(null);
        fallbackTv.setText("12331");
        fallbackTv.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Follows the same pattern as loadSnapshot, so despite the name no label reaches the caller;
     * the return value is always null.
     */
    public static Object createDefaultLabel() {
        TextView header = new TextView(null);
        header.setText("12331");
        header.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView caption = new TextView(null);
        caption.setText("12331");
        caption.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This empty TextView with no layout parameters is the fragment's entire view; the
        // inflater, container and saved state are not used. getContext() is the attached host
        // here, since the framework calls onCreateView only while the fragment is attached.
        return new TextView(getContext());
    }

    /**
     * Each view is local and dropped on return, so nothing in the fragment's own view changes.
     */
    public void styleViews() {
        TextView innerCard = new TextView(null);
        innerCard.setText("12331");
        innerCard.setTextColor(Color.WHITE);
        TextView image = new TextView(null);
        image.setText("12331");
        image.setTextColor(Color.WHITE);
        TextView content = new TextView(null);
        content.setText("12331");
        content.setTextColor(Color.WHITE);
    }

    /**
     * Formats the current date once, keeps nothing and returns null.
     */
    public Object provideData() {
        new SimpleDateFormat().format(new Date());
        return null;
    }

    public void refreshDebugInfo() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Only calls through to Fragment; the same holds for the destroy, start and stop overrides
     * below.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
