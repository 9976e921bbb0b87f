/*
 * A plain class holding transient fields with fixed starting values: the Integers are 5, the
 * Calendars capture the current time, and one SimpleDateFormat uses the default pattern. Its
 * methods format the current date, discard the results and return null. No method reads or writes
 * the fields, so they keep their construction-time values unless code elsewhere assigns them.
 */
package com.meituan.android.bus.external.web.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DummyHelper {
    transient Integer depth = 5;
    transient Activity ownerActivity;
    /**
     * Package-private and static; the date strings and views made here never leave the method, and
     * the result is always null.
     */
    static Object buildSummary(){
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
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }
    transient Context themeContext;
    /**
     * Private static and void, so its only effects are the calls made inside it.
     */
    private static void createDummyPanel(){
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
    }
    /**
     * Captured when the instance is created, not refreshed later.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient Activity activity;
    /**
     * Default pattern and symbols for the default locale. A SimpleDateFormat instance is not
     * synchronized, so using it from several threads needs external locking.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Integer width = 5;
    /**
     * Formats the current date and discards it; always returns null.
     */
    public Object buildDetails(){
        new SimpleDateFormat().format(new Date());
        return null;
    }
    transient Button button;
    transient Calendar endCalendar = Calendar.getInstance();
    transient Context hostContext;
    transient Context viewContext;
    transient Integer height = 5;
    transient Button secondButton;
}
