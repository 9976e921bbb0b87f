/*
 * Pairs the bus search presenter with the view it drives. The presenter reacts to lifecycle,
 * search and history events, and the view exposes show and hide steps for each panel.
 */
package com.meituan.android.quickpass.bus.search;

import com.meituan.android.quickpass.base.ActivityView;
import com.meituan.android.quickpass.base.Runnable;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;

import java.util.List;

/**
 * 搜索公交-Contract
 */
public class BusSearchContract {
    /**
     * Extends the package's own Runnable. run is the entry point the activity calls once, in
     * onCreate.
     */
    interface Presenter extends Runnable {
        void onStart();

        void refreshHistory();

        void onStop();

        void saveRecord(final BusLineDetail line);

        void search(final String keyword);
    }

    /**
     * The presenter calls these in sequence, hiding the other panels before showing the one it
     * wants.
     */
    interface View2 extends ActivityView<Presenter> {
        void hideResults();

        void showNoSearchResult();

        void hideCommonView();

        void hideLoadingView();

        boolean isHistoryVisible();

        void hideHistory();

        void hideMessageView();

        void showErrorMessage();

        void showLoading();

        void showResults();

        void showHistory(final List<BusLineDetail> lines);

        void updateResults(final List<BusLineDetail> lines);
    }
}
