/*
 * Parses the page's color string and gives the result to the host as the page background,
 * answering success or a "bad color" error.
 */
package com.meituan.android.bus.external.web.handler;

import android.graphics.Color;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "setBackgroundColor": {color} ("#rrggbb") behind the page.
 */
public class BackgroundColorHandler extends BaseHandler {

    public BackgroundColorHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        try {
            // Parsing runs before setBackgroundColor, so a bad string changes nothing and skips
            // the success answer; e.g. "#ff0000" and the named "red" parse, while "ff0000" without
            // a # throws.
            getSuperWebHost().setBackgroundColor(Color.parseColor(bridgeTransferData.argsJson.optString("color")));
            jsCallback(null);
        } catch (RuntimeException e) {
            // Color.parseColor throws IllegalArgumentException, and StringIndexOutOfBoundsException for "".
            jsCallbackError("bad color");
        }
    }
}
