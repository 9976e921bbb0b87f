/*
 * Builds a cookie string from an HttpCookie and stores it in the process-wide WebView
 * CookieManager. The cookie is filed under an https URL for its domain.
 */
package com.meituan.android.bus.external.web.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.meituan.android.bus.config.BusConfig;

import java.net.HttpCookie;

/**
 * The web pages' cookies, set in the WebView's CookieManager. A cookie without a domain goes to the
 * app's host (BusConfig.hostName) and its subdomains.
 */
public final class CookieUtil {

    private CookieUtil() {
    }

    /**
     * Only turns cookie acceptance on for the shared CookieManager. Call it before setCookie so
     * pages can use what is stored.
     */
    public static void initCookie(Context context) {
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public static void setCookie(HttpCookie cookie) {
        String domain = TextUtils.isEmpty(cookie.getDomain()) ? BusConfig.hostName : cookie.getDomain();
        // A null value becomes empty. For example, name "sid" with no value and no domain gives
        // "sid=; domain=<hostName>; path=/".
        String value = cookie.getName() + "=" + (cookie.getValue() == null ? "" : cookie.getValue())
                + "; domain=" + domain + "; path=/";
        // The URL is always https, and path=/ makes the cookie visible to every page on the
        // domain.
        CookieManager.getInstance().setCookie("https://" + domain, value);
    }
}
