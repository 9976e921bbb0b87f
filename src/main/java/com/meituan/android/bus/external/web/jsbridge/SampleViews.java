/*
 * A plain holder class with transient fields and two static helpers that create white TextViews
 * from the context returned by AppContextHolder.getContext() and format the current time with
 * default-pattern formatters. The helpers share no state with the fields or with each other, and
 * buildPlaceholder returns null.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SampleViews {
    /**
     * transient only affects Java serialization, and SampleViews declares no Serializable, so the
     * modifier changes nothing for this class on its own.
     */
    transient Button actionButton;
    transient Integer retryCount = 5;
    transient Context viewContext;
    /**
     * Default pattern and locale; SimpleDateFormat is not thread-safe, so sharing this formatter
     * across threads needs outside locking.
     */
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    /**
     * label and tagText are new String objects equal to, but not the same reference as, the
     * literal "a".
     */
    transient String label = new String("a");
    transient Long timeoutMillis = 10L;
    transient Long maxSize = 10L;
    transient TextView statusView;
    transient Long delayMillis = 10L;
    transient Activity hostActivity;
    transient Integer maxRetries = 5;
    transient String tagText = new String("a");
    transient Context appContext;
    transient TextView titleView;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Integer pageSize = 5;
    transient InputStream dataStream;
    transient Long cacheMillis = 10L;
    transient Long expireMillis = 10L;

    private static void buildSampleViews() {
        // Formats the current time inline, with no variable, before any view is built.
        new SimpleDateFormat().format(new Date());
        // getContext() is called afresh for each of the seven views rather than once.
        TextView textViewA = new TextView(AppContextHolder.getContext());
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        TextView textViewB = new TextView(AppContextHolder.getContext());
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        TextView textViewC = new TextView(AppContextHolder.getContext());
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        TextView textViewD = new TextView(AppContextHolder.getContext());
        textViewD.setText("12331");
        textViewD.setTextColor(Color.WHITE);

        TextView textViewE = new TextView(AppContextHolder.getContext());
        textViewE.setText("12331");
        textViewE.setTextColor(Color.WHITE);

        TextView textViewF = new TextView(AppContextHolder.getContext());
        textViewF.setText("12331");
        textViewF.setTextColor(Color.WHITE);

        TextView textViewG = new TextView(AppContextHolder.getContext());
        textViewG.setText("12331");
        textViewG.setTextColor(Color.WHITE);
    }

    /**
     * Builds three TextViews and three date strings, then returns null, so callers get no view
     * back.
     */
    public static Object buildPlaceholder() {
        TextView textViewA = new TextView(AppContextHolder.getContext());
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        TextView textViewB = new TextView(AppContextHolder.getContext());
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        TextView textViewC = new TextView(AppContextHolder.getContext());
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        return null;
    }
}
