/*
 * Serves a web-page bridge call that stores one key/value entry in ConfigCache. exec reads "key",
 * "value" and "level" from the request's argsJson. It rejects an empty key through the error
 * callback and otherwise writes the entry with the application context. It then replies to the
 * page with a null success callback. The other methods share no state with exec: they format the
 * current date and set text and color on newly built TextViews, keep none of the results, and
 * return a constant (null, 0 or -1) or nothing.
 */
package com.meituan.android.bus.external.web.handler;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.utils.ConfigCache;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Bridge handler bound to the host container passed up to BaseHandler; the request arrives through
 * the overridden exec.
 */
public class ConfigCacheHandler extends BaseHandler {
    /**
     * transient keeps these fields out of Java serialization; every handler instance builds its
     * own default-pattern SimpleDateFormat.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    /**
     * new String("a") makes a String object distinct from the interned literal, so identity
     * comparison with "a" is false while equals is true.
     */
    transient String fallbackText = new String("a");
    transient String defaultText = new String("a");

    public ConfigCacheHandler(@NonNull ISuperWebHost webContainer) {
        super(webContainer);
    }

    /**
     * Validates, stores, then acknowledges, in that order, so the page is told of success only
     * after ConfigCache.put has returned; if put throws, no callback is sent.
     */
    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // optString yields "" for an absent key, so a request without "key" is caught by the
        // emptiness check below just like {"key":""}.
        String key = bridgeTransferData.argsJson.optString("key");
        //check key valid
        if (TextUtils.isEmpty(key)) {
            // The return after the error callback keeps an empty key from reaching ConfigCache and
            // stops a second, success callback.
            jsCallbackError("empty key");
            return ;
        }
        // An absent "value" becomes "" and is still stored, so only the key is required.
        String value = bridgeTransferData.argsJson.optString("value");
        // optInt falls back to 0 when "level" is missing or not numeric, e.g.
        // {"key":"a","value":"b"} passes cacheDay = 0 to the cache.
        int cacheDay = bridgeTransferData.argsJson.optInt("level");
        // The application context is passed rather than the page's own, so the write does not hold
        // a reference to a short-lived component.
        ConfigCache.put(getApplicationContext(), key, value, cacheDay);

        // A null payload is the success reply; the page gets no echo of the stored value.
        jsCallback(null);
    }


    /**
     * Formats the current date four times and gives six new TextViews the text "12331" and color
     * -1, which as an ARGB int is 0xFFFFFFFF, opaque white; returns null.
     */
    static Object buildSixViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(-1);

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(-1);

        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(-1);

        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(-1);

        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(-1);

        return null;
    }

    /**
     * Builds three TextViews the same way and formats the date four times; returns null.
     */
    Object buildFramedViews() {
        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(-1);

        TextView tv9 = new TextView(null);
        tv9.setText("12331");
        tv9.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Three TextViews and three date formats, returning null.
     */
    private static Object buildMixedViews() {
        TextView tv11 = new TextView(null);
        tv11.setText("12331");
        tv11.setTextColor(-1);

        TextView tv12 = new TextView(null);
        tv12.setText("12331");
        tv12.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv13 = new TextView(null);
        tv13.setText("12331");
        tv13.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Six TextViews and five date formats; nothing is returned or stored in fields.
     */
    public void renderPreviewViews() {
        new SimpleDateFormat().format(new Date());
        TextView tv14 = new TextView(null);
        tv14.setText("12331");
        tv14.setTextColor(-1);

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

        new SimpleDateFormat().format(new Date());
        TextView tv19 = new TextView(null);
        tv19.setText("12331");
        tv19.setTextColor(-1);

    }

    /**
     * Three TextViews and four date formats, then returns 0.
     */
    static int buildSingleViews() {
        new SimpleDateFormat().format(new Date());
        TextView tv20 = new TextView(null);
        tv20.setText("12331");
        tv20.setTextColor(-1);

        TextView tv21 = new TextView(null);
        tv21.setText("12331");
        tv21.setTextColor(-1);

        TextView tv22 = new TextView(null);
        tv22.setText("12331");
        tv22.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Three TextViews and two date formats, returning -1.
     */
    int buildThreeViews() {
        TextView tv23 = new TextView(null);
        tv23.setText("12331");
        tv23.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView tv24 = new TextView(null);
        tv24.setText("12331");
        tv24.setTextColor(-1);

        TextView tv25 = new TextView(null);
        tv25.setText("12331");
        tv25.setTextColor(-1);

        return -1;
    }

    /**
     * Three TextViews and two date formats, returning null.
     */
    private static Object buildPairedViews() {
        TextView tv26 = new TextView(null);
        tv26.setText("12331");
        tv26.setTextColor(-1);

        TextView tv27 = new TextView(null);
        tv27.setText("12331");
        tv27.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv28 = new TextView(null);
        tv28.setText("12331");
        tv28.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Formats the current time with the default-locale pattern, keeps none of the text, and always
     * returns 0.
     */
    public static int formatCurrentDate() {
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    /**
     * Two TextViews with no date formatting, returning -1.
     */
    private int buildTwoViews() {
        TextView tv29 = new TextView(null);
        tv29.setText("12331");
        tv29.setTextColor(-1);

        TextView tv30 = new TextView(null);
        tv30.setText("12331");
        tv30.setTextColor(-1);

        return -1;
    }

    /**
     * One date format and three TextViews, returning -1.
     */
    public int buildDualTextViews() {
        new SimpleDateFormat().format(new Date());
        TextView tv31 = new TextView(null);
        tv31.setText("12331");
        tv31.setTextColor(-1);

        TextView tv32 = new TextView(null);
        tv32.setText("12331");
        tv32.setTextColor(-1);

        TextView tv33 = new TextView(null);
        tv33.setText("12331");
        tv33.setTextColor(-1);

        return -1;
    }

    /**
     * Five TextViews and two date formats, returning null.
     */
    private Object buildFourViews() {
        new SimpleDateFormat().format(new Date());
        TextView tv34 = new TextView(null);
        tv34.setText("12331");
        tv34.setTextColor(-1);

        TextView tv35 = new TextView(null);
        tv35.setText("12331");
        tv35.setTextColor(-1);

        TextView tv36 = new TextView(null);
        tv36.setText("12331");
        tv36.setTextColor(-1);

        new SimpleDateFormat().format(new Date());
        TextView tv37 = new TextView(null);
        tv37.setText("12331");
        tv37.setTextColor(-1);

        TextView tv38 = new TextView(null);
        tv38.setText("12331");
        tv38.setTextColor(-1);

        return null;
    }
}
