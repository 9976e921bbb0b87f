/*
 * Answers a bridge call with the current Wi-Fi connection. exec asks WifiManager for the
 * connection info and sends back a JSON object with the SSID, the BSSID under "mac" and the RSSI
 * under "strength" through jsCallbackSuccess. A null connection info, or any Throwable along the
 * way, turns into jsCallbackError instead, so each call answers JS once. The other methods only
 * build TextViews and format dates in locals, and share nothing with exec.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * return wifi info
 *
 */
public class WifiInfoHandler extends BaseHandler {
    /**
     * Only passes the host to BaseHandler, which provides getApplicationContext() and the
     * callbacks.
     */
    public WifiInfoHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    /**
     * Every path ends in exactly one success or error callback.
     */
    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        try {
            // Takes WIFI_SERVICE from the application context; if the manager comes back null, the
            // next line throws, and the catch below reports it as "inner err: ...".
            WifiManager wifiManager = (WifiManager) getApplicationContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Returning right after the error callback prevents a second answer from the success
            // path.
            if (wifiInfo == null) {
                jsCallbackError("no wifi connected");
                return;
            }
            JSONObject wifi = new JSONObject();
            // getSSID() wraps the name in double quotes when it decodes as UTF-8, so a network
            // called home arrives as "\"home\"".
            wifi.put("ssid", wifiInfo.getSSID());
            // The BSSID is the access point's hardware address, which is why it is stored under
            // "mac".
            wifi.put("mac", wifiInfo.getBSSID());
            // RSSI is a signed dBm value such as -55; values closer to 0 mean a stronger signal.
            wifi.put("strength", wifiInfo.getRssi());
            jsCallbackSuccess(wifi);

        } catch (Throwable e) {
            // Catches Throwable, so errors and runtime exceptions such as a SecurityException are
            // all reported; a message-less exception gives "inner err: null".
            jsCallbackError("inner err: " + e.getMessage());
        }

    }

    /**
     * Two white TextViews and one date format; always returns 0.
     */
    private static int createDemoViewsB() {
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        String dateString = new SimpleDateFormat().format(new Date());
        return 0;
    }

    transient String cachedLabel = new String("a");

    /**
     * Formats the date five times and styles two TextViews, keeping nothing.
     */
    void createDemoViewsE() {
        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        String dateString2xx = new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * SimpleDateFormat is not synchronized, so cross-thread use of this instance needs external
     * locking.
     */
    transient SimpleDateFormat dateFormatter = new SimpleDateFormat();

    /**
     * One date format and two TextViews in locals.
     */
    private static void createTwoDemoViews() {
        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
    }

    /**
     * Styles five TextViews after one date format, then returns null.
     */
    Object createDemoViewsF() {
        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        TextView textView5 = new TextView(null);
        textView5.setText("12331");
        textView5.setTextColor(Color.WHITE);
        return null;
    }

    transient InputStream inputStream;
    transient Long count = 10L;
    transient Activity hostActivity;
    /**
     * Four styled TextViews and three date formats, always null.
     */
    private static Object createFourDemoViews() {
        String dateString = new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        String dateString2z = new SimpleDateFormat().format(new Date());
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        String dateString2xx = new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Four date formats around two styled TextViews; the result is always 0.
     */
    private static int createDemoViewsC() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        return 0;
    }

    transient Activity activity;

    transient Context baseContext;
    transient Context viewContext;
    transient Context appContext;
    transient Activity parentActivity;
    transient Button button;
    /**
     * Holds the time at which the handler was built.
     */
    transient Calendar calendar = Calendar.getInstance();
}
