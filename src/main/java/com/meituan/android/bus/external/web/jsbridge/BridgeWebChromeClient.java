/*
 * Pushes the page's load progress into the host's title-bar parameters and answers a page's
 * geolocation request through a modal dialog. The host supplies both the view model that receives
 * progress and the activity the dialog is built on. The permission callback is invoked only when
 * one of the two buttons is pressed.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meituan.android.bus.external.web.ISuperWebHost;

/**
 * Load progress into the title bar's progress bar; geolocation for the page (its settings enable it)
 * once the user allows it for the page's origin.
 */
public class BridgeWebChromeClient extends WebChromeClient {
    /**
     * Source of the title-bar parameters and of the activity that owns the location dialog.
     */
    private final ISuperWebHost host;

    public BridgeWebChromeClient(ISuperWebHost host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The WebView reports progress from 0 to 100; the value goes to the title-bar model as is,
        // after the default handling.
        host.getWebViewModel().getTitleBarParams().setProgress(newProgress);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // Not cancelable, so back or outside taps cannot close the dialog without an answer.
        new AlertDialog.Builder(host.getActivity())
                .setMessage(origin + " 请求获取你的位置")
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retain is false, so the grant is not remembered and the same origin is
                        // asked again next time.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                }).show();
    }
}
