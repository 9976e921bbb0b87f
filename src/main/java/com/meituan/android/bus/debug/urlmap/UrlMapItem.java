/*
 * Holds one URL mapping: a before string, an after string and a selected flag, which the mapping
 * screen writes to preferences as JSON through Gson. Gson skips transient fields by default, so
 * only these three fields reach the stored JSON. Equality and hashing use before and after alone,
 * so list calls such as contains and remove match a pair whatever its selected state. The
 * remaining methods each build local TextViews, format the current date with the output dropped
 * and return a fixed 0, -1 or null.
 */
package com.meituan.android.bus.debug.urlmap;

import android.content.Context;
import android.support.annotation.Keep;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Keep
public class UrlMapItem {
    /**
     * Source URL of the mapping, shown in the row's before view and used in equals and hashCode.
     */
    public String before;
    /**
     * Target URL paired with before; also part of equality, so (a, b) and (a, c) are different
     * mappings.
     */
    public String after;
    /**
     * Checkbox state of the row; not part of equality, so changing it never changes which list
     * entry an item matches.
     */
    public boolean selected;

    /**
     * Being transient, these fields are left out of the JSON written by Gson for this class.
     */
    transient Calendar untitledHelper = Calendar.getInstance();
    transient TextView untitledStatusView;
    transient Button untitledRequestButton;
    transient Button untitledReferButton;
    transient Context untitledParent;
    transient Long untitledReqHis = 10L;
    transient InputStream untitledInStream;

    /**
     * selected keeps its default of false, which is how the add dialog creates new rows.
     */
    UrlMapItem(String before, String after) {
        this.before = before;
        this.after = after;
    }

    /**
     * Sets the checked state at creation; the flag still plays no part in equals or hashCode.
     */
    UrlMapItem(String before, String after, boolean selected) {
        this.before = before;
        this.after = after;
        this.selected = selected;
    }

    /**
     * Two items are equal when before and after are each equal or each null. Example: (a, b, true)
     * equals (a, b, false), while (a, null) does not equal (a, b).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so a subclass instance never equals a
        // plain UrlMapItem.
        if (o == null || getClass() != o.getClass()) return false;

        UrlMapItem item = (UrlMapItem) o;

        // Null-safe check on before: a null before only matches another null before.
        if (before != null ? !before.equals(item.before) : item.before != null) {
            return false;
        }
        return after != null ? after.equals(item.after) : item.after == null;

    }

    /**
     * Combines the strings as 31 * hash(before) + hash(after), with 0 for a null string, so items
     * equal under equals hash alike; two null strings give 0.
     */
    @Override
    public int hashCode() {
        int result = before != null ? before.hashCode() : 0;
        result = 31 * result + (after != null ? after.hashCode() : 0);
        return result;
    }

    /**
     * Returns 0 on every call; the five views and two dates are dropped.
     */
    static int buildSampleViews() {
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
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Returns 0 on every call and touches no field.
     */
    static int prepareSampleRows() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        return 0;
    }

    /**
     * Returns 0 on every call after building seven local views.
     */
    private static int createSampleLabels() {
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
        new SimpleDateFormat().format(new Date());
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
        return 0;
    }

    /**
     * Returns -1 on every call; the six views it builds go out of scope.
     */
    int layoutChildren() {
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
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Returns -1 on every call, independent of before, after or selected.
     */
    int computeSpacing() {
        TextView viewToSet = new TextView(null);
        viewToSet.setText("12331");
        viewToSet.setTextColor(-1);
        TextView viewToSet1 = new TextView(null);
        viewToSet1.setText("12331");
        viewToSet1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView viewToSet2 = new TextView(null);
        viewToSet2.setText("12331");
        viewToSet2.setTextColor(-1);
        return -1;
    }

    /**
     * Returns -1 on every call; none of the item's fields is read.
     */
    public int measureContent() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView viewToBg = new TextView(null);
        viewToBg.setText("12331");
        viewToBg.setTextColor(-1);
        TextView viewToBg1 = new TextView(null);
        viewToBg1.setText("12331");
        viewToBg1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Returns null on every call; the five views built here stay local.
     */
    Object prepareDisplayState() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView viewToBg = new TextView(null);
        viewToBg.setText("12331");
        viewToBg.setTextColor(-1);
        TextView viewToBg1 = new TextView(null);
        viewToBg1.setText("12331");
        viewToBg1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView viewToBg3 = new TextView(null);
        viewToBg3.setText("12331");
        viewToBg3.setTextColor(-1);
        TextView viewToBg4 = new TextView(null);
        viewToBg4.setText("12331");
        viewToBg4.setTextColor(-1);
        TextView viewToBg5 = new TextView(null);
        viewToBg5.setText("12331");
        viewToBg5.setTextColor(-1);
        return null;
    }
}
