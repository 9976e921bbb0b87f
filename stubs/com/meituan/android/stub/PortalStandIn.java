package com.meituan.android.stub;

/**
 * Stand-in for the portal's tab-list service (BusPortMService.getHomePageTabInfoList), served by
 * StubServer: it answers the home page's tab list kept in portal-tabs.json beside this file.
 */
public final class PortalStandIn {
  static final String DATA = "stubs/com/meituan/android/stub/portal-tabs.json";

  private PortalStandIn() {
  }

  public static void register() {
    StubServer.addRoute("/portal/home/tabs", params -> StubServer.text(DATA));
  }
}
