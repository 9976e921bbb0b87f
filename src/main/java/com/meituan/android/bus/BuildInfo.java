/*
 * Build-time constants for one product flavor: identifiers, version numbers and feature flags.
 * They are static final constants, so the compiler inlines them into the classes that read them,
 * and any change needs those callers recompiled.
 */
package com.meituan.android.bus;

public final class BuildInfo {
  public static final String flavor = "qitaihe";
  public static final String commitHash = "0000000000";
  public static final String applicationId = "com.meituan.android.bus.qitaihe";
  public static final String buildType = "release";
  public static final String displayName = "七台河";
  public static final int buildNumber = 1;
  public static final String versionName = "2.0.0";
  public static final int versionCode = 174;
  public static final boolean debugEnabled = false;
  public static final boolean analyticsEnabled = false;
  public static final int sizeLimit = 200000000;
}
