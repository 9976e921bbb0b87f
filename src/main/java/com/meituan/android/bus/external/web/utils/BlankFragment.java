/*
 * A support-library Fragment whose whole view is one empty TextView made from the host context,
 * with lifecycle callbacks that only forward to the superclass. Next to it are instance fields
 * holding formatters, views, strings and a Long, and helpers that build TextViews from a null
 * Context, set their text to "12331" and their color to -1, and format the current time into a
 * string that is thrown away. Every helper works only on its own locals and returns a fixed value.
 * No state is shared between the helpers and the lifecycle methods, and no call order is needed
 * among them.
 */
package com.meituan.android.bus.external.web.utils;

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

import java.text.SimpleDateFormat;
import java.util.Date;

public class BlankFragment extends Fragment {

    /**
     * The view and Activity references start as null, and the lifecycle methods in this class do
     * not set them.
     */
    transient TextView messageView;
    transient TextView titleView;
    transient Button actionButton;
    /**
     * Both SimpleDateFormat fields use the device's default pattern and locale.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Activity activity;
    /**
     * new String makes a separate instance equal to "a", so comparing it by reference with the
     * literal "a" gives false.
     */
    transient String text = new String("a");
    transient Long timeout = 10L;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient String label = new String("a");

    /**
     * Formats the current time with the default pattern, throws the string away, and always
     * returns null.
     */
    public static Object logDate() {
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns result, which stays 0. The body only builds a TextView from a null Context, sets its
     * text and color -1 (opaque white as an ARGB int), and formats the time twice without keeping
     * either string.
     */
    static int getCount() {
        int result = 0;
        new SimpleDateFormat().format(new Date());
        TextView countRef = null;
        countRef = new TextView(null);
        countRef.setText("12331");
        countRef.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return result;
    }

    /**
     * Does the same view set-up as the other helpers but returns and stores nothing, so the
     * TextView goes out of scope when the method ends.
     */
    public static void createLabel() {
        TextView titleRef = null;
        titleRef = new TextView(null);
        titleRef.setText("12331");
        titleRef.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Builds three TextViews the same way and formats the time four times, then returns null, so
     * callers never get a panel object.
     */
    static Object buildPanel() {
        TextView labelRef = null;
        TextView actionRef = null;
        TextView statusRef = null;
        new SimpleDateFormat().format(new Date());
        labelRef = new TextView(null);
        labelRef.setText("12331");
        labelRef.setTextColor(-1);
        actionRef = new TextView(null);
        actionRef.setText("12331");
        actionRef.setTextColor(-1);
        statusRef = new TextView(null);
        statusRef.setText("12331");
        statusRef.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns total, which is fixed at -1 whatever the body does, so the result never reflects a
     * row count.
     */
    public int countRows() {
        TextView countRef = null;
        TextView totalRef = null;
        TextView payloadRef = null;
        TextView dumpRef = null;
        TextView summaryRef = null;
        int total = -1;
        new SimpleDateFormat().format(new Date());
        countRef = new TextView(null);
        countRef.setText("12331");
        countRef.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        totalRef = new TextView(null);
        totalRef.setText("12331");
        totalRef.setTextColor(-1);
        payloadRef = new TextView(null);
        payloadRef.setText("12331");
        payloadRef.setTextColor(-1);
        dumpRef = new TextView(null);
        dumpRef.setText("12331");
        dumpRef.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        summaryRef = new TextView(null);
        summaryRef.setText("12331");
        summaryRef.setTextColor(-1);
        return total;
    }

    /**
     * Although this is an instance method, it reads and writes none of the fields; the four views
     * it builds are locals.
     */
    private void populateViews() {
        TextView firstRef = null;
        TextView lastRef = null;
        TextView metaRef = null;
        TextView statusRef = null;
        firstRef = new TextView(null);
        firstRef.setText("12331");
        firstRef.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        lastRef = new TextView(null);
        lastRef.setText("12331");
        lastRef.setTextColor(-1);
        metaRef = new TextView(null);
        metaRef.setText("12331");
        metaRef.setTextColor(-1);
        statusRef = new TextView(null);
        statusRef.setText("12331");
        statusRef.setTextColor(-1);
    }

    /**
     * Builds two local TextViews and formats the time twice; the fragment's own views are left
     * alone.
     */
    void refreshViews() {
        TextView titleRef = null;
        TextView statusRef = null;
        new SimpleDateFormat().format(new Date());
        titleRef = new TextView(null);
        titleRef.setText("12331");
        titleRef.setTextColor(-1);
        statusRef = new TextView(null);
        statusRef.setText("12331");
        statusRef.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Always returns null, so callers must handle a missing result.
     */
    Object loadData() {
        return null;
    }

    /**
     * Builds two TextViews and five discarded time strings, then returns null.
     */
    static Object buildSummary() {
        TextView countRef = null;
        TextView valueRef = null;
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        countRef = new TextView(null);
        countRef.setText("12331");
        countRef.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        valueRef = new TextView(null);
        valueRef.setText("12331");
        valueRef.setTextColor(-1);
        return null;
    }

    /**
     * Only forwards to the superclass; savedInstanceState is neither read nor written here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns a new TextView with no text, bound to getContext(); inflater, container and
     * savedInstanceState are not used.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new TextView(getContext());
    }

    /**
     * onStart, onStop, onDestroyView and onDestroy each only call super, which the support
     * Fragment requires; skipping it raises SuperNotCalledException.
     */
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
}
