/*
 * Holds one web host's page state and derives what the page needs from it: the URL to load,
 * rewritten by the URL mappings ticked on the debug screen; the status-bar mode decoded from the
 * translucent code; the web background drawable; and the error mask's click listener. Apart from
 * wrapUrl, the setters and getters only store and return values.
 */
package com.meituan.android.bus.external.web;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.bus.debug.urlmap.UrlMapItem;
import com.meituan.android.bus.debug.urlmap.UrlMappingActivity;
import com.meituan.android.bus.utils.common.PanelHelper;
import com.meituan.android.bus.utils.helper.PreferenceUtils;

import java.util.List;

/**
 * Page state of one web host: its URL, status bar, background and error mask.
 * translucent: "0" normal, "1" content under a transparent status bar, "2" only kept below it.
 */
public class PageParams {
    /**
     * The owning host; the mask listener calls back into it.
     */
    private final ISuperWebHost host;
    private String url;
    /**
     * Starts as "0", so a page that never sets it counts as not translucent; any value other than
     * "1" or "2" is treated the same way.
     */
    private String translucent = "0";
    private boolean maskViewShow;
    private String errorText;
    private int backgroundColor;
    private String statusBarColor;
    private String statusBarMode;
    private boolean transparentWeb;
    /**
     * Built once for each PageParams, so every call to getMaskViewClickListener returns the same
     * instance.
     */
    private final View.OnClickListener maskViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            host.hideMask();
        }
    };

    PageParams(ISuperWebHost host) {
        this.host = host;
    }

    /**
     * The URL to load, "" when there is none. Where it starts with the "before" of a pair ticked on
     * the URL-mapping debug screen, that prefix is replaced by the pair's "after".
     */
    public String wrapUrl(Context context) {
        // A null URL gives "" rather than null, and no mapping is looked up in that case.
        if (url == null) {
            return "";
        }
        // The ticked pairs are stored as a JSON list of UrlMapItem under SELECTION_KEY; when
        // nothing is stored the URL comes back unchanged.
        String selection = PreferenceUtils.getString(context, UrlMappingActivity.SELECTION_KEY, "");
        if (!TextUtils.isEmpty(selection)) {
            List<UrlMapItem> pairs = PanelHelper.fromJson(selection, new TypeToken<List<UrlMapItem>>() {
            });
            // Pairs are tried in stored order and the first prefix match wins; an empty before
            // matches every URL and just puts after in front of it.
            for (UrlMapItem pair : pairs) {
                if (url.startsWith(pair.before)) {
                    // Keeps the part after the prefix; e.g. before "a/" and after "b/" turn
                    // "a/x?y" into "b/x?y".
                    return pair.after + url.substring(pair.before.length());
                }
            }
        }
        return url;
    }

    /**
     * True for "0" and for any value that is neither "1" nor "2".
     */
    public boolean notTranslucent() {
        return !isTranslucentStatusBar() && !isCompatTranslucent();
    }

    public void setTranslucent(String translucent) {
        this.translucent = translucent;
    }

    public boolean isTranslucentStatusBar() {
        return "1".equals(translucent);
    }

    public boolean isCompatTranslucent() {
        return "2".equals(translucent);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isMaskViewShow() {
        return maskViewShow;
    }

    public void setMaskViewShow(boolean maskViewShow) {
        this.maskViewShow = maskViewShow;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Drawable getBackgroundDrawable() {
        // A transparent web page gets a new transparent drawable on each call; otherwise the
        // result is null.
        return transparentWeb ? new ColorDrawable(Color.TRANSPARENT) : null;
    }

    public View.OnClickListener getMaskViewClickListener() {
        return maskViewClickListener;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public String getStatusBarMode() {
        return statusBarMode;
    }

    public void setStatusBarMode(String statusBarMode) {
        this.statusBarMode = statusBarMode;
    }

    public boolean isTransparentWeb() {
        return transparentWeb;
    }

    public void setTransparentWeb(boolean transparentWeb) {
        this.transparentWeb = transparentWeb;
    }
}
