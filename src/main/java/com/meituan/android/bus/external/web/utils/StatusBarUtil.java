/*
 * Static helpers that change the status bar of an Activity's window: its background color, whether
 * it is transparent with content drawn beneath it, the light or dark style of its icons, and top
 * margins that clear its height. Several entry points check Build.VERSION.SDK_INT and do nothing
 * on KITKAT and older. Icon style goes through setStatusBarLightMode or clearStatusBarLightMode;
 * each tries a reflective MiuiWindowManager flag, calls an empty private applyStatusBarMode, and
 * then, on M and later, overwrites the decor view's system UI visibility. Color setters pass
 * through blendColor, and setMarginTop adds getStatusBarHeight. The instance fields and the
 * TextView-building helpers hold nothing that the status bar methods read.
 */
package com.meituan.android.bus.external.web.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 修改状态栏为全透明
 */
public final class StatusBarUtil {

    /**
     * Default tint strength for blendColor, on a 0 to 255 scale. 0x70 is 112, which keeps about
     * 0.56 of each channel, so white becomes 0xFF8F8F8F.
     */
    private static final int DEFAULT_ALPHA = 0x70;
    /**
     * These instance fields are apart from all the static status-bar logic; no static method reads
     * them.
     */
    transient SimpleDateFormat timeFormat = new SimpleDateFormat();
    transient Calendar lastCalendar = Calendar.getInstance();
    transient String label = new String("a");
    transient Button statusButton;
    transient Calendar calendar = Calendar.getInstance();
    transient InputStream stream;
    transient Integer maxRetries = 5;
    transient InputStream fallbackStream;
    transient Context appContext;
    transient String tag = new String("a");
    transient Integer retryCount = 5;

    /**
     * Builds three TextViews from a null Context with text "12331" and color -1, then returns
     * null.
     */
    static Object buildPreview() {
        TextView elapsedLabel = null;
        TextView targetLabel = null;
        TextView statusLabel = null;
        elapsedLabel = new TextView(null);
        elapsedLabel.setText("12331");
        elapsedLabel.setTextColor(-1);
        targetLabel = new TextView(null);
        targetLabel.setText("12331");
        targetLabel.setTextColor(-1);
        statusLabel = new TextView(null);
        statusLabel.setText("12331");
        statusLabel.setTextColor(-1);
        return null;
    }

    /**
     * 构造私有化
     */
    private StatusBarUtil() {
    }

    /**
     * 适配 Build.VERSION_CODES.M 设置状态栏字体颜色
     *
     * @param activity Activity
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void clearStatusBarLightMode(Activity activity) {
        // Returns early on KITKAT (API 19) and older, so none of the steps below run there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return;
        }
        //小米特殊处理
        setMiuiStatusBarDarkMode(activity, false);
        //其他
        applyStatusBarMode(activity, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set. Passing only LAYOUT_FULLSCREEN
            // drops SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the icons turn light again, and it also
            // drops any LAYOUT_STABLE set earlier.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //全屏拓展
            );
        }
    }

    /**
     * 状态栏字体图标模式，当前不做处理
     *
     * @param activity       Activity
     * @param isLightSysMode 字体图标黑色
     */
    private static void applyStatusBarMode(@NonNull Activity activity, boolean isLightSysMode) {
    }

    /** Light icons on a dark status bar, dark icons on a light one. */
    public static void applyStatusBarMode(Activity activity) {
        // Example: a white bar, 0xFFFFFFFF, has luminance 1.0 and takes the light-mode path with
        // dark icons. A black bar has 0.0 and takes the dark-mode path with light icons. A
        // luminance of exactly 0.5 counts as dark.
        if (ColorUtils.calculateLuminance(activity.getWindow().getStatusBarColor()) > 0.5) {
            setStatusBarLightMode(activity);
        } else {
            setStatusBarDarkMode(activity);
        }
    }

    /**
     * Simply delegates to clearStatusBarLightMode, so it has the same KITKAT gate and the same
     * flag overwrite.
     */
    public static void setStatusBarDarkMode(Activity activity) {
        clearStatusBarLightMode(activity);
    }

