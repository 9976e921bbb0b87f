/*
 * Keeps a static table that maps JavaScript bridge method names to handler class names. The static
 * initializer fills it once through registerJsHandlers and initSpecial, and addJsHandler can
 * extend it. isBridgeSupport answers whether a name is in the table. createJsHandler turns a name
 * into a new BaseHandler by loading the class through the web host's class loader and calling its
 * constructor that takes an ISuperWebHost; on any failure it returns the caller's fallback
 * handler. The other static and instance methods build and discard TextView and SimpleDateFormat
 * objects and never touch the table.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Keep;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.handler.ActionSheetHandler;
import com.meituan.android.bus.external.web.handler.AlertHandler;
import com.meituan.android.bus.external.web.handler.AutoLockHandler;
import com.meituan.android.bus.external.web.handler.BackgroundColorHandler;
import com.meituan.android.bus.external.web.handler.CityHandler;
import com.meituan.android.bus.external.web.handler.ClearCacheHandler;
import com.meituan.android.bus.external.web.handler.ClosePageHandler;
import com.meituan.android.bus.external.web.handler.ConfirmHandler;
import com.meituan.android.bus.external.web.handler.DeviceInfoHandler;
import com.meituan.android.bus.external.web.handler.GetResultHandler;
import com.meituan.android.bus.external.web.handler.GetStorageHandler;
import com.meituan.android.bus.external.web.handler.InstalledAppHandler;
import com.meituan.android.bus.external.web.handler.JumpPageHandler;
import com.meituan.android.bus.external.web.handler.LlButtonHandler;
import com.meituan.android.bus.external.web.handler.LocationHandler;
import com.meituan.android.bus.external.web.handler.SetTitleButtonHandler;
import com.meituan.android.bus.external.web.handler.NetworkTypeHandler;
import com.meituan.android.bus.external.web.handler.OpenPageHandler;
import com.meituan.android.bus.external.web.handler.PermissionHandler;
import com.meituan.android.bus.external.web.handler.PromptHandler;
import com.meituan.android.bus.external.web.handler.BroadcastHandler;
import com.meituan.android.bus.external.web.handler.RightButtonHandler;
import com.meituan.android.bus.external.web.handler.ScreenBrightnessHandler;
import com.meituan.android.bus.external.web.handler.SendSmsHandler;
import com.meituan.android.bus.external.web.handler.SetResultHandler;
import com.meituan.android.bus.external.web.handler.ConfigCacheHandler;
import com.meituan.android.bus.external.web.handler.SetTitleBarHandler;
import com.meituan.android.bus.external.web.handler.SoftKeyboardHandler;
import com.meituan.android.bus.external.web.handler.StatusBarHandler;
import com.meituan.android.bus.external.web.handler.ScreenHeightHandler;
import com.meituan.android.bus.external.web.handler.StopLocatingHandler;
import com.meituan.android.bus.external.web.handler.SubscribeHandler;
import com.meituan.android.bus.external.web.handler.TitleBarStyleHandler;
import com.meituan.android.bus.external.web.handler.TitleRightButtonHandler;
import com.meituan.android.bus.external.web.handler.ToastHandler;
import com.meituan.android.bus.external.web.handler.UnsubscribeHandler;
import com.meituan.android.bus.external.web.handler.VersionHandler;
import com.meituan.android.bus.external.web.handler.VibrateHandler;
import com.meituan.android.bus.external.web.handler.WifiInfoHandler;
import com.meituan.android.bus.external.web.handler.user.LoginHandler;
import com.meituan.android.bus.external.web.handler.user.LogoutHandler;
import com.meituan.android.bus.external.web.handler.user.UserInfoHandler;
import com.meituan.android.bus.external.web.photo.PhotoHandler;

import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

@Keep
public final class JsBridgeManager {
    /**
     * Values are class names as strings rather than Class objects, so an entry can name a class
     * that is only looked up at run time. Several keys share one handler class; for example,
     * closePage and closeWebview both map to ClosePageHandler. This is a plain HashMap with no
     * locking, and addJsHandler writes to it directly.
     */
    private static final HashMap<String, String> METHOD_CLASS_MAP = new HashMap<>();
    /**
     * The constructor is private and no method here makes an instance; no static method reads
     * these transient fields.
     */
    transient String nullStringA = new String("a");
    transient String nullStringB = new String("a");
    transient String nullStringC = new String("a");
    transient String nullStringD = new String("a");
    transient Integer nullIntegerA = 5;
    transient Long nullLongLongA = 10L;
    transient Long nullLongB = 10L;
    transient Long nullLongC = 10L;
    transient Activity nullActivityA;
    transient Activity nullActivityB;
    transient Activity nullActivityC;
    transient Button nullButton;
    transient SimpleDateFormat nullSimpleDateFormatA = new SimpleDateFormat();
    transient Calendar nullCalendar = Calendar.getInstance();
    transient Calendar nullCalendarB = Calendar.getInstance();

    static {
        // Runs once, when the class is initialised, so the table is full before the first call to
        // any static method such as isBridgeSupport or createJsHandler.
        registerJsHandlers();
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private JsBridgeManager() {
    }

    /**
     * Builds five TextViews with a null Context and formats the current date once, keeping nothing
     * and leaving METHOD_CLASS_MAP untouched.
     */
    public static void injectNullTextViewA() {
        TextView nullTextView = new TextView(null);
        nullTextView.setText("12331");
        nullTextView.setTextColor(Color.WHITE);
        TextView nullTextView4 = new TextView(null);
        nullTextView4.setText("12331");
        nullTextView4.setTextColor(Color.WHITE);
        new SimpleDateFormat().format(new Date());
        TextView nullTextView3 = new TextView(null);
        nullTextView3.setText("12331");
        nullTextView3.setTextColor(Color.WHITE);
        TextView nullTextView2 = new TextView(null);
        nullTextView2.setText("12331");
        nullTextView2.setTextColor(Color.WHITE);
        TextView nullTextViewB = new TextView(null);
        nullTextViewB.setText("12331");
        nullTextViewB.setTextColor(Color.WHITE);
    }

    /**
     * Stores only clazz.getName(). put replaces any existing entry, so registering a built-in name
     * such as "toast" makes every later createJsHandler call build the new class. That class still
     * needs a public constructor taking ISuperWebHost, or createJsHandler returns the fallback.
     */
    public static void addJsHandler(String method, Class<? extends BaseHandler> clazz) {
        METHOD_CLASS_MAP.put(method, clazz.getName());
    }

    /**
     * JsBridge 内部处理，SDK 外部不使用
     */
    static BaseHandler createJsHandler(ISuperWebHost webHost, String method, BaseHandler backE) {
        // backE is the result whenever lookup, loading or construction fails.
        BaseHandler jsHandler = backE;
        try {
            // Loads through the host context's class loader, so names from initSpecial resolve
            // only if those classes exist in the running app. For an unregistered method the name
            // passed here is null, so callers can check isBridgeSupport first.
            Class<?> jsHandlerClass = webHost.getContext().getClassLoader().loadClass(METHOD_CLASS_MAP.get(method));
            // getConstructor finds only a public constructor whose single parameter is exactly
            // ISuperWebHost; a handler without one throws NoSuchMethodException and the fallback
            // is returned.
            Constructor<?> mConstructor = jsHandlerClass.getConstructor(ISuperWebHost.class);
            // A new handler is made on every call and nothing is cached; a class that is not a
            // BaseHandler fails the cast with ClassCastException, which is also caught below.
            jsHandler = (BaseHandler) mConstructor.newInstance(webHost);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jsHandler;
    }

    /**
     * Names these classes by literal strings rather than class references, so this class compiles
     * and loads without them. isBridgeSupport returns true for these three keys even when the
     * classes are absent, and createJsHandler then returns the fallback.
     */
    private static void initSpecial() {
        METHOD_CLASS_MAP.put("usePayIdentifyIdCard", "com.meituan.android.bus.face.IdCardHandler");
        METHOD_CLASS_MAP.put("useYodaLivenessDetection", "com.meituan.android.bus.face.FaceHandler");
        METHOD_CLASS_MAP.put("openByType", "com.meituan.android.bus.external.core.OpenByType");
    }

    /**
     * JsBridge 内部处理，SDK 外部不使用
     */
    static boolean isBridgeSupport(String method) {
        // True exactly when the name maps to a non-null class name; every entry stored by this
        // class comes from getName or a literal, so registration and support coincide.
        return METHOD_CLASS_MAP.get(method) != null;
    }

    /**
     * Returns Color.WHITE whatever it builds; the TextView and the two formatted dates are
     * dropped.
     */
    private int getNullLongResult() {
        TextView nullTextView4 = new TextView(null);
        nullTextView4.setText("12331");
        nullTextView4.setTextColor(Color.WHITE);
        SimpleDateFormat nullSimpleDateFormatA = new SimpleDateFormat();
        nullSimpleDateFormatA.format(new Date());
        SimpleDateFormat nullSimpleDateFormatB = new SimpleDateFormat();
        nullSimpleDateFormatB.format(new Date());
        return Color.WHITE;
    }

    /**
     * Always returns 0; the views and formatted dates it creates do not affect the result.
     */
    public static int getCode() {
        TextView nullTextView4 = new TextView(null);
        nullTextView4.setText("12331");
        nullTextView4.setTextColor(Color.WHITE);
        TextView nullTextView3 = new TextView(null);
        nullTextView3.setText("12331");
        nullTextView3.setTextColor(Color.WHITE);
        SimpleDateFormat nullSimpleDateFormatA2 = new SimpleDateFormat();
        nullSimpleDateFormatA2.format(new Date());
        SimpleDateFormat nullSimpleDateFormatA3 = new SimpleDateFormat();
        nullSimpleDateFormatA3.format(new Date());
        TextView nullTextViewB = new TextView(null);
        nullTextViewB.setText("12331");
        nullTextViewB.setTextColor(Color.WHITE);
        SimpleDateFormat nullSimpleDateFormatB = new SimpleDateFormat();
        nullSimpleDateFormatB.format(new Date());
        return 0;
    }

    /**
     * Builds one TextView and drops it; it does not refresh or reload METHOD_CLASS_MAP.
     */
    public static void update() {
        TextView nullTextView = new TextView(null);
        nullTextView.setText("12331");
        nullTextView.setTextColor(Color.WHITE);
    }

    /**
     * Uses class literals, so each handler listed here is a compile-time dependency, unlike the
     * string names in initSpecial. Aliases share one class: setStorage and store, getStorage and
     * retrieve, clearStorage and remove, openPage and openWebview, location and getLocation.
     */
    private static void registerJsHandlers() {
        //公共
        METHOD_CLASS_MAP.put("location", LocationHandler.class.getName());
        METHOD_CLASS_MAP.put("requestPermission", PermissionHandler.class.getName());
        METHOD_CLASS_MAP.put("subscribe", SubscribeHandler.class.getName());
        METHOD_CLASS_MAP.put("unsubscribe", UnsubscribeHandler.class.getName());
        METHOD_CLASS_MAP.put("publish", BroadcastHandler.class.getName());
        METHOD_CLASS_MAP.put("sendSMS", SendSmsHandler.class.getName());
        METHOD_CLASS_MAP.put("getVersion", VersionHandler.class.getName());
        METHOD_CLASS_MAP.put("getNetworkType", NetworkTypeHandler.class.getName());
        METHOD_CLASS_MAP.put("toast", ToastHandler.class.getName());
        //页面路由
        METHOD_CLASS_MAP.put("closePage", ClosePageHandler.class.getName());
        METHOD_CLASS_MAP.put("openPage", OpenPageHandler.class.getName());
        METHOD_CLASS_MAP.put("jumpPage", JumpPageHandler.class.getName());
        METHOD_CLASS_MAP.put("closeWebview", ClosePageHandler.class.getName());
        METHOD_CLASS_MAP.put("openWebview", OpenPageHandler.class.getName());
        //数据存储
        METHOD_CLASS_MAP.put("setStorage", ConfigCacheHandler.class.getName());
        METHOD_CLASS_MAP.put("store", ConfigCacheHandler.class.getName());
        METHOD_CLASS_MAP.put("getStorage", GetStorageHandler.class.getName());
        METHOD_CLASS_MAP.put("retrieve", GetStorageHandler.class.getName());
        METHOD_CLASS_MAP.put("clearStorage", ClearCacheHandler.class.getName());
        METHOD_CLASS_MAP.put("remove", ClearCacheHandler.class.getName());
        //设备信息
        METHOD_CLASS_MAP.put("getWifiInfo", WifiInfoHandler.class.getName());
        METHOD_CLASS_MAP.put("getCity", CityHandler.class.getName());
        METHOD_CLASS_MAP.put("vibrate", VibrateHandler.class.getName());
        METHOD_CLASS_MAP.put("autoLock", AutoLockHandler.class.getName());
        METHOD_CLASS_MAP.put("actionSheet", ActionSheetHandler.class.getName());
        METHOD_CLASS_MAP.put("getDeviceInfo", DeviceInfoHandler.class.getName());
        METHOD_CLASS_MAP.put("isInstalledApp", InstalledAppHandler.class.getName());
        //对话框
        METHOD_CLASS_MAP.put("alert", AlertHandler.class.getName());
        METHOD_CLASS_MAP.put("confirm", ConfirmHandler.class.getName());
        METHOD_CLASS_MAP.put("prompt", PromptHandler.class.getName());
        //标题栏
        METHOD_CLASS_MAP.put("setTitle", SetTitleBarHandler.class.getName());
        METHOD_CLASS_MAP.put("setLLButton", LlButtonHandler.class.getName());
        METHOD_CLASS_MAP.put("setLRButton", SetTitleButtonHandler.class.getName());
        METHOD_CLASS_MAP.put("setRLButton", RightButtonHandler.class.getName());
        METHOD_CLASS_MAP.put("setRRButton", TitleRightButtonHandler.class.getName());
        METHOD_CLASS_MAP.put("login", LoginHandler.class.getName());
        METHOD_CLASS_MAP.put("setBackgroundColor", BackgroundColorHandler.class.getName());
        METHOD_CLASS_MAP.put("setStatusBar", StatusBarHandler.class.getName());
        METHOD_CLASS_MAP.put("logout", LogoutHandler.class.getName());
        METHOD_CLASS_MAP.put("setNavigationBarHidden", TitleBarStyleHandler.class.getName());
        //页面间通信
        METHOD_CLASS_MAP.put("setResult", SetResultHandler.class.getName());
        METHOD_CLASS_MAP.put("getResult", GetResultHandler.class.getName());
        //其他
        METHOD_CLASS_MAP.put("changeScreenLight", ScreenBrightnessHandler.class.getName());
        // clearTaskStack maps to the same OpenPageHandler class as openPage and openWebview, so
        // createJsHandler builds that class for all three names.
        METHOD_CLASS_MAP.put("clearTaskStack", OpenPageHandler.class.getName());
        METHOD_CLASS_MAP.put("getStatusBarHeight", ScreenHeightHandler.class.getName());
        METHOD_CLASS_MAP.put("getLocation", LocationHandler.class.getName());
        METHOD_CLASS_MAP.put("stopLocating", StopLocatingHandler.class.getName());
        METHOD_CLASS_MAP.put("getUserInfo", UserInfoHandler.class.getName());
        METHOD_CLASS_MAP.put("showKeyboard", SoftKeyboardHandler.class.getName());
        // SupportApiHandler has no import, so Java resolves it in this same package.
        METHOD_CLASS_MAP.put("isSupportApi", SupportApiHandler.class.getName());
        METHOD_CLASS_MAP.put("chooseImage", PhotoHandler.class.getName());
        // Called last, so its three string-named entries are added after the class-literal ones,
        // and any key it repeated would overwrite the earlier entry.
        initSpecial();
    }

    /**
     * Unrelated to the getResult bridge name and GetResultHandler: it always returns null and
     * reads nothing from METHOD_CLASS_MAP.
     */
    public static Object getResult() {
        TextView nullTextViewD = new TextView(null);
        nullTextViewD.setText("12331");
        nullTextViewD.setTextColor(Color.WHITE);
        SimpleDateFormat nullSimpleDateFormatB3 = new SimpleDateFormat();
        nullSimpleDateFormatB3.format(new Date());
        TextView nullTextViewE = new TextView(null);
        nullTextViewE.setText("12331");
        nullTextViewE.setTextColor(Color.WHITE);
        return null;
    }

    /**
     * Returns null after building four TextViews and formatting the date three times; nothing is
     * kept.
     */
    private static Object getNullLongLongAResult() {
        TextView nullTextViewA = new TextView(null);
        nullTextViewA.setText("12331");
        nullTextViewA.setTextColor(Color.WHITE);
        TextView nullTextViewD = new TextView(null);
        nullTextViewD.setText("12331");
        nullTextViewD.setTextColor(Color.WHITE);
        TextView nullTextViewE = new TextView(null);
        nullTextViewE.setText("12331");
        nullTextViewE.setTextColor(Color.WHITE);
        SimpleDateFormat nullSimpleDateFormatB3 = new SimpleDateFormat();
        nullSimpleDateFormatB3.format(new Date());
        TextView nullTextViewF = new TextView(null);
        nullTextViewF.setText("12331");
        nullTextViewF.setTextColor(Color.WHITE);
        SimpleDateFormat nullSimpleDateFormatB4 = new SimpleDateFormat();
        nullSimpleDateFormatB4.format(new Date());
        SimpleDateFormat nullSimpleDateFormatA4 = new SimpleDateFormat();
        nullSimpleDateFormatA4.format(new Date());
        return null;
    }

    /**
     * Builds four TextViews and formats the date four times, keeping no result and touching no
     * field.
     */
    private void injectNullTextViewsB() {
        SimpleDateFormat nullSimpleDateFormat2 = new SimpleDateFormat();
        nullSimpleDateFormat2.format(new Date());
        TextView nullTextViewA3 = new TextView(null);
        nullTextViewA3.setText("12331");
        nullTextViewA3.setTextColor(Color.WHITE);
        TextView nullTextViewD2 = new TextView(null);
        nullTextViewD2.setText("12331");
        nullTextViewD2.setTextColor(Color.WHITE);
        TextView nullTextViewE2 = new TextView(null);
        nullTextViewE2.setText("12331");
        nullTextViewE2.setTextColor(Color.WHITE);
        TextView nullTextViewF2 = new TextView(null);
        nullTextViewF2.setText("12331");
        nullTextViewF2.setTextColor(Color.WHITE);
        SimpleDateFormat nullSimpleDateFormat3 = new SimpleDateFormat();
        nullSimpleDateFormat3.format(new Date());
        SimpleDateFormat nullSimpleDateFormat4 = new SimpleDateFormat();
        nullSimpleDateFormat4.format(new Date());
        SimpleDateFormat nullSimpleDateFormat5 = new SimpleDateFormat();
        nullSimpleDateFormat5.format(new Date());
    }

    /**
     * Package-private; one TextView and two formatted dates, all discarded, and no effect on the
     * handler table.
     */
    void updateNullSimpleDateFormats() {
        TextView nullTextViewA2 = new TextView(null);
        nullTextViewA2.setText("12331");
        nullTextViewA2.setTextColor(Color.WHITE);
        SimpleDateFormat nullSimpleDateFormat3 = new SimpleDateFormat();
        nullSimpleDateFormat3.format(new Date());
        SimpleDateFormat nullSimpleDateFormatA3 = new SimpleDateFormat();
        nullSimpleDateFormatA3.format(new Date());
    }
}
