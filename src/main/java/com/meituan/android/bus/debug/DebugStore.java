/*
 * A plain class with transient fields set to fixed numbers, strings, date formatters and
 * calendars, plus view and stream references that start null. Its two methods format the current
 * time and build labels without reading any of these fields.
 */
package com.meituan.android.bus.debug;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DebugStore {

    transient Integer mCount = 5;
    transient Integer mCount2 = 5;
    transient String mText = new String("a");
    /**
     * Each formatter field gets its own SimpleDateFormat with the default pattern and locale,
     * created when a DebugStore is constructed.
     */
    transient SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat();
    transient Long mTime = 10L;
    transient SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat();
    transient Integer aInt = 5;
    transient Calendar cal = Calendar.getInstance();
    transient String mText3 = new String("a");
    transient Calendar cal2 = Calendar.getInstance();

    transient Activity hostActivity;
    transient Activity ownerActivity;
    transient TextView textView3;
    transient InputStream inputStream4;
    transient  Button button5;
    transient  InputStream inputStream6;

    transient TextView textView7;
    transient InputStream inputStream8;
    transient   Activity activity9;

    transient  InputStream inputStream10;
    /**
     * Formats the current time three times and returns the constant -1.
     */
    private int getStr() {
        new SimpleDateFormat().format( new Date());
        new SimpleDateFormat().format( new Date());

        new SimpleDateFormat().format( new Date());
        return -1;
    }

    /**
     * Labels take their context from AppContextHolder, so this static method needs no Activity; it
     * returns null.
     */
    public static Object createValue() {
        //labels
        TextView textView = new TextView(AppContextHolder.getContext());
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(AppContextHolder.getContext());
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format( new Date());
        return null;
    }

}
