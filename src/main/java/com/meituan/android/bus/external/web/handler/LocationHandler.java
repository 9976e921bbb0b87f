/*
 * Gets the device location for the page. exec asks for both location permissions, through
 * PermissionApply when the activity is a FragmentActivity and otherwise only by checking them.
 * startLocation then checks that a provider is on and queues a LocationTask in BusLocationManager,
 * and answer turns each fix into JSON. The task and monitor fields carry state between these
 * steps: a one-time request removes its task after the first answer, while a monitored task stays
 * until onDestroy removes it.
 */
package com.meituan.android.bus.external.web.handler;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeProcessResult;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.location.BaseLocationCallBack;
import com.meituan.android.bus.external.web.location.BusLocationManager;
import com.meituan.android.bus.external.web.location.LocationTask;
import com.meituan.android.bus.external.web.location.LocationWrap;
import com.meituan.android.bus.external.web.permission.PermissionApply;
import com.meituan.android.bus.external.web.permission.PermissionCallBack;
import com.meituan.android.bus.external.web.permission.PermissionInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * JS "location" / "getLocation": {monitor} asks for the location permissions, then answers the next
 * fix {lat, lng, accuracy, altitude, speed}; with monitor every fix, until "stopLocating" or the
 * page ends.
 */
public class LocationHandler extends BaseHandler {
    /** The code under which the pages' location tasks run in BusLocationManager. */
    static final int LOCATION_CODE = 0x10c;
    /**
     * Fine and coarse location are requested together; one refusal fails the whole call.
     */
    private static final List<String> PERMISSIONS =
            Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    /**
     * Kept so that answer and onDestroy can remove it from BusLocationManager.
     */
    private LocationTask task;
    /**
     * Set on each exec and read again each time a fix arrives.
     */
    private boolean monitor;

    public LocationHandler(ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        // optBoolean gives false when the key is missing, so by default the page gets a single
        // fix.
        monitor = bridgeTransferData.argsJson.optBoolean("monitor");
        if (getActivity() instanceof FragmentActivity) {
            PermissionApply.applyPermission((FragmentActivity) getActivity(), PERMISSIONS, new PermissionCallBack() {
                @Override
                public void onRequestPermissionsResult(List<PermissionInfo> permissions) {
                    // Any denied permission fails the call, e.g. coarse granted but fine denied
                    // still answers with an error.
                    for (PermissionInfo info : permissions) {
                        if (!info.granted) {
                            jsCallbackError("permission not granted");
                            return;
                        }
                    }
                    startLocation();
                }
            });
        } else if (PermissionApply.checkPermissionsAllGranted(context, PERMISSIONS)) {
            // Without a FragmentActivity no request can be shown, so locating goes on only when
            // both permissions are already granted.
            startLocation();
        } else {
            jsCallbackError("permission not granted");
        }
    }

    private void startLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or network being on is enough; with both off no fix could arrive, so the page
        // gets an error at once.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            jsCallbackError("location disabled");
            return;
        }
        task = new LocationTask(new BaseLocationCallBack() {
            @Override
            public void onLocationChanged(Location location) {
                answer(location);
            }
        }, monitor);
        // The id is built from this handler's identity hash, e.g. "js-location-12345".
        task.id = "js-location-" + System.identityHashCode(this);
        // Both tasks run under LOCATION_CODE in the manager obtained with the application context.
        BusLocationManager.getInstance(getApplicationContext()).execute(LOCATION_CODE, task);
    }

    private void answer(Location location) {
        LocationWrap wrap = new LocationWrap(location);
        BridgeProcessResult result = BridgeProcessResult.getSuccessBean();
        JSONObject data = new JSONObject();
        try {
            data.put("lat", wrap.getLat());
            data.put("lng", wrap.getLng());
            data.put("accuracy", wrap.getAccuracy());
            data.put("altitude", wrap.getAltitude());
            data.put("speed", wrap.getSpeed());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        result.data = data;
        // In monitor mode the callback is kept so that every later fix can answer again; otherwise
        // the task is removed before answering, so no later fix reaches a callback that has
        // already been used.
        if (monitor) {
            jsRetainCallback(result);
        } else {
            BusLocationManager.getInstance(getApplicationContext()).remove(task);
            jsCallback(result);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // task is null when exec never reached startLocation, e.g. permission denied or providers
        // off; otherwise the task is removed here whether it was one-time or monitored, and this
        // is the only place a monitored task is removed.
        if (task != null) {
            BusLocationManager.getInstance(getApplicationContext()).remove(task);
        }
    }
}
