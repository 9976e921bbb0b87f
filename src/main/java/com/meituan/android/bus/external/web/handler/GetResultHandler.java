/*
 * Answers a JavaScript bridge call by fetching the current result object from the web host and
 * sending it back to the page. No result is kept here: each exec call asks the host again, so the
 * page receives whatever the host holds at that moment. A present result goes to the success
 * callback unchanged. An absent one becomes an error callback with a fixed message, so each call
 * gets exactly one reply.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class GetResultHandler extends BaseHandler {
    transient SimpleDateFormat timestampFormat = new SimpleDateFormat();
    transient String resultKey = new String("a");
    transient Activity hostActivity;
    transient TextView messageView;
    transient Button submitButton;
    transient InputStream dataStream;

    /**
     * The base class keeps this host, and exec reads it back through getSuperWebHost(); exec
     * dereferences it without a null check.
     */
    public GetResultHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }


    static void logSampleViews() {
        new SimpleDateFormat().format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    void buildPreviewViews() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.format(new Date());
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView textView2 = new TextView(null);
        textView2.setText("12331");
        textView2.setTextColor(Color.WHITE);
        TextView textView3 = new TextView(null);
        textView3.setText("12331");
        textView3.setTextColor(Color.WHITE);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // The incoming bridge data is never read, so arguments sent by the page cannot change the
        // reply.
        JSONObject resultBean = getSuperWebHost().getResult();
        // Null is the only error case; an empty JSONObject is still non-null and is sent as a
        // success.
        if (resultBean != null) {
            jsCallbackSuccess(resultBean);
        } else {
            jsCallbackError("result is null");
        }
    }

    public void prepareSampleViews() {
        TextView textView = new TextView(null);
        textView.setText("12331");
        textView.setTextColor(Color.WHITE);
        TextView textView1 = new TextView(null);
        textView1.setText("12331");
        textView1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }
}
