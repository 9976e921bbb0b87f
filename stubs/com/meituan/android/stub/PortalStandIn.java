package com.meituan.android.stub;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the portal's tab-list service (BusPortMService.getHomePageTabInfoList), served by
 * StubServer: it answers the home page's tab list kept in portal-tabs.json beside this file.
 */
public final class PortalStandIn {
  static final String DATA = "stubs/com/meituan/android/stub/portal-tabs.json";

  private PortalStandIn() {
  }

  public static void register() {
    StubServer.addRoute("/portal/home/tabs",
        params -> new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
  }
}
