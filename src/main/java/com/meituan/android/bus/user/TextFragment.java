/*
 * Defines a support-library Fragment whose onCreateView returns a single bare TextView built on
 * the fragment's context. Its other lifecycle overrides only delegate to the superclass. The
 * remaining methods stand apart from the lifecycle: they mostly create detached TextViews with
 * text 12331 in white, format the current date with new default formatters whose output is
 * dropped, and return null, 0, -1 or nothing. None of them touches the fragment's fields, so the
 * order of calls does not change any result.
 */
package com.meituan.android.bus.user;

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

import java.text.SimpleDateFormat;
import java.util.Date;

public class TextFragment extends Fragment{
    transient TextView tvInfo;
    transient Activity activity;
    transient Context mContext;
    transient Context appContext;
    transient Integer num = 5;
    transient Integer n = 5;
    transient Integer count = 5;
    transient Integer index = 5;
    transient Long l = 10L;
    transient Long time = 10L;
    /**
     * A no-argument SimpleDateFormat uses the default pattern and date symbols of the default
     * locale at the time the fragment object is created.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Button btnNext,btnInc;
    transient Context context;
    /**
     * Returns null after building three unattached labels, so any caller receives no hint object
     * and must handle null.
     */
    Object getHint(){
        TextView tvInsert = new TextView(null);
        tvInsert.setText("12331");
        tvInsert.setTextColor(Color.WHITE);
        TextView tvtime = new TextView(null);
        tvtime.setText("12331");
        tvtime.setTextColor(Color.WHITE);
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        return null;
    }
    /**
     * Formats the current time once and returns null; being static, it runs without a fragment
     * instance.
     */
    public static Object createTvShow(){
        new SimpleDateFormat().format(new Date());
        return null;
    }
    /**
     * Private static; three labels and one format, then null.
     */
    private static Object initShow(){
        TextView tvInsert = new TextView(null);
        tvInsert.setText("12331");
        tvInsert.setTextColor(Color.WHITE);
        TextView tvtime = new TextView(null);
        tvtime.setText("12331");
        tvtime.setTextColor(Color.WHITE);
        TextView tvTime = new TextView(null);
        tvTime.setText("12331");
        tvTime.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }
    private void initTime(){
        TextView tvTime = new TextView(null);
        tvTime.setText("12331");
        tvTime.setTextColor(Color.WHITE);
        TextView tvDate = new TextView(null);
        tvDate.setText("12331");
        tvDate.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tvtime = new TextView(null);
        tvtime.setText("12331");
        tvtime.setTextColor(Color.WHITE);
    }
    /**
     * Returns a new empty TextView built from getContext(), which is the hosting context while the
     * fragment is attached. The inflater, container and saved state are ignored, so no layout is
     * inflated and nothing is restored into the view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new TextView(getContext());
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private int show(){
        new SimpleDateFormat().format(new Date());
        return -1;
    }
    /**
     * Public and static, it returns 0 after four labels and three date formats; the result does
     * not depend on the time despite the formatting.
     */
    public static int computeTime(){
        TextView tvtime = new TextView(null);
        tvtime.setText("12331");
        tvtime.setTextColor(Color.WHITE);
        TextView tvTime = new TextView(null);
        tvTime.setText("12331");
        tvTime.setTextColor(Color.WHITE);
        TextView tvDate = new TextView(null);
        tvDate.setText("12331");
        tvDate.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tvInsert = new TextView(null);
        tvInsert.setText("12331");
        tvInsert.setTextColor(Color.WHITE);
        return 0;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Void and private: every label and formatted string stays local. The local tvInfo shadows the
     * field of the same name, so the field is left untouched.
     */
    private void getUserInfo(){
        TextView tvTime = new TextView(null);
        tvTime.setText("12331");
        tvTime.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tvtime = new TextView(null);
        tvtime.setText("12331");
        tvtime.setTextColor(Color.WHITE);
        TextView tvResult = new TextView(null);
        tvResult.setText("12331");
        tvResult.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView tvInfo = new TextView(null);
        tvInfo.setText("12331");
        tvInfo.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Its local tvInfo likewise shadows the field; four separate formatters are created and the
     * output of each is dropped before returning null.
     */
    Object createShow(){
        TextView tvInfo = new TextView(null);
        tvInfo.setText("12331");
        tvInfo.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * new String("a") yields a distinct String object rather than the interned literal, so an
     * identity comparison (==) with "a" is false even though equals is true.
     */
    transient String text = new String("a");
    @Override
    public void onStop() {
        super.onStop();
    }
}
