package com.meituan.android.quickpass.lib;

public final class BuildConfig {
  public static final String VERSION_NAME = "10.2.0";

  public static final String BUILD_TYPE_DEBUG = "debug";
  public static final String BUILD_TYPE_PROD = "prod";

  public static final int VERSION_CODE = 1;

  public static final String QRCODE_PACKAGE_NAME = "com.meituan.android.quickpass.qrcode";

  public static final boolean ENABLE_LOG = Boolean.parseBoolean("true");

}
