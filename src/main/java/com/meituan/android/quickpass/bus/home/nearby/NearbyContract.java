/*
 * Defines the two-way contract for the nearby-stations screen: the presenter exposes lifecycle and
 * refresh entry points, and the view exposes the visibility, refresh-animation and data calls the
 * presenter drives after each load.
 */
package com.meituan.android.quickpass.bus.home.nearby;

import com.meituan.android.quickpass.base.ActivityView;
import com.meituan.android.quickpass.base.Runnable;
import com.meituan.android.quickpass.bus.entity.BusLineList;

import java.util.List;

public class NearbyContract {

    interface Presenter extends Runnable {

        void stop();

        void destroy();

        void refresh();

        void start();
    }

    interface NearbyView extends ActivityView<NearbyContract.Presenter> {

        void hideContent();

        void showLocationTip();

        void showRefreshing();

        void hideRefreshing();

        void hideCommonView();

        void notifyDataChanged();

        void showContent();

        void showStationName(String name);

        void showLines(List<BusLineList> lines);
    }
}
