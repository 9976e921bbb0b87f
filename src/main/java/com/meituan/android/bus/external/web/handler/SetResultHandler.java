/*
 * Stores the page's resultData string as this activity's result with RESULT_OK, or answers "not
 * alive" when the host has no activity.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "setResult": {resultData} becomes this page's activity result (extra "resultData", RESULT_OK), which
 * the opening page reads with "getResult".
 */
public class SetResultHandler extends BaseHandler {

    public SetResultHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        if (getActivity() == null) {
            jsCallbackError("not alive");
            return;
        }
        // optString returns the empty string for a missing key, so the extra is never null; a
        // later call replaces the result stored by an earlier one.
        getActivity().setResult(Activity.RESULT_OK,
                new Intent().putExtra("resultData", bridgeTransferData.argsJson.optString("resultData")));
        jsCallback(null);
    }
}
