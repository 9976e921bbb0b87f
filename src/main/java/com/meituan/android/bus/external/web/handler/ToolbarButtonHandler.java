/*
 * Serves as an abstract base for bridge handlers that set up a toolbar button from JS arguments.
 * exec reads text, icon, type, customCallBack and disable into package-visible fields. It resolves
 * the icon into a decoded Bitmap for the "base64" type, or an android.resource URI for the native
 * and url types, and may attach a default click listener. It then calls onDataParsed so the
 * subclass can apply the fields, and finally calls jsRetainCallback(null). iconBitmap and
 * clickListener are cleared at the start of each exec, so a previous call's values do not carry
 * over.
 */
package com.meituan.android.bus.external.web.handler;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.meituan.android.bus.external.web.ISuperWebHost;
import com.meituan.android.bus.external.web.R;
import com.meituan.android.bus.external.web.jsbridge.BaseHandler;
import com.meituan.android.bus.external.web.jsbridge.BridgeTransferData;
import com.meituan.android.bus.external.web.utils.ToastUtils;

/**
 * 工具栏按钮处理器
 */
public abstract class ToolbarButtonHandler extends BaseHandler {
    /**
     * These fields are written by exec and read by subclasses in onDataParsed. They hold
     * meaningful values only after exec has run.
     */
    String text;
    boolean disabled;
    String iconUrl;
    Bitmap iconBitmap;
    private String type;
    View.OnClickListener clickListener;
    /**
     * When true, the H5_Back and H5_Share icons get no default listener, leaving click handling to
     * the subclass.
     */
    boolean customCallBack = false;
    private static final String RESOURCE_PREFIX = "android.resource://";
    private static final String PATH_SEPARATOR = "/";

    ToolbarButtonHandler(@NonNull ISuperWebHost superWebHost) {
        super(superWebHost);
    }

    @Override
    public void exec(BridgeTransferData bridgeTransferData) {
        text = bridgeTransferData.argsJson.optString("text");
        iconUrl = bridgeTransferData.argsJson.optString("icon");
        type = bridgeTransferData.argsJson.optString("type");
        customCallBack = bridgeTransferData.argsJson.optBoolean("customCallBack");
        iconBitmap = null;
        clickListener = null;

        // An absent or empty type is treated as "native", so the icon string is taken as a
        // drawable name.
        if (TextUtils.isEmpty(type)) {
            type = "native";
        }

        if ("base64".equals(type)) {
            String pure_base64Encoded;
            // Strips a data-URI header. For "data:image/png;base64,XYZ" the index is 15, so the
            // substring starts at 22 and leaves "XYZ". Without the marker, the whole string is
            // decoded.
            int index = iconUrl.indexOf("base64,");
            if (index < 0) {
                pure_base64Encoded = iconUrl;
            } else {
                pure_base64Encoded = iconUrl.substring(index + "base64,".length());
            }
            byte[] decodedBytes;
            try {
                // Base64.decode throws IllegalArgumentException on bad input. That path sends one
                // error callback here and a second one below before returning.
                decodedBytes = Base64.decode(pure_base64Encoded, Base64.DEFAULT);
            } catch (Exception e) {
                jsCallbackError("exception e = " + e.getMessage());
                decodedBytes = null;
            }

            if (null == decodedBytes) {
                jsCallbackError("base64 image resource failed.");
                return;
            }

            try {
                // decodeByteArray returns null for bytes that are not an image rather than
                // throwing. iconBitmap then stays null and the flow still reaches onDataParsed.
                iconBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            } catch (Exception e) {
                jsCallbackError(e.getMessage());
            }
        } else if ("native".equals(type) || "url".equals(type)) {
            // The built-in names are matched case-sensitively and replaced by this module's own
            // drawables.
            if ("H5_Back".equals(iconUrl)) {
                iconUrl = RESOURCE_PREFIX + getApplicationContext().getPackageName() + PATH_SEPARATOR + R.drawable.bus_web_ic_home_indicator;
                if (!customCallBack) {
                    clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getSuperWebHost().goBack();
                        }
                    };
                }
            } else if ("H5_Share".equals(iconUrl)) {
                iconUrl = RESOURCE_PREFIX + getApplicationContext().getPackageName() + PATH_SEPARATOR + R.drawable.bus_ic_action_share;
                if (!customCallBack) {
                    clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showToast(getApplicationContext(), "暂不支持分享");
                        }
                    };
                }
            } else if ("H5_Search".equals(iconUrl)) {
                // The search icon is mapped, but no default click listener is set, whatever
                // customCallBack is.
                iconUrl = RESOURCE_PREFIX + getApplicationContext().getPackageName() + PATH_SEPARATOR + R.drawable.bus_ic_action_search;
            } else {// other native icons, looked up by drawable name
                if (!TextUtils.isEmpty(iconUrl)) {
                    Resources resources = getApplicationContext().getResources();
                    // The name is lowercased before lookup, so "Ic_Star" finds the drawable
                    // "ic_star". getIdentifier returns 0 when nothing matches, which leaves
                    // iconUrl unchanged, as for a plain "url" value.
                    int id = resources.getIdentifier(iconUrl.toLowerCase(), "drawable", getApplicationContext().getPackageName());
                    if (id > 0) {
                        iconUrl = RESOURCE_PREFIX + getApplicationContext().getPackageName() + PATH_SEPARATOR + id;
                    }
                }
            }
        }

        // Only the integer 1 disables the button. A missing key reads as 0 and gives false.
        disabled = bridgeTransferData.argsJson.optInt("disable") == 1;

        // The subclass applies the parsed fields here, before jsRetainCallback is called.
        onDataParsed();
        jsRetainCallback(null);
    }

    /*
    data parsed.
     */
    public abstract void onDataParsed();
}
