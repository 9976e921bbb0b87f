/*
 * Removes the location request registered under LocationHandler.LOCATION_CODE from the shared
 * BusLocationManager and answers plain success in every case, whether or not a request was active.
 */
package com.meituan.android.bus.external.web.handler;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.location.BusLocationManager;

/**
 * JS "stopLocating": ends the location updates that "location" started.
 */
public class StopLocatingHandler extends BaseHandler {

    public StopLocatingHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        BusLocationManager.getInstance(getApplicationContext()).remove(LocationHandler.LOCATION_CODE);
        jsCallback(null);
    }
}
