/*
 * The reply sent back to the page. The static factories set status to "success" or "fail", and
 * toJsonString turns the result into JSON text.
 */
package com.meituan.android.bus.external.web.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A handler's reply to the page: {"status":"success"|"fail"|"action","data":..,"message":..,"retain":..}.
 * With retain set the page keeps its callback for later replies (events, button clicks).
 */
public class BridgeProcessResult {
    public boolean retain;
    public String status;
    public Object data;
    public String message;

    public static BridgeProcessResult getSuccessBean() {
        BridgeProcessResult result = new BridgeProcessResult();
        result.status = "success";
        return result;
    }

    public static BridgeProcessResult getErrorBean() {
        BridgeProcessResult result = new BridgeProcessResult();
        result.status = "fail";
        return result;
    }

    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            // JSONObject.put removes a key given a null value, so an unset data or message is left
            // out of the JSON instead of being written as null.
            json.put("data", data);
            json.put("message", message);
            json.put("retain", retain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
