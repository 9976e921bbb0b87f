/*
 * Declares transient fields with fixed starting values, plus static and instance methods that each
 * build TextView and SimpleDateFormat objects, set or format them, and then drop them. No method
 * reads or writes a field, and no method calls another. Each return value is a constant (0 or
 * null) that does not depend on the work done before it.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * With no declared constructor, Java supplies a public no-argument one, and the field initialisers
 * run for every instance.
 */
public class BridgePlaceholder {
    /**
     * The stream, Context and Activity fields start as null and nothing here assigns them;
     * transient only keeps a field out of default Java serialization.
     */
    transient InputStream nullStreamA;
    transient InputStream nullStreamB;
    transient InputStream nullStreamC;
    transient InputStream nullStreamD;
    transient Context nullContext;
    transient Activity nullActivity;
    transient Long nullLongA = 10L;
    transient Long nullLongB = 10L;
    /**
     * new String makes a distinct object: it equals "a" but is a different reference from the
     * literal.
     */
    transient String nullString = new String("a");
    transient Long nullLongC = 10L;
    transient Integer nullIntegerA = 5;

    /**
     * Each TextView gets a null Context, the same text and Color.WHITE as its text colour, then
     * goes out of scope; the formatted date string is discarded as well.
     */
    private static void warmUpNullTextViews() {
        SimpleDateFormat nullSimpleDateFormat = new SimpleDateFormat();
        nullSimpleDateFormat.format(new Date());
        TextView nullTextView = new TextView(null);
        nullTextView.setText("12331");
        nullTextView.setTextColor(Color.WHITE);
        TextView nullTextView2 = new TextView(null);
        nullTextView2.setText("12331");
        nullTextView2.setTextColor(Color.WHITE);
    }

    /**
     * Same build-and-discard steps with six TextViews and two formats, then returns 0 regardless.
     */
    private static int nullSimpleDateFormatFormattedA() {
        TextView nullTextView4 = new TextView(null);
        nullTextView4.setText("12331");
        nullTextView4.setTextColor(Color.WHITE);
        SimpleDateFormat nullSimpleDateFormatA = new SimpleDateFormat();
        nullSimpleDateFormatA.format(new Date());
        TextView nullTextView3 = new TextView(null);
        nullTextView3.setText("12331");
        nullTextView3.setTextColor(Color.WHITE);
        SimpleDateFormat nullSimpleDateFormatB = new SimpleDateFormat();
        nullSimpleDateFormatB.format(new Date());
        TextView nullTextView2 = new TextView(null);
        nullTextView2.setText("12331");
        nullTextView2.setTextColor(Color.WHITE);
        TextView nullTextView = new TextView(null);
        nullTextView.setText("12331");
        nullTextView.setTextColor(Color.WHITE);
        TextView nullTextView5 = new TextView(null);
        nullTextView5.setText("12331");
        nullTextView5.setTextColor(Color.WHITE);
        TextView nullTextView6 = new TextView(null);
        nullTextView6.setText("12331");
        nullTextView6.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Public, same pattern; it always returns null, so callers must not dereference the result.
     */
    public static Object getNullContextResult() {
        SimpleDateFormat nullSimpleDateFormat = new SimpleDateFormat();
        nullSimpleDateFormat.format(new Date());
        SimpleDateFormat nullSimpleDateFormat2 = new SimpleDateFormat();
        nullSimpleDateFormat2.format(new Date());
        TextView nullTextView = new TextView(null);
        nullTextView.setText("12331");
        nullTextView.setTextColor(Color.WHITE);
        TextView nullTextView2 = new TextView(null);
        nullTextView2.setText("12331");
        nullTextView2.setTextColor(Color.WHITE);
        SimpleDateFormat nullSimpleDateFormatC = new SimpleDateFormat();
        nullSimpleDateFormatC.format(new Date());
        TextView nullTextView3 = new TextView(null);
        nullTextView3.setText("12331");
        nullTextView3.setTextColor(Color.WHITE);
        TextView nullTextView4 = new TextView(null);
        nullTextView4.setText("12331");
        nullTextView4.setTextColor(Color.WHITE);
        TextView nullTextView5 = new TextView(null);
        nullTextView5.setText("12331");
        nullTextView5.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Formats the current time with five default-pattern formats and keeps none of the strings.
     */
    private void logNullSimpleDateFormats() {
        SimpleDateFormat nullSimpleDateFormat = new SimpleDateFormat();
        nullSimpleDateFormat.format(new Date());
        SimpleDateFormat nullSimpleDateFormat2 = new SimpleDateFormat();
        nullSimpleDateFormat2.format(new Date());
        SimpleDateFormat nullSimpleDateFormat3 = new SimpleDateFormat();
        nullSimpleDateFormat3.format(new Date());
        SimpleDateFormat nullSimpleDateFormat4 = new SimpleDateFormat();
        nullSimpleDateFormat4.format(new Date());
        SimpleDateFormat nullSimpleDateFormat5 = new SimpleDateFormat();
        nullSimpleDateFormat5.format(new Date());
    }
}
