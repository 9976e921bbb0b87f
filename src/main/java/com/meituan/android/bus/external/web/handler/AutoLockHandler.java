/*
 * Switches the keep-screen-on flag of the page activity's window on or off, answering with an
 * error when there is no activity.
 */
package com.meituan.android.bus.external.web.handler;

import android.view.WindowManager;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "autoLock": {flag}; 0 keeps the screen on while the page shows, 1 (default) lets it lock again.
 */
public class AutoLockHandler extends BaseHandler {

    public AutoLockHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        if (getActivity() == null) {
            jsCallbackError("not alive");
            return;
        }
        // Only exactly 0 keeps the screen on; a missing flag defaults to 1, and any other number,
        // e.g. 2, clears the flag. The window keeps the flag until a later call clears it.
        if (bridgeTransferData.argsJson.optInt("flag", 1) == 0) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        jsCallback(null);
    }
}
