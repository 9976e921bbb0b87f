/*
 * Bridge handler that answers a page call with one JSON object of app facts. The values are read
 * from BusConfig and DeviceUtil and returned through jsCallbackSuccess. If anything throws while
 * building it, the page gets an error string instead of a partial object.
 */
package com.meituan.android.bus.tracker.handler;

import android.support.annotation.NonNull;

import com.meituan.android.bus.config.BusConfig;
import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.utils.DeviceUtil;

import org.json.JSONObject;

/**
 * JS "getEnvInfo": gives the report page the app's environment for its events.
 */
public class EnvInfoHandler extends BaseHandler {

    public EnvInfoHandler(@NonNull ISuperWebHost host) {
        super(host);
    }

    @Override
    public void exec(BridgeTransferData data) {
        try {
            JSONObject env = new JSONObject();
            env.put("app", BusConfig.busTag);
            // The version and device id are read with the application context, so they don't
            // depend on the current activity.
            env.put("version", BusConfig.getVersionName(getApplicationContext()));
            env.put("platform", "android");
            env.put("uuid", DeviceUtil.deviceId(getApplicationContext()));
            env.put("channel", BusConfig.testTag);
            // cityId is sent as a string, so the page gets "310", not 310.
            env.put("cityId", String.valueOf(BusConfig.cityId));
            jsCallbackSuccess(env);
        } catch (Throwable throwable) {
            // Catching Throwable means even errors from DeviceUtil reach the page rather than
            // crashing. A throwable with no message gives "inner err: null".
            jsCallbackError("inner err: " + throwable.getMessage());
        }
    }
}
