/*
 * Base of the tab-click chain of presenters. Each link holds an optional next link and an optional
 * listener. Subclasses decide in showTab whether to forward the tap or finish it.
 */
package com.meituan.android.bus.home.tab;

import android.view.View;

import com.meituan.android.bus.home.TabInfo;

/**
 * A link of the tab-click chain: a presenter handles the tap or hands it to its delegate, and the
 * last one tells its TabClickListener.
 */
public abstract class TabPresenter {
    /**
     * This is the next link. DefaultTabPresenter drops the tap when it is null.
     */
    protected TabPresenter delegate;
    /**
     * FragmentTabPresenter reads this field; DefaultTabPresenter does not.
     */
    protected TabClickListener tabClickListener;

    public void setDelegate(TabPresenter delegate) {
        this.delegate = delegate;
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public abstract void showTab(TabInfo info, int index, View view);
}
