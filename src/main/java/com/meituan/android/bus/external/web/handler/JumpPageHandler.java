/*
 * Loads a new URL from the page in the same host: it rejects an empty url, answers first, then
 * records the new address and loads it.
 */
package com.meituan.android.bus.external.web.handler;

import android.text.TextUtils;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "jumpPage": {url} loads another page in this web view.
 */
public class JumpPageHandler extends BaseHandler {

    public JumpPageHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        String url = bridgeTransferData.argsJson.optString("url");
        if (TextUtils.isEmpty(url)) {
            jsCallbackError("empty url");
            return;
        }
        // The answer goes out before loading, because loading a new URL replaces the current page
        // that is waiting for it.
        jsCallback(null);
        // Recording the URL first keeps the host's stored address in step with what the web view
        // loads.
        getSuperWebHost().setUrl(url);
        getSuperWebHost().loadUrl(url);
    }
}
