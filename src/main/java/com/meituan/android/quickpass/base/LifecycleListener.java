/*
 * Declares a single start call for objects driven by a lifecycle.
 */
package com.meituan.android.quickpass.base;

public interface LifecycleListener {
  void start();
}
