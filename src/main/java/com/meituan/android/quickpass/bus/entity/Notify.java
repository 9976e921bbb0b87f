/*
 * Holds a single arrival-alert flag for a stop of a line.
 */
package com.meituan.android.quickpass.bus.entity;

/**
 * Whether an arrival alert is set on a stop of a line.
 */
public class Notify {
  public boolean notify;
}
