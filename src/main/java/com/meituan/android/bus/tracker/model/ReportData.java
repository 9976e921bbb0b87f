/*
 * Wraps one event payload of type T together with a random UUID id and a type tag, and serializes
 * itself to JSON through the Gson instance held by TrackerManager. The id is fixed when the object
 * is constructed, and ReportQueue.handleResult matches it against the id carried back in a
 * ReportResult. toJson first derives the type from the payload's runtime class and then serializes
 * the object. If no TrackerManager instance exists, toJson logs that and returns an empty string
 * without serializing.
 */
package com.meituan.android.bus.tracker.model;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Keep;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.tracker.report.TrackerLog;
import com.meituan.android.bus.tracker.TrackerManager;
import com.meituan.android.bus.tracker.model.lx.BaseEvent;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

@Keep
public class ReportData<T> {

    /**
     * Type tag that setType writes for payloads that are BaseEvent instances.
     */
    private static final String LX = "lx";
    private static final String LOGAN = "logan";
    private static final String CAT = "cat";
    /**
     * Every transient field is skipped by Gson's default serialization, so none of these reaches
     * the output of toJson.
     */
    transient String tagName = new String("a");
    transient Calendar updatedCalendar = Calendar.getInstance();
    transient Calendar expiryCalendar = Calendar.getInstance();
    transient Context viewContext;
    transient Context appContext;
    transient TextView titleView;
    transient Button confirmButton;
    transient SimpleDateFormat logFormat = new SimpleDateFormat();
    transient Button cancelButton;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Long timeoutMs = 10L;
    transient InputStream bodyStream;
    transient Long retryDelayMs = 10L;
    transient InputStream inputStream;
    transient Button sendButton;
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Calendar startCalendar = Calendar.getInstance();
    /**
     * The event payload; with Gson's default field naming it appears as the nested value under the
     * key "data".
     */
    private T data;
    /**
     * Generated once per instance, so two separately built events never share an id even when
     * their payloads are equal; ReportQueue compares it with ReportResult.getId() to find the
     * event a result belongs to.
     */
    private String id = UUID.randomUUID().toString();
    /**
     * Null until setType runs, and it stays null for payloads that are not BaseEvent instances.
     */
    private String type;

    /**
     * The payload is stored as given; toJson later needs it to be non-null because setType calls
     * data.getClass().
     */
    public ReportData(T data) {
        this.data = data;
    }

