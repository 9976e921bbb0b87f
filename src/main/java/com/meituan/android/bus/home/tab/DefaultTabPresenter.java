/*
 * First link of the tab-click chain; it never handles a tap itself.
 */
package com.meituan.android.bus.home.tab;

import android.view.View;

import com.meituan.android.bus.home.TabInfo;

/**
 * Head of the chain: passes every tap on to its delegate.
 */
public class DefaultTabPresenter extends TabPresenter {
    @Override
    public void showTab(TabInfo info, int index, View view) {
        // Without a delegate the tap is dropped, so setDelegate must run before taps arrive.
        if (delegate != null) {
            delegate.showTab(info, index, view);
        }
    }
}
