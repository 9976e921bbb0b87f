/*
 * Holds methods that each run a fixed series of brace-scoped blocks. Every block either formats
 * the current time with a default SimpleDateFormat, or builds a TextView with a null Context, sets
 * the fixed text "12331" and white text color, and then drops it. No method reads or writes the
 * instance fields, and no block's result leaves its scope, so calls do not depend on each other or
 * on their order. Each method ends with a constant, 0, -1 or null, or returns nothing when it is
 * void.
 */
package com.meituan.android.bus.external.web.location;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DummyUtils {
    /**
     * Set from Calendar.getInstance() when the object is constructed, so it holds that moment in
     * the default time zone and locale and does not advance afterwards.
     */
    transient Calendar clock = Calendar.getInstance();
    /**
     * Starts as null, as do the other stream, button, view and context fields that have no
     * initializer.
     */
    transient InputStream readStream;
    transient InputStream archiveStream;
    transient Button saveButton;
    transient Button helpButton;
    /**
     * new String gives a distinct object, so marker == "a" is false while marker.equals("a") is
     * true; compare it with equals.
     */
    transient String marker = new String("a");
    /**
     * The no-argument constructor picks the default pattern and locale. SimpleDateFormat keeps
     * mutable state while formatting, so this instance must not be used from two threads at once
     * without locking.
     */
    transient SimpleDateFormat stampFormat = new SimpleDateFormat();
    transient InputStream cacheStream;
    transient Button shareButton;
    transient InputStream logStream;
    transient TextView detailView;
    transient Button closeButton;
    transient Button resetButton;
    transient Button backButton;
    transient Activity ownerActivity;
    transient Context homeContext;
    transient Context contextRef;

    /**
     * Runs ten blocks in a fixed order, six formatting the current time and four building a
     * TextView, and returns 0 no matter what they produce.
     */
    static int tallyDummyBuckets() {


        {
            // The braces end each block's scope, which lets the next block declare formatter and
            // rendered again without a name clash.
            final SimpleDateFormat formatter = new SimpleDateFormat();
            // Formats the current instant with the default pattern; the string is dropped when the
            // block closes.
            final String rendered = formatter.format(new Date());
        }

        {
            // The view is built with null where a Context goes and gets the fixed text and white
            // color. It is never attached to a layout or returned.
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            // Same as the first block: each block creates a fresh formatter instead of reusing
            // stampFormat.
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }


        // Constant result; changing the blocks above cannot change it.
        return 0;

    }

    /**
     * Formats the current time once, then builds one TextView inside a try, and returns 0 either
     * way.
     */
    public static int computeDummyScore() {

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        // Only NullPointerException is caught. If the constructor or a setter throws it, the
        // remaining calls in the try are skipped and the method still returns 0. Any other
        // exception reaches the caller.
        try {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        } catch (NullPointerException ignored) {
        }


        // Reached whether or not a NullPointerException was caught above.
        return 0;
    }

    /**
     * Runs eleven blocks, seven building a TextView and four formatting the current time, and
     * returns null rather than any grid.
     */
    static Object buildDummyGrid() {
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }


        // The eleven views above are local to their blocks, so null is the only output.
        return null;
    }

    /**
     * Formats the time, builds one TextView, formats the time again, then returns null; no record
     * is looked up.
     */
    public static Object fetchDummyRecord() {

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        return null;
    }

    /**
     * One time-formatting block followed by a null result.
     */
    public static Object createDummyPlaceholder() {
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        return null;
    }

    /**
     * Two TextView blocks, then two formatting blocks, then null.
     */
    public static Object emitDummyBlock() {
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        return null;
    }

    /**
     * Formats the current time once and returns; no field or cache is cleared.
     */
    public static void clearDummyCache() {
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

    }

    /**
     * Instance method that uses no instance state: four TextView blocks and one formatting block,
     * with nothing drawn.
     */
    public void renderDummyFrame() {

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

    }

    /**
     * Eight blocks, two building a TextView and six formatting the time; no field is read or
     * updated.
     */
    public void syncDummyState() {

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

    }

    /**
     * Nine blocks, four formatting and five TextView, then null.
     */
    Object makeDummyToken() {
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }


        return null;
    }

    /**
     * Nine blocks, three TextView and six formatting; no row is searched.
     */
    int indexDummyRow() {
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }


        // Fixed at -1; no computed index reaches it.
        return -1;
    }

    /**
     * Seven blocks, three formatting and four TextView; no listener is called.
     */
    public void notifyDummyListeners() {

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }


    }

    /**
     * Eight blocks, five TextView and three formatting, then -1; nothing is measured.
     */
    public int measureDummyWidth() {
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        return -1;
    }

    /**
     * Four TextView blocks, then -1; no buffer is read.
     */
    public int lengthDummyBuffer() {
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        {
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }


        return -1;
    }
}
