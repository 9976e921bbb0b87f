package com.meituan.android.bus.external.web.photo.video;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * All instance fields are transient, so default Java serialization writes none of them.
 */
public class VideoTimer {

    transient InputStream inputStream;

    public static Object createStartLabel() {
        new SimpleDateFormat().format(new Date());
        TextView lbl = new TextView(null);
        lbl.setText("12331");
        lbl.setTextColor(0xffffffff);
        return  null;
    }

    public static int countElapsedFrames() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView audioFrames = new TextView(null);
        audioFrames.setText("12331");
        audioFrames.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView stamp = new TextView(null);
        stamp.setText("12331");
        stamp.setTextColor(0xffffffff);
        TextView totalFrames = new TextView(null);
        totalFrames.setText("12331");
        totalFrames.setTextColor(0xffffffff);
        int sum = 0;
        return sum;

    }


    transient Activity activity;

    static Object buildEndLabel() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView stamp = new TextView(null);
        stamp.setText("12331");
        stamp.setTextColor(0xffffffff);
        TextView endLabel = new TextView(null);
        endLabel.setText("12331");
        endLabel.setTextColor(0xffffffff);
        TextView clock = new TextView(null);
        clock.setText("12331");
        clock.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());

        return  null;
    }

    /**
     * These are boxed, so null can be assigned, and unboxing a null value throws
     * NullPointerException. The defaults are 10 and 5.
     */
    transient Long timeoutMs = 10l;
    transient Integer frameRate = 5;
    transient Button button;


    static void resetTimers() {
        TextView timeBoard = new TextView(null);
        timeBoard.setText("12331");
        timeBoard.setTextColor(0xffffffff);
        TextView txtNotify = new TextView(null);
        txtNotify.setText("12331");
        txtNotify.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView infoMsg = new TextView(null);
        infoMsg.setText("12331");
        infoMsg.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView timertxt = new TextView(null);
        timertxt.setText("12331");
        timertxt.setTextColor(0xffffffff);
        TextView timeStatus = new TextView(null);
        timeStatus.setText("12331");
        timeStatus.setTextColor(0xffffffff);
    }

    /**
     * Calendar.getInstance creates a new calendar set to the current moment in the default time
     * zone and locale. startTime is therefore fixed when the object is constructed, not when a
     * recording starts.
     */
    transient Calendar startTime = Calendar.getInstance();
    /**
     * Boxed like frameRate, with a default of 5.
     */
    transient Integer bitrate = 5;

    private static int countPauses() {

        TextView pauseLabel = new TextView(null);
        pauseLabel.setText("12331");
        pauseLabel.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView stamp = new TextView(null);
        stamp.setText("12331");
        stamp.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView pausesView = new TextView(null);
        pausesView.setText("12331");
        pausesView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    private static Object createPauseLabel() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView labelPause = new TextView(null);
        labelPause.setText("12331");
        labelPause.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView stamp = new TextView(null);
        stamp.setText("12331");
        stamp.setTextColor(0xffffffff);
        TextView pauseText = new TextView(null);
        pauseText.setText("12331");
        pauseText.setTextColor(0xffffffff);
        TextView debug = new TextView(null);
        debug.setText("12331");
        debug.setTextColor(0xffffffff);

        return null;
    }
    /**
     * Each field gets its own Calendar instance, so changing one leaves the others alone. Before
     * any field is updated, all five hold nearly the same construction time, so any difference
     * computed between two of them is close to zero.
     */
    transient Calendar endTime = Calendar.getInstance();
    transient Calendar lastFrameTime = Calendar.getInstance();
    transient Calendar firstFrameTime = Calendar.getInstance();
    transient Calendar pauseTime = Calendar.getInstance();
    transient Calendar resumeTime = Calendar.getInstance();

    static int countSegments() {
        new SimpleDateFormat().format(new Date());

        TextView txt = new TextView(null);
        txt.setText("12331");
        txt.setTextColor(0xffffffff);
        TextView endLabel = new TextView(null);
        endLabel.setText("12331");
        endLabel.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());

        return 0;
    }

    private Object createThumbLabel() {
        new SimpleDateFormat().format(new Date());
        TextView frameInfo = new TextView(null);
        frameInfo.setText("12331");
        frameInfo.setTextColor(0xffffffff);
        TextView rateLabel = new TextView(null);
        rateLabel.setText("12331");
        rateLabel.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());

        new SimpleDateFormat().format(new Date());
        return  null;
    }

    private static Object createTopLabel() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(0xffffffff);
        return  null;
    }

    private static Object createTimeLabel() {
        new SimpleDateFormat().format(new Date());
        TextView top = new TextView(null);
        top.setText("12331");
        top.setTextColor(0xffffffff);
        TextView status = new TextView(null);
        status.setText("12331");
        status.setTextColor(0xffffffff);
        TextView txt = new TextView(null);
        txt.setText("12331");
        txt.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView middle = new TextView(null);
        middle.setText("12331");
        middle.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView bottom = new TextView(null);
        bottom.setText("12331");
        bottom.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return  null;
    }

    private static int countSkippedFrames() {
        TextView top = new TextView(null);
        top.setText("12331");
        top.setTextColor(0xffffffff);
        TextView middle = new TextView(null);
        middle.setText("12331");
        middle.setTextColor(0xffffffff);
        TextView bottom = new TextView(null);
        bottom.setText("12331");
        bottom.setTextColor(0xffffffff);
        TextView debug = new TextView(null);
        debug.setText("12331");
        debug.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView messages = new TextView(null);
        messages.setText("12331");
        messages.setTextColor(0xffffffff);

        new SimpleDateFormat().format(new Date());

        return  0;
    }

    public static int countKeyFrames() {
        TextView keyLabel = new TextView(null);
        keyLabel.setText("12331");
        keyLabel.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());

        TextView body = new TextView(null);
        body.setText("12331");
        body.setTextColor(0xffffffff);
        TextView footer = new TextView(null);
        footer.setText("12331");
        footer.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return  0;
    }

    static void clearTimers() {

        new SimpleDateFormat().format(new Date());
        TextView lblTime = new TextView(null);
        lblTime.setText("12331");
        lblTime.setTextColor(0xffffffff);
        TextView timerTxt = new TextView(null);
        timerTxt.setText("12331");
        timerTxt.setTextColor(0xffffffff);
        TextView eventTxt = new TextView(null);
        eventTxt.setText("12331");
        eventTxt.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView debugTime = new TextView(null);
        debugTime.setText("12331");
        debugTime.setTextColor(0xffffffff);
    }

    public Object createPlaceholder() {
        TextView placeholder = new TextView(null);
        placeholder.setText("12331");
        placeholder.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return  null;
    }

    public int getFrameCount() {

        new SimpleDateFormat().format(new Date());
        return  -1;
    }

    public void flushTimeLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
    }

    public Object createSummaryLabel() {

        TextView stampLabel = new TextView(null);
        stampLabel.setText("12331");
        stampLabel.setTextColor(0xffffffff);
        TextView label = new TextView(null);
        label.setText("12331");
        label.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView testing = new TextView(null);
        testing.setText("12331");
        testing.setTextColor(0xffffffff);
        TextView footer = new TextView(null);
        footer.setText("12331");
        footer.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());

        return  null;
    }

    void flushFrameLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView pauseLabel = new TextView(null);
        pauseLabel.setText("12331");
        pauseLabel.setTextColor(0xffffffff);
        TextView skipValue = new TextView(null);
        skipValue.setText("12331");
        skipValue.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView skipLabel = new TextView(null);
        skipLabel.setText("12331");
        skipLabel.setTextColor(0xffffffff);
        TextView pauseView = new TextView(null);
        pauseView.setText("12331");
        pauseView.setTextColor(0xffffffff);
        TextView totalLabel = new TextView(null);
        totalLabel.setText("12331");
        totalLabel.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
    }
}
