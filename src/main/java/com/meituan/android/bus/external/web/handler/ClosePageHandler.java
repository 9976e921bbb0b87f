/*
 * Acknowledges the page's close request, then closes the host.
 */
package com.meituan.android.bus.external.web.handler;


import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "closePage" / "closeWebview": answers, then closes the page.
 */
public class ClosePageHandler extends BaseHandler {

    public ClosePageHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // Answering before finish lets the callback reach the page while its web view still
        // exists.
        jsCallback(null);
        getSuperWebHost().finish();
    }
}
