/*
 * Same shape as java.lang.Runnable but a separate type, so the two are not interchangeable.
 */
package com.meituan.android.quickpass.base;

/**
 * A presenter's entry point, run once its view has it.
 */
public interface Runnable {
  void run();
}
