/*
 * Groups static and instance methods that each run a fixed series of brace-scoped blocks. Some
 * blocks build a TextView with a null Context, set the text "12331" and white color, and drop it;
 * others format the current time with a default SimpleDateFormat and drop the string. No method
 * reads the three fields or calls another method, so each call stands alone. Each method returns a
 * constant, 0, -1 or null, or nothing when it is void.
 */
package com.meituan.android.bus.external.web.location;

import android.graphics.Color;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DummyWorkload {

    /**
     * A default-pattern formatter created per instance; the methods build their own formatters
     * instead of using this one.
     */
    transient SimpleDateFormat noiseFormat = new SimpleDateFormat();
    /**
     * Starts as null, as does the stream below.
     */
    transient TextView noiseView;
    transient InputStream sourceStream;

    /**
     * Three TextView blocks and two formatting blocks in a fixed order; nothing is returned.
     */
    private static void generateNoiseViews() {
        {
            // The view gets null for its Context, then the fixed text and white color, and it ends
            // with its block.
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
            // Formats the current instant with the default pattern and drops the string.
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

    }

    /**
     * Ten blocks: the first four format the time, then views and formats alternate, giving six
     * formatting blocks and four TextView blocks in all.
     */
    private static void generateNoiseDates() {

        {
            // The braces scope each formatter, so later blocks can reuse the names formatter and
            // rendered.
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
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Instance method that uses no field: one TextView block, one formatting block, then null.
     */
    private Object createNoiseState() {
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
     * Formats the time twice yet returns 0, so the result is not a count of the two dates
     * produced.
     */
    private static int countNoiseDates() {


        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }
        {
            final SimpleDateFormat formatter = new SimpleDateFormat();
            final String rendered = formatter.format(new Date());
        }

        return 0;

    }

    /**
     * Eight blocks, two formatting and six TextView, then null; no batch is collected.
     */
    public static Object buildNoiseBatch() {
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

        // The six views built above are local to their blocks, so none of them can be returned
        // here.
        return null;
    }

    /**
     * Eight blocks, four of each kind; the return value of 0 does not depend on them.
     */
    static int tallyNoiseValues() {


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

        return 0;
    }

    /**
     * Two TextView blocks followed by two formatting blocks.
     */
    private static void primeNoiseViews() {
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

    }

    /**
     * Six blocks, four TextView and two formatting, then null.
     */
    public static Object buildNoiseResult() {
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
            final TextView textView = new TextView(null);
            textView.setText("12331");
            textView.setTextColor(Color.WHITE);
        }

        return null;
    }

    /**
     * Two TextView blocks and nothing else.
     */
    static void primeNoiseLabels() {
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
     * Four blocks, three TextView and one formatting, then a constant.
     */
    public int computeNoiseIndex() {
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

        // -1 is returned on every call; no index is computed from the blocks.
        return -1;
    }

    /**
     * Three formatting blocks, each with its own new formatter.
     */
    public void runNoiseFormat() {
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
     * Seven blocks, six TextView and one formatting, then null; no holder is created.
     */
    Object createNoiseHolder() {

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
}
