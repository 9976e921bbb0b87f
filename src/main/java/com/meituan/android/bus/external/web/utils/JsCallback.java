/*
 * Declares two calls for a script run in the page: onStart, and handleJsResult carrying the parsed
 * JSON object.
 */
package com.meituan.android.bus.external.web.utils;

import org.json.JSONObject;

/**
 * Receives the JSON result of a script run in the page.
 */
public interface JsCallback {

    void onStart();

    void handleJsResult(JSONObject result);
}
