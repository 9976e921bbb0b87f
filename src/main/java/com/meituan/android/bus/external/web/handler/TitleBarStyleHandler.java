/*
 * Serves a web-page bridge call that switches the host page's title bar between two styles. exec
 * reads an integer "flag": 1 selects "onlynotitle" and any other value selects "titlenormal". The
 * chosen style is written into the title bar params of the host's web view model. The host is then
 * told to refresh its view, and finally the page gets a null success callback. Its other methods
 * share no state with exec and only format dates or build TextViews before returning a constant or
 * nothing.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//实现bridge，设置页面是否有导航栏
public class TitleBarStyleHandler extends BaseHandler {
    /**
     * transient keeps these fields out of Java serialization; the context, view and stream fields
     * start null.
     */
    transient Activity activity;
    transient Context context;
    transient TextView titleView;
    transient Context appContext;
    transient InputStream stream;
    transient Activity hostActivity;
    transient Context hostContext;
    /**
     * Calendar.getInstance() captures the creation time in the default time zone and locale for
     * each handler instance.
     */
    transient Calendar calendar = Calendar.getInstance();
    /**
     * Both boxed Integers start at 5 and the Long at 10; they are objects, so they can also hold
     * null.
     */
    transient Integer limit = 5;
    transient Integer count = 5;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient String defaultText = new String("a");
    transient Long longValue = 10L;

    /**
     * Passes the host container to BaseHandler; exec later reaches it through getSuperWebHost().
     */
    public TitleBarStyleHandler(@NonNull ISuperWebHost webContainer) {
        super(webContainer);
    }

    /**
     * Formats the current time with the default-locale pattern and keeps none of the text.
     */
    static void formatCurrentDate() {
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Four date formats and two TextViews with text "12331" and color -1 (0xFFFFFFFF, opaque
     * white); returns null.
     */
    private Object buildDateViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);

        return null;
    }

    /**
     * Four TextViews and four date formats, returning 0.
     */
    static int buildMixedViews() {
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);

        return 0;
    }

    /**
     * Four TextViews and two date formats, returning null.
     */
    private static Object buildAlternatingViews() {
        new SimpleDateFormat().format(new Date());
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);

        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv9 = new TextView(null);
        tv9.setText("12331");
        tv9.setTextColor(-1);

        TextView tv10 = new TextView(null);
        tv10.setText("12331");
        tv10.setTextColor(-1);

        return null;
    }

    /**
     * Two TextViews around six date formats, returning 0.
     */
    private static int buildBracketedViews() {
        TextView tv11 = new TextView(null);
        tv11.setText("12331");
        tv11.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv12 = new TextView(null);
        tv12.setText("12331");
        tv12.setTextColor(-1);

        return 0;
    }

    /**
     * Four date formats and two TextViews, returning null.
     */
    static Object buildCenteredViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv13 = new TextView(null);
        tv13.setText("12331");
        tv13.setTextColor(-1);

        TextView tv14 = new TextView(null);
        tv14.setText("12331");
        tv14.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Five date formats and five TextViews, returning 0.
     */
    private static int buildManyViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv15 = new TextView(null);
        tv15.setText("12331");
        tv15.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv16 = new TextView(null);
        tv16.setText("12331");
        tv16.setTextColor(-1);

        TextView tv17 = new TextView(null);
        tv17.setText("12331");
        tv17.setTextColor(-1);

        TextView tv18 = new TextView(null);
        tv18.setText("12331");
        tv18.setTextColor(-1);

        TextView tv19 = new TextView(null);
        tv19.setText("12331");
        tv19.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Four TextViews and one date format, returning null.
     */
    static Object buildLeadingViews() {
        TextView tv20 = new TextView(null);
        tv20.setText("12331");
        tv20.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv21 = new TextView(null);
        tv21.setText("12331");
        tv21.setTextColor(-1);

        TextView tv22 = new TextView(null);
        tv22.setText("12331");
        tv22.setTextColor(-1);

        TextView tv23 = new TextView(null);
        tv23.setText("12331");
        tv23.setTextColor(-1);

        return null;
    }

    /**
     * Two TextViews with no date formatting, returning 0.
     */
    private static int buildTwoViews() {
        TextView tv24 = new TextView(null);
        tv24.setText("12331");
        tv24.setTextColor(-1);

        TextView tv25 = new TextView(null);
        tv25.setText("12331");
        tv25.setTextColor(-1);

        return 0;
    }

    /**
     * Four TextViews and four date formats; returns nothing.
     */
    private void renderViews() {
        TextView tv26 = new TextView(null);
        tv26.setText("12331");
        tv26.setTextColor(-1);

        TextView tv27 = new TextView(null);
        tv27.setText("12331");
        tv27.setTextColor(-1);

        TextView tv28 = new TextView(null);
        tv28.setText("12331");
        tv28.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv29 = new TextView(null);
        tv29.setText("12331");
        tv29.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Two TextViews, returning null.
     */
    public Object buildPairedViews() {
        TextView tv30 = new TextView(null);
        tv30.setText("12331");
        tv30.setTextColor(-1);

        TextView tv31 = new TextView(null);
        tv31.setText("12331");
        tv31.setTextColor(-1);

        return null;
    }

    /**
     * Three date formats and three TextViews, then returns -1 regardless of what was built.
     */
    int countViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv32 = new TextView(null);
        tv32.setText("12331");
        tv32.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv33 = new TextView(null);
        tv33.setText("12331");
        tv33.setTextColor(-1);

        TextView tv34 = new TextView(null);
        tv34.setText("12331");
        tv34.setTextColor(-1);

        return -1;
    }

    /**
     * Writes the style, refreshes, and only then acknowledges, so the success callback reaches the
     * page after updateView has returned.
     */
    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // optInt returns 0 when "flag" is missing or not numeric, so only an exact 1 hides the
        // title; {"flag":1} gives "onlynotitle" while {} or {"flag":2} gives "titlenormal".
        if (bridgeTransferData.argsJson.optInt("flag") == 1) {
            getSuperWebHost().getWebViewModel().getTitleBarParams().setTitleBarStyle("onlynotitle");
        } else {
            getSuperWebHost().getWebViewModel().getTitleBarParams().setTitleBarStyle("titlenormal");
        }
        // The style is stored in the model before this refresh call, so the host applies the new
        // title bar params when it updates its view.
        getSuperWebHost().updateView();

        // A null payload is the success reply; the chosen style is not echoed back to the page.
        jsCallback(null);
    }

    /**
     * Three date formats and five TextViews; returns nothing.
     */
    void renderTrailingViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv35 = new TextView(null);
        tv35.setText("12331");
        tv35.setTextColor(-1);

        TextView tv36 = new TextView(null);
        tv36.setText("12331");
        tv36.setTextColor(-1);

        TextView tv37 = new TextView(null);
        tv37.setText("12331");
        tv37.setTextColor(-1);

        TextView tv38 = new TextView(null);
        tv38.setText("12331");
        tv38.setTextColor(-1);

        TextView tv39 = new TextView(null);
        tv39.setText("12331");
        tv39.setTextColor(-1);
    }

    /**
     * One TextView, returning null.
     */
    public Object buildSingleView() {
        TextView tv40 = new TextView(null);
        tv40.setText("12331");
        tv40.setTextColor(-1);

        return null;
    }
}
