/*
 * Tells the page whether a package is installed by asking PackageManager for that package's info,
 * and answers {installed} as success; an empty package name is answered with an error.
 */
package com.meituan.android.bus.external.web.handler;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "isInstalledApp": {package} gives {installed}.
 */
public class InstalledAppHandler extends BaseHandler {

    public InstalledAppHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        String packageName = bridgeTransferData.argsJson.optString("package");
        if (TextUtils.isEmpty(packageName)) {
            jsCallbackError("empty package");
            return;
        }
        boolean installed;
        try {
            // Only the outcome matters: success means installed and the returned info is
            // discarded. Flags 0 ask for no extra data. Packages hidden by package-visibility
            // rules also raise NameNotFoundException, so they report false.
            getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("installed", installed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsCallbackSuccess(data);
    }
}
