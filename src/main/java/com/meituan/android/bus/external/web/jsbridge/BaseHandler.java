/*
 * Gives each handler its host, its context and the reply channel of the message it is running.
 * handler stores the page's callback and then calls exec, so a reply sent during exec or later
 * goes to the most recent message's callback. Replies are serialized through BridgeProcessResult
 * and always delivered on the main thread. The lifecycle and result hooks are empty, so subclasses
 * override only the ones they use.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.utils.ThreadDispatcher;

import org.json.JSONObject;

/**
 * Base of every JS handler. A subclass has a public (ISuperWebHost) constructor, which
 * JsBridgeManager calls by reflection, and does its work in exec; it answers the page with
 * jsCallback, jsCallbackSuccess, jsCallbackError or, to keep the page's callback, jsRetainCallback.
 */
public abstract class BaseHandler implements BridgeHandler {
    /**
     * Taken from the host when the handler is built; null when there is no host, and
     * getApplicationContext then returns null too.
     */
    protected Context context;
    private final ISuperWebHost superWebHost;
    /**
     * Replaced on every handler call, so replies always go to the callback of the latest message.
     */
    private JsResultCallback resultCallback;

    public BaseHandler(ISuperWebHost superWebHost) {
        this.superWebHost = superWebHost;
        this.context = superWebHost == null ? null : superWebHost.getContext();
    }

    public abstract void exec(BridgeTransferData data);

    @Override
    public void handler(BridgeTransferData data, JsResultCallback callback) {
        // The callback must be stored before exec runs, because exec may reply synchronously
        // through jsCallback.
        this.resultCallback = callback;
        exec(data);
    }

    public ISuperWebHost getSuperWebHost() {
        return superWebHost;
    }

    public Activity getActivity() {
        return superWebHost == null ? null : superWebHost.getActivity();
    }

    public Context getApplicationContext() {
        return context == null ? null : context.getApplicationContext();
    }

    /** A null result answers plain success. Replies leave on the main thread. */
    public void jsCallback(BridgeProcessResult result) {
        final JsResultCallback callback = resultCallback;
        if (callback == null) {
            return;
        }
        // The JSON text is built on the calling thread, so a posted Runnable only has to deliver a
        // finished string.
        final String json = (result == null ? BridgeProcessResult.getSuccessBean() : result).toJsonString();
        // A reply made on the main looper is delivered at once; one from any other thread is
        // posted to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onResult(json);
        } else {
            ThreadDispatcher.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(json);
                }
            });
        }
    }

    public void jsCallbackSuccess(JSONObject data) {
        BridgeProcessResult result = BridgeProcessResult.getSuccessBean();
        result.data = data;
        jsCallback(result);
    }

    public void jsCallbackError(String message) {
        BridgeProcessResult result = BridgeProcessResult.getErrorBean();
        result.message = message;
        jsCallback(result);
    }

    @Override
    public void jsRetainCallback(BridgeProcessResult result) {
        if (result == null) {
            result = BridgeProcessResult.getSuccessBean();
        }
        // Setting retain tells the page to keep its callback, so the same callback can receive
        // further replies.
        result.retain = true;
        jsCallback(result);
    }

    @Override
    public void onRemove() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onAppear() {
    }

    @Override
    public void onDisappear() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
