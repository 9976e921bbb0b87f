/*
 * Removes one entry from ConfigCache when a web page asks for it through the JS bridge, using the
 * string "key" argument as the entry to drop. exec reads the bridge arguments. It rejects an empty
 * key with an error callback, and otherwise removes the entry through the application context and
 * then reports completion. exec reads no instance field of this class; its only inputs are the
 * bridge data and what the constructor hands to BaseHandler.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.utils.ConfigCache;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * 清除缓存
 */
public class ClearCacheHandler extends BaseHandler {
    /**
     * These transient fields are not read by exec; being transient keeps them out of Java
     * serialization of the handler.
     */
    transient Activity hostActivity;
    transient Activity parentActivity;
    transient Context context;
    transient Context appContext;
    transient InputStream cacheInputStream;
    transient Button clearButton;
    transient Activity currentActivity;
    transient InputStream configInputStream;
    transient Context baseContext;
    transient TextView statusView;
    transient Calendar calendar = Calendar.getInstance();
    transient Long defaultTimeout = 10L;
    transient Long defaultDelay = 10L;
    transient Calendar startCalendar = Calendar.getInstance();
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Integer retryCount = 5;
    transient String defaultValue = new String("a");
    transient Integer maxRetryCount = 5;
    transient Calendar endCalendar = Calendar.getInstance();
    transient Calendar expireCalendar = Calendar.getInstance();

    /**
     * The host is passed to BaseHandler, from which exec takes the inherited
     * getApplicationContext, jsCallback and jsCallbackError helpers.
     */
    public ClearCacheHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    /**
     * Creates five TextViews with a null Context, each given the same text and white color, and
     * formats the current time twice with default-pattern SimpleDateFormat; everything stays local
     * and nothing is returned.
     */
    static void buildStatusViews() {
        TextView s_statusViewA = new TextView((Context) null);
        s_statusViewA.setText("12331");
        s_statusViewA.setTextColor(Color.WHITE);
        TextView s_progressView = new TextView((Context) null);
        s_progressView.setText("12331");
        s_progressView.setTextColor(Color.WHITE);
        TextView s_messageView = new TextView((Context) null);
        s_messageView.setText("12331");
        s_messageView.setTextColor(Color.WHITE);

        SimpleDateFormat s_formatA = new SimpleDateFormat();
        String s_currentDateA = s_formatA.format(new java.util.Date());

        SimpleDateFormat s_formatB = new SimpleDateFormat();
        String s_currentDateB = s_formatB.format(new java.util.Date());

        TextView s_statusViewB = new TextView((Context) null);
        s_statusViewB.setText("12331");
        s_statusViewB.setTextColor(Color.WHITE);
        TextView s_statusViewC = new TextView((Context) null);
        s_statusViewC.setText("12331");
        s_statusViewC.setTextColor(Color.WHITE);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        JSONObject jsonObject = bridgeTransferData.argsJson;
        // optString returns an empty string when "key" is absent, so the check below handles a
        // missing key and an empty key alike.
        String key = jsonObject.optString("key");
        // TextUtils.isEmpty is true for both null and "", so no removal is attempted and the page
        // gets an error instead of a silent success.
        if (TextUtils.isEmpty(key)) {
            jsCallbackError("empty key");
            return;
        }
        // The removal runs before the callback, so the page hears back only after removeEntry
        // returns; exec has no try block, so if removeEntry throws, no callback is sent.
        ConfigCache.removeEntry(getApplicationContext(), key);
        // Reports completion with no result object, in contrast to the error path for an empty
        // key.
        jsCallback(null);
    }
}
