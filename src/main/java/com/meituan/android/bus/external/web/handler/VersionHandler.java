/*
 * Answers the page with {"version": ...}, read from BusConfig for the application context. A
 * JSONException from put is only printed, so the page still gets success, then with a data object
 * that has no version.
 */
package com.meituan.android.bus.external.web.handler;

import com.meituan.android.bus.config.BusConfig;

import org.json.JSONException;
import org.json.JSONObject;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "getVersion": {version} of the app.
 */
public class VersionHandler extends BaseHandler {

    public VersionHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        JSONObject data = new JSONObject();
        try {
            data.put("version", BusConfig.getVersionName(getApplicationContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallbackSuccess(data);
    }
}
