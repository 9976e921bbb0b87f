/*
 * Bridge handler that finds the tracker hosting the calling page and starts it. It walks up from
 * the WebView to an enclosing TrackerWebView and calls start on that view's tracker. The page gets
 * success only if that tracker exists; otherwise it gets an error and nothing starts.
 */
package com.meituan.android.bus.tracker.handler;

import android.support.annotation.NonNull;
import android.view.ViewParent;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.tracker.TrackerWebView;

import org.json.JSONObject;

/**
 * JS "EnvReady": the report page says it is ready, so the tracker that hosts it starts sending.
 */
public class EnvReadyHandler extends BaseHandler {

    public EnvReadyHandler(@NonNull ISuperWebHost host) {
        super(host);
    }

    @Override
    public void exec(BridgeTransferData data) {
        ViewParent parent = getSuperWebHost().getWebView().getParent();
        // The walk goes up through any number of layout levels, so the WebView need not be a
        // direct child of TrackerWebView.
        while (parent != null && !(parent instanceof TrackerWebView)) {
            parent = parent.getParent();
        }
        // If there is no TrackerWebView ancestor, or it has no tracker yet, the call ends here
        // without side effects.
        if (parent == null || ((TrackerWebView) parent).getTracker() == null) {
            jsCallbackError("not the tracker page");
            return;
        }
        ((TrackerWebView) parent).getTracker().start();
        // An empty object signals success; the page gets no data back.
        jsCallbackSuccess(new JSONObject());
    }
}
