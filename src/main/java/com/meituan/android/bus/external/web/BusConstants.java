/*
 * Holds fixed build values as compile-time constants: module and build-type names, debug and log
 * switches both false, a log tag, package name, a retry limit of 5 and a version name.
 */
package com.meituan.android.bus.external.web;

public final class BusConstants {
    public static final String APP_MODULE = "app";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final boolean LOG_ENABLED = false;
    public static final String LOG_TAG = "TycheBus";
    public static final String PACKAGE_NAME = "com.meituan.android.bus.external.web";
    public static final int RETRY_LIMIT = 5;
    public static final String VERSION_NAME = "2.0.3";
}
