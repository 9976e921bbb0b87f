/*
 * Builds an explicit ACTION_VIEW intent for WebActivity. The target is resolved by class name
 * inside the app's own package, and each parameter becomes a string extra. Callers chain putParam
 * and finish with build.
 */
package com.meituan.android.bus.utils.intent.web;

import android.content.Intent;

import com.meituan.android.bus.BuildInfo;
import com.meituan.android.bus.external.web.WebActivity;

/**
 * Builds the Intent that opens a page of the app. The path names the page: "web", the only one, is the web
 * container. Each parameter goes in as a string extra, which WebActivity hands to its WebFragment.
 */
public class WebIntentBuilder {

    private final Intent intent = new Intent(Intent.ACTION_VIEW);

    public WebIntentBuilder(String path) {
        // Setting the class by name ties the intent to this app, so no other app can answer it.
        intent.setClassName(BuildInfo.applicationId, WebActivity.class.getName());
    }

    public WebIntentBuilder putParam(String key, Object value) {
        // String.valueOf turns every value into text: putParam("id", 42) stores "42", and a null
        // value stores "null".
        intent.putExtra(key, String.valueOf(value));
        return this;
    }

    public Intent build() {
        // build returns the same intent every time, so putParam calls made afterwards still change
        // it.
        return intent;
    }
}
