/*
 * Keeps a tracker's settings as mutable state: an extras Bundle, enabled and visible flags, level
 * and priority integers and a name. Each is read and written through plain getters and setters
 * that do no validation or copying. Level and priority hold -1 until a setter runs. The transient
 * fields (contexts, buttons, calendars, stream, durations, formatter, strings, view) are skipped
 * by Java serialization, and updateViews reads or changes none of the fields.
 */
package com.meituan.android.bus.tracker;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TrackerSettings {
    transient Context hostContext;
    transient Context appContext;

    //Bundle
    private Bundle extras = new Bundle();

    //Boolean
    private boolean enabled;
    private boolean visible;

    //Button
    transient Button okButton;
    transient Button cancelButton;
    transient Button helpButton;
    transient Button retryButton;
    transient Button previewButton;
    transient Button doneButton;

    //Calendar
    transient Calendar nowCalendar = Calendar.getInstance();
    transient Calendar startCalendar = Calendar.getInstance();

    //Int
    private int level = -1;
    /**
     * Both level and priority begin at -1, and that is what their getters report until set.
     */
    private int priority = -1;

    //InputStream
    transient InputStream inputStream;

    //Long
    transient Long intervalMillis = 10L;
    transient Long durationMillis = 10L;
    transient Long retryIntervalMillis = 10L;
    transient Long cacheMillis = 10L;

    //SimpleDateFormat
    transient SimpleDateFormat formatter = new SimpleDateFormat();

    //String
    private String name;
    transient String tag = new String("a");
    transient String suffix = new String("a");

    //TextView
    transient TextView messageView;

    /**
     * Returns the constant 0 and reads no state.
     */
    static int defaultCode() {
        return 0;
    }

    public int getPriority() {
        return priority;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Formats the current time four times, discarding each string, and builds three TextViews on a
     * null Context with the same fixed text and color. It discards them too and leaves every field
     * untouched.
     */
    public void updateViews() {
        Object endView;
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        Object startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * Any int is accepted, negatives included, with no range check.
     */
    public void setLevel(int b) {
        level = b;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getName() {
        return name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Stores the caller's reference as is, so passing null makes getExtras return null and later
     * edits by the caller show through here.
     */
    public void setExtras(Bundle bundle) {
        extras = bundle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
