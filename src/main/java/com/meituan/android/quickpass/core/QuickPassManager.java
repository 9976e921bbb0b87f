package com.meituan.android.quickpass.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.common.collect.Lists;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.helper.Helper;
import com.meituan.android.quickpass.lib.R;
import com.meituan.android.quickpass.util.CollectionUtils;
import com.meituan.android.quickpass.util.Logger;
import com.meituan.android.quickpass.util.QuickPassStore;

import java.util.List;

/**
 * Top-level information of QuickPass module.
 */
public class QuickPassManager {

    /**
     * Public and non-final, so any caller can change the reported version at runtime.
     */
    public static String SDK_VERSION = "4.0.0";
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static Gson gson = new Gson();
    public static String cachedValue = "";
    public static String pendingValue = "";
    public static AppConfigProvider configProvider;
    public static Helper sHelper;

    /**
     * Whether the bus module has been configured properly.
     *
     * @return whether quickpass module has been configured.
     */
    public static boolean isConfigured() {
        // True only when both getters below return non-empty values. Without a provider both
        // return "", so this is false.
        return !TextUtils.isEmpty(getPrimaryChannelId())
                && !TextUtils.isEmpty(getPrimaryDeviceId());
    }

    /**
     * Set the application context.
     *
     * @param context Context object.
     */
    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Retrieve the config provider instance.
     *
     * @return provider instance.
     */
    public static AppConfigProvider getConfig() {
        return configProvider;
    }

    /**
     * Used to check whether the app is debuggable.
     *
     * @return whether the app is in debug mode.
     */
    public static boolean isAppDebuggable() {
        // Before setContext is called, appContext is null; the NullPointerException is caught here
        // and false is returned.
        try {
            ApplicationInfo info = appContext.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            Log.e("Quikcpass", Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * Get primary channel id.
     *
     * @return primary channel id, empty if no config provided.
     */
    public static String getPrimaryChannelId() {
        return configProvider != null ? configProvider.getChannelId() : "";
    }

    /**
     * Get primary device id.
     *
     * @return primary device id, empty if no config provided.
     */
    public static String getPrimaryDeviceId() {
        return configProvider != null ? configProvider.getDeviceId() : "";
    }

    /**
     * Get secret city id.
     *
     * @return secret city id, empty if no config provided.
     */
    public static String getSecretCityId() {
        return configProvider != null ? configProvider.getCityId() : "";
    }

    /**
     * Requires setContext to have been called first, because the store is initialised with
     * appContext.
     */
    public static void initSdk() {
        QuickPassStore.init(appContext);
    }

    /**
     * Read the cached bus lines.
     *
     * @return List of bus route items.
     */
    public static List<BusLineDetail> loadBusLines() {
        // When nothing is stored, or "" was saved for an empty list, Gson returns null, so callers
        // must handle null as well as empty.
        String content = QuickPassStore.getBusLines(appContext);
        return gson.fromJson(content, new TypeToken<List<BusLineDetail>>() {
        }.getType());
    }

    /**
     * Write the cached bus lines; an empty list is stored as an empty string.
     *
     * @param lines List of bus line entities.
     */
    public static void saveBusLines(List<BusLineDetail> lines) {
        // An empty or null list is stored as "" rather than "[]", which later reads back as null.
        String content = CollectionUtils.isEmpty(lines)
                ? ""
                : gson.toJson(lines, new TypeToken<List<BusLineDetail>>() {
        }.getType());
        QuickPassStore.saveBusLines(appContext, content);
    }

    /**
     * Get context reference.
     *
     * @return context instance.
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * Add new recent bus line at the front, keeping at most five lines.
     *
     * @param detail new bus route
     */
    public static void addRecentLine(BusLineDetail detail) {
        // Duplicate checks use BusLineDetail.equals. A line already present moves to the front
        // instead of being added twice.
        List<BusLineDetail> existedLines = loadBusLines();
        List<BusLineDetail> updatedLines =
                CollectionUtils.isEmpty(existedLines) ? Lists.newArrayList() : existedLines;
        if (updatedLines.contains(detail)) {
            updatedLines.remove(detail);
        }
        updatedLines.add(0, detail);
        // Example: with five lines stored and a new one added, the list grows to six; the view
        // keeps indices 0 to 4, so the oldest line is dropped. Only that view is serialized.
        updatedLines = updatedLines.subList(0, Math.min(5, updatedLines.size()));
        saveBusLines(updatedLines);
    }

    /**
     * Update current bus line list.
     *
     * @param currentLines incoming line items
     */
    public static void updateBusLineStatus(List<BusLineDetail> currentLines) {
        List<BusLineDetail> cachedLines = loadBusLines();
        // Nothing is written when either list is empty, so the cache stays as it was.
        if (CollectionUtils.isEmpty(cachedLines) || CollectionUtils.isEmpty(currentLines)) {
            return;
        }
        for (BusLineDetail existLine : cachedLines) {
            for (BusLineDetail currentLine : currentLines) {
                // A match needs both name and lineNo. Only the first match is used, and only
                // `current` is copied over.
                if (TextUtils.equals(existLine.name, currentLine.name)
                        && TextUtils.equals(existLine.lineNo, currentLine.lineNo)) {
                    existLine.current = currentLine.current;
                    break;
                }
            }
        }
        // Written back even when nothing matched.
        saveBusLines(cachedLines);
    }

    /**
     * Check whether account working as current scheme.
     *
     * @return whether the account is ready.
     */
    public static boolean isAccountReady() {
        return QuickPassStore.isAccountReady(appContext);
    }

    /**
     * Fetch caller's theme, chosen by the caller application's flavor.
     *
     * @return resource id of the theme definition.
     */
    public static int getThemeResId() {
        // Default kept if there is no provider and getConfig() throws.
        int themeId = R.style.MTTheme;
        try {
            String flavor = getConfig().getFlavor();
            // "group" and any unrecognised or null flavor use MTTheme. Only the one other flavor
            // string selects DPTheme.
            themeId = TextUtils.equals("group", flavor)
                    ? R.style.MTTheme
                    : TextUtils.equals("dianping-nova", flavor)
                    ? R.style.DPTheme
                    : R.style.MTTheme;
        } catch (Exception e) {
            Logger.error(e);
        }
        return themeId;
    }

    /**
     * Resolve top-level theme attributes.
     *
     * @param theme theme resource.
     * @param ids   The desired attributes in the array.
     * @return array of integers, containing the resource identifier of the value to use for each
     * attribute, or Resource.ID_NULL if it is not defined. The length of array is same as the input
     */
    public static int[] resolveAttributeIds(Resources.Theme theme, int... ids) {
        // The result always has the same length as ids. Undefined attributes read as 0, and after
        // an exception the entries not yet filled stay 0.
        int[] attrIds = new int[ids.length];
        try {
            TypedArray array = theme.obtainStyledAttributes(ids);
            for (int i = 0; i < ids.length; i++) {
                attrIds[i] = array.getResourceId(i, 0);
            }
            array.recycle();
        } catch (Exception e) {
            Logger.error(e);
        }
        return attrIds;
    }

    public static void clearCache() {
        // Failures are only logged, so callers cannot tell whether the clear happened.
        try {
            QuickPassStore.clear(appContext);
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    public static Helper getHelper() {
        return sHelper;
    }

}
