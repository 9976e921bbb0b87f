/*
 * Eagerly created singleton that keeps the last Location given to setLocation. getLocation returns
 * null until a location is set.
 */
package com.meituan.android.quickpass.pgone;

import android.location.Location;

public class LocationHolder {
    private static LocationHolder INSTANCE = new LocationHolder();
    private LocationHolder() {}

    public static LocationHolder getInstance() {
        return INSTANCE;
    }

    private Location lastLocation;

    public Location getLocation() {
        return lastLocation;
    }

    public void setLocation(Location location) {
        this.lastLocation = location;
    }
}