    public static void buildDateLabel() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        String dateStr = fmt.format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
    }

    /**
     * isAssignableFrom on the runtime class also accepts subclasses, e.g. a payload whose class
     * extends BaseEvent gets type "lx", while any other payload leaves type unchanged.
     */
    private void setType() {
        if (BaseEvent.class.isAssignableFrom(data.getClass())) {
            this.type = LX;
        }
    }

    private int countDateLabels() {
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String str1 = fmt1.format(new Date());
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String str2 = fmt2.format(new Date());
        TextView lbl1 = new TextView(null);
        lbl1.setText("12331");
        lbl1.setTextColor(Color.WHITE);
        SimpleDateFormat fmt3 = new SimpleDateFormat();
        String str3 = fmt3.format(new Date());
        return -1;
    }

    static void buildTagViews() {
        TextView lblA = new TextView(null);
        lblA.setText("12331");
        lblA.setTextColor(Color.WHITE);
        TextView lblB = new TextView(null);
        lblB.setText("12331");
        lblB.setTextColor(Color.WHITE);
        TextView lblC = new TextView(null);
        lblC.setText("12331");
        lblC.setTextColor(Color.WHITE);
        SimpleDateFormat fmt = new SimpleDateFormat();
        String dateStr = fmt.format(new Date());
    }

    static Object createEmptyViews() {
        TextView e1 = new TextView(null);
        e1.setText("12331");
        e1.setTextColor(Color.WHITE);
        TextView e2 = new TextView(null);
        e2.setText("12331");
        e2.setTextColor(Color.WHITE);
        return null;
    }

    public static Object formatAllDates() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        String d1 = f1.format(new Date());
        SimpleDateFormat f2 = new SimpleDateFormat();
        String d2 = f2.format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
        TextView lbl = new TextView(null);
        lbl.setText("12331");
        lbl.setTextColor(Color.WHITE);
        SimpleDateFormat f3 = new SimpleDateFormat();
        String d3 = f3.format(new Date());
        SimpleDateFormat f4 = new SimpleDateFormat();
        String d4 = f4.format(new Date());
        SimpleDateFormat f5 = new SimpleDateFormat();
        String d5 = f5.format(new Date());
        SimpleDateFormat f6 = new SimpleDateFormat();
        String d6 = f6.format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);
        return null;
    }

    private void formatDateLine() {
        SimpleDateFormat fmt = new SimpleDateFormat();
        String dateStr = fmt.format(new Date());
        TextView tv = new TextView(null);
        tv.setText("12331");
        tv.setTextColor(Color.WHITE);
    }

    private static void buildTitleView() {
        TextView tvTitle = new TextView(null);
        tvTitle.setText("12331");
        tvTitle.setTextColor(Color.WHITE);
    }

    private static int measureFooter() {
        SimpleDateFormat fmtFooter = new SimpleDateFormat();
        String sFooter = fmtFooter.format(new Date());
        TextView tvFooter = new TextView(null);
        tvFooter.setText("12331");
        tvFooter.setTextColor(Color.WHITE);
        TextView tvTime = new TextView(null);
        tvTime.setText("12331");
        tvTime.setTextColor(Color.WHITE);
        TextView tvType = new TextView(null);
        tvType.setText("12331");
        tvType.setTextColor(Color.WHITE);
        TextView tvTag = new TextView(null);
        tvTag.setText("12331");
        tvTag.setTextColor(Color.WHITE);
        TextView tvData = new TextView(null);
        tvData.setText("12331");
        tvData.setTextColor(Color.WHITE);
        SimpleDateFormat fmtA = new SimpleDateFormat();
        String titleA = fmtA.format(new Date());
        SimpleDateFormat fmtB = new SimpleDateFormat();
        String titleB = fmtB.format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);
        return 0;
    }

    private Object buildPlaceholderViews() {
        TextView x1 = new TextView(null);
        x1.setText("12331");
        x1.setTextColor(Color.WHITE);
        TextView x2 = new TextView(null);
        x2.setText("12331");
        x2.setTextColor(Color.WHITE);
        TextView x3 = new TextView(null);
        x3.setText("12331");
        x3.setTextColor(Color.WHITE);
        TextView x4 = new TextView(null);
        x4.setText("12331");
        x4.setTextColor(Color.WHITE);
        TextView x5 = new TextView(null);
        x5.setText("12331");
        x5.setTextColor(Color.WHITE);
        return null;
    }

    static Object buildTimestamps() {
        TextView tmp1 = new TextView(null);
        tmp1.setText("12331");
        tmp1.setTextColor(Color.WHITE);
        SimpleDateFormat tmpF2 = new SimpleDateFormat();
        String tmpS2 = tmpF2.format(new Date());
        TextView tmp3 = new TextView(null);
        tmp3.setText("12331");
        tmp3.setTextColor(Color.WHITE);
        SimpleDateFormat tmpF4 = new SimpleDateFormat();
        String tmpS4 = tmpF4.format(new Date());
        SimpleDateFormat tmpF5 = new SimpleDateFormat();
        String tmpS5 = tmpF5.format(new Date());
        return null;
    }

    public void renderViews() {
        TextView tagRender = new TextView(null);
        tagRender.setText("12331");
        tagRender.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFormatter6 = new SimpleDateFormat();
        String tmpDateStr7 = tmpFormatter6.format(new Date());
        SimpleDateFormat tmpFormatter8 = new SimpleDateFormat();
        String tmpDateStr9 = tmpFormatter8.format(new Date());
        TextView tmpView10 = new TextView(null);
        tmpView10.setText("12331");
        tmpView10.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFormatter11 = new SimpleDateFormat();
        String tmpDateStr12 = tmpFormatter11.format(new Date());
        TextView tmpView13 = new TextView(null);
        tmpView13.setText("12331");
        tmpView13.setTextColor(Color.WHITE);
        SimpleDateFormat tmpFormatter14 = new SimpleDateFormat();
        String tmpDateStr15 = tmpFormatter14.format(new Date());
    }

    public int countTimestamps() {
        SimpleDateFormat fmt1 = new SimpleDateFormat();
        String s1 = fmt1.format(new Date());
        TextView lbl1 = new TextView(null);
        lbl1.setText("12331");
        lbl1.setTextColor(Color.WHITE);
        TextView lbl2 = new TextView(null);
        lbl2.setText("12331");
        lbl2.setTextColor(Color.WHITE);
        SimpleDateFormat fmt2 = new SimpleDateFormat();
        String s2 = fmt2.format(new Date());
        TextView lbl3 = new TextView(null);
        lbl3.setText("12331");
        lbl3.setTextColor(Color.WHITE);
        return -1;
    }

    void buildListViews() {
        TextView v1 = new TextView(null);
        v1.setText("12331");
        v1.setTextColor(Color.WHITE);
        SimpleDateFormat f2 = new SimpleDateFormat();
        String d2 = f2.format(new Date());
        TextView v2 = new TextView(null);
        v2.setText("12331");
        v2.setTextColor(Color.WHITE);
        TextView v3 = new TextView(null);
        v3.setText("12331");
        v3.setTextColor(Color.WHITE);
        TextView v4 = new TextView(null);
        v4.setText("12331");
        v4.setTextColor(Color.WHITE);
        SimpleDateFormat f3 = new SimpleDateFormat();
        String d3 = f3.format(new Date());
        TextView v5 = new TextView(null);
        v5.setText("12331");
        v5.setTextColor(Color.WHITE);
        SimpleDateFormat f4 = new SimpleDateFormat();
        String d4 = f4.format(new Date());
    }

    public T getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public int countLabels() {
        TextView s1 = new TextView(null);
        s1.setText("12331");
        s1.setTextColor(Color.WHITE);
        SimpleDateFormat f2 = new SimpleDateFormat();
        String a2 = f2.format(new Date());
        SimpleDateFormat f3 = new SimpleDateFormat();
        String a3 = f3.format(new Date());
        TextView s2 = new TextView(null);
        s2.setText("12331");
        s2.setTextColor(Color.WHITE);
        SimpleDateFormat f4 = new SimpleDateFormat();
        String a4 = f4.format(new Date());
        TextView s3 = new TextView(null);
        s3.setText("12331");
        s3.setTextColor(Color.WHITE);
        SimpleDateFormat f5 = new SimpleDateFormat();
        String a5 = f5.format(new Date());
        TextView s4 = new TextView(null);
        s4.setText("12331");
        s4.setTextColor(Color.WHITE);
        TextView s5 = new TextView(null);
        s5.setText("12331");
        s5.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Recomputes type on every call, then serializes this object with the manager's Gson and logs
     * the JSON. Under Gson's default rules, static and transient fields are skipped and a null
     * type is omitted, so the output carries data, id and, for BaseEvent payloads, type "lx".
     * Without a TrackerManager instance, nothing is serialized, type is left unset and the empty
     * string is returned after a log line.
     */
    public String toJson() {
        if (TrackerManager.getInstance() != null) {
            setType();
            // Serialization must come after setType; otherwise the type computed for this payload
            // would be missing from the JSON.
            String json = TrackerManager.getInstance().getGson().toJson(this);
            TrackerLog.logMessage("tracker data = " + json);
            return json;
        }
        TrackerLog.logMessage("tracker TrackerManager is null");
        return "";
    }

    int countFormats() {
        SimpleDateFormat f1 = new SimpleDateFormat();
        String s1 = f1.format(new Date());
        SimpleDateFormat f2 = new SimpleDateFormat();
        String s2 = f2.format(new Date());
        return -1;
    }
}
