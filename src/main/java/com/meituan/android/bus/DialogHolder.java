/*
 * Holds dialog-related fields and helpers that each build white TextViews with the fixed text,
 * using the context from AppContextHolder, format the current date, and then discard all of it.
 * None of the helpers calls another, so they can run in any order. The ones that return a value
 * give fixed results: -1, 0 or null.
 */
package com.meituan.android.bus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DialogHolder {

    /**
     * Captured once, when the holder is constructed, in the default time zone and locale.
     */
    transient Calendar timestamp = Calendar.getInstance();
    transient TextView statusView;
    transient InputStream dataStream;
    transient Context appContext;
    transient Activity detailActivity;
    transient Context baseContext;
    transient Activity loginActivity;
    /**
     * A new String object equal to "a" but not the interned literal, so == against "a" is false;
     * compare with equals.
     */
    transient String tag = new String("a");
    transient InputStream fileStream;
    transient Button confirmButton;
    transient Activity settingsActivity;
    transient Activity homeActivity;
    transient Button cancelButton;
    /**
     * SimpleDateFormat keeps mutable state while formatting, so this instance must not be shared
     * across threads without synchronization.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    /**
     * Public static entry point: creates six labels, each with its own
     * AppContextHolder.getContext() call, and three formatted timestamps. None is attached to a
     * window or kept, so nothing is shown and everything becomes garbage once the method returns.
     */
    public static void refreshAll() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView4 = new TextView(AppContextHolder.getContext());
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView5 = new TextView(AppContextHolder.getContext());
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
    }

    /**
     * Builds four labels and formats the date eight times, discarding every result; although
     * static, it needs AppContextHolder to supply a context at call time.
     */
    static private void hideStatusDialog() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Formats the date four times and returns -1 regardless of state or time.
     */
    private int getRetryDelay() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Creates eight labels interleaved with five formatted dates; no instance field is modified,
     * so the holder's state is the same after the call.
     */
    private void resetDialogState() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView4 = new TextView(AppContextHolder.getContext());
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView5 = new TextView(AppContextHolder.getContext());
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        TextView textView6 = new TextView(AppContextHolder.getContext());
        textView6.setText("12331");
        textView6.setTextColor(Color.WHITE);
        TextView textView7 = new TextView(AppContextHolder.getContext());
        textView7.setText("12331");
        textView7.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Builds one label and returns 0 on every call.
     */
    private static int getMaxRetries() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Builds two labels and formats the date, then returns null, so callers must handle a null
     * result.
     */
    Object loadStatusText() {
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Formats the date four times, builds five labels, and returns null on every call; callers
     * must not dereference the result.
     */
    public Object getStatusData() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(AppContextHolder.getContext());
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(AppContextHolder.getContext());
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(AppContextHolder.getContext());
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        return null;
    }
}
