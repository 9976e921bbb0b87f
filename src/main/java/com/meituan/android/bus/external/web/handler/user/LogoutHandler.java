/*
 * Calls the session's logout2 and answers plain success; the reply does not wait for or depend on
 * anything logout2 does.
 */
package com.meituan.android.bus.external.web.handler.user;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "logout": signs the user out and clears the user's cookies.
 */
public class LogoutHandler extends BaseHandler {

    public LogoutHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        UserSession.getInstance(getApplicationContext()).logout2();
        jsCallback(null);
    }
}
