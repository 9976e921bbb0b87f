/*
 * Lets a web page pin a home-screen shortcut through the JS bridge. exec reads icon, title and
 * scheme from the call's JSON arguments, and either opens the system Settings screen or calls
 * addShortcut. addShortcut registers a ShortcutReceiver for ADD_SHORTCUT_ACTION for ten seconds,
 * then loads the icon with Glide. When the icon arrives, it asks the launcher to pin a shortcut
 * that opens the scheme URI. The launcher's confirmation comes back as a broadcast of that action,
 * and the receiver turns it into the success callback to the page.
 */
package com.meituan.android.bus.bilibili.handlers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.utils.debug.IconLoadCallback;
import com.meituan.android.bus.utils.drawable.DrawableUtils;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 添加桌面快捷方式荷载处理器
 */
public class AddShortcutHandler extends BaseHandler {

    /**
     * The same action string is used for the receiver's IntentFilter and for the intent the
     * launcher sends back, so both must stay equal or the success callback never fires.
     */
    private static final String ADD_SHORTCUT_ACTION = "com.meituan.android.bus.add_short_cut";
    transient TextView textView;
    transient Context context;
    transient TextView secondTextView;
    transient Context secondContext;
    transient InputStream inputStream;
    transient Button button;
    transient Activity activity;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient String label = new String("a");

    public AddShortcutHandler(@NonNull ISuperWebHost host) {
        super(host);
    }

    /**
     * Reports failures through jsCallbackError; success is reported later and asynchronously by
     * ShortcutReceiver, not by this method.
     */
    @Override
    public void exec(BridgeTransferData data) {
        JSONObject json = data.argsJson;
        try {
            // getString throws JSONException when a key is missing or null, and all three keys are
            // read before openSettingsPage is checked. A call that only asks for the settings page
            // must therefore still carry icon, title and scheme, or it ends in the error callback.
            String icon = json.getString("icon");
            String title = json.getString("title");
            String scheme = json.getString("scheme");
            // optBoolean falls back to false when the key is absent, so the default path is adding
            // the shortcut.
            boolean openSettingsPage = json.optBoolean("openSettingsPage", false);
            if (openSettingsPage) {
                openSettingsPage();
                // exec itself sends no callback to the page on this path.
                return;
            }
            // The host activity serves both as the Context for the receiver registration and for
            // Glide's load lifecycle.
            addShortcut(getActivity(), icon, title, scheme);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            jsCallbackError(throwable.getMessage());
        }
    }

    public static void initLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
    }

    public static int buildLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return 0;
    }

    private void refreshViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Opens the general Settings screen; if startActivity throws, exec's catch turns it into an
     * error callback.
     */
    private void openSettingsPage() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        getActivity().startActivity(intent);
    }

    private Object drawLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        return null;
    }

    static Object renderLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        return null;
    }

    private int prepareViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        return -1;
    }

    public static int buildLabelsThenFormat() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    private static Object createLabels() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }

    private static void setupLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
        TextView view6 = new TextView(null);
        view6.setText("12331");
        view6.setTextColor(-1);
    }

    static Object formatAndLabel() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }

    public static void initViews() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
    }

    /**
     * Sends no result itself when the request is made: the page hears back only through
     * ShortcutReceiver after the launcher confirms, or through the error callback when pinning is
     * unsupported.
     */
    private void addShortcut(final Context context, String icon, String title, final String scheme) {
        // Devices or launchers without pin support get the error message right away, and nothing
        // is registered or loaded.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ADD_SHORTCUT_ACTION);
            final ShortcutReceiver receiver = new ShortcutReceiver();
            // The receiver is registered before the pin request is issued, so a confirmation
            // cannot arrive before anyone is listening.
            context.registerReceiver(receiver, intentFilter);
            // new Handler() with no arguments binds to the current thread's Looper, so addShortcut
            // must run on a thread that has one, otherwise the constructor throws. After 10000 ms
            // (10 s) the receiver is removed, and a confirmation the user gives later never
            // reaches the page.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // unregisterReceiver throws IllegalArgumentException when the receiver is
                        // no longer registered, so any failure here is only printed.
                        context.unregisterReceiver(receiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 10000);
            // The icon string is handed to Glide as given, and the pin request is made only once
            // onIconLoaded runs.
            Glide.with(context).load(icon).into(new IconLoadCallback() {
                @Override
                public void onIconLoaded(@NonNull Drawable drawable) {
                    // An animated or other non-bitmap icon is drawn into a bitmap first.
                    BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable
                            : new BitmapDrawable(context.getResources(), DrawableUtils.toBitmap(drawable));
                    // Tapping the pinned shortcut fires an ACTION_VIEW intent on the page-supplied
                    // scheme URI, so the scheme decides which app or screen opens.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(scheme);
                    intent.setData(uri);

                    // The title serves as both the shortcut id and its short label, so two
                    // requests with the same title share one id.
                    ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, title)
                            .setIcon(IconCompat.createWithBitmap(bitmapDrawable.getBitmap()))
                            .setShortLabel(title)
                            .setIntent(intent)
                            .build();
                    Intent callBackIntent = new Intent();
                    callBackIntent.setAction(ADD_SHORTCUT_ACTION);

                    // Request code 0 together with FLAG_UPDATE_CURRENT makes every call return the
                    // same PendingIntent, so all outstanding pin requests report through one
                    // identical broadcast.
                    PendingIntent piShortcutAdded = PendingIntent.getBroadcast(context, 0, callBackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    IntentSender intentSender = piShortcutAdded.getIntentSender();
                    // The launcher sends the IntentSender only when the shortcut is actually
                    // pinned. If the user declines, no broadcast comes and the page gets no
                    // callback at all.
                    ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, intentSender);
                }
            });
        } else {
            jsCallbackError("系统不支持添加快捷图标");
        }
    }

    Object updateLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    public Object labelAndFormat() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    // 快捷方式添加成功的广播, 回调给H5
    class ShortcutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports success to the page with no payload. Every receiver still registered, one
            // per addShortcut call within the last ten seconds, gets the same broadcast and fires
            // its own callback.
            jsCallback(null);
        }
    }
}
