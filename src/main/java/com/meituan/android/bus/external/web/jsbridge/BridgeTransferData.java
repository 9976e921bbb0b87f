/*
 * Parses a message's argument text into argsJson. Empty or unparseable text leaves argsJson as an
 * empty object, so handlers can call opt methods without a null check. args keeps the raw text in
 * every case.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The arguments of one page message: the raw text and its JSON object (never null).
 */
public class BridgeTransferData {
    public String args;
    public JSONObject argsJson = new JSONObject();

    public static BridgeTransferData parseData(String data) {
        BridgeTransferData transferData = new BridgeTransferData();
        transferData.args = data;
        if (!TextUtils.isEmpty(data)) {
            try {
                transferData.argsJson = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return transferData;
    }
}
