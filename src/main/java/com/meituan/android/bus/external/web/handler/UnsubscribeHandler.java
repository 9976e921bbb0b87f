/*
 * Passes the page's action name to the host's unsubscribe and answers plain success. A missing
 * action is passed as the empty string, and the reply is the same whether or not anything was
 * subscribed.
 */
package com.meituan.android.bus.external.web.handler;


import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "unsubscribe": {action} stops the events that "subscribe" asked for.
 */
public class UnsubscribeHandler extends BaseHandler {

    public UnsubscribeHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        getSuperWebHost().unsubscribe(bridgeTransferData.argsJson.optString("action"));
        jsCallback(null);
    }
}
