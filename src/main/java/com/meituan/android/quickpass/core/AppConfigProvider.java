package com.meituan.android.quickpass.core;

import android.graphics.Bitmap;
import android.location.Location;

/**
 * Implemented by the host application to provide information from the caller environment.
 */
public abstract class AppConfigProvider {

  public abstract String getAppName();

  public abstract String getAppVersion();

  public abstract String getAppSecret();

  public abstract String getDeviceId();

  public abstract String getCityId();

  public abstract String getSessionKey();

  public abstract String getChannelId();

  public abstract Location getLocation();

  public abstract String getSecurityToken();

  public abstract Bitmap createQrCode(String text, int width, int height);

  public abstract Bitmap createBarCode(String text, int width, int height);

  /**
   * Returns false unless the host overrides it.
   */
  public boolean isDebuggable() {
    return false;
  }

  /**
   * Host app flavor, used to pick the theme.
   */
  public abstract String getFlavor();

  /**
   * Optional getters from here on return an empty string, not null, unless overridden.
   */
  public String getUserAgent() {
    return "";
  }

  public String getHeadInfo() {
    return "";
  }

  /**
   * SDK module version.
   */
  public String getSdkVersion() {
    // Follows the mutable static QuickPassManager.SDK_VERSION, so a change there shows up here.
    return QuickPassManager.SDK_VERSION;
  }

  /**
   * Base URL of the pass service.
   */
  public String getQuickPassBaseUrl() {
    // Hosts override these two when the services live elsewhere.
    return "https://pass.example";
  }

  /**
   * Base URL of the payment service.
   */
  public String getPayBaseUrl() {
    return "https://pay.example";
  }

  public String getCustomParam() {
    return "";
  }

  public String getExtraInfo() {
    return "";
  }

  public String getUserId() {
    return "";
  }

  public String getTopInfo() {
    return "";
  }
}
