/*
 * A base activity that applies a default status bar color and mode in onCreate and makes the
 * content fit the windows in onResume; a subclass can turn off both steps by overriding
 * shouldApplyStatusBar. getResources resets the configuration to defaults whenever the font scale
 * is not 1, so text ignores the system font-size setting, and onConfigurationChanged triggers that
 * reset again.
 */
package com.meituan.android.bus.app.widget;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.bus.external.web.utils.StatusBarUtil;
import com.meituan.android.bus.qitaihe.R;

/**
 * 统一状态栏样式, 并固定字体缩放为默认值
 */

public abstract class BaseStatusBarActivity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses returning false here skip both the status bar setup and the resume fitting.
        if (shouldApplyStatusBar()) {
            initStatusBar();
        }
    }

    /**
     * The status bar set up on create; a page that makes its own status bar overrides it.
     */
    protected void initStatusBar() {
        setupStatusBarColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldApplyStatusBar()) {
            // Runs on every resume, not only once, so the fitting is reapplied after returning to
            // the page.
            fitContentToWindows();
        }
    }

    protected void fitContentToWindows() {
        StatusBarUtil.setContentFitsWindows(this, true);
    }

    @CheckResult
    protected boolean shouldApplyStatusBar() {
        return true;
    }

    /**
     * Sets the default color first, then applies the status bar mode.
     */
    protected void setupStatusBarColor() {
        int color = ContextCompat.getColor(this, R.color.bus_status_bar_default_color);
        StatusBarUtil.setStatusBarColor2(this, color);
        StatusBarUtil.applyStatusBarMode(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // setToDefaults resets the whole configuration, not only fontScale, so a scale of 1.3
        // comes back as 1.0.
        if (configuration.fontScale != 1f) {
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            createConfigurationContext(configuration);
        }
        return resources;
    }

    @Override

    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here forces the reset before the superclass handles the new
        // configuration.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

}
