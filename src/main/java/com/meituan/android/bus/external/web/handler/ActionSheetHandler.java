/*
 * Answers the page's action-sheet request with a native list dialog. It checks the items, copies
 * them into labels and shows a dialog that back presses and outside taps cannot close. Tapping an
 * item reports its index and the negative button reports -1, so each dialog sends exactly one
 * success answer through answer.
 */
package com.meituan.android.bus.external.web.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "actionSheet": {title, items: [..], cancelButton}; answers {index} of the chosen item, -1 for cancel.
 */
public class ActionSheetHandler extends BaseHandler {

    public ActionSheetHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        JSONArray items = bridgeTransferData.argsJson.optJSONArray("items");
        // The error text is chosen by items first, so an empty list reports "empty items" even
        // when the host is also inactive; only an inactive host with valid items gets "internal
        // error".
        if (!getSuperWebHost().isActivated() || items == null || items.length() == 0) {
            jsCallbackError(items == null || items.length() == 0 ? "empty items" : "internal error");
            return;
        }
        String[] labels = new String[items.length()];
        for (int i = 0; i < labels.length; i++) {
            // optString turns non-string entries into text, e.g. the number 3 becomes the label
            // "3".
            labels[i] = items.optString(i);
        }
        String cancel = bridgeTransferData.argsJson.optString("cancelButton");
        String title = bridgeTransferData.argsJson.optString("title");
        // An empty title is passed as null so the dialog shows no title area at all rather than an
        // empty one.
        new AlertDialog.Builder(getActivity())
                .setTitle(TextUtils.isEmpty(title) ? null : title)
                .setCancelable(false)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(which);
                    }
                })
                .setNegativeButton(TextUtils.isEmpty(cancel) ? "取消" : cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel reports -1, which never equals an item index because item indexes
                        // start at 0.
                        answer(-1);
                    }
                }).show();
    }

    /**
     * Sends {index: n} as success; put with a non-null key and an int cannot throw, so the catch
     * exists only for the checked exception.
     */
    private void answer(int index) {
        JSONObject data = new JSONObject();
        try {
            data.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallbackSuccess(data);
    }
}
