/*
 * Vibrates the device for the page's duration in milliseconds, falling back to 400 when the key is
 * missing or not a number. Answers "no vibrator" when the service is absent or the device has no
 * vibrator hardware.
 */
package com.meituan.android.bus.external.web.handler;

import android.content.Context;
import android.os.Vibrator;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;

/**
 * JS "vibrate": {duration} in ms (default 400).
 */
public class VibrateHandler extends BaseHandler {

    public VibrateHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            jsCallbackError("no vibrator");
            return;
        }
        vibrator.vibrate(bridgeTransferData.argsJson.optLong("duration", 400));
        jsCallback(null);
    }
}
