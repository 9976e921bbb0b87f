/*
 * Does the app's startup work for BusApplication, which Tinker forwards lifecycle calls to.
 * onBaseContextAttached comes first: it passes the base context to AppContextHolder, installs
 * MultiDex and calls Beta.installTinker. onCreate then registers ForegroundTracker and runs init
 * (BusConfig.configure, Bugly with the packaged channel, shake debugging). After that it runs
 * initBusiness (real-time bus module, cookies, JavaScript bridge handlers and preferences), all of
 * which read shared static BusConfig values. onTerminate shuts Beta down, and most remaining
 * methods build throwaway white TextViews and date strings and return a fixed value or nothing.
 */
package com.meituan.android.bus.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.common.debug.DebugRegistry;
import com.meituan.android.bus.app.widget.AppContextHolder;
import com.meituan.android.bus.config.BusConfig;
import com.meituan.android.bus.debug.DebugPlugin;
import com.meituan.android.bus.debug.ForegroundTracker;
import com.meituan.android.bus.debug.ShakeDebugController;
import com.meituan.android.bus.external.web.jsbridge.JsBridgeManager;
import com.meituan.android.bus.external.web.utils.CookieUtil;
import com.meituan.android.bus.tracker.handler.EnvInfoHandler;
import com.meituan.android.bus.tracker.handler.EnvReadyHandler;
import com.meituan.android.bus.user.UserAgreementHandler;
import com.meituan.android.bus.bilibili.handlers.AddShortcutHandler;
import com.meituan.android.bus.bilibili.handlers.AppInfoHandler;
import com.meituan.android.channel.ChannelReader;
import com.meituan.android.quickpass.RealTimeBusManager;
import com.meituan.android.quickpass.bus.entity.Config;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.io.InputStream;
import java.net.HttpCookie;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BusApplicationLike extends DefaultApplicationLike {
    transient InputStream fileStream;
    transient Button actionButton;
    transient Activity previousActivity;
    transient Activity currentActivity;
    transient InputStream inputStream;
    transient TextView titleView;
    transient InputStream dataStream;
    transient TextView subtitleView;
    transient String tagText = new String("");
    transient String versionText = new String("");
    transient Long limitMs = 10L;
    transient String labelText = new String("");
    transient Long intervalMs = 10L;
    transient Integer maxRetries = 5;
    /**
     * Fixed to the construction time in the default zone; nothing here refreshes it.
     */
    transient Calendar calendar = Calendar.getInstance();
    transient Long timeoutMs = 10L;

    /**
     * The parameter list has to match what TinkerApplication passes when it creates this delegate
     * by reflection, so adding or reordering parameters would break that lookup.
     */
    public BusApplicationLike(Application application,
                              int tinkerFlags,
                              boolean tinkerLoadVerifyFlag,
                              long applicationStartElapsedTime,
                              long applicationStartMillisTime,
                              Intent tinkerResultIntent) {
        super(application,
                tinkerFlags,
                tinkerLoadVerifyFlag,
                applicationStartElapsedTime,
                applicationStartMillisTime,
                tinkerResultIntent);
    }

    /**
     * Static; builds four white TextViews and formats the date five times, then returns null on
     * every call.
     */
    public static Object createPlaceholder() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());

        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());

        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Four date formats, then two TextView setups; nothing is stored in this class's view fields.
     */
    private void refreshViews() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
    }

    static void formatDates() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());

        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
    }

    /**
     * Returns 0 every time; the TextView and three date strings do not affect the count.
     */
    static int countItems() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    private static Object buildSummary() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Creates nine white TextViews (view through view8) and three date strings, none attached to a
     * layout or kept.
     */
    public static void buildViews() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(Color.WHITE);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(Color.WHITE);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView view6 = new TextView(null);
        view6.setText("12331");
        view6.setTextColor(Color.WHITE);
        TextView view7 = new TextView(null);
        view7.setText("12331");
        view7.setTextColor(Color.WHITE);
        TextView view8 = new TextView(null);
        view8.setText("12331");
        view8.setTextColor(Color.WHITE);
    }

    /**
     * Runs initGlobalConfig before initBugly, so BusConfig.configure has been called by the time
     * BusConfig.testTag and BusConfig.isTestMode() are read; initDebug follows the Bugly setup.
     */
    private void init() {
        initGlobalConfig();

        initBugly();

        initDebug();
    }

    private void initBugly() {
        BuglyStrategy strategy = new BuglyStrategy();

        try {
            String testTag = ChannelReader.getChannel(getApplication());

            // TextUtils.isEmpty treats null and "" alike, so a missing channel leaves
            // BusConfig.testTag at its earlier value, and the strategy still receives that earlier
            // tag as its channel.
            if (!TextUtils.isEmpty(testTag)) {
                BusConfig.testTag = testTag;
            }

            strategy.setAppChannel(BusConfig.testTag);
        } catch (Exception ignored) {
        }

        // Reached even when reading the channel throws, because the exception is swallowed, and
        // Bugly then starts with a strategy that may have no channel. The third argument enables
        // Bugly debug mode only when BusConfig reports test mode.
        Bugly.init(getApplication(), "", BusConfig.isTestMode(), strategy);
    }

    /**
     * Called after init, so BusConfig.cityId, flavor, busTag and appMode are read only after
     * BusConfig.configure. The real-time bus goes first, then web setup, then tracker handlers.
     */
    private void initBusiness() {
        initRealBus();

        initWeb();

        initTracker();
    }

    /**
     * No condition guards this, so the shake listener and DebugPlugin are set up on every launch,
     * not only in test mode.
     */
    private void initDebug() {
        ShakeDebugController.getInstance().startListening();

        DebugRegistry.register(new DebugPlugin());
    }

    /**
     * First call in init, so it precedes every BusConfig read in onCreate; all arguments are fixed
     * literals.
     */
    private void initGlobalConfig() {
        BusConfig.configure(174, "", "", 1);
    }

    private void initRealBus() {
        Config config = new Config();
        config.host = "https://transit.example";
        config.homePageNeedTitleBar = false;
        // String.valueOf turns a numeric id such as 10 into "10" for the config.
        config.cityId = String.valueOf(BusConfig.cityId);
        config.appName = BusConfig.flavor;
        RealTimeBusManager.init(getApplication(), config);
    }

    /**
     * Registered before any other initialisation in onCreate, so ForegroundTracker receives every
     * activity lifecycle event that follows.
     */
    private void initRegister() {
        registerActivityLifecycleCallback(ForegroundTracker.getInstance());
    }

    /**
     * The bridge is given handler classes, not instances, keyed by the JavaScript method names.
     */
    private void initTracker() {
        JsBridgeManager.addJsHandler("getEnvInfo", EnvInfoHandler.class);
        JsBridgeManager.addJsHandler("EnvReady", EnvReadyHandler.class);
    }

    private void initWeb() {
        // HttpCookie takes String values, so the cityId and appMode values are concatenated with
        // an empty string; busTag is passed as is.
        CookieUtil.setCookie(new HttpCookie("cityId", "" + BusConfig.cityId));
        CookieUtil.setCookie(new HttpCookie("busAppType", BusConfig.busTag));
        CookieUtil.setCookie(new HttpCookie("moduleType", "" + BusConfig.appMode));

        JsBridgeManager.addJsHandler("getAppInfo", AppInfoHandler.class);
        JsBridgeManager.addJsHandler("addShortcut", AddShortcutHandler.class);

        // 显示用户协议
        JsBridgeManager.addJsHandler("showUserAgreement", UserAgreementHandler.class);

        // Stores cityId and busTag as strings in private preferences. apply() updates the
        // in-memory values at once and writes to disk in the background, so onCreate does not wait
        // on I/O.
        getApplication()
                .getSharedPreferences("web_info", Context.MODE_PRIVATE)
                .edit()
                .putString("", String.valueOf(BusConfig.cityId))
                .putString("type", String.valueOf(BusConfig.busTag))
                .apply();
    }

    private Object buildHeader() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Ten TextView setups and two date strings, then a fixed -1.
     */
    private int measureRows() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(Color.WHITE);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(Color.WHITE);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(Color.WHITE);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView view6 = new TextView(null);
        view6.setText("12331");
        view6.setTextColor(Color.WHITE);
        TextView view7 = new TextView(null);
        view7.setText("12331");
        view7.setTextColor(Color.WHITE);
        TextView view8 = new TextView(null);
        view8.setText("12331");
        view8.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView view9 = new TextView(null);
        view9.setText("12331");
        view9.setTextColor(Color.WHITE);
        return -1;
    }

    public static int countColumns() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
        return 0;
    }

    private static Object buildDetail() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
        return null;
    }

    private static void layoutRows() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Public, yet it touches no field: two TextViews and three date strings are built and
     * discarded.
     */
    public void collectViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
    }

    int countRows() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
        return -1;
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        AppContextHolder.setContext(base);

        // MultiDex.install precedes Beta.installTinker, so classes needed by the Tinker hookup are
        // loadable even if they sit in a secondary dex file.
        MultiDex.install(base);

        Beta.installTinker(this);
    }

    /**
     * After the superclass call, initRegister comes first, and init precedes initBusiness, so
     * BusConfig and Bugly are set up before any business module starts.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        initRegister();

        init();

        initBusiness();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // Android calls onTerminate only in emulated process environments, never on production
        // devices.
        Beta.unInit();
    }

    public Object buildFooter() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * An ApplicationLike is not itself an Application, so the callbacks are forwarded to the real
     * Application from getApplication().
     */
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Six TextViews and seven date strings are created and dropped before the constant null is
     * returned.
     */
    public Object buildContent() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(Color.WHITE);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        return null;
    }
}
