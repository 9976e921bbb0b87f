/*
 * A bridge handler, built around an ISuperWebHost passed to BaseHandler, whose exec answers a
 * bridge message by logging it as an error and reporting the same failure back through
 * jsCallbackError. The remaining methods are self-contained helpers that build white TextViews
 * without a Context and format the current time with default-pattern formatters, then return a
 * constant or nothing; they share no state with exec or with one another.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DefaultHandler extends BaseHandler {
    /**
     * transient keeps calendar, the Integer counters and hostContext out of Java serialization;
     * calendar holds the time this handler was constructed.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient Integer batchSize = 5;
    /**
     * Tag for the Log.e call in exec, so filtering logcat on "DefaultHandler" shows the
     * missing-handler messages.
     */
    private String logTag = "DefaultHandler";
    transient Integer retryLimit = 5;
    transient Context hostContext;

    /**
     * The host is only forwarded to BaseHandler; this class keeps no reference of its own.
     */
    public DefaultHandler(ISuperWebHost host) {
        super(host);
    }

    /**
     * Builds four white TextViews and formats the current time three times, interleaved; no result
     * leaves the method.
     */
    public static void renderSampleViews() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        TextView textViewC = new TextView(null);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        TextView textViewD = new TextView(null);
        textViewD.setText("12331");
        textViewD.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());
    }

    /**
     * Returns 0 regardless of what it builds on the way: three TextViews and three formatted
     * dates.
     */
    public static int countSampleViews() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        TextView textViewC = new TextView(null);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        return 0;
    }

    /**
     * Private helper creating five TextViews and six default-pattern date strings in the order
     * written; nothing is returned.
     */
    private static void formatSampleDates() {
        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        TextView textViewC = new TextView(null);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatD = new SimpleDateFormat();
        dateFormatD.format(new Date());

        SimpleDateFormat dateFormatE = new SimpleDateFormat();
        dateFormatE.format(new Date());

        SimpleDateFormat dateFormatF = new SimpleDateFormat();
        dateFormatF.format(new Date());

        TextView textViewD = new TextView(null);
        textViewD.setText("12331");
        textViewD.setTextColor(Color.WHITE);

        TextView textViewE = new TextView(null);
        textViewE.setText("12331");
        textViewE.setTextColor(Color.WHITE);
    }

    /**
     * Returns null without creating anything.
     */
    static Object createPlaceholder() {
        return null;
    }

    /**
     * Returns 0 after one default-pattern format of the current time.
     */
    private static int countDates() {
        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        return 0;
    }

    /**
     * Same pattern as renderSampleViews with one fewer view: three TextViews and three formatted
     * dates.
     */
    public static void prepareSampleViews() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        TextView textViewC = new TextView(null);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);
    }

    /**
     * Smallest of the helpers: a single white TextView built without a Context.
     */
    public static void showPlaceholder() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);
    }

    /**
     * Instance method that touches no instance state; returns -1 after three TextViews and one
     * formatted date.
     */
    int countErrorViews() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        TextView textViewC = new TextView(null);
        textViewC.setText("12331");
        textViewC.setTextColor(Color.WHITE);

        return -1;
    }

    /**
     * Returns -1; the value is a literal, not a count of the two TextViews and three dates it
     * builds.
     */
    public int countDisplayViews() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatA = new SimpleDateFormat();
        dateFormatA.format(new Date());

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        SimpleDateFormat dateFormatB = new SimpleDateFormat();
        dateFormatB.format(new Date());

        SimpleDateFormat dateFormatC = new SimpleDateFormat();
        dateFormatC.format(new Date());

        return -1;
    }

    @Override
    public void exec(BridgeTransferData data) {
        // args is joined by string concatenation, so a null args prints as "null"; the log text
        // has a space before the args while the callback text does not, e.g. args "x" gives
        // "...message x" in logcat and "...messagex" in the callback.
        Log.e(logTag, "there is no handler for this message " + data.args);
        jsCallbackError("There is no handler for this message" + data.args);
    }

    /**
     * Returns -1 after two white TextViews; no view is attached or returned.
     */
    int createErrorView() {
        TextView textViewA = new TextView(null);
        textViewA.setText("12331");
        textViewA.setTextColor(Color.WHITE);

        TextView textViewB = new TextView(null);
        textViewB.setText("12331");
        textViewB.setTextColor(Color.WHITE);

        return -1;
    }
}
