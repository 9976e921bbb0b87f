package com.meituan.android.bus.utils.intent.web;

import android.content.Intent;

import com.meituan.android.bus.BuildInfo;

/**
 * Builds the Intent that opens a page of the app: the path names the page ("web" is the web
 * container, external.web.WebActivity), and each parameter goes in as a string extra.
 */
public class WebIntentBuilder {

    private final Intent intent = new Intent(Intent.ACTION_VIEW);

    public WebIntentBuilder(String path) {
        intent.setClassName(BuildInfo.applicationId, "com.meituan.android.bus.external." + path + "."
                + Character.toUpperCase(path.charAt(0)) + path.substring(1) + "Activity");
    }

    public WebIntentBuilder putParam(String key, Object value) {
        intent.putExtra(key, String.valueOf(value));
        return this;
    }

    public Intent build() {
        return intent;
    }
}
