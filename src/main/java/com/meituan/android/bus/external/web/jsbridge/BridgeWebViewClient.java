package com.meituan.android.bus.external.web.jsbridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.android.bus.external.web.ISuperWebHost;

import java.util.List;

/**
 * Page loading of a bridge page: a page that starts becomes the host's URL; once it has loaded, the
 * messages queued for it are sent and later ones go out at once; a failed load shows the error mask;
 * other schemes open outside.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final ISuperWebHost host;

    public BridgeWebViewClient(ISuperWebHost host) {
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        if (!url.startsWith("yy://")) {
            try {
                host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.setUrl(url);
        host.updateView();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        JsBridgeHub hub = host.getJsHandlerManager();
        List<BridgeMessage> queue = hub.getMessageQueue();
        if (queue != null) {
            // The hub's queue is set to null before the saved list is dispatched, so a later page
            // finish finds null and replays nothing.
            hub.setMessageQueue(null);
            for (BridgeMessage message : queue) {
                hub.dispatchMessage(message);
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        host.showMask();
    }
}
