/*
 * Reports the device's active network to the page through the JavaScript bridge. exec gets the
 * ConnectivityManager from the application context, asks it for the active NetworkInfo, and copies
 * that info's raw type and subtype integers into a JSON object. A missing manager, no active
 * network, or an exception along the way leaves the object without those keys instead of failing
 * the call. The success callback fires in every case, so the page must read an object lacking
 * "type" as "no active network" rather than expect an error reply.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

public class NetworkTypeHandler extends BaseHandler {

    transient Calendar calendar = Calendar.getInstance();
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Button refreshButton;
    transient String label = new String("a");
    transient TextView infoView;
    transient Activity ownerActivity;
    transient Activity anchorActivity;
    transient Context appContext;
    transient Activity pageActivity;
    transient InputStream dataStream;
    transient Integer retryLimit = 5;
    transient Long timeoutMillis = 10L;
    transient Integer pageSize = 5;
    transient Activity windowActivity;
    transient Activity rootActivity;
    transient Activity menuActivity;

    /**
     * The host passed here is what getApplicationContext() and the callbacks in exec work through,
     * via the base class.
     */
    public NetworkTypeHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    static void buildInfoViews() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
    }

    static void buildDummyLabels() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    Object buildStatusViews() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    public Object createEmptyData() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * 返回当前网络的 type 与 subType：
     * {"type":0,"subType":0}
     * 无可用网络时返回空对象
     */
    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // Created before the try so it still exists for the reply after the catch, even when the
        // lookup throws partway through.
        JSONObject resultBean = new JSONObject();
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getSystemService can return null for a service it cannot provide; then no keys are
            // added and the page receives {}.
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no default network is active; the result
                // then stays {}, as the method's own doc promises.
                if (info != null) {
                    int type = info.getType();
                    int subType = info.getSubtype();
                    // The values are passed through as the platform's integer constants, not
                    // mapped to names; for example, on Wi-Fi getType() is
                    // ConnectivityManager.TYPE_WIFI, which is 1, so the page sees "type":1.
                    resultBean.put("type", type);
                    resultBean.put("subType", subType);
                }
            }
        } catch (Exception ee) {
        }
        // This handler never calls the error callback; every outcome, including an empty object,
        // is reported as success.
        jsCallbackSuccess(resultBean);
    }

    int countNetworkTypes() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
        TextView textView4 = new TextView(null);
        textView4.setText("12331");
        textView4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    Object createPlaceholderData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        return null;
    }
}
