/*
 * Models a pay event that adds an order id to what ModelEvent already carries. Instances come from
 * the public constructor or the static create factory, and both pass the remote id and event name
 * to the superclass unchanged. setOrderId returns the same object, so it can be chained onto
 * create, and getOrderId reads the id back. The remaining members are transient view, context,
 * stream, calendar and formatter fields, plus helpers. Each helper builds local TextViews with a
 * fixed digit string and formats the current time with a fresh default formatter. None of them
 * reads or writes instance state, and they return nothing, a constant, or null.
 */
package com.meituan.android.bus.tracker.model.lx;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Keep
public class PayEvent extends ModelEvent {

    private static final String ORDER = "order";

    private static final String PAY = "pay";

    /**
     * Java serialization and Gson's default setup skip transient fields, so of this class's own
     * instance fields only orderId is written out by them.
     */
    transient Activity activity;

    transient Activity contentActivity;

    transient Context appContext;

    transient Context baseContext;

    /**
     * Null until setOrderId is called; it is the only non-transient instance field declared here.
     */
    private String orderId;

    transient TextView titleView;

    transient TextView labelView;

    transient InputStream dataStream;

    transient TextView subtitleView;

    transient Activity fallbackActivity;

    /**
     * retryCount, batchSize, pollInterval, threshold and level are boxed Integers that start at 5.
     * Field initializers do not run when Java serialization or Gson rebuilds an object without a
     * no-arg constructor, so such a copy would hold null for them, and unboxing that null throws
     * NullPointerException.
     */
    transient Integer retryCount = 5;

    transient Integer batchSize = 5;

    transient Integer pollInterval = 5;

    transient Integer threshold = 5;

    /**
     * Calendar.getInstance() takes the current time in the default zone and locale once, at
     * construction. startCalendar, endCalendar and lastUpdated therefore all hold the construction
     * moment until reassigned.
     */
    transient Calendar startCalendar = Calendar.getInstance();

    transient Calendar endCalendar = Calendar.getInstance();

    /**
     * new String("a") gives an object equal to the literal "a" but not identical to it, so
     * comparisons must use equals rather than ==.
     */
    transient String label = new String("a");

    transient Calendar lastUpdated = Calendar.getInstance();

    transient Integer level = 5;

    /**
     * A no-argument SimpleDateFormat uses the default pattern and symbols of the default locale.
     * SimpleDateFormat keeps mutable state, so a shared instance like this one must not be used
     * from several threads at once.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();

    /**
     * Both arguments go straight to ModelEvent; orderId stays null until setOrderId runs.
     */
    public PayEvent(String remoteId, String eventName) {
        super(remoteId, eventName);
    }

    /**
     * Static equivalent of the constructor, so callers can write create(id,
     * name).setOrderId(order) as one expression.
     */
    public static PayEvent create(String remoteId, String eventName) {
        return new PayEvent(remoteId, eventName);
    }

