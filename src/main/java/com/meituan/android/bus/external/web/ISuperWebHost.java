/*
 * Defines what bridge handlers can reach on one web page: its context and activity, the bridge hub
 * and web view, page state in WebViewModel, navigation, running JS, event publish and subscribe,
 * title bar refresh and the error mask. It extends ILifecycle, so the same object also receives
 * the page's lifecycle calls.
 */
package com.meituan.android.bus.external.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeWebView;
import com.meituan.android.bus.external.web.jsbridge.JsBridgeHub;

import org.json.JSONObject;

/**
 * One web page with its bridge: what handlers, clients and containers may ask of it.
 */
public interface ISuperWebHost extends ILifecycle {

    Context getContext();

    Activity getActivity();

    JsBridgeHub getJsHandlerManager();

    BridgeWebView getWebView();

    WebViewModel getWebViewModel();

    JSONObject getResult();

    String getUrl();

    View getRootView();

    void finish();

    void goBack();

    /**
     * The dialog handlers check this before building a dialog; when it is false they answer with
     * an error and show nothing.
     */
    boolean isActivated();

    void loadJs(String javascript);

    void loadUrl(String url);

    void post(Runnable task);

    void publish(String action);

    void publish(JSONObject payload);

    void resetHost();

    void setBackgroundColor(int color);

    void setUrl(String url);

    void showMask();

    void hideMask();

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void subscribe(String action, BaseHandler handler);

    void unsubscribe(String action);

    /**
     * LlButtonHandler calls this after changing the button params held in WebViewModel, so that
     * the title bar shows the change.
     */
    void updateTitleBtn();

    void updateTitleProgress();

    void updateView();
}
