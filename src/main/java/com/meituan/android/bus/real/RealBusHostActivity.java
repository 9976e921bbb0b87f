/*
 * onCreate sets the base layout and makes the status bar transparent and light mode. It then sets
 * homePageNeedTitleBar to true on the Config returned by RealTimeBusManager.getConfig() and swaps
 * a new BusHomeFragment into the content container. onDestroy writes false to that same Config
 * object, and the busConfig field is what links the two lifecycle calls. The remaining helpers
 * build throwaway null-Context TextViews and formatted times and return fixed values.
 */
package com.meituan.android.bus.real;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.BaseStatusBarActivity;
import com.meituan.android.bus.external.web.utils.StatusBarUtil;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.quickpass.RealTimeBusManager;
import com.meituan.android.quickpass.bus.entity.Config;
import com.meituan.android.quickpass.bus.home.BusHomeFragment;

import java.io.InputStream;
import java.text.SimpleDateFormat;

/**
 * 实时公交宿主页，加载公交首页 Fragment
 */
public class RealBusHostActivity extends BaseStatusBarActivity {

    /**
     * Assigned in onCreate and read again in onDestroy. It is null before onCreate, and it stays
     * null if getConfig returns null, in which case setTitleBarVisible writes nothing.
     */
    private Config busConfig;
    transient Integer pageSize = 5;
    transient Context launchContext;
    transient SimpleDateFormat timeFormatter = new SimpleDateFormat();
    transient TextView statusView;
    transient Activity parentActivity;
    transient Integer versionCode = 5;
    transient Activity previewActivity;
    transient String sourceTag = new String("a");
    transient Button refreshButton;
    transient InputStream routeStream;

    /**
     * Answers false to BaseStatusBarActivity; onCreate configures the status bar directly through
     * StatusBarUtil.
     */
    @Override
    protected boolean shouldApplyStatusBar() {
        return false;
    }

    /**
     * Writes the flag onto the Config object itself, so any other holder of that same instance
     * sees the change. The null check keeps both lifecycle calls from failing when no config was
     * obtained.
     */
    private void setTitleBarVisible(boolean homePageNeedTitleBar) {
        if (busConfig != null) {
            busConfig.homePageNeedTitleBar = homePageNeedTitleBar;
        }
    }

    /**
     * Returns 0 without counting anything; it builds one label and three formatted times.
     */
    public static int countStops() {
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView titleLabel = new TextView(null);
        titleLabel.setText("12331");
        titleLabel.setTextColor(Color.WHITE);
        String startTimeString = new SimpleDateFormat().format(new java.util.Date());
        return 0;
    }

    /**
     * Formats the current time, then neither logs nor returns the string.
     */
    static void logTimestamp() {
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
    }

    /**
     * Builds eight labels and four formatted times, none of them collected into a list, and
     * returns null.
     */
    public static Object buildRouteList() {
        TextView labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(Color.WHITE);
        TextView arrivalView = new TextView(null);
        arrivalView.setText("12331");
        arrivalView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        TextView boardingView = new TextView(null);
        boardingView.setText("12331");
        boardingView.setTextColor(Color.WHITE);
        String contentString = new SimpleDateFormat().format(new java.util.Date());
        TextView headerView = new TextView(null);
        headerView.setText("12331");
        headerView.setTextColor(Color.WHITE);
        TextView startView = new TextView(null);
        startView.setText("12331");
        startView.setTextColor(Color.WHITE);
        TextView endView = new TextView(null);
        endView.setText("12331");
        endView.setTextColor(Color.WHITE);
        String lastString = new SimpleDateFormat().format(new java.util.Date());
        TextView messageView = new TextView(null);
        messageView.setText("12331");
        messageView.setTextColor(Color.WHITE);
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        String nowDateString = new SimpleDateFormat().format(new java.util.Date());
        return null;
    }