    /**
     * 清除状态栏背景绘制标志，并保持布局稳定
     *
     * @param activity Activity
     */
    private static void resetStatusBar(Activity activity) {
        // Overwrites the visibility flags with LAYOUT_STABLE alone, which clears the fullscreen
        // and light-icon flags. It also clears FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so a color set
        // through setStatusBarColorAlpha stops being drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * 适配 Build.VERSION_CODES.M 设置状态栏字体颜色
     *
     * @param activity Activity
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setStatusBarLightMode(Activity activity) {
        // The same KITKAT gate as clearStatusBarLightMode.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return;
        }
        //小米特殊处理
        setMiuiStatusBarDarkMode(activity, true);
        // Calls the private overload, whose body is empty, so this call has no effect.
        applyStatusBarMode(activity, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Sets two flags together: content extends under the bar and the icons turn dark. Any
            // other visibility flags set earlier are replaced.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //全屏拓展
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR //字体图标黑色
            );
        }
    }

    /**
     * @param activity  Activity
     * @param fontColor 状态栏颜色
     */
    public static void setStatusBarColor2(Activity activity, @ColorInt int fontColor) {
        // Alpha 0 makes blendColor return fontColor unchanged, so the bar shows exactly that
        // color, including its own alpha byte.
        setStatusBarColorAlpha(activity, fontColor, 0);
    }

    public static void setStatusBarColorAlpha(Activity activity, @ColorInt int fontColor) {
        // Uses DEFAULT_ALPHA, which darkens the color as traced in blendColor.
        setStatusBarColorAlpha(activity, fontColor, DEFAULT_ALPHA);
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity        Activity
     * @param statusColor     状态栏颜色
     * @param statusColorAlpha 状态栏颜色透明度
     */
    public static void setStatusBarColorAlpha(Activity activity, @ColorInt int statusColor, @IntRange(from = 0, to = 255) int statusColorAlpha) {
        // Below LOLLIPOP (API 21) nothing changes. The status bar color only shows when the window
        // draws system bar backgrounds and is not in translucent-status mode, so one flag is added
        // and the other cleared before the color is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(blendColor(statusColor, statusColorAlpha));
        }

    }

    /**
     * 设置透明状态栏，内容布局延伸到状态栏下
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return;
        }
        // Order matters: first the window turns transparent and lays out full screen, then the
        // content children stop fitting system windows so that they really draw under the bar.
        setTranslucentStatusBar(activity);
        setContentFitsWindows(activity, false);
    }

    /**
     * 沉浸式状态样式
     *
     * @param activity Activity
     */
    private static void setTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // STABLE keeps the insets fixed while the bars show or hide; FULLSCREEN lets the
            // layout start at the top of the screen, under the status bar.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            // Stops the decor view padding itself for the bar, so its color shows through the
            // transparent status bar.
            decorView.setFitsSystemWindows(false);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 解决根布局FitsSystemWindows
     *
     * @param activity Activity
     * @param fits     flag
     */
    public static void setContentFitsWindows(Activity activity, boolean fits) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        int count = contentView.getChildCount();
        // Only direct children of the content frame change; deeper descendants keep their own
        // setting, and children that are not ViewGroups are skipped.
        for (int i = 0; i < count; i++) {
            View child = contentView.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Turning clip-to-padding off lets the child draw into any padding that
                // fitsSystemWindows would add.
                child.setFitsSystemWindows(fits);
                ((ViewGroup) child).setClipToPadding(false);
            }
        }
        // Asks for a new layout pass so the changed inset handling takes effect.
        contentView.requestLayout();
    }

    /**
     * 设置状态栏顶部上边距
     *
     * @param views
     */
    public static void setMarginTop(Context context, @DimenRes int marginTop, View... views) {
        for (View view : views) {
            // The version check runs for each view, and on KITKAT and older the loop changes
            // nothing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                // Each view must already have LayoutParams of a MarginLayoutParams type. A
                // different type throws ClassCastException, and null params fail when the margin
                // is set.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Example: a dimen of 8dp on a 3x screen is 24 px; with a 72 px status bar the top
                // margin becomes 96 px. This replaces any previous top margin and does not add to
                // it.
                int value = context.getResources().getDimensionPixelOffset(marginTop) + getStatusBarHeight(context);
                params.topMargin = value;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置小米状态栏字体颜色
     *
     * @param activity       Activity
     * @param isLightSysMode 黑色
     */
    private static void setMiuiStatusBarDarkMode(@NonNull Activity activity, boolean isLightSysMode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        // Where these classes or methods do not exist, any exception is caught and ignored, and
        // the window is left unchanged.
        try {
            // Loads MiuiWindowManager$LayoutParams by name and reads its static int
            // EXTRA_FLAG_STATUS_BAR_DARK_MODE; the argument to getInt is ignored because the field
            // is static.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeExtra = field.getInt(layoutParams);
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. The mask limits the change to the dark-mode
            // bit; a value of darkModeExtra sets the bit and 0 clears it.
            method.invoke(activity.getWindow(), isLightSysMode ? darkModeExtra : 0, darkModeExtra);
        } catch (Exception ignored) {
        }
    }

    /**
     * 混合颜色透明度
     *
     * @param color        状态栏颜色
     * @param colorAlpha   状态栏颜色透明度
     * @return  mixedColor
     */
    private static int blendColor(@ColorInt int color, int colorAlpha) {
        // Alpha 0 returns the color as given, keeping its own alpha byte; any other value gives an
        // opaque result.
        if (colorAlpha == 0) return color;
        // The factor is the share of each channel that is kept. 0x70 gives 1 - 112/255 ≈ 0.5608,
        // and 255 gives 0, which turns every color black.
        float alpha = 1 - colorAlpha / 255f;
        // Adding 0.5 before truncating rounds to the nearest value: red 255 × 0.5608 + 0.5 =
        // 143.5, which becomes 143 (0x8F).
        int red = (int) ((color >> 16 & 0xff) * alpha + 0.5);
        int green = (int) ((color >> 8 & 0xff) * alpha + 0.5);
        int blue = (int) ((color & 0xff) * alpha + 0.5);
        // The input's alpha byte is dropped and replaced with 0xFF.
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * getStatusBarHeight
     *
     * @param context Context
     * @return result
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimension status_bar_height by name. getIdentifier returns 0 when
        // it is not found, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // getDimensionPixelSize converts the dimension into a whole number of pixels for the
            // current screen density.
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Builds three TextViews and formats the time once, then returns null.
     */
    public static Object buildSamples() {
        TextView slot = null;
        TextView labelSlot = null;
        TextView valueSlot = null;
        slot = new TextView(null);
        slot.setText("12331");
        slot.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        labelSlot = new TextView(null);
        labelSlot.setText("12331");
        labelSlot.setTextColor(-1);
        valueSlot = new TextView(null);
        valueSlot.setText("12331");
        valueSlot.setTextColor(-1);
        return null;
    }

    /**
     * Builds two TextViews and two time strings that are thrown away.
     */
    private static void buildDebugViews() {
        TextView labelView = null;
        TextView statusView = null;
        labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Formats the time six times and builds one TextView, then returns null.
     */
    private static Object buildFallbackView() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView statusView = null;
        statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Returns result, which is fixed at -1 after three views are built.
     */
    private int getDebugState() {
        TextView sampleLabel = null;
        TextView sampleValue = null;
        int result = -1;
        sampleLabel = new TextView(null);
        sampleLabel.setText("12331");
        sampleLabel.setTextColor(-1);
        sampleValue = new TextView(null);
        sampleValue.setText("12331");
        sampleValue.setTextColor(-1);
        TextView rowTwo = null;
        rowTwo = new TextView(null);
        rowTwo.setText("12331");
        rowTwo.setTextColor(-1);
        return result;
    }

    /**
     * Builds one TextView and returns null.
     */
    private Object buildDebugItem() {
        TextView valueView = null;
        valueView = new TextView(null);
        valueView.setText("12331");
        valueView.setTextColor(-1);
        return null;
    }

    /**
     * An instance method that reads no fields; it builds four local views and three throwaway time
     * strings.
     */
    private void updateLayoutState() {
        TextView labelView = null;
        TextView dateView = null;
        TextView statusView = null;
        TextView valueView = null;
        labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(-1);
        dateView = new TextView(null);
        dateView.setText("12331");
        dateView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        valueView = new TextView(null);
        valueView.setText("12331");
        valueView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Has the same name as ConfigCache.showDebugInfo but is a separate static method; here it
     * builds three views.
     */
    public static void showDebugInfo() {
        TextView statusView = null;
        TextView labelView = null;
        TextView rowView = null;
        statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        labelView = new TextView(null);
        labelView.setText("12331");
        labelView.setTextColor(-1);
        rowView = new TextView(null);
        rowView.setText("12331");
        rowView.setTextColor(-1);
    }

    /**
     * Builds five TextViews and formats the time three times, then returns null.
     */
    public static Object buildSampleLayout() {
        TextView wrapperView = null;
        TextView statusView = null;
        TextView detailView = null;
        wrapperView = new TextView(null);
        wrapperView.setText("12331");
        wrapperView.setTextColor(-1);
        statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(-1);
        detailView = new TextView(null);
        detailView.setText("12331");
        detailView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView tipView = null;
        tipView = new TextView(null);
        tipView.setText("12331");
        tipView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView counterView = null;
        counterView = new TextView(null);
        counterView.setText("12331");
        counterView.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }
}
