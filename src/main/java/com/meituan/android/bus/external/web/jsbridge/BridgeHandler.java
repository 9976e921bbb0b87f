/*
 * The contract the bridge uses to run a handler: one message with its reply callback, retained
 * replies, and relayed lifecycle, activity results and permission results.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.content.Intent;

/**
 * A handler as the hub keeps it: it runs a page's message and follows the page's lifecycle.
 */
public interface BridgeHandler {

    void handler(BridgeTransferData data, JsResultCallback callback);

    void jsRetainCallback(BridgeProcessResult result);

    void onRemove();

    void onDestroy();

    void onAppear();

    void onDisappear();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
