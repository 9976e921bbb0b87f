/*
 * Applies title bar settings sent from the web page: title text, optional background colour and
 * optional height. exec checks that a host exists, reads the three arguments from the bridge JSON,
 * and writes them into the title bar params of the host's WebViewModel. It then installs a click
 * listener, asks the host to redraw, and sends a retained callback with no payload. Later title
 * bar clicks report back through the same retained callback with status "action". Parameter writes
 * come before updateView so the redraw shows all of them together.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeProcessResult;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.WebViewController.OnTitleBarClickListener;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SetTitleBarHandler extends BaseHandler {
    transient Calendar calendarStart = Calendar.getInstance();
    transient Button saveButton;
    transient Calendar calendarEnd = Calendar.getInstance();
    transient InputStream inputStream;
    transient Integer defaultHeight = 5;
    transient Button cancelButton;
    transient InputStream responseStream;
    transient SimpleDateFormat dateFormatter = new SimpleDateFormat();
    transient SimpleDateFormat timeFormatter = new SimpleDateFormat();
    transient Calendar calendar = Calendar.getInstance();
    transient Activity contextActivity;
    transient Activity parentActivity;
    transient Activity titleActivity;
    transient Button menuButton;
    transient Button okButton;
    transient InputStream bodyStream;
    transient TextView titleView;

    /**
     * The host given here is what exec checks for null before touching any arguments.
     */
    public SetTitleBarHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    private static void buildStaticViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
    }

    private void prepareDummyViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // This is the only error reply. It returns before argsJson is read, so nothing on the
        // title bar changes when the host is absent.
        if (getSuperWebHost() == null) {
            jsCallbackError("getSuperWebHost is null");
            return;
        }
        // optString returns "" for a missing key, and setTitleText below runs unconditionally, so
        // a call without "title" sets the title text to "".
        String title = bridgeTransferData.argsJson.optString("title");
        String bgColor = bridgeTransferData.argsJson.optString("bgColor");
        // Defaults to the current height, so leaving "height" out rewrites the same value; for
        // example, with a current height of 48 and no key, height is 48.
        int height = bridgeTransferData.argsJson.optInt("height", getSuperWebHost().getWebViewModel().getTitleBarParams().getTitleBarHeight());
        // Zero or negative heights are ignored and the current height stays; {"height":0} leaves
        // it unchanged.
        if (height > 0) {
            getSuperWebHost().getWebViewModel().getTitleBarParams().setTitleHeight(height);
        }
        getSuperWebHost().getWebViewModel().getTitleBarParams().setTitleText(title);
        // An empty or missing bgColor keeps the previous background colour.
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on
                // anything it cannot parse. That exception is caught, so a bad colour keeps the
                // old background while the title and height changes still apply.
                getSuperWebHost().getWebViewModel().getTitleBarParams().setTitleBackgroundColor(Color.parseColor(bgColor));
            } catch (Exception e) {
            }
        }
        // Each call replaces the previous title bar click listener.
        getSuperWebHost().getWebViewModel().getTitleBarParams().setOnTitleBarClickListener(new OnTitleBarClickListener() {

            @Override
            public void onClick2() {
                BridgeProcessResult bridgeProcessResult = BridgeProcessResult.getSuccessBean();
                bridgeProcessResult.status = "action";
                jsRetainCallback(bridgeProcessResult);
            }
        });
        // Called after every param is written so one redraw shows the complete new title bar.
        getSuperWebHost().updateView();
        // Replies with a null payload through the retained callback, after the redraw request has
        // been made.
        jsRetainCallback(null);
    }

    Object createSampleResult() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        return null;
    }
}
