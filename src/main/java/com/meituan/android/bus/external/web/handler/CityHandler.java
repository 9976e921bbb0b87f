/*
 * Answers the page with the display name and flavor of this build, read from BuildInfo, always as
 * success.
 */
package com.meituan.android.bus.external.web.handler;

import com.meituan.android.bus.BuildInfo;

import org.json.JSONException;
import org.json.JSONObject;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "getCity": the city this build of the app serves, {name, flavor}.
 */
public class CityHandler extends BaseHandler {

    public CityHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        JSONObject data = new JSONObject();
        try {
            // For a non-null key, put with a null value removes that key, so an unset BuildInfo
            // field is left out of the answer instead of failing.
            data.put("name", BuildInfo.displayName);
            data.put("flavor", BuildInfo.flavor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallbackSuccess(data);
    }
}
