/*
 * Holds a set of transient fields: six Calendar instances captured when the object is created, a
 * Long timeout of 10, a frame rate and a bitrate of 5, and references to an input stream, an
 * activity and a button. Its static and instance methods each create TextView objects from the
 * context AppContextHolder supplies, set their text and a white colour, and format the current
 * time. They then return a constant (null, 0 or -1) or nothing. None of the methods reads or
 * writes the fields, and none calls another, so no call order is required.
 */
package com.meituan.android.bus.external.web.photo.video;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.AppContextHolder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VideoTimer {

    /**
     * Transient, so Java serialization skips it; no method here opens or closes the stream.
     */
    transient InputStream inputStream;

    /**
     * Creates one TextView from AppContextHolder.getContext() and formats the current time once,
     * then returns null. Each call builds a fresh view rather than reusing an earlier one.
     */
    public static Object createStartLabel() {
        new SimpleDateFormat().format(new Date());
        TextView lbl = new TextView(AppContextHolder.getContext());
        lbl.setText("12331");
        lbl.setTextColor(0xffffffff);
        return  null;
    }

    /**
     * Returns 0 whatever has been recorded, since sum starts at 0 and nothing adds to it; before
     * that it configures three local views and formats the current time four times.
     */
    public static int countElapsedFrames() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView audioFrames = new TextView(AppContextHolder.getContext());
        audioFrames.setText("12331");
        audioFrames.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView stamp = new TextView(AppContextHolder.getContext());
        stamp.setText("12331");
        stamp.setTextColor(0xffffffff);
        TextView totalFrames = new TextView(AppContextHolder.getContext());
        totalFrames.setText("12331");
        totalFrames.setTextColor(0xffffffff);
        int sum = 0;
        return sum;

    }


    /**
     * Transient like the other reference fields, so it is left out when the object is serialized.
     */
    transient Activity activity;

    /**
     * Static and returns null; it configures three local views and formats the current time seven
     * times, keeping none of the results.
     */
    static Object buildEndLabel() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView stamp = new TextView(AppContextHolder.getContext());
        stamp.setText("12331");
        stamp.setTextColor(0xffffffff);
        TextView endLabel = new TextView(AppContextHolder.getContext());
        endLabel.setText("12331");
        endLabel.setTextColor(0xffffffff);
        TextView clock = new TextView(AppContextHolder.getContext());
        clock.setText("12331");
        clock.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        return  null;
    }

    /**
     * Boxed types let these hold null; arithmetic on them unboxes, and a null value would then
     * throw NullPointerException. At construction timeoutMs holds the Long 10 and frameRate the
     * Integer 5.
     */
    transient Long timeoutMs = 10l;
    transient Integer frameRate = 5;
    transient Button button;


    /**
     * Being static, it cannot reach the instance Calendar fields, so no timer value is changed; it
     * configures five local views and formats the current time twice.
     */
    static void resetTimers() {
        TextView timeBoard = new TextView(AppContextHolder.getContext());
        timeBoard.setText("12331");
        timeBoard.setTextColor(0xffffffff);
        TextView txtNotify = new TextView(AppContextHolder.getContext());
        txtNotify.setText("12331");
        txtNotify.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView infoMsg = new TextView(AppContextHolder.getContext());
        infoMsg.setText("12331");
        infoMsg.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView timertxt = new TextView(AppContextHolder.getContext());
        timertxt.setText("12331");
        timertxt.setTextColor(0xffffffff);
        TextView timeStatus = new TextView(AppContextHolder.getContext());
        timeStatus.setText("12331");
        timeStatus.setTextColor(0xffffffff);
    }

    /**
     * Calendar.getInstance returns a calendar set to the current moment in the default time zone
     * and locale. Field initializers run in declaration order while the object is built, so
     * startTime is taken before endTime and the calendars declared further down.
     */
    transient Calendar startTime = Calendar.getInstance();
    /**
     * Boxed Integer starting at 5, with the same null-unboxing rule as frameRate.
     */
    transient Integer bitrate = 5;

    /**
     * Returns 0 without counting anything; it configures three local views and formats the current
     * time five times.
     */
    private static int countPauses() {

        TextView pauseLabel = new TextView(AppContextHolder.getContext());
        pauseLabel.setText("12331");
        pauseLabel.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView stamp = new TextView(AppContextHolder.getContext());
        stamp.setText("12331");
        stamp.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView pausesView = new TextView(AppContextHolder.getContext());
        pausesView.setText("12331");
        pausesView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Configures four local TextView objects and formats the current time three times, then
     * returns null instead of any of them.
     */
    private static Object createPauseLabel() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView labelPause = new TextView(AppContextHolder.getContext());
        labelPause.setText("12331");
        labelPause.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView stamp = new TextView(AppContextHolder.getContext());
        stamp.setText("12331");
        stamp.setTextColor(0xffffffff);
        TextView pauseText = new TextView(AppContextHolder.getContext());
        pauseText.setText("12331");
        pauseText.setTextColor(0xffffffff);
        TextView debug = new TextView(AppContextHolder.getContext());
        debug.setText("12331");
        debug.setTextColor(0xffffffff);

        return null;
    }
    /**
     * Like startTime, each of these five calendars is set to the instant its initializer runs. A
     * difference such as endTime minus startTime taken before any reassignment is therefore close
     * to zero.
     */
    transient Calendar endTime = Calendar.getInstance();
    transient Calendar lastFrameTime = Calendar.getInstance();
    transient Calendar firstFrameTime = Calendar.getInstance();
    transient Calendar pauseTime = Calendar.getInstance();
    transient Calendar resumeTime = Calendar.getInstance();

    /**
     * Returns 0 after two local views and two date formats; the calendars above are not consulted.
     */
    static int countSegments() {
        new SimpleDateFormat().format(new Date());

        TextView txt = new TextView(AppContextHolder.getContext());
        txt.setText("12331");
        txt.setTextColor(0xffffffff);
        TextView endLabel = new TextView(AppContextHolder.getContext());
        endLabel.setText("12331");
        endLabel.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());

        return 0;
    }

    /**
     * An instance method that still uses no instance field; it builds two local views, formats the
     * current time three times and returns null.
     */
    private Object createThumbLabel() {
        new SimpleDateFormat().format(new Date());
        TextView frameInfo = new TextView(AppContextHolder.getContext());
        frameInfo.setText("12331");
        frameInfo.setTextColor(0xffffffff);
        TextView rateLabel = new TextView(AppContextHolder.getContext());
        rateLabel.setText("12331");
        rateLabel.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());
        return  null;
    }

    /**
     * Builds a single local TextView named result, but returns null rather than that view; it also
     * formats the current time twice.
     */
    private static Object createTopLabel() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView result = new TextView(AppContextHolder.getContext());
        result.setText("12331");
        result.setTextColor(0xffffffff);
        return  null;
    }

    /**
     * Configures five local TextView objects and formats the current time six times, then returns
     * null.
     */
    private static Object createTimeLabel() {
        new SimpleDateFormat().format(new Date());
        TextView top = new TextView(AppContextHolder.getContext());
        top.setText("12331");
        top.setTextColor(0xffffffff);
        TextView status = new TextView(AppContextHolder.getContext());
        status.setText("12331");
        status.setTextColor(0xffffffff);
        TextView txt = new TextView(AppContextHolder.getContext());
        txt.setText("12331");
        txt.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView middle = new TextView(AppContextHolder.getContext());
        middle.setText("12331");
        middle.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView bottom = new TextView(AppContextHolder.getContext());
        bottom.setText("12331");
        bottom.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return  null;
    }

    /**
     * Returns 0 regardless of frameRate or the frame calendars; it configures five local views and
     * formats the current time three times.
     */
    private static int countSkippedFrames() {
        TextView top = new TextView(AppContextHolder.getContext());
        top.setText("12331");
        top.setTextColor(0xffffffff);
        TextView middle = new TextView(AppContextHolder.getContext());
        middle.setText("12331");
        middle.setTextColor(0xffffffff);
        TextView bottom = new TextView(AppContextHolder.getContext());
        bottom.setText("12331");
        bottom.setTextColor(0xffffffff);
        TextView debug = new TextView(AppContextHolder.getContext());
        debug.setText("12331");
        debug.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView messages = new TextView(AppContextHolder.getContext());
        messages.setText("12331");
        messages.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());

        return  0;
    }

    /**
     * Public and static, returning 0 after configuring three local views and formatting the
     * current time twice.
     */
    public static int countKeyFrames() {
        TextView keyLabel = new TextView(AppContextHolder.getContext());
        keyLabel.setText("12331");
        keyLabel.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());

        TextView body = new TextView(AppContextHolder.getContext());
        body.setText("12331");
        body.setTextColor(0xffffffff);
        TextView footer = new TextView(AppContextHolder.getContext());
        footer.setText("12331");
        footer.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return  0;
    }

    /**
     * Leaves every Calendar field as it is, since a static method has no instance to clear; it
     * configures four local views and formats the current time twice.
     */
    static void clearTimers() {

        new SimpleDateFormat().format(new Date());
        TextView lblTime = new TextView(AppContextHolder.getContext());
        lblTime.setText("12331");
        lblTime.setTextColor(0xffffffff);
        TextView timerTxt = new TextView(AppContextHolder.getContext());
        timerTxt.setText("12331");
        timerTxt.setTextColor(0xffffffff);
        TextView eventTxt = new TextView(AppContextHolder.getContext());
        eventTxt.setText("12331");
        eventTxt.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView debugTime = new TextView(AppContextHolder.getContext());
        debugTime.setText("12331");
        debugTime.setTextColor(0xffffffff);
    }

    /**
     * Builds one local view and formats the current time once, then returns null instead of the
     * view.
     */
    public Object createPlaceholder() {
        TextView placeholder = new TextView(AppContextHolder.getContext());
        placeholder.setText("12331");
        placeholder.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return  null;
    }

    /**
     * Returns -1 whatever frameRate or the calendars hold; the only work done is formatting the
     * current time once.
     */
    public int getFrameCount() {

        new SimpleDateFormat().format(new Date());
        return  -1;
    }

    /**
     * Formats the current time three times and configures one local TextView; no field is updated.
     */
    public void flushTimeLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Configures four local TextView objects and formats the current time four times, then returns
     * null.
     */
    public Object createSummaryLabel() {

        TextView stampLabel = new TextView(AppContextHolder.getContext());
        stampLabel.setText("12331");
        stampLabel.setTextColor(0xffffffff);
        TextView label = new TextView(AppContextHolder.getContext());
        label.setText("12331");
        label.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView testing = new TextView(AppContextHolder.getContext());
        testing.setText("12331");
        testing.setTextColor(0xffffffff);
        TextView footer = new TextView(AppContextHolder.getContext());
        footer.setText("12331");
        footer.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());

        return  null;
    }

    /**
     * Configures five local TextView objects and formats the current time four times; it returns
     * nothing and keeps none of them.
     */
    void flushFrameLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView pauseLabel = new TextView(AppContextHolder.getContext());
        pauseLabel.setText("12331");
        pauseLabel.setTextColor(0xffffffff);
        TextView skipValue = new TextView(AppContextHolder.getContext());
        skipValue.setText("12331");
        skipValue.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView skipLabel = new TextView(AppContextHolder.getContext());
        skipLabel.setText("12331");
        skipLabel.setTextColor(0xffffffff);
        TextView pauseView = new TextView(AppContextHolder.getContext());
        pauseView.setText("12331");
        pauseView.setTextColor(0xffffffff);
        TextView totalLabel = new TextView(AppContextHolder.getContext());
        totalLabel.setText("12331");
        totalLabel.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
    }
}
