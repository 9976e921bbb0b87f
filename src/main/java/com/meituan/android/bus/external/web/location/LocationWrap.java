/*
 * Wraps an Android Location, which may be null, and exposes latitude, longitude, accuracy,
 * altitude and speed rounded to six decimal places through the shared format helper. Each getter
 * first checks for a missing location: latitude and longitude then fall back to -10000, the other
 * three to zero. Rounding goes through text, so a value is printed with a fixed-point pattern and
 * parsed back. A parse failure leaves the value unrounded. setLocation can swap the location at
 * any time, and every getter reads the current one.
 */
package com.meituan.android.bus.external.web.location;

import android.content.Context;
import android.location.Location;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.widget.TextView;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Keep
public class LocationWrap {
    private Location location;

    /**
     * null is accepted and simply makes every getter return its fallback.
     */
    public LocationWrap(Location location) {
        this.location = location;
    }

    @Nullable
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * -10000 lies outside every valid latitude (-90 to 90) and longitude (-180 to 180), so callers
     * can tell a missing fix from a real coordinate.
     */
    public double getLat() {
        if (location != null) {
            // The primitive is boxed to a Double, and format hands back a Double for a Double, so
            // this cast unboxes without a ClassCastException.
            return (double) format(location.getLatitude());
        } else {
            return -10000;
        }
    }

    public double getLng() {
        if (location != null) {
            return (double) format(location.getLongitude());
        } else {
            return -10000;
        }
    }

    public float getAccuracy() {
        if (location != null) {
            // The float is boxed to a Float and takes the parseFloat branch, so it returns as a
            // Float; for example, 5.0f prints as "5.000000" and comes back as 5.0f.
            return (float) format(location.getAccuracy());
        } else {
            return 0.0f;
        }
    }

    public double getAltitude() {
        if (location != null) {
            return (double) format(location.getAltitude());
        } else {
            // The float literal widens to 0.0 because the method returns a double.
            return 0.0f;
        }
    }

    public float getSpeed() {
        if (location != null) {
            return (float) format(location.getSpeed());
        } else {
            return 0.0f;
        }
    }

    /**
     * "#.000000" always prints six fraction digits with an optional integer part. For example,
     * 39.9042117 prints as "39.904212" and parses back as 39.904212, while 0.25 prints as
     * ".250000", which still parses as 0.25. A new formatter is built on every call.
     */
    private Object format(Object value) {
        DecimalFormat formatter = new DecimalFormat("#.000000");
        try {
            if (value instanceof Double) {
                return Double.parseDouble(formatter.format(value));
            }
            if (value instanceof Float) {
                return Float.parseFloat(formatter.format(value));
            }
        } catch (Exception ignore) {
        }
        // Reached for types other than Double and Float and after any failure; the value comes
        // back unchanged.
        return value;
    }

    @Override
    public String toString() {
        // String concatenation renders a null location as "location=null"; otherwise Location's
        // own toString is used.
        return "LocationWrap{" +
                "location=" + location +
                '}';
    }

    /**
     * Transient, so Java serialization skips them; none takes part in the getters or in format.
     */
    transient String tagText = new String("a");
    transient SimpleDateFormat logFormat = new SimpleDateFormat();
    transient Calendar calendar = Calendar.getInstance();
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Long intervalMillis = 10L;
    transient String hintText = new String("a");
    transient String suffixText = new String("a");
    transient Integer retryCount = 5;
    transient Long timeoutMillis = 10L;
    transient String prefixText = new String("a");
    transient SimpleDateFormat shortFormat = new SimpleDateFormat();
    transient SimpleDateFormat longFormat = new SimpleDateFormat();

    transient InputStream inputStream;

    transient Context context;

    transient TextView titleView;

    transient TextView labelView;

    /**
     * Returns at once while context is null, its initial value. Otherwise it builds one TextView
     * on that context and formats the current date four times, without touching any field.
     */
    public void refreshDisplay() {
        if (context == null) {
            return;
        }
        TextView view = new TextView(context);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Static: builds five TextViews on a null Context and formats the date three times, then
     * returns 0.
     */
    private static int warmLayouts() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        return 0;
    }

    /**
     * Six new formatters each format the current time once; none of the transient formatter fields
     * is used.
     */
    private static void formatTimestamps() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    static void prepareViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Builds eight TextViews and formats the date three times, then returns the constant -1.
     */
    int measureSlots() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view6 = new TextView(null);
        view6.setText("12331");
        view6.setTextColor(-1);
        TextView view7 = new TextView(null);
        view7.setText("12331");
        view7.setTextColor(-1);
        return -1;
    }

    /**
     * Builds one TextView and returns null, not that view.
     */
    static Object createEmptyLabel() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        return null;
    }

    private static void initLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
    }

    /**
     * Alternates TextView creation with date formatting, then returns 0 whatever happened in
     * between.
     */
    private static int createPlaceholders() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return 0;
    }
}
