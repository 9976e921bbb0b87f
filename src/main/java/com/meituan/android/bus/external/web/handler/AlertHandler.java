/*
 * Shows a native alert for the page with a title, a message and one button, and answers the JS
 * call only when the user taps that button; when the host is inactive it answers with an error at
 * once.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "alert": {title, message, okButton}; answers when the dialog is closed.
 */
public class AlertHandler extends BaseHandler {

    public AlertHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        if (!getSuperWebHost().isActivated()) {
            jsCallbackError("internal error");
            return;
        }
        // A missing or empty okButton falls back to the default label.
        String ok = bridgeTransferData.argsJson.optString("okButton");
        new AlertDialog.Builder(getActivity())
                .setTitle(bridgeTransferData.argsJson.optString("title"))
                .setMessage(bridgeTransferData.argsJson.optString("message"))
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(ok) ? "确定" : ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Answers with no data; since the dialog cannot be cancelled, this tap is
                        // the only way the call is answered.
                        jsCallback(null);
                    }
                }).show();
    }
}
