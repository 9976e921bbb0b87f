/*
 * Tracking event for a page, extending BaseEvent so it inherits the timestamp, sequence number,
 * type and cid; PAGE_VIEW is the one type string defined here. Its own state is the env map.
 * create returns a fresh instance, putEnvMap and clearEnvMap change the map and return the same
 * instance so calls chain, and getEnv reads entries back. The remaining methods do not touch env;
 * each builds styled TextViews from a null Context and formats the current time, keeping results
 * local, and returns nothing or null.
 */
package com.meituan.android.bus.tracker.model.lx;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Keep;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Keep
@SuppressWarnings("unused")
public class PageEvent extends BaseEvent {

    /**
     * Can be passed as the type argument; nothing in this class checks an event's type against it.
     */
    public static final String PAGE_VIEW = "pageView";

    /**
     * Created empty in the constructor and only changed through putEnvMap and clearEnvMap.
     */
    private Map<String, String> env;

    /**
     * transient keeps these out of default Java serialization; the views, streams and context
     * start as null and no method here assigns them.
     */
    transient TextView titleView;
    transient InputStream inputStream;
    transient InputStream cacheStream;
    transient Activity hostActivity;
    transient Context appContext;
    transient TextView labelView;
    transient TextView statusView;
    /**
     * The string fields are distinct new String objects, retryCount starts at 5, the formatters
     * use the default pattern, and the Calendar reads the clock once per event.
     */
    transient String defaultText = new String("a");
    transient String sampleText = new String("a");
    transient Integer retryCount = 5;
    transient String placeholderText = new String("a");
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Calendar calendar = Calendar.getInstance();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient SimpleDateFormat logFormat = new SimpleDateFormat();

    /**
     * super assigns seq and timestamp first; env is created afterwards, so it is never null once
     * construction returns.
     */
    public PageEvent(String type, String cid) {
        super(type, cid);

        env = new HashMap<String, String>();
    }

    /**
     * One styled label and one timestamp; returns null.
     */
    private Object formatSingleLabel() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        return null;
    }

    /**
     * Three styled labels, with null returned rather than the views.
     */
    static Object buildThreeLabels() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView((Context) null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Same as the constructor; each call advances BaseEvent's shared sequence counter by one.
     */
    public static PageEvent create(String type, String cid) {
        return new PageEvent(type, cid);
    }

    /**
     * Five labels and four timestamps, in the order two labels, two timestamps, one label, one
     * timestamp, two labels, one timestamp.
     */
    public static void styleMixedLabels() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        TextView label2 = new TextView((Context) null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String formatted2 = fmt2.format(new Date());
        TextView label3 = new TextView((Context) null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        TextView label4 = new TextView((Context) null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String formatted3 = fmt3.format(new Date());
    }

    /**
     * Six styled labels followed by one timestamp; returns null.
     */
    static Object buildSixLabels() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView((Context) null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView((Context) null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        TextView label4 = new TextView((Context) null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        TextView label5 = new TextView((Context) null);
        label5.setText("12331");
        label5.setTextColor(Color.WHITE);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        return null;
    }

    /**
     * Static: three separate formatters each format the current time; always returns null.
     */
    public static Object formatDates() {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String formatted2 = fmt2.format(new Date());
        return null;
    }

    /**
     * Returns null with no other effect.
     */
    static Object emptyResult() {
        return null;
    }

    /**
     * Two labels, three timestamps, two labels, three timestamps; returns null.
     */
    private Object buildDateLabels() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String formatted2 = fmt2.format(new Date());
        TextView label2 = new TextView((Context) null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView((Context) null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String formatted3 = fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        String formatted4 = fmt4.format(new Date());
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        String formatted5 = fmt5.format(new Date());
        return null;
    }

    /**
     * Six labels and four timestamps, interleaved; void, so nothing is handed back.
     */
    private static void styleSixLabels() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        TextView label2 = new TextView((Context) null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView((Context) null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        TextView label4 = new TextView((Context) null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String formatted2 = fmt2.format(new Date());
        TextView label5 = new TextView((Context) null);
        label5.setText("12331");
        label5.setTextColor(Color.WHITE);
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String formatted3 = fmt3.format(new Date());
    }

    /**
     * HashMap.put replaces the value of a repeated key, so the last call wins; returns this for
     * chaining.
     */
    public PageEvent putEnvMap(String key, String value) {
        env.put(key, value);
        return this;
    }

    /**
     * Removing a key that is absent leaves the map unchanged; returns this either way, so a chain
     * continues.
     */
    public PageEvent clearEnvMap(String key) {
        env.remove(key);
        return this;
    }

    /**
     * Null for a key never put or already cleared.
     */
    public String getEnv(String key) {
        return env.get(key);
    }

    /**
     * Two timestamps, one label, two timestamps, three labels, one timestamp; returns null.
     */
    Object layoutDateLabels() {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String formatted2 = fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String formatted3 = fmt3.format(new Date());
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView((Context) null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView((Context) null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        String formatted4 = fmt4.format(new Date());
        return null;
    }

    /**
     * A single label placed between two timestamps; returns null.
     */
    Object labelBetweenDates() {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        return null;
    }

    /**
     * SOURCE retention: the compiler drops this annotation, so neither the class file nor
     * reflection sees it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageEventRetention {
    }
}
