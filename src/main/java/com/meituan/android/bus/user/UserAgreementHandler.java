/*
 * Bridge handler that opens a page-supplied URL in a new WebActivity.
 */
package com.meituan.android.bus.user;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.WebActivity;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

import org.json.JSONObject;

/**
 * JS "showUserAgreement": opens the user agreement page that the caller names in "url".
 */
public class UserAgreementHandler extends BaseHandler {

    public UserAgreementHandler(@NonNull ISuperWebHost host) {
        super(host);
    }

    @Override
    public void exec(BridgeTransferData data) {
        // optString yields an empty string for a missing key, so the empty check also covers an
        // absent "url".
        String url = data.argsJson.optString("url");
        // The handler needs a live activity to start from.
        if (TextUtils.isEmpty(url) || getActivity() == null) {
            jsCallbackError("no agreement url");
            return;
        }
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", url);
        getActivity().startActivity(intent);
        // Success is reported once the activity is launched, not when its page has loaded.
        jsCallbackSuccess(new JSONObject());
    }
}
