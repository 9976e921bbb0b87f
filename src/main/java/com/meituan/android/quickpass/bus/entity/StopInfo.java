/*
 * Serializable stop name and number, so a stop can travel in Intent extras.
 */
package com.meituan.android.quickpass.bus.entity;

import java.io.Serializable;

public class StopInfo implements Serializable {
  public String stopName;
  public String stopNo;
}
