/*
 * A plain class, neither View nor Activity, with two transient fields and four helpers that build
 * white labels from a null Context and format the current time; each helper returns a fixed null,
 * 0 or -1.
 */
package com.meituan.android.bus.net;

import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PlaceholderStub {

    /**
     * Public and static; five labels and two formats, interleaved, and null is returned.
     */
    public static Object buildDefault() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());

        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);

        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);

        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);

        return null;
    }

    /**
     * Transient label reference; nothing in this class assigns it.
     */
    transient TextView label;

    /**
     * Private and static, so only this class can call it; the 0 it returns is fixed and ignores
     * the four formatted strings.
     */
    private static int countEntries() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());
        return 0;
    }

    /**
     * Transient stream reference, neither opened nor read in this class.
     */
    transient InputStream stream;

    /**
     * Package-private static builder: four date formats around one label, with null as the result.
     */
    static Object buildPlaceholder() {
        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());

        return null;
    }

    /**
     * The only instance method here, yet it reads no field; it builds one label and five formats,
     * then returns the constant -1.
     */
    int resolveIndex() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);

        SimpleDateFormat format = new SimpleDateFormat();
        String formatted = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat();
        String formatted1 = format1.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat();
        String formatted2 = format2.format(new Date());
        SimpleDateFormat format3 = new SimpleDateFormat();
        String formatted3 = format3.format(new Date());
        SimpleDateFormat format4 = new SimpleDateFormat();
        String formatted4 = format4.format(new Date());

        return -1;
    }

}
