package com.meituan.android.bus.debug;

/**
 * Notified when the app moves between foreground and background.
 */
public interface ForegroundListener {

    /**
     * background is true when the last started activity stops and false when the first one starts.
     */
    void onForegroundChanged(boolean background);

}
