/*
 * Acts as the entry point for the real-time bus feature. init hands the application context to
 * QuickPassManager, starts its SDK, then stores a Config whose blank cityId, appName and host are
 * filled from this class's defaults. The getters read fields of that stored Config, so calling
 * them before init throws a NullPointerException. startHomePage opens the home activity, and scan
 * always throws.
 */
package com.meituan.android.quickpass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.quickpass.bus.entity.Config;
import com.meituan.android.quickpass.bus.home.RealTimeBusActivity;
import com.meituan.android.quickpass.core.QuickPassManager;

public class RealTimeBusManager {

  public static final String PATH = "/transformers/thor/realtime/bus/";
  private static Config config;
  private static final String cityId = "126";
  private static final String appName = "chengde";
  private static String host = "http://quickpass-test.example";

  static {
    // The condition compares two fixed literals and is false, so host always ends up as the https
    // address.
    host = "prod".equals("beta") ? "http://quickpass-test.example" : "https://quickpass.example";
  }

  public static String getAppName() {
    return config.appName;
  }

  public static String getCityId() {
    return config.cityId;
  }

  public static Config getConfig() {
    return config;
  }

  public static String getHost() {
    return config.host;
  }

  public static void init(Context context, @Nullable Config config) {
    // Passing the application context means the stored reference does not hold on to the calling
    // activity.
    QuickPassManager.setContext(context.getApplicationContext());
    QuickPassManager.initSdk();
    RealTimeBusManager.config = initConfig(config);
  }

  /**
   * Fills only fields that TextUtils.isEmpty reports as null or empty, so values the caller set
   * are kept. A null config becomes a fresh Config with all three defaults, for example cityId
   * "126".
   */
  private static Config initConfig(Config config) {
    if (config == null) {
      config = new Config();
    }
    if (TextUtils.isEmpty(config.cityId)) {
      config.cityId = cityId;
    }
    if (TextUtils.isEmpty(config.appName)) {
      config.appName = appName;
    }
    if (TextUtils.isEmpty(config.host)) {
      config.host = host;
    }
    return config;
  }

  public static void scan(Activity activity) {
    throw new UnsupportedOperationException("Not support scan");
  }

  public static void startHomePage(Context context) {
    context.startActivity(new Intent(context, RealTimeBusActivity.class));
  }
}
