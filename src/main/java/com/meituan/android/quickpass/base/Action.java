package com.meituan.android.quickpass.base;

/**
 * Callback without parameters.
 */
public interface Action {

    /**
     * Runs with no arguments and returns nothing.
     */
    void run();
}
