/*
 * Answers {"support": true|false} from JsBridgeManager.isBridgeSupport for the api argument. A
 * missing api is checked as the empty string, and a JSONException still yields success with an
 * empty data object.
 */
package com.meituan.android.bus.external.web.jsbridge;

import com.meituan.android.bus.external.web.ISuperWebHost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS "isSupportApi": {api} gives {support}, whether a handler answers that JS name.
 */
public class SupportApiHandler extends BaseHandler {

    public SupportApiHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData data) {
        JSONObject result = new JSONObject();
        try {
            result.put("support", JsBridgeManager.isBridgeSupport(data.argsJson.optString("api")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallbackSuccess(result);
    }
}
