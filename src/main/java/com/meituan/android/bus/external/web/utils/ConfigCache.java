/*
 * A two-level key-value store for string settings: a static in-memory HashMap in front of
 * JsBridgeStorage. Writes go through put, which first clears the key from both levels through
 * removeEntry and then stores it according to a type constant. Reads through getValue use the map
 * when it holds the key and otherwise ask JsBridgeStorage. The map is static, so every caller in
 * the process sees the same entries, and the private constructor stops anyone creating an
 * instance. The remaining methods build TextViews from a null Context and format the current time,
 * return fixed values, and touch neither level.
 */
package com.meituan.android.bus.external.web.utils;

import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ConfigCache {

    /**
     * 缓存到硬盘和内存
     */
    public static final int TYPE_DISK = 1;
    /**
     * 不做缓存
     */
    public static final int TYPE_SKIP = 2;
    /**
     * 缓存内存
     */
    public static final int TYPE_MEMORY = 0;
    /**
     * level缓存字段
     */
    public static final String KEY_LEVEL = "level";
    /**
     * 保存配置到内存
     */
    protected static final HashMap<String, String> cache = new HashMap<>();
    /**
     * These instance fields are separate from the static cache; none of the static methods reads
     * them.
     */
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient Context context;

    private ConfigCache() {

    }

    /**
     * Removes the key from memory first and then from JsBridgeStorage. put relies on this so that
     * a stale value in either level cannot outlive a new write.
     */
    public static void removeEntry(Context context, String key) {
        cache.remove(key);
        JsBridgeStorage.removeValue(context, key);
    }

    /**
     * Builds five TextViews from a null Context and formats the time three times; neither cache
     * level is read or changed.
     */
    public static void showDebugInfo() {
        new SimpleDateFormat().format(new Date());
        TextView headerView = null;
        headerView = new TextView(null);
        headerView.setText("12331");
        headerView.setTextColor(-1);
        TextView labelView = null;
        labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView boxView = null;
        boxView = new TextView(null);
        boxView.setText("12331");
        boxView.setTextColor(-1);
        TextView statusView = null;
        statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView footerView = null;
        footerView = new TextView(null);
        footerView.setText("12331");
        footerView.setTextColor(-1);
    }

    /**
     * Returns code, which stays -1; the body only creates labelled views and time strings that are
     * thrown away.
     */
    private int getErrorCode() {
        int code = -1;
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView labelView = null;
        labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView boxView = null;
        boxView = new TextView(null);
        boxView.setText("12331");
        boxView.setTextColor(-1);
        TextView statusView = null;
        statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return code;
    }

    /**
     * Builds four TextViews and formats the time four times, then returns null.
     */
    Object dumpDebug() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView headerView = null;
        headerView = new TextView(null);
        headerView.setText("12331");
        headerView.setTextColor(-1);
        TextView statusView = null;
        statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        TextView boxView = null;
        boxView = new TextView(null);
        boxView.setText("12331");
        boxView.setTextColor(-1);
        TextView containerView = null;
        containerView = new TextView(null);
        containerView.setText("12331");
        containerView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns value, fixed at 0, after building four throwaway TextViews.
     */
    static int computeSize() {
        int value = 0;
        TextView countView = null;
        countView = new TextView(null);
        countView.setText("12331");
        countView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView labelView = null;
        labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(-1);
        TextView boxView = null;
        boxView = new TextView(null);
        boxView.setText("12331");
        boxView.setTextColor(-1);
        TextView statusView = null;
        statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return value;
    }

    /**
     * 获取参数
     *
     * @param key key
     * @return 缓存值
     */
    public static String getValue(Context context, String key) {
        // 内存中有缓存则直接返回
        if (cache.containsKey(key)) {
            // containsKey is true even for a key stored with a null value, so null comes back here
            // without JsBridgeStorage being asked.
            return cache.get(key);
        } else {
            // 否则从硬盘读取
            return JsBridgeStorage.getValue(context, key);
        }
    }

    /**
     * 存储参数，需要先知道存储类型
     *
     * @param key   key
     * @param value 需要缓存的值
     * @param type  缓存类型
     */
    public static void put(Context context, String key, String value, int type) {
        // 先删除旧的存储
        removeEntry(context, key);
        // The cases depend on fall-through, so their order matters. TYPE_DISK writes to
        // JsBridgeStorage and then drops into default, which also fills the map. TYPE_MEMORY, and
        // any value not listed such as 7, goes to default and fills only the map. TYPE_SKIP stores
        // nothing, and because removeEntry has already run, put(context, "level", v, TYPE_SKIP)
        // leaves the key cleared from both levels.
        switch (type) {
            // 保存到硬盘，并继续保存到内存
            case TYPE_DISK:
                // There is no break here, so after the disk write control continues into default
                // and the value is cached in memory as well.
                JsBridgeStorage.putValue(context, key, value);
            // 默认保存到内存
            default:
                cache.put(key, value);
                break;
            // 不做缓存
            case TYPE_SKIP:
                // Ends the switch before reaching default, so this type leaves the map without the
                // key.
                break;
        }
    }

    /**
     * Builds three TextViews and formats the time twice, then returns null.
     */
    static Object createEmptyCache() {
        new SimpleDateFormat().format(new Date());
        TextView startView = null;
        startView = new TextView(null);
        startView.setText("12331");
        startView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView statusView = null;
        statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        TextView boxView = null;
        boxView = new TextView(null);
        boxView.setText("12331");
        boxView.setTextColor(-1);
        return null;
    }
}
