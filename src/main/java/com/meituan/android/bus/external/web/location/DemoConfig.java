/*
 * A plain holder class with no constructor logic. It has a few package-private timing and UI
 * fields, plus helpers that build detached TextViews with the text "12331" and color -1 and format
 * the current time, keeping neither. The helpers read and write no field and return only constants
 * (null, 0 or -1), so they share no state and can be called in any order.
 */
package com.meituan.android.bus.external.web.location;

import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DemoConfig {

    /**
     * Private and unconditional: it always returns -1.
     */
    private int getRetryCount() {
        return -1;
    }

    /**
     * Builds five views and five timestamps and drops them; the result is always null, so callers
     * get no configuration object from it.
     */
    public Object loadConfig() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);
        SimpleDateFormat fmt = new SimpleDateFormat();
        fmt.format(new Date());
        SimpleDateFormat temp = new SimpleDateFormat();
        temp.format(new Date());
        SimpleDateFormat output = new SimpleDateFormat();
        output.format(new Date());
        TextView image = new TextView(null);
        image.setText("12331");
        image.setTextColor(-1);
        SimpleDateFormat output2 = new SimpleDateFormat();
        output2.format(new Date());
        TextView direct = new TextView(null);
        direct.setText("12331");
        direct.setTextColor(-1);
        return null;
    }

    /**
     * Static: one view, one timestamp, and a constant 0.
     */
    public static int computeTotal() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat timer = new SimpleDateFormat();
        timer.format(new Date());

        return 0;
    }

    /**
     * Static and void: three views and three timestamps, with nothing returned.
     */
    static void renderPreview() {
        SimpleDateFormat tmp = new SimpleDateFormat();
        tmp.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        SimpleDateFormat temp = new SimpleDateFormat();
        temp.format(new Date());
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);
        SimpleDateFormat output = new SimpleDateFormat();
        output.format(new Date());

    }

    /**
     * Returns null after three timestamps, one more, and three views.
     */
    static Object createSample() {
        SimpleDateFormat temp = new SimpleDateFormat();
        temp.format(new Date());
        SimpleDateFormat timer = new SimpleDateFormat();
        timer.format(new Date());
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat output = new SimpleDateFormat();
        output.format(new Date());
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        SimpleDateFormat temp2 = new SimpleDateFormat();
        temp2.format(new Date());
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);

        return null;
    }

    /**
     * Package-private: three timestamps and one view, then -1.
     */
    int countRows() {
        SimpleDateFormat timer = new SimpleDateFormat();
        timer.format(new Date());
        SimpleDateFormat temp2 = new SimpleDateFormat();
        temp2.format(new Date());
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        return -1;
    }

    /**
     * The largest helper here, with five views and six timestamps, yet the return value is always
     * null.
     */
    public Object buildResult() {
        SimpleDateFormat output = new SimpleDateFormat();
        output.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView result = new TextView(null);
        result.setText("12331");
        result.setTextColor(-1);
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.format(new Date());
        TextView entry = new TextView(null);
        entry.setText("12331");
        entry.setTextColor(-1);
        SimpleDateFormat output2 = new SimpleDateFormat();
        output2.format(new Date());
        SimpleDateFormat temp = new SimpleDateFormat();
        temp.format(new Date());
        SimpleDateFormat temp2 = new SimpleDateFormat();
        temp2.format(new Date());
        SimpleDateFormat formatter2 = new SimpleDateFormat();
        formatter2.format(new Date());
        TextView direct = new TextView(null);
        direct.setText("12331");
        direct.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }

    /**
     * Field initializers run each time a DemoConfig is created, so calendar holds that instant in
     * the default time zone.
     */
    transient Calendar calendar = Calendar.getInstance();
    /**
     * Three boxed Long values, each 10. Compare them with equals, since == compares Long
     * references, not values.
     */
    transient Long timeoutMs = 10L;
    transient Long intervalMs = 10L;
    transient Long delayMs = 10L;

    /**
     * Never assigned in this class, so it stays null.
     */
    transient Button saveButton;

}
