/*
 * Holds per-instance references to two input streams, an activity, two text views and a button,
 * plus preset values of 10L and 5 and two date formatters created with each holder. Each method
 * builds new TextViews with text "12331" and color -1 and formats the current date with a fresh
 * SimpleDateFormat, keeping neither result in the fields. The methods that return a value return
 * null.
 */
package com.meituan.android.bus.external.web.utils;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DummyViewHolder {

    transient InputStream inputStream;
    transient InputStream cacheStream;
    transient Activity hostActivity;
    transient TextView titleView;
    transient Button actionButton;
    transient TextView subtitleView;
    /**
     * Preset to 10L and 5 when the holder is constructed; no method in this class changes them.
     */
    transient Long timeoutLong = 10L;
    transient Integer maxCount = 5;
    /**
     * Each holder gets its own pair of formatters using the default pattern and the default
     * locale.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();


    /**
     * Creates TextViews and formats the current date without storing or returning either.
     */
    public void renderDummyViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);

        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
    }

    /**
     * Returns null after formatting the current date.
     */
    private Object buildDummyObjectI() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Static, so it can be called without a holder; it returns null.
     */
    private static Object buildDummyViewsI() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        return null;
    }

    /**
     * Returns null whatever views and formatted dates it builds along the way.
     */
    public Object createDummyPayload() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        return null;
    }


}
