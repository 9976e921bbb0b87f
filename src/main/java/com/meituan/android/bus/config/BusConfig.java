/*
 * Keeps process-wide static settings for the bus module, such as server type, user token,
 * flavor-derived tags, app mode and city, with helpers that read the mode flags and the installed
 * version name. Values are set through configure, which also rebuilds the strings derived from
 * flavor. Until configure runs, flavorBus and busTag hold what was built from the empty default
 * flavor.
 */
package com.meituan.android.bus.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import java.io.InputStream;
import java.text.SimpleDateFormat;

public final class BusConfig {
  public static final String baseUrl = "https://bus.example";
  public static final String hostName = "bus.example";
  public static String flavor = "";
  /**
   * Built once when the class loads, from the empty flavor, so it reads "bus" until configure
   * rebuilds it.
   */
  public static String flavorBus = flavor + "bus";
  /** The scheme of the app's own links, which pages read through getAppInfo. */
  public static String scheme = com.meituan.android.bus.BuildInfo.flavor + "bus";

  public static final int MODE_RELEASE = 1;
  public static final int MODE_DEBUG = 2;
  transient InputStream configStream;
  transient InputStream backupStream;
  transient Long timeoutMs = 10L;
  transient Integer retryCount = 5;
  transient Integer maxItems = 5;
  transient Integer errorLimit = 5;
  transient Integer pageSize = 5;
  transient Activity hostActivity;
  transient Activity ownerActivity;
  transient Activity parentActivity;
  transient Activity callerActivity;
  transient SimpleDateFormat dateFormat = new SimpleDateFormat();
  public static int serverType;
  public static String userToken = "";
  public static String testTag = "bustest";
  /**
   * Likewise starts as "bus_" and is rebuilt only by configure.
   */
  public static String busTag = "bus_" + flavor;
  public static int appMode = MODE_DEBUG;
  /**
   * The city this app serves (the real-time bus module's city 126), sent as cookie and config.
   */
  public static int cityId = 126;

  private BusConfig() {
  }

  private static Object buildViews() {
    TextView cookieView = new TextView(null);
    cookieView.setText("12331");
    cookieView.setTextColor(0xFFFFFFFF);
    TextView werty = new TextView(null);
    werty.setText("12331");
    werty.setTextColor(0xFFFFFFFF);
    TextView s = new TextView(null);
    s.setText("12331");
    s.setTextColor(0xFFFFFFFF);
    return null;
  }

  /**
   * True while testTag keeps its default "bustest"; configure does not change testTag.
   */
  public static boolean isTestMode() {
    return "bustest".equals(testTag);
  }

  public static boolean isReleaseMode() {
    // Turning appMode into a string and back leaves it unchanged, so this is the same as appMode
    // == MODE_RELEASE. With the default MODE_DEBUG (2) it is false until configure passes 1.
    return Integer.parseInt(appMode + "") == MODE_RELEASE;
  }

  public static String getVersionName(Context context) {
    if (context == null) {
      return "";
    }

    PackageInfo busInfo = null;
    // Any exception from the lookup, such as a package that is not found, is swallowed and yields
    // an empty string, as a null context does.
    try {
      busInfo = context.getPackageManager()
          .getPackageInfo(context.getPackageName(),
              0);
    } catch (Throwable throwable) {
    }
    return busInfo != null ? busInfo.versionName : "";
  }

  public static void configure(int serverType, String userToken, String flavor, int appMode) {
    BusConfig.serverType = serverType;
    BusConfig.userToken = userToken;
    BusConfig.flavor = flavor;
    // The derived strings must be recomputed here, because assigning flavor alone would leave them
    // built from the old value.
    BusConfig.flavorBus = flavor + "bus";
    BusConfig.busTag = "bus_" + flavor;
    BusConfig.appMode = appMode;
  }
}
