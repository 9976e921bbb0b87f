/*
 * Implementations get one call for each location fix of a task.
 */
package com.meituan.android.bus.external.web.location;

import android.location.Location;

/**
 * Receives the fixes of a location task on the main thread.
 */
public interface BaseLocationCallBack {

    void onLocationChanged(Location location);
}
