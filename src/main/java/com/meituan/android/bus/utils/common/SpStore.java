package com.meituan.android.bus.utils.common;

/**
 * The preference store of SpUtils under the name that the splash uses.
 */
public class SpStore extends SpUtils {
}
