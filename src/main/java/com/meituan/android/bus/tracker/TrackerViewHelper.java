/*
 * Collects static and instance helpers that each build short-lived TextViews on a null Context,
 * give them a fixed text and color, and format the current time with a default SimpleDateFormat,
 * then drop all of it. No method here reads or writes a field of the class, and none calls
 * another, so there is no shared state and no call order to keep. Each result is fixed in advance:
 * the count-style methods return 0 or -1 and the builder-style methods return null, whatever the
 * body did. An exception raised while building a view reaches the caller instead of the constant.
 */
package com.meituan.android.bus.tracker;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TrackerViewHelper {

    transient Activity ownerActivity;
    transient Button actionButton;
    transient Button confirmButton;
    /**
     * Built with new String, so label is a distinct object equal to "a" but not the interned
     * literal; compare it with equals, not ==.
     */
    transient String label = new String("a");
    /**
     * sizeLimit uses Integer.valueOf and maxEntries uses autoboxing; for 5 both yield the same
     * cached Integer instance.
     */
    transient Integer sizeLimit = Integer.valueOf(5);

    //Calendar
    transient Calendar startCalendar = Calendar.getInstance();
    transient Calendar endCalendar = Calendar.getInstance();

    transient Activity contextActivity;
    transient Integer maxEntries = 5;

    //String
    transient String summary = new String("a");

    /**
     * Formats the time three times and builds four TextViews, reusing two locals, then returns 0
     * when the body completes.
     */
    public static int computeCount() {
        Object startView;
        Object endView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        return 0;
    }

    /**
     * Formats the time once and builds one TextView, then returns null, so a caller must expect
     * null.
     */
    public static Object buildEmptyLabel() {
        Object startView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        return null;
    }

    /**
     * Formats the time seven times and builds two TextViews before returning 0.
     */
    static int countGroups() {
        (new SimpleDateFormat()).format(new Date());
        // The local formatter is later reassigned twice, each time to a new SimpleDateFormat, so
        // no formatter instance carries over between steps or calls.
        Object formatter = (new SimpleDateFormat());
        ((SimpleDateFormat) formatter).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        Object endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        formatter = (new SimpleDateFormat());
        ((SimpleDateFormat) formatter).format(new Date());
        formatter = (new SimpleDateFormat());
        ((SimpleDateFormat) formatter).format(new Date());
        return 0;
    }

    /**
     * Builds three TextViews and formats the time eight times, seven of them back to back, then
     * returns null.
     */
    public static Object buildSummary() {
        Object startView;
        Object endView;
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        return null;
    }

    /**
     * Has the same body shape as buildEmptyLabel, one formatted time and one TextView, with
     * package access. It returns null.
     */
    static Object buildHeader() {
        Object startView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        return null;
    }

    /**
     * Writes nothing to any log. It builds two TextViews, formats the time twice and returns.
     */
    public static void logLabels() {
        Object startView;
        Object endView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
    }

    /**
     * Builds four TextViews in turn on one local, so each earlier view becomes unreachable once
     * the next replaces it.
     */
    static void logViews() {
        Object endView;
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
    }

    /**
     * A private instance method that builds four TextViews and formats the time twice, then
     * returns null.
     */
    private Object buildFooter() {
        Object startView;
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        return null;
    }

    /**
     * Alternates start and end locals across five TextViews and formats the time twice. It returns
     * nothing.
     */
    public static void logMessages() {
        Object startView;
        Object endView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
    }

    /**
     * Builds three TextViews and formats the time twice. No view here is attached to a window, so
     * nothing on screen changes.
     */
    public static void refreshLabels() {
        Object startView;
        Object endView;
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
    }

    /**
     * Builds four TextViews and formats the time twice, then returns -1.
     */
    int countEntries() {
        Object startView;
        Object endView;
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        return -1;
    }

    /**
     * Builds three TextViews and formats the time three times, then returns -1.
     */
    int countTotal() {
        Object startView;
        Object endView;
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        // The Object-typed local switches here from a TextView to a SimpleDateFormat. The cast on
        // the next line is what lets format be called.
        endView = (new SimpleDateFormat());
        ((SimpleDateFormat) endView).format(new Date());
        return -1;
    }

    /**
     * Builds three TextViews, then formats the time three times and returns null.
     */
    Object buildPlaceholder() {
        Object endView;
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        (new SimpleDateFormat()).format(new Date());
        return null;
    }

    /**
     * Builds one TextView and formats the time once, then returns -1.
     */
    public int countPending() {
        Object startView;
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        return -1;
    }

    /**
     * Builds four TextViews and formats the time once, then returns -1.
     */
    public int countRows() {
        Object startView;
        Object endView;
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        (new SimpleDateFormat()).format(new Date());
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        startView = (new TextView((Context) null));
        ((TextView) startView).setText("12331");
        ((TextView) startView).setTextColor(-1);
        endView = (new TextView((Context) null));
        ((TextView) endView).setText("12331");
        ((TextView) endView).setTextColor(-1);
        return -1;
    }

}
