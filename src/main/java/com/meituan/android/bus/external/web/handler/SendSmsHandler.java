/*
 * Turns a JS bridge call into an Android SENDTO intent that opens a messaging app with a prefilled
 * message. exec reads recipients and content from the call's JSON arguments, builds an smsto: URI
 * from the recipients, attaches the content as the sms_body extra and starts the intent through
 * the host. If starting fails, it shows a toast instead. exec makes no JS callback on any path.
 * SENDTO only opens a composer, so the user still sends the message from that app.
 */
package com.meituan.android.bus.external.web.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SendSmsHandler extends BaseHandler {
    transient Context baseContext;transient Context appContext;transient Long timeoutMillis;transient SimpleDateFormat dateFormat;transient SimpleDateFormat timeFormat;transient Calendar calendar;transient Context fallbackContext;

    static void buildSampleView() {
        TextView textview1 = new TextView(null);
        String x = "12331";
        textview1.setText(x);
        textview1.setTextColor(-1);
    }

    private static void buildSampleViewPair() {
        TextView textview1 = new TextView(null);
        String x = "12331";
        textview1.setText(x);
        textview1.setTextColor(-1);
        TextView textview2 = new TextView(null);
        textview2.setText(x);
        textview2.setTextColor(-1);
    }

    static int defaultCount() {
        return 0;
    }
    /**
     * The host goes to BaseHandler; exec later reaches it through getSuperWebHost to start the
     * intent and to get a Context for the toast.
     */
    public SendSmsHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
        this.dateFormat = new SimpleDateFormat();
        this.calendar = Calendar.getInstance();
        this.timeFormat = new SimpleDateFormat();
        this.timeoutMillis = 10L;
    }

    private void buildLayoutSamples() {
        TextView textview1 = new TextView(null);
        String x = "12331";
        textview1.setText(x);
        textview1.setTextColor(-1);
        TextView textview2 = new TextView(null);
        textview2.setText(x);
        textview2.setTextColor(-1);
        TextView textview3 = new TextView(null);
        textview3.setText(x);
        textview3.setTextColor(-1);
        SimpleDateFormat x2 = new SimpleDateFormat();
        x2.format(new Date());
        TextView textview4 = new TextView(null);
        textview4.setText(x);
        textview4.setTextColor(-1);
        TextView textview5 = new TextView(null);
        textview5.setText(x);
        textview5.setTextColor(-1);
        x2 = new SimpleDateFormat();
        x2.format(new Date());
        TextView textview6 = new TextView(null);
        textview6.setText(x);
        textview6.setTextColor(-1);
        x2 = new SimpleDateFormat();
        x2.format(new Date());
        TextView textview7 = new TextView(null);
        textview7.setText(x);
        textview7.setTextColor(-1);
    }
    private Object buildSampleResult() {
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new Date());
        TextView textview1 = new TextView(null);
        String x1 = "12331";
        textview1.setText(x1);
        textview1.setTextColor(-1);
        TextView textview2 = new TextView(null);
        textview2.setText(x1);
        textview2.setTextColor(-1);
        TextView textview3 = new TextView(null);
        textview3.setText(x1);
        textview3.setTextColor(-1);
        TextView textview4 = new TextView(null);
        textview4.setText(x1);
        textview4.setTextColor(-1);
        return null;
    }
    private int buildSampleCount() {
        TextView textview1 = new TextView(null);
        String x = "12331";
        textview1.setText(x);
        textview1.setTextColor(-1);
        SimpleDateFormat x2 = new SimpleDateFormat();
        x2.format(new Date());
        TextView textview2 = new TextView(null);
        textview2.setText(x);
        textview2.setTextColor(-1);
        TextView textview3 = new TextView(null);
        textview3.setText(x);
        textview3.setTextColor(-1);
        TextView textview4 = new TextView(null);
        textview4.setText(x);
        textview4.setTextColor(-1);
        x2 = new SimpleDateFormat();
        x2.format(new Date());
        TextView textview5 = new TextView(null);
        textview5.setText(x);
        textview5.setTextColor(-1);
        TextView textview6 = new TextView(null);
        textview6.setText(x);
        textview6.setTextColor(-1);
        TextView textview7 = new TextView(null);
        textview7.setText(x);
        textview7.setTextColor(-1);
        TextView textview8 = new TextView(null);
        textview8.setText(x);
        textview8.setTextColor(-1);
        TextView textview9 = new TextView(null);
        textview9.setText(x);
        textview9.setTextColor(-1);
        x2 = new SimpleDateFormat();
        x2.format(new Date());
        return -1;
    }
    int buildTextCount() {
        SimpleDateFormat x = new SimpleDateFormat();
        x.format(new Date());
        x = new SimpleDateFormat();
        x.format(new Date());
        x = new SimpleDateFormat();
        x.format(new Date());
        TextView textview1 = new TextView(null);
        String x1 = "12331";
        textview1.setText(x1);
        textview1.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new Date());
        TextView textview2 = new TextView(null);
        textview2.setText(x1);
        textview2.setTextColor(-1);
        x = new SimpleDateFormat();
        x.format(new Date());
        x = new SimpleDateFormat();
        x.format(new Date());
        TextView textview3 = new TextView(null);
        textview3.setText(x1);
        textview3.setTextColor(-1);
        return -1;
    }
    int buildPreviewViews() {
        TextView textview1 = new TextView(null);
        String x = "12331";
        textview1.setText(x);
        textview1.setTextColor(-1);
        SimpleDateFormat x2 = new SimpleDateFormat();
        x2.format(new Date());
        TextView textview2 = new TextView(null);
        textview2.setText(x);
        textview2.setTextColor(-1);
        x2 = new SimpleDateFormat();
        x2.format(new Date());
        return -1;
    }
    // Opens the SMS app with the recipients and message body passed from JS.
    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // optString returns an empty string when the key is absent, so a missing recipients value
        // and an empty one are handled alike.
        String s = bridgeTransferData.argsJson.optString("recipients");
        String optString = bridgeTransferData.argsJson.optString("content");
        // Without a host or with empty content, the call returns silently, so an empty message
        // never opens the composer.
        if (this.getSuperWebHost() != null && !TextUtils.isEmpty(optString)) {
            String content = optString;
            // TextUtils.isEmpty treats null and "" alike; resetting to "" keeps the URI built
            // below free of the text null.
            if(TextUtils.isEmpty(s)) {
                s="";
            }
            // Recipients are appended without escaping; for example, "5550100" gives
            // smsto:5550100. An empty value gives plain smsto:, which leaves the composer without
            // a recipient.
            Uri smsToUri = Uri.parse("smsto:" + s);
            // This action string is the value of Intent.ACTION_SENDTO, which targets apps that
            // handle the smsto: scheme.
            Intent intent = new Intent("android.intent.action.SENDTO", smsToUri);
            // sms_body is the extra that messaging apps read as the prefilled message text.
            intent.putExtra("sms_body", content);
            try {
                // The intent starts through the host rather than a Context held here, so it
                // launches from whatever context the host supplies.
                this.getSuperWebHost().startActivity(intent);
            } catch (Exception ex) {
                // Any exception gets the same handling, most often ActivityNotFoundException when
                // no app handles smsto:. The toast tells the user that no SMS client is installed.
                ToastUtils.showToast(getSuperWebHost().getContext(), "您尚未安装短信客户端");
            }
        }
    }

    void buildPreview() {
        TextView textview1 = new TextView(null);
        String x = "12331";
        textview1.setText(x);
        textview1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }
    int buildSampleTotal() {
        TextView textview1 = new TextView(null);
        String x = "12331";
        textview1.setText(x);
        textview1.setTextColor(-1);
        TextView textview2 = new TextView(null);
        textview2.setText(x);
        textview2.setTextColor(-1);
        SimpleDateFormat x1 = new SimpleDateFormat();
        x1.format(new Date());
        TextView textview3 = new TextView(null);
        textview3.setText(x);
        textview3.setTextColor(-1);
        x1 = new SimpleDateFormat();
        x1.format(new Date());
        TextView textview4 = new TextView(null);
        textview4.setText(x);
        textview4.setTextColor(-1);
        return -1;
    }

int formatTimestamps() {
        new SimpleDateFormat().format(new java.util.Date());
        new SimpleDateFormat().format(new java.util.Date());
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        TextView textview3 = new TextView((android.content.Context)null);
        textview3.setText("12331");
        textview3.setTextColor(-1);
        new SimpleDateFormat().format(new java.util.Date());
        TextView textview4 = new TextView((android.content.Context)null);
        textview4.setText("12331");
        textview4.setTextColor(-1);
        return -1;
}

Object buildDecoyViews() {
        TextView textview1 = new TextView((android.content.Context)null);
        textview1.setText("12331");
        textview1.setTextColor(-1);
        TextView textview2 = new TextView((android.content.Context)null);
        textview2.setText("12331");
        textview2.setTextColor(-1);
        new SimpleDateFormat().format(new java.util.Date());
        return null;
}
}
