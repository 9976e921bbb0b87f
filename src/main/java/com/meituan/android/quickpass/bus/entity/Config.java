/*
 * Plain holder for host settings; no checks are made on them here.
 */
package com.meituan.android.quickpass.bus.entity;

/**
 * Settings the host app hands to RealTimeBusManager.init. Empty strings and 0 mean "not set".
 */
public class Config {
  public String cityId;
  public String appName;
  public String host;
  public boolean homePageNeedTitleBar;
  public int backRes;
  public int titleBarColor;
  public int titleBarHeight;
  public int titleColor;
}
