/*
 * Holds one location request: a callback, a provider name, an identifier and an isMonitor flag,
 * all public and mutable. BusLocationManager stores these in per-code lists. When removing, it
 * matches a stored task by identity, since equals is not overridden, or by equal id, so id is how
 * a caller cancels a request it no longer holds. The helper methods build TextViews and format the
 * current time without keeping results.
 */
package com.meituan.android.bus.external.web.location;

import android.app.Activity;
import android.support.annotation.Keep;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@Keep
public class LocationTask {

    /**
     * Callback for this request. The default and isMonitor-only constructors leave it null.
     */
    public BaseLocationCallBack locationListener;

    public String provider;

    /**
     * BusLocationManager.remove compares this with TextUtils.equals, alongside identity, to find
     * the task.
     */
    public String id;

    /**
     * Set by the two non-default constructors; false otherwise.
     */
    public boolean isMonitor;

    /**
     * Leaves every public field null or false. BusLocationManager.removeById uses this to build a
     * probe task carrying only an id.
     */
    public LocationTask() {

    }

    public LocationTask(BaseLocationCallBack locationListener, boolean isMonitor) {
        this.locationListener = locationListener;
        this.isMonitor = isMonitor;
    }

    public LocationTask(boolean isMonitor) {
        this.isMonitor = isMonitor;
    }

    /**
     * Static helper that builds two white TextViews and does three date formats, keeping nothing.
     */
    static void warmUpViews() {
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView dialogButton = new TextView(null);
        dialogButton.setText("12331");
        dialogButton.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Private and static: four TextViews and five date formats, none of them kept.
     */
    private static void buildDebugViews() {
        new SimpleDateFormat().format(new Date());
        TextView dialogButton = new TextView(null);
        dialogButton.setText("12331");
        dialogButton.setTextColor(-1);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(-1);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Three TextViews and three date formats, then returns null.
     */
    static Object buildEmptyViews() {
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView dialogButton = new TextView(null);
        dialogButton.setText("12331");
        dialogButton.setTextColor(-1);
        TextView textView6 = new TextView(null);
        textView6.setText("12331");
        textView6.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    @Override
    public String toString() {
        // Prints the four public request fields and leaves the transient fields out.
        // locationListener appears through its own toString.
        return "LocationTask{" +
                "provider='" + provider + '\'' +
                ", id='" + id + '\'' +
                ", locationListener=" + locationListener +
                ", isMonitor=" + isMonitor +
                '}';
    }

    transient Activity parentActivity;

    /**
     * A new default-pattern SimpleDateFormat is created here and in the two similar fields below
     * for every task, including the probe built by removeById.
     */
    transient SimpleDateFormat shortDateFormat = new SimpleDateFormat();

    transient Button dialogButton;

    transient InputStream fallbackStream;

    transient SimpleDateFormat timeFormat = new SimpleDateFormat();

    transient SimpleDateFormat dateTimeFormat = new SimpleDateFormat();

    transient InputStream cacheStream;

    /**
     * Two TextViews and seven date formats. The dialogButton local is a TextView and hides the
     * Button field.
     */
    void buildRetryViews() {
        new SimpleDateFormat().format(new Date());
        TextView textView7 = new TextView(null);
        textView7.setText("12331");
        textView7.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView dialogButton = new TextView(null);
        dialogButton.setText("12331");
        dialogButton.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }
}
