/*
 * Implementations pair startLocation with stopLocation for the same LocationTask.
 */
package com.meituan.android.bus.external.web.location;

/**
 * Starts and stops the location updates of a task.
 */
public interface LocationController {

    void startLocation(LocationTask task);

    void stopLocation(LocationTask task);
}
