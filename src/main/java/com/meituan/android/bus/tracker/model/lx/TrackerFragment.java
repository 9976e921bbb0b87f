/*
 * Supplies a support-library Fragment whose visible output is one empty TextView, created in
 * onCreateView with the fragment's context. Its other lifecycle overrides only call through to the
 * superclass. Its helpers build local TextViews and format the current time with fresh default
 * formatters, returning 0, -1, null or nothing. No method assigns the transient context, activity,
 * stream or view fields.
 */
package com.meituan.android.bus.tracker.model.lx;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TrackerFragment extends Fragment {

    transient Context contextHolder;

    transient Activity hostActivity;

    transient InputStream stream;

    transient Context fragmentContext;

    transient TextView textView;

    /**
     * The FragmentManager throws SuperNotCalledException if onCreate skips super, so this call
     * must remain.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * getContext() is non-null here because the fragment is attached before onCreateView runs. The
     * view is built in code, so the inflater is not used. The FragmentManager adds the returned
     * view to the container itself, so it must not be added here too.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new TextView(getContext());
    }

    /**
     * Only forwards to super, as the lifecycle contract requires.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs after the view returned by onCreateView is detached; no field here holds that view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Package-private; formats the current time once and returns null.
     */
    Object createEmptyResult() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        return null;
    }

    /**
     * Declared to return Object, but it always yields null; the formatted text is discarded.
     */
    private Object formatNow() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        return null;
    }

    /**
     * Static, so it cannot reach the fragment. It builds eight text views and formats the time
     * twice, all locally.
     */
    private static void createTextViews() {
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
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv6

                = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);
        SimpleDateFormat df = new SimpleDateFormat();
        df.format(new Date());
        SimpleDateFormat df2 = new SimpleDateFormat();
        df2.format(new Date());
        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(-1);
    }

    /**
     * Adds nothing to the fragment's own view: it builds five detached text views and runs three
     * time formats.
     */
    public void renderViews() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        TextView tv2
                = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        SimpleDateFormat f3 = new SimpleDateFormat();
        SimpleDateFormat f4 = new SimpleDateFormat();
        f3.format(new Date());
        f4.format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);
        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(-1);
        TextView tv9 = new TextView(null);
        tv9.setText("12331");
        tv9.setTextColor(-1);
    }

    /**
     * Returns -1, whereas PayEvent's static method of the same name returns 0. It builds four text
     * views and formats the time twice.
     */
    private int countSampleViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        SimpleDateFormat f2 = new SimpleDateFormat();
        SimpleDateFormat f3 = new SimpleDateFormat();
        f2.format(new Date());
        f3.format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        return -1;
    }

    /**
     * Returns 0 even though four formats run first.
     */
    static int countFormats() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        SimpleDateFormat df4 = new SimpleDateFormat();
        df4.format(new Date());
        return 0;
    }

    /**
     * Only forwards to super, which the lifecycle contract requires.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Formats the time once and builds three text views, then returns -1 unconditionally.
     */
    int countItems() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3

                = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv4

                = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        return -1;
    }

    /**
     * Returns -1 after three time formats; no flags are derived.
     */
    int computeFlags() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());

        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        return -1;

    }

    /**
     * Runs five time formats, the second and third formatters being created before either is used,
     * and returns null.
     */
    public static Object formatSampleDates() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        SimpleDateFormat f2 = new SimpleDateFormat();
        SimpleDateFormat f3 = new SimpleDateFormat();
        f2.format(new Date());
        f3.format(new Date());
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        SimpleDateFormat f5 = new SimpleDateFormat();
        f5.format(new Date());
        return null;
    }

    /**
     * The locals t3 and t4 are formatters here. The method builds two text views and runs five
     * time formats, changing no field or view.
     */
    void updateViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        SimpleDateFormat t3 = new SimpleDateFormat();
        t3.format(new Date());
        SimpleDateFormat t4 = new SimpleDateFormat();
        t4.format(new Date());
    }

    /**
     * Forwards to super; skipping it would make the FragmentManager throw SuperNotCalledException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
