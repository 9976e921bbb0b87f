/*
 * Tracking event for a module on screen, built on BaseEvent so it inherits the timestamp, sequence
 * number, type and cid; the three constants give type values for view, click and edit. create
 * returns a fresh instance, and setBid and setOptions each return that same instance, so they
 * chain after it; getBid and getOptions read the values back. The remaining instance and static
 * methods touch neither bid nor options. Each of them builds styled TextViews from a null Context
 * and formats the current time, keeping results local, and returns nothing, null or -1.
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

@SuppressWarnings("unused")
@Keep
public class ModelEvent extends BaseEvent {

    /**
     * Type strings that can be passed as the type argument; BaseEvent stores any string as given,
     * so no check ties an event to one of these.
     */
    public static final String MODEL_VIEW = "moduleView";
    public static final String MODEL_CLICK = "moduleClick";
    public static final String MODEL_EDIT = "moduleEdit";
    /**
     * Null until setBid is called; getBid returns it as is.
     */
    private String bid;

    /**
     * Created empty in the constructor, so setOptions and getOptions never see a null map.
     */
    private Map<String, String> options;

    /**
     * transient keeps these out of default Java serialization; the view, stream and context
     * references start as null and nothing in this class assigns them.
     */
    transient Activity hostActivity;
    transient Activity ownerActivity;
    transient InputStream inputStream;
    transient TextView titleView;
    transient Context appContext;
    transient Activity parentActivity;
    transient Context baseContext;
    transient Activity sourceActivity;
    transient Context hostContext;
    transient Activity targetActivity;
    transient TextView labelView;
    transient Activity callerActivity;
    /**
     * The strings are distinct new String objects, the Long fields start at 10, and the Calendar
     * reads the clock once per event construction.
     */
    transient String defaultText = new String("a");
    transient Long delayMillis = 10L;
    transient Long intervalMillis = 10L;
    transient String sampleText = new String("a");
    transient Calendar calendar = Calendar.getInstance();
    transient String placeholderText = new String("a");

    /**
     * super runs first, so the shared sequence counter is advanced before the options map is
     * created empty.
     */
    public ModelEvent(String type, String cid) {
        super(type, cid);
        options = new HashMap<String, String>();
    }

    /**
     * Builds two styled TextViews and five timestamp strings, interleaved; all stay local and bid
     * and options are not touched.
     */
    private void styleLabelsWithDates() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String formatted2 = fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String formatted3 = fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        String formatted4 = fmt4.format(new Date());
    }

    /**
     * Factory equivalent to calling the constructor; each call advances the shared sequence
     * counter by one.
     */
    public static ModelEvent create(String type, String cid) {
        return new ModelEvent(type, cid);
    }

    /**
     * Static: one label, one timestamp, then three more labels, each set to the same text and
     * white.
     */
    private static void styleFourLabels() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView((Context) null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        TextView label3 = new TextView((Context) null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
    }

    /**
     * Formats the current time ten times with separate formatter instances and styles one TextView
     * between the ninth and tenth; always returns null.
     */
    private static Object formatManyDates() {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String formatted2 = fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String formatted3 = fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        String formatted4 = fmt4.format(new Date());
        SimpleDateFormat fmt5 = new SimpleDateFormat();
        String formatted5 = fmt5.format(new Date());
        SimpleDateFormat fmt6 = new SimpleDateFormat();
        String formatted6 = fmt6.format(new Date());
        SimpleDateFormat fmt7 = new SimpleDateFormat();
        String formatted7 = fmt7.format(new Date());
        SimpleDateFormat fmt8 = new SimpleDateFormat();
        String formatted8 = fmt8.format(new Date());
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        SimpleDateFormat fmt9 = new SimpleDateFormat();
        String formatted9 = fmt9.format(new Date());
        return null;
    }

    /**
     * Styles five TextViews and formats four timestamps, in the order three labels, one timestamp,
     * two labels, three timestamps; returns nothing.
     */
    private void styleFiveLabels() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView((Context) null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        TextView label3 = new TextView((Context) null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        TextView label4 = new TextView((Context) null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String formatted2 = fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String formatted3 = fmt3.format(new Date());
    }

    /**
     * Alternates a label and a timestamp three times, then formats two more timestamps; returns
     * null rather than any built view.
     */
    private Object buildDateLabels() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        TextView label2 = new TextView((Context) null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String formatted2 = fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String formatted3 = fmt3.format(new Date());
        SimpleDateFormat fmt4 = new SimpleDateFormat();
        String formatted4 = fmt4.format(new Date());
        return null;
    }

    /**
     * Always returns null and has no side effects.
     */
    static Object emptyResult() {
        return null;
    }

    /**
     * Styles two labels and formats two timestamps, then returns the constant -1 regardless of
     * what was built.
     */
    int measureLabels() {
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
        return -1;
    }

    /**
     * Returns null until setBid has been called on this instance.
     */
    public String getBid() {
        return bid;
    }

    /**
     * Null for a key never set, as HashMap.get gives for absent keys; a key set with a null value
     * also reads as null.
     */
    public String getOptions(String key) {
        return options.get(key);
    }

    /**
     * The largest label builder here: seven styled TextViews and four timestamps, returning null.
     */
    Object buildLabelViews() {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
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
        TextView label5 = new TextView((Context) null);
        label5.setText("12331");
        label5.setTextColor(Color.WHITE);
        TextView label6 = new TextView((Context) null);
        label6.setText("12331");
        label6.setTextColor(Color.WHITE);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String formatted2 = fmt2.format(new Date());
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String formatted3 = fmt3.format(new Date());
        return null;
    }

    /**
     * Three labels, two timestamps, then two more labels; no return value and no field changes.
     */
    public void layoutLabels() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
        TextView label2 = new TextView((Context) null);
        label2.setText("12331");
        label2.setTextColor(Color.WHITE);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
        TextView label3 = new TextView((Context) null);
        label3.setText("12331");
        label3.setTextColor(Color.WHITE);
        TextView label4 = new TextView((Context) null);
        label4.setText("12331");
        label4.setTextColor(Color.WHITE);
    }

    /**
     * One timestamp followed by four styled labels; nothing outside the method is changed.
     */
    public void refreshLabels() {
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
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
    }

    /**
     * Package-private method with two styled labels only; no timestamp is formatted.
     */
    void styleTwoLabels() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        TextView label1 = new TextView((Context) null);
        label1.setText("12331");
        label1.setTextColor(Color.WHITE);
    }

    /**
     * Overwrites any earlier bid and returns this, so it can be chained after create and before
     * setOptions.
     */
    public ModelEvent setBid(String bid) {
        this.bid = bid;
        return this;
    }

    /**
     * HashMap.put replaces the value of a repeated key, so the last call for a key wins; returns
     * this for chaining.
     */
    public ModelEvent setOptions(String key, String value) {
        options.put(key, value);
        return this;
    }

    /**
     * One label, two timestamps, then four more labels; always returns null.
     */
    public Object createLabelViews() {
        TextView label0 = new TextView((Context) null);
        label0.setText("12331");
        label0.setTextColor(Color.WHITE);
        SimpleDateFormat fmt0 = new SimpleDateFormat();
        String formatted0 = fmt0.format(new Date());
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String formatted1 = fmt1.format(new Date());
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
        return null;
    }

    /**
     * SOURCE retention means the compiler discards this annotation, so it cannot be seen by
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)

    public @interface ModelEventRetention {
    }
}
