/*
 * Looks up one value for the page in ConfigCache under the given key and answers {key, value},
 * turning a missing value into "".
 */
package com.meituan.android.bus.external.web.handler;

import android.text.TextUtils;

import com.meituan.android.bus.external.web.utils.ConfigCache;

import org.json.JSONException;
import org.json.JSONObject;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "getStorage" / "retrieve": {key} gives {key, value} from what "setStorage" stored ("" if nothing).
 */
public class GetStorageHandler extends BaseHandler {

    public GetStorageHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        String key = bridgeTransferData.argsJson.optString("key");
        // optString reads an absent key as "", so missing and empty keys are both rejected before
        // any lookup.
        if (TextUtils.isEmpty(key)) {
            jsCallbackError("empty key");
            return;
        }
        String value = ConfigCache.getValue(getApplicationContext(), key);
        JSONObject data = new JSONObject();
        try {
            data.put("key", key);
            // Mapping null to "" means the page cannot tell a missing entry from one stored as an
            // empty string.
            data.put("value", value == null ? "" : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallbackSuccess(data);
    }
}