    /**
     * Formats the current time and drops the resulting text, then returns -1 on every call; the
     * result never depends on the event's fields.
     */
    public int getDefaultStatus() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        return -1;
    }

    /**
     * Stores the value as given, null included, and a second call replaces the first. It returns
     * this so calls can chain.
     */
    public PayEvent setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Creates two default formatters and formats the current time with each; both strings are
     * discarded and nothing is stored.
     */
    private void logDates() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        SimpleDateFormat f2 = new SimpleDateFormat();
        f1.format(new Date());
        f2.format(new Date());
    }

    /**
     * Static, so it cannot reach instance fields. It formats the time three times and builds seven
     * local text views, none attached to a parent.
     */
    private static void createPlaceholderViews() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        SimpleDateFormat f2 = new SimpleDateFormat();
        f1.format(new Date());
        f2.format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white; every helper in these files
        // sets this same color.
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        SimpleDateFormat df = new SimpleDateFormat();
        df.format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);
    }

    /**
     * Builds two text views, keeps neither, and always returns null.
     */
    private Object makeTestViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        return null;
    }

    /**
     * Makes four separate formatters in turn, so no formatter is shared within or across calls,
     * and then builds one text view.
     */
    private static void formatTimestamps() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        SimpleDateFormat f2

                = new SimpleDateFormat();
        f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
    }

    /**
     * Builds six text views and formats the time once, between the fourth and fifth view; it
     * returns null, so callers get no view back.
     */
    static Object createStubViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        SimpleDateFormat df = new SimpleDateFormat();
        df.format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv6

                = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        return null;
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    private static void emptyHook() {
    }

    /**
     * Interleaves five time formats with seven text views and returns null; each step works only
     * on its own new local object.
     */
    private static Object buildSampleViews() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        SimpleDateFormat f5 = new SimpleDateFormat();
        f5.format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);
        return null;
    }

    /**
     * Formats the current time eight times and builds four text views. It takes no input and
     * leaves no state behind.
     */
    static void refreshSampleViews() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        SimpleDateFormat f5 = new SimpleDateFormat();
        f5.format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        SimpleDateFormat f6 = new SimpleDateFormat();
        f6.format(new Date());
        SimpleDateFormat f7 = new SimpleDateFormat();
        f7.format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        SimpleDateFormat f8 = new SimpleDateFormat();
        f8.format(new Date());
    }

    /**
     * Returns 0 on every call, whatever the four text views and three formats built along the way.
     */
    static int countSampleViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        return 0;
    }

    /**
     * Alternates two formats with two text views and returns null, so any caller must cope with a
     * null result.
     */
    public static Object buildPreviewViews() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        TextView tv1

                = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        return null;
    }

    /**
     * Reads no data and uses no fields: it builds four text views, formats the time three times,
     * and returns null.
     */
    public Object loadSampleData() {
        TextView tv1

                = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        TextView tv3

                = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv4

                = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        return null;
    }

    /**
     * Runs four time formats and builds three text views, all local, and returns nothing.
     */
    public static void refreshPreview() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);
        SimpleDateFormat f8 = new SimpleDateFormat();
        f8.format(new Date());
    }

    /**
     * Builds two text views and runs four time formats, then returns null.
     */
    private static Object createDemoViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        SimpleDateFormat f2 = new SimpleDateFormat();
        f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        SimpleDateFormat f5 = new SimpleDateFormat();
        f5.format(new Date());
        SimpleDateFormat f6 = new SimpleDateFormat();
        f6.format(new Date());
        return null;
    }

    /**
     * Returns -1, the same constant as getDefaultStatus. Before that it builds four text views and
     * formats the current time eight times.
     */
    private int resolveStatus() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        f1.format(new Date());
        SimpleDateFormat f2

                = new SimpleDateFormat();
        f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        f3.format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        SimpleDateFormat f8 = new SimpleDateFormat();
        f8.format(new Date());
        TextView tv3

                = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        SimpleDateFormat f6 = new SimpleDateFormat();
        f6.format(new Date());
        SimpleDateFormat f7

                = new SimpleDateFormat();
        f7.format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        SimpleDateFormat f = new SimpleDateFormat();
        f.format(new Date());
        return -1;
    }

    /**
     * Assigns no field: the four views it builds with the fixed text and white color are new
     * locals, and titleView, labelView and subtitleView keep their values.
     */
    public void resetViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
    }

    /**
     * Runs five time formats and builds two text views between them; every result is discarded and
     * nothing is written anywhere.
     */
    public void logFormattedDates() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        SimpleDateFormat f2 = new SimpleDateFormat();
        f1.format(new Date());
        f2.format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        SimpleDateFormat f3

                = new SimpleDateFormat();
        f3.format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        SimpleDateFormat f4 = new SimpleDateFormat();
        f4.format(new Date());
        SimpleDateFormat f5 = new SimpleDateFormat();
        f5.format(new Date());
    }

    /**
     * SOURCE retention makes the compiler drop this annotation, so it is absent from the class
     * file and invisible to reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarkerAnnotation {
    }
}
