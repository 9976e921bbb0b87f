/*
 * Gathers the device id, brand and model, OS version and screen size into one JSON object and
 * answers the page with it as success.
 */
package com.meituan.android.bus.external.web.handler;

import android.os.Build;

import com.meituan.android.bus.external.web.utils.DeviceUtil;
import com.meituan.android.bus.external.web.utils.DisplayUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "getDeviceInfo": {uuid, brand, model, system, systemVersion, sdkVersion, screenWidth, screenHeight}.
 */
public class DeviceInfoHandler extends BaseHandler {

    public DeviceInfoHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        JSONObject data = new JSONObject();
        try {
            // All lookups use the application context, so nothing here holds on to the page's
            // activity.
            data.put("uuid", DeviceUtil.deviceId(getApplicationContext()));
            data.put("brand", Build.BRAND);
            data.put("model", Build.MODEL);
            // system is always "android"; systemVersion is the release string, e.g. "9", while
            // sdkVersion is the API level number, e.g. 28.
            data.put("system", "android");
            data.put("systemVersion", Build.VERSION.RELEASE);
            data.put("sdkVersion", Build.VERSION.SDK_INT);
            // If a put throws, the keys after it are skipped, but everything put before it is
            // still sent as success.
            data.put("screenWidth", DisplayUtils.getScreenWidth(getApplicationContext()));
            data.put("screenHeight", DisplayUtils.getScreenHeight(getApplicationContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallbackSuccess(data);
    }
}
