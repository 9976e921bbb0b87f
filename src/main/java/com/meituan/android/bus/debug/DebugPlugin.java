package com.meituan.android.bus.debug;

/**
 * The app's plug-in for the debug panel; BusApplicationLike registers it with DebugRegistry.
 */
public class DebugPlugin {
}
