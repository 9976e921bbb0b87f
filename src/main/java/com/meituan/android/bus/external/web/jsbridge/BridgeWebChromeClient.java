/*
 * Forwards load progress to the title bar parameters in the host's model and grants the
 * geolocation request of every origin.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meituan.android.bus.external.web.ISuperWebHost;

/**
 * Load progress into the title bar's progress bar; geolocation for the page (its settings enable it).
 */
public class BridgeWebChromeClient extends WebChromeClient {
    private final ISuperWebHost host;

    public BridgeWebChromeClient(ISuperWebHost host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        host.getWebViewModel().getTitleBarParams().setProgress(newProgress);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The arguments grant access without retaining the decision, so each later request from
        // the origin comes back here.
        callback.invoke(origin, true, false);
    }
}
