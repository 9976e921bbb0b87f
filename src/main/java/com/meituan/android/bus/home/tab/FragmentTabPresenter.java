/*
 * Last link of the tab chain. It reduces a tap to its index and hands that to the
 * TabClickListener. The TabInfo and view arguments are not read.
 */
package com.meituan.android.bus.home.tab;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.android.bus.home.TabInfo;

/**
 * End of the chain: the tab's fragment is switched through the TabClickListener.
 */
public class FragmentTabPresenter extends TabPresenter {
    private final FragmentManager fragmentManager;

    public FragmentTabPresenter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void showTab(TabInfo info, int index, View view) {
        // With no listener set, the tap ends here silently.
        if (tabClickListener != null) {
            tabClickListener.onTabClick(index);
        }
    }
}
