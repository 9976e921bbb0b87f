package com.common.debug;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside debug-panel library: keeps the plug-ins that the app registers.
 */
public final class DebugRegistry {

    private static final List<Object> plugins = new ArrayList<>();

    private DebugRegistry() {
    }

    public static void register(Object plugin) {
        plugins.add(plugin);
    }
}
