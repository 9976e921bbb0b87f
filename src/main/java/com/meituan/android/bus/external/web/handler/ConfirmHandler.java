/*
 * Shows a native two-button confirm dialog for the page and answers once with {ret} when the user
 * chooses; an inactive host gets an error instead. The dialog cannot be cancelled by back or an
 * outside tap, so every dialog shown gets exactly one answer.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "confirm": {title, message, okButton, cancelButton}; answers {ret: true} for OK, {ret: false} for cancel.
 */
public class ConfirmHandler extends BaseHandler {

    public ConfirmHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        if (!getSuperWebHost().isActivated()) {
            jsCallbackError("internal error");
            return;
        }
        // Missing or empty button labels fall back to the default labels.
        String ok = bridgeTransferData.argsJson.optString("okButton");
        String cancel = bridgeTransferData.argsJson.optString("cancelButton");
        new AlertDialog.Builder(getActivity())
                .setTitle(bridgeTransferData.argsJson.optString("title"))
                .setMessage(bridgeTransferData.argsJson.optString("message"))
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(ok) ? "确定" : ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(true);
                    }
                })
                .setNegativeButton(TextUtils.isEmpty(cancel) ? "取消" : cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(false);
                    }
                }).show();
    }

    /**
     * Always answers with success: declining is a valid result, not an error, so the page tells
     * the two choices apart by ret alone.
     */
    private void answer(boolean ret) {
        JSONObject data = new JSONObject();
        try {
            data.put("ret", ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallbackSuccess(data);
    }
}
