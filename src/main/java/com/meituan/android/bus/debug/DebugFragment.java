/*
 * A support-library Fragment whose content view is one empty TextView created in onCreateView,
 * while its other lifecycle overrides only forward to the superclass. The remaining methods build
 * white TextViews with one fixed text, format the current time with a default SimpleDateFormat, or
 * do both. They return void or a constant (-1, 0 or null) that does not depend on that work. They
 * use only local variables, so they share no state with the fields and need no call order.
 */
package com.meituan.android.bus.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DebugFragment extends Fragment {

    /**
     * new String creates a separate instance, so mText equals "a" but is not the same reference as
     * the literal, and an == test against "a" is false.
     */
    transient String mText = new String("a");
    /**
     * Calendar.getInstance() captures the moment the fragment object is built, in the default time
     * zone and locale; cal, calendar and cal2 each hold their own instance.
     */
    transient Calendar cal = Calendar.getInstance();
    transient Integer mCount = 5;
    transient Calendar calendar = Calendar.getInstance();
    transient Long mTime = 10L;
    transient Long mLong = 10L;
    transient Long aLong = 10L;
    transient Calendar cal2 = Calendar.getInstance();
    transient Integer mCount2 = 5;
    /**
     * The Context and Activity fields start null. transient matters only for Java serialization,
     * not for the Bundle-based state a fragment saves.
     */
    transient Context mContext;
    transient Context mContext2;
    transient Activity mActivity;
    transient   Activity mActivity2;

    transient  Activity mActivity3;

    /**
     * The super call must stay: the support Fragment throws SuperNotCalledException if onCreate,
     * onStart, onStop, onDestroyView or onDestroy returns without reaching the superclass, and
     * each of these overrides keeps that call.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns an empty TextView built from the host context instead of inflating a layout.
     * container is not used here; the fragment manager attaches the returned view to it.
     * getContext() is non-null while the fragment is attached, which holds during onCreateView.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Create new TextView
        TextView textView = new TextView(getContext());
        return textView;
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

    /**
     * Builds two white labels and formats the current time five times with the default pattern and
     * locale; the -1 it returns is a constant, not a count of labels.
     */
    public int createLabels() {
        new SimpleDateFormat().format( new Date());
        //labels
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        return -1;

    }

    /**
     * Builds three white labels with the same text and formats the time once; returns null in
     * every case.
     */
    public Object createLabels2() {
        //labels
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        TextView tvA = new TextView(null);
        tvA.setText("12331");
        tvA.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Formats the time twice, builds three labels, then formats twice more; as a static method it
     * reads no fragment state.
     */
    public static void formatAroundLabels() {
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
    }

    public static Object createLabel() {
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Five labels with one date format between the third and fourth; the result is always null.
     */
    public static Object createLabelGroup() {
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Interleaves five labels with five date formats in a fixed order and returns null.
     */
    private static Object createMixedLabels() {
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * One date format, then one label; returns 0.
     */
    static int formatThenLabel() {
        new SimpleDateFormat().format( new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        return 0;
    }

    static void showTwoLabels() {
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
    }

    /**
     * Same body as createLabel, and it reads no field of the fragment.
     */
    private Object createSingleLabel() {
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Counts nothing: it builds five labels around two date formats and then returns a fixed 0.
     */
    public static int countLabels() {
        new SimpleDateFormat().format( new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * One label followed by two date formats; returns 0.
     */
    private static int labelThenFormat() {
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        return 0;
    }

    public static Object formatLabels() {
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());
        return null;
    }

    /**
     * Five labels with no formatting; returns 0 however many were built.
     */
    private static int createFiveLabels() {
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Formats the current time once with SimpleDateFormat's default pattern for the default
     * locale.
     */
    public static void formatNow() {
        new SimpleDateFormat().format( new Date());
    }


}
