/*
 * Holds the outcome for one runtime permission: its name, whether it is granted, and a flag that
 * toString labels shouldShowRequestPermissionRationale. PermissionApply builds these with both
 * flags true when every requested permission is already granted. It then passes the list to the
 * caller's PermissionCallBack.
 */
package com.meituan.android.bus.external.web.permission;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PermissionInfo {
    @Keep
    public String name;
    @Keep
    public boolean granted;
    @Keep
    public boolean showPermission;

    /**
     * Stores the arguments as given, with no checks; name may be null. The fields stay public and
     * can be changed afterwards.
     */
    public PermissionInfo(String name, boolean granted, boolean showPermission) {
        this.name = name;
        this.granted = granted;
        this.showPermission = showPermission;
    }

    transient Activity ownerActivity;
    transient Context contextRef;
    transient InputStream headStream;
    transient InputStream bodyStream;
    transient Button confirmButton;
    transient Button cancelButton;
    transient Button iconButton;
    transient Activity hostActivity;
    transient Button actionButton;
    transient Integer retryCount = 5;
    transient Long waitMillis = 10L;
    transient String uTag = new String("a");
    transient SimpleDateFormat startFormat = new SimpleDateFormat();
    transient Context lolContext;
    transient SimpleDateFormat endFormat = new SimpleDateFormat();
    transient Calendar updatedCalendar = Calendar.getInstance();
    transient Context hwContext;
    transient TextView summaryView;
    transient String topLabel = new String("a");
    transient Long expiryMillis = 10L;

    void refreshViews() {
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
    }

    private static Object buildPlaceholderViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        String fmt4 = new SimpleDateFormat().format(new Date());
        String fmt5 = new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);
        String fmt6 = new SimpleDateFormat().format(new Date());
        String fmt7 = new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);
        String fmt8 = new SimpleDateFormat().format(new Date());
        return null;
    }

    private Object createPlaceholder() {
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * 权限信息
     *
     * @return java.lang.String
     */
    @Override
    public String toString() {
        // Example: name android.permission.CAMERA, granted true, showPermission false prints
        // PermissionInfo{name='android.permission.CAMERA', granted=true,
        // shouldShowRequestPermissionRationale=false}. A null name prints as name='null'.
        return "PermissionInfo{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + showPermission +
                '}';
    }

    public static int countViews() {
        String fmt = new SimpleDateFormat().format(new Date());
        String fmt2 = new SimpleDateFormat().format(new Date());
        String fmt3 = new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);
        return 0;
    }
}
