/*
 * Describes one bottom-bar tab, filled from JSON by Gson in the cache and asset paths of
 * HomePageVM. The public fields carry the JSON values, and @Keep keeps their names through
 * shrinking so reflection can still map them. Fields marked transient are skipped by Gson and by
 * Java serialization, so only the public fields make up a stored tab.
 */
package com.meituan.android.bus.home;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Keep
public class TabInfo implements Serializable {
    static final String HOME_PAGE = "10000";
    static final String SCAN_QR_CODE = "10001";
    /**
     * HomePageActivity compares a tab's id with this value to choose the native bus page over a
     * web page.
     */
    static final String REAL_BUS = "1";
    static final String CUSTOM_BUS = "10003";
    static final String USER_CENTER = "10004";

    /**
     * 1 means the tab needs login; every other value, such as 0 or 2, means it does not (see
     * needLogin()).
     */
    public int needLogin;
    /**
     * Marks the tab shown first. setupTabs uses the last tab marked selected when several are.
     */
    public boolean selected;
    /**
     * For web tabs, a URI whose url, notitlebar, onErrorNoTitleBar and titlebarstyle query
     * parameters configure the WebFragment.
     */
    public String url;
    /**
     * Also used as the fragment tag, so it identifies the tab's page in the fragment manager.
     */
    public String text;
    public String id;
    public String normalColor;
    public String activeColor;
    public String normalIcon;
    public String activeIcon;
    public String bubble;

    transient Context hostContext;
    transient TextView titleView;
    transient TextView badgeView;
    transient Button primaryButton;
    transient Button secondaryButton;
    transient InputStream iconStream;
    transient Activity ownerActivity;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient String placeholderText = new String("a");
    transient Long refreshDelay = 10L;
    transient Calendar createdCalendar = Calendar.getInstance();

    static Object formatDatesWithLabel() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    public static int formatCurrentDate() {
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    private Object buildDateLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }

    public boolean needLogin() {
        // An int is compared rather than a boolean field, so any value other than exactly 1,
        // including 0 or a missing field, yields false.
        return needLogin == 1;
    }

    Object buildTabLabels() {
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
        return null;
    }
}
