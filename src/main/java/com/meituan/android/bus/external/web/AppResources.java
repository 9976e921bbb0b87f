/*
 * Gathers the web container's view ids, layouts and drawables from the generated R class into
 * nested holders, so code in this package reads every resource id through one class. The holders
 * and their fields are package-private and only copy values, with no logic of their own.
 */
package com.meituan.android.bus.external.web;

import com.meituan.android.bus.external.web.R;

/**
 * The web container's resource ids, gathered from R.
 */
final class AppResources {

    /**
     * Each field takes its value from R when the class is first loaded, so it always matches the
     * ids in the built resources.
     */
    static final class IdRes {
        static final int webview = R.id.webview;
        static final int mask = R.id.mask;
        static final int text1 = R.id.text1;
        static final int fl_dev = R.id.fl_dev;
        static final int ll_btn = R.id.ll_btn;
        static final int lr_btn = R.id.lr_btn;
        static final int rl_btn = R.id.rl_btn;
        static final int rr_btn = R.id.rr_btn;
        static final int tv_title = R.id.tv_title;
        static final int iv_title = R.id.iv_title;
        static final int iv_titleshadow = R.id.iv_titleshadow;
        static final int pb_web_progress = R.id.pb_web_progress;
        static final int bg = R.id.bg;
        static final int title_body = R.id.title_body;
        static final int content = R.id.content;
    }

    /**
     * Layout ids, copied from R in the same way as the view ids.
     */
    static final class LayoutRes {
        static final int bus_web_layout = R.layout.bus_web_layout;
        static final int activity_web = R.layout.activity_web;
    }

    /**
     * Drawable ids, copied from R in the same way as the view ids.
     */
    static final class DrawableRes {
        static final int bus_horizontal_progress = R.drawable.bus_horizontal_progress;
        static final int bus_web_ic_home_indicator = R.drawable.bus_web_ic_home_indicator;
        static final int bus_web_ic_web_close = R.drawable.bus_web_ic_web_close;
    }
}
