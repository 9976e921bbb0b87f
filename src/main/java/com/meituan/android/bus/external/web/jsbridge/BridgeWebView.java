/*
 * A WebView subclass that applies one fixed configuration from every constructor through
 * initWebSettings. That configuration turns JavaScript and storage on, zoom and scroll bars off,
 * limits file-origin access, builds an extended user agent in configureUserAgent, and hands cookie
 * setup to CookieUtil. Each size change is passed on, after the base class has handled it, to one
 * optional SizeChangeListener registered with setResizeListener.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.DebugConfig;
import com.meituan.android.bus.external.web.utils.CookieUtil;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Silences the lint warning caused by setJavaScriptEnabled(true) in initWebSettings.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {
    /**
     * No method in this class reads these transient fields, though the two SimpleDateFormat fields
     * and the Calendar are still created for each view.
     */
    transient InputStream nullStreamD;
    transient Context nullContext;
    transient Context nullContextA;
    transient Context nullContextB;
    transient Integer nullIntegerA = 5;
    transient Integer nullIntegerB = 5;
    transient Button nullButton;
    transient TextView nullTextView;
    transient SimpleDateFormat nullSimpleDateFormat = new SimpleDateFormat();
    transient SimpleDateFormat nullSimpleDateFormatA = new SimpleDateFormat();
    transient Calendar nullCalendar = Calendar.getInstance();

    /**
     * Null until setResizeListener is called; onSizeChanged checks for null, so setting null again
     * stops notifications.
     */
    SizeChangeListener mSizeChangeListener;

    /**
     * All three constructors call super and then initWebSettings, so a view built in code and one
     * inflated from XML are configured identically.
     */
    public BridgeWebView(Context context) {
        super(context);
        initWebSettings();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebSettings();
    }

    private static void restartChannel() {

    }

    /**
     * Returns Color.WHITE regardless; both TextViews it builds are discarded.
     */
    private int injectNullTextView() {
        TextView nullTextView = new TextView(null);
        nullTextView.setText("12331");
        nullTextView.setTextColor(Color.WHITE);
        TextView nullTextView2 = new TextView(null);
        nullTextView2.setText("12331");
        nullTextView2.setTextColor(Color.WHITE);
        return Color.WHITE;
    }

    private void initWebSettings() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Pins text zoom at 100 percent so page text is not scaled by this setting.
        webSettings.setTextZoom(100);
        // Throwable rather than Exception is caught, so an Error such as NoSuchMethodError is
        // swallowed too. Because the three calls share one block, a failure in the debugging call
        // also skips both app cache calls.
        try {
            WebView.setWebContentsDebuggingEnabled(DebugConfig.getInstance(getContext()).isDebugEnabled());
            webSettings.setAppCacheEnabled(true);
            // For an application cache directory /data/x/cache the path becomes
            // /data/x/cache/BridgeWebView.
            webSettings.setAppCachePath(getContext().getApplicationContext().getCacheDir().getAbsolutePath() + File.separator + "BridgeWebView");
        } catch (Throwable ignored) {
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // The mixed content setting exists from API 21; compatibility mode lets an HTTPS page load
        // some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Only Exception is caught here; a failure leaves the previous playback setting in place.
        try {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Exception ignored) {
        }
        // The user agent is set before CookieUtil.initCookie, which runs as the last step.
        configureUserAgent(webSettings);
        CookieUtil.initCookie(getContext());
    }

    /**
     * Appends up to three tokens to the default agent, each preceded by a space and added only if
     * the agent does not already contain it: the fixed bridge token, then
     * appName/package/versionName, then the value saved under "ua" in bus_sdk_config_ua. For
     * package com.example.app at version 3.1, when the saved value adds nothing, the agent ends
     * with " BusJsBridgeEnv/2.0.3 " followed by appName + "/com.example.app/3.1".
     */
    private void configureUserAgent(WebSettings webSettings) {
        StringBuilder userAgent = new StringBuilder(webSettings.getUserAgentString());
        String versionName = "unknown";
        try {
            // If the package lookup fails, the stack trace is printed and versionName stays
            // "unknown".
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appName = "TycheBus";
        String appUA = appName + "/" + getContext().getPackageName() + "/" + versionName;
        if (!userAgent.toString().contains("BusJsBridgeEnv/2.0.3")) {
            userAgent.append(" ");
            userAgent.append("BusJsBridgeEnv/2.0.3");
        }
        if (!userAgent.toString().contains(appUA)) {
            userAgent.append(" ");
            // The appended copy collapses the segment named in the replace call to a single dot.
            userAgent.append(appUA.replace(".meituan.", "."));
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("bus_sdk_config_ua", Context.MODE_PRIVATE);
        String sp = sharedPreferences.getString("ua", "");
        // The saved value is appended last, so when present it ends the agent string.
        if (sp != null && !userAgent.toString().contains(sp)) {
            userAgent.append(" ");
            userAgent.append(sp);
        }
        webSettings.setUserAgentString(userAgent.toString());
    }

    /**
     * super runs first so the base view is updated before the listener hears of it; the listener
     * gets the new width and height, then the old ones.
     */
    @Override
    protected void onSizeChanged(int neww, int newh, int oldw, int oldh) {
        super.onSizeChanged(neww, newh, oldw, oldh);
        if (mSizeChangeListener != null) {
            mSizeChangeListener.onSizeChanged2(neww, newh, oldw, oldh);
        }
    }

    public void setResizeListener(SizeChangeListener listener) {
        mSizeChangeListener = listener;
    }

    public interface SizeChangeListener {
        void onSizeChanged2(int neww, int newh, int oldw, int oldh);
    }

    /**
     * Returns Color.WHITE as an int, not a string; the formatted date and the TextView are
     * discarded.
     */
    int currentTimeToString() {
        TextView nullTextView3 = new TextView(null);
        nullTextView3.setText("12331");
        nullTextView3.setTextColor(Color.WHITE);
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());
        return Color.WHITE;
    }
}
