/*
 * Turns a page's request into an Intent and starts it. Network URLs and scheme-relative ones
 * ("//...") open in WebActivity, with every JSON argument copied in as a string extra, and are
 * started for a result. Any other scheme goes to ACTION_VIEW for whichever app handles it.
 * clearTaskStack adds NEW_TASK and CLEAR_TASK to either Intent. The page gets plain success once
 * the start call returns, or the exception's message as the error.
 */
package com.meituan.android.bus.external.web.handler;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.meituan.android.bus.external.web.WebActivity;

import java.util.Iterator;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "openPage" / "openWebview" / "clearTaskStack": {url, ...} opens a web page in a new WebActivity, the
 * other arguments (title, notitlebar, ...) as its extras, for a result that "getResult" reads once it
 * closes; another scheme opens outside. With clearTaskStack set, the new page replaces the task.
 */
public class OpenPageHandler extends BaseHandler {

    public OpenPageHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        String url = bridgeTransferData.argsJson.optString("url");
        if (TextUtils.isEmpty(url)) {
            jsCallbackError("empty url");
            return;
        }
        Intent intent;
        // isNetworkUrl covers http and https; a scheme-relative "//host/path" is counted as a web
        // page too, so it goes to WebActivity instead of ACTION_VIEW.
        boolean webPage = URLUtil.isNetworkUrl(url) || url.startsWith("//");
        if (webPage) {
            intent = new Intent(getApplicationContext(), WebActivity.class);
            Iterator<String> keys = bridgeTransferData.argsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns non-string values into text, so a boolean true arrives as the
                // extra "true" and a nested object as its JSON text; the url key itself is copied
                // as well.
                intent.putExtra(key, bridgeTransferData.argsJson.optString(key));
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        if (bridgeTransferData.argsJson.optBoolean("clearTaskStack")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        try {
            if (webPage) {
                getSuperWebHost().startActivityForResult(intent, 1225);
            } else {
                getSuperWebHost().startActivity(intent);
            }
            // Success means only that the start call did not throw; it says nothing about the page
            // loading or about any result it returns.
            jsCallback(null);
        } catch (Exception e) {
            jsCallbackError(e.getMessage());
        }
    }
}
