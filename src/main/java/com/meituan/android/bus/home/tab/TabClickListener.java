/*
 * Bridges the presenter chain to the TabBarView by handing the tapped index to changeTab.
 */
package com.meituan.android.bus.home.tab;

import com.meituan.android.bus.home.TabBarView;

/**
 * Turns a tap that reached the end of the chain into a tab change on the bar.
 */
public class TabClickListener {
    private final TabBarView tabBarView;

    public TabClickListener(TabBarView tabBarView) {
        this.tabBarView = tabBarView;
    }

    public void onTabClick(int index) {
        // The index reaches the bar unchanged.
        tabBarView.changeTab(index);
    }
}