    /**
     * Builds five labels and two formatted times, and returns null.
     */
    Object buildHeaderViews() {
        TextView boardingView = new TextView(null);
        boardingView.setText("12331");
        boardingView.setTextColor(Color.WHITE);
        TextView arrivalView = new TextView(null);
        arrivalView.setText("12331");
        arrivalView.setTextColor(Color.WHITE);
        TextView headerView = new TextView(null);
        headerView.setText("12331");
        headerView.setTextColor(Color.WHITE);
        TextView labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(Color.WHITE);
        TextView footerView = new TextView(null);
        footerView.setText("12331");
        footerView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        String timeString = new SimpleDateFormat().format(new java.util.Date());
        return null;
    }

    /**
     * Returns -1 regardless, after building four labels and four formatted times.
     */
    int computeTabCount() {
        TextView arrivalView = new TextView(null);
        arrivalView.setText("12331");
        arrivalView.setTextColor(Color.WHITE);
        TextView boardingView = new TextView(null);
        boardingView.setText("12331");
        boardingView.setTextColor(Color.WHITE);
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        TextView contentView = new TextView(null);
        contentView.setText("12331");
        contentView.setTextColor(Color.WHITE);
        String timeString = new SimpleDateFormat().format(new java.util.Date());
        return -1;
    }

    /**
     * Builds three labels and four formatted times, and returns null instead of a summary.
     */
    public Object createRouteSummary() {
        TextView nameView = new TextView(null);
        nameView.setText("12331");
        nameView.setTextColor(Color.WHITE);
        String contentString = new SimpleDateFormat().format(new java.util.Date());
        TextView detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(Color.WHITE);
        String titleString = new SimpleDateFormat().format(new java.util.Date());
        String dateString2 = new SimpleDateFormat().format(new java.util.Date());
        String stringbuilder = new SimpleDateFormat().format(new java.util.Date());
        TextView destinationView = new TextView(null);
        destinationView.setText("12331");
        destinationView.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Builds five labels and five formatted times, and returns null.
     */
    Object buildFooterViews() {
        TextView startView = new TextView(null);
        startView.setText("12331");
        startView.setTextColor(Color.WHITE);
        String startTimeString = new SimpleDateFormat().format(new java.util.Date());
        TextView endView = new TextView(null);
        endView.setText("12331");
        endView.setTextColor(Color.WHITE);
        String endTimeString = new SimpleDateFormat().format(new java.util.Date());
        String startDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView dateView = new TextView(null);
        dateView.setText("12331");
        dateView.setTextColor(Color.WHITE);
        String endDateString = new SimpleDateFormat().format(new java.util.Date());
        TextView timeView = new TextView(null);
        timeView.setText("12331");
        timeView.setTextColor(Color.WHITE);
        TextView lastView = new TextView(null);
        lastView.setText("12331");
        lastView.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new java.util.Date());
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run before the content view is set and before fragment transactions,
        // as Android's activity lifecycle requires.
        super.onCreate(savedInstanceState);

        // The fragment transaction below finds its container by id in the view hierarchy, so the
        // content view is set first.
        setContentView(R.layout.bus_activity_base);
        // Makes the status bar transparent, then switches it to light mode, before the fragment is
        // added.
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setStatusBarLightMode(this);

        // Fetches the config before setTitleBarVisible, which writes to it, so the flag is already
        // true when the fragment transaction is committed.
        busConfig = RealTimeBusManager.getConfig();
        // 默认设置标题栏可见。
        setTitleBarVisible(true);

        // replace removes any fragment already in the container, so each onCreate, including one
        // after recreation, leaves a single new BusHomeFragment. commitAllowingStateLoss commits
        // even after the state has been saved, in which case the change is missing from that saved
        // state.
        getSupportFragmentManager().beginTransaction().
                replace(android.support.design.R.id.content, new BusHomeFragment()).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes false to the Config fetched in onCreate; if busConfig is null, nothing is
        // written.
        setTitleBarVisible(false);
    }
}
