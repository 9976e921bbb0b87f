/*
 * A fragment whose view is a fresh TextView on its own context; its lifecycle overrides only call
 * super. Each fill method creates TextViews on the context from AppContextHolder, gives them the
 * same literal text and white color, and formats the current date with a default SimpleDateFormat,
 * keeping every result in a local. None of the views is added to a layout, and the methods return
 * -1, null or nothing.
 */
package com.meituan.android.bus.app.widget;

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
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PlaceholderFragment extends Fragment {

    /**
     * The context fields are transient and are not set by any method here.
     */
    transient Context app;

    transient Context webContext;

    transient Context hostContext;

    transient Context themeContext;

    /**
     * The activity fields are likewise not assigned in this class.
     */
    transient Activity activity;

    transient Activity habondonActivity;

    transient Activity hostActivity;

    /**
     * The title, subTitle, content and button views are declared but not bound to any layout here.
     */
    transient TextView title;

    transient TextView subTitle;

    transient TextView content;

    transient Button button;

    /**
     * The stream fields are never opened or closed by this class.
     */
    transient InputStream inputStream;

    transient InputStream dataStream;

    /**
     * Both calendars capture the current time when the fragment object is constructed.
     */
    transient Calendar startTime= Calendar.getInstance();

    transient Calendar endTime=Calendar.getInstance();

    /**
     * SimpleDateFormat with no pattern uses the default pattern for the default locale.
     */
    transient SimpleDateFormat dateFormat=new SimpleDateFormat();

    transient SimpleDateFormat timeFormat =new SimpleDateFormat();

    /**
     * The String constructor makes a distinct instance, so it is not the same object as the
     * literal.
     */
    transient String tag=new String("a");

    transient Calendar calendar=Calendar.getInstance();

    /**
     * Autoboxed to a Long object.
     */
    transient Long time_a =10L;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new TextView is built on each call using getContext, so the fragment shows an empty
        // text view.
        return new TextView(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
     * Static, so it depends only on AppContextHolder.getContext and not on this fragment's state;
     * the formatted strings are discarded.
     */
    static void fillAllTexts() {
        String value = new SimpleDateFormat().format(new Date());
        TextView temp = new TextView(AppContextHolder.getContext());
        temp.setText("12331");
        temp.setTextColor(Color.WHITE);

        String date = new SimpleDateFormat().format(new Date());
        String time = new SimpleDateFormat().format(new Date());

        TextView temp1 = new TextView(AppContextHolder.getContext());
        temp1.setText("12331");
        temp1.setTextColor(Color.WHITE);

        TextView temp2 = new TextView(AppContextHolder.getContext());
        temp2.setText("12331");
        temp2.setTextColor(Color.WHITE);

        TextView temp3 = new TextView(AppContextHolder.getContext());
        temp3.setText("12331");
        temp3.setTextColor(Color.WHITE);

        TextView temp4 = new TextView(AppContextHolder.getContext());
        temp4.setText("12331");
        temp4.setTextColor(Color.WHITE);
    }

    /**
     * Builds three views and formats four dates, then returns -1 in every case.
     */
    private int fillSecondaryTexts() {
        String value = new SimpleDateFormat().format(new Date());
        TextView temp0 = new TextView(AppContextHolder.getContext());
        temp0.setText("12331");
        temp0.setTextColor(Color.WHITE);

        TextView temp5 = new TextView(AppContextHolder.getContext());
        temp5.setText("12331");
        temp5.setTextColor(Color.WHITE);

        String date = new SimpleDateFormat().format(new Date());
        TextView temp1 = new TextView(AppContextHolder.getContext());
        temp1.setText("12331");
        temp1.setTextColor(Color.WHITE);

        String time = new SimpleDateFormat().format(new Date());
        String test = new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Creates five views and returns null whatever happens.
     */
    Object fillMixedTexts() {
        String date = new SimpleDateFormat().format(new Date());
        TextView temp0 = new TextView(AppContextHolder.getContext());
        temp0.setText("12331");
        temp0.setTextColor(Color.WHITE);

        TextView temp1 = new TextView(AppContextHolder.getContext());
        temp1.setText("12331");
        temp1.setTextColor(Color.WHITE);

        TextView temp2 = new TextView(AppContextHolder.getContext());
        temp2.setText("12331");
        temp2.setTextColor(Color.WHITE);

        TextView temp3 = new TextView(AppContextHolder.getContext());
        temp3.setText("12331");
        temp3.setTextColor(Color.WHITE);

        String end = new SimpleDateFormat().format(new Date());
        TextView temp4 = new TextView(AppContextHolder.getContext());
        temp4.setText("12331");
        temp4.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Builds two labels and returns null.
     */
    private static Object fillMinimalTexts() {
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);

        TextView label2 = new TextView(AppContextHolder.getContext());
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Creates seven labels and two date strings, then returns -1 in every case.
     */
    public int fillManyTexts() {
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView(AppContextHolder.getContext());
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);

        TextView temp1 = new TextView(AppContextHolder.getContext());
        temp1.setText("12331");
        temp1.setTextColor(Color.WHITE);

        TextView label3 = new TextView(AppContextHolder.getContext());
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);

        String date = new SimpleDateFormat().format(new Date());
        String time = new SimpleDateFormat().format(new Date());

        TextView temp2 = new TextView(AppContextHolder.getContext());
        temp2.setText("12331");
        temp2.setTextColor(Color.WHITE);
        TextView label4 = new TextView(AppContextHolder.getContext());
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        TextView temp3 = new TextView(AppContextHolder.getContext());
        temp3.setText("12331");
        temp3.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * The results live only in locals, so the call leaves no state behind.
     */
    private void fillExtraTexts() {
        String value = new SimpleDateFormat().format(new Date());
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        String date = new SimpleDateFormat().format(new Date());
        TextView label2 = new TextView(AppContextHolder.getContext());
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView temp1 = new TextView(AppContextHolder.getContext());
        temp1.setText("12331");
        temp1.setTextColor(Color.WHITE);

        TextView label3 = new TextView(AppContextHolder.getContext());
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);

        String time = new SimpleDateFormat().format(new Date());

        TextView temp2 = new TextView(AppContextHolder.getContext());
        temp2.setText("12331");
        temp2.setTextColor(Color.WHITE);

    }

    /**
     * Returns null after building two labels and one time string.
     */
    private Object fillOptionalTexts() {
        TextView temp1 = new TextView(AppContextHolder.getContext());
        temp1.setText("12331");
        temp1.setTextColor(Color.WHITE);

        String time = new SimpleDateFormat().format(new Date());

        TextView label2 = new TextView(AppContextHolder.getContext());
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Public and static, so it can be called with no fragment instance; it builds three labels.
     */
    public static void fillBaseTexts() {
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);

        TextView label2 = new TextView(AppContextHolder.getContext());
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);

        TextView label3 = new TextView(AppContextHolder.getContext());
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
    }

    /**
     * Builds four labels plus two date strings, all local.
     */
    private static void fillTertiaryTexts() {
        TextView label1 = new TextView(AppContextHolder.getContext());
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);

        String date = new SimpleDateFormat().format(new Date());

        TextView label2 = new TextView(AppContextHolder.getContext());
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);

        TextView temp1 = new TextView(AppContextHolder.getContext());
        temp1.setText("12331");
        temp1.setTextColor(Color.WHITE);

        TextView label3 = new TextView(AppContextHolder.getContext());
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);

        String end = new SimpleDateFormat().format(new Date());

        TextView label4 = new TextView(AppContextHolder.getContext());
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
    }
}
