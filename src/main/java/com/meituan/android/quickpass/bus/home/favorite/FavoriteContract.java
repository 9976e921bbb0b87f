/*
 * Defines the two sides of the favorites screen. View2 gives the display states the presenter
 * switches between: list, empty, error and hidden overlay. Presenter gives the lifecycle hooks the
 * view calls on start, stop and destroy.
 */
package com.meituan.android.quickpass.bus.home.favorite;

import com.meituan.android.quickpass.base.ActivityView;
import com.meituan.android.quickpass.base.Runnable;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;

import java.util.List;

public class FavoriteContract {

    interface View2 extends ActivityView<Presenter> {

        void showFavorites(List<BusLineDetail> favorites);

        void hideCommonView();

        void showError();

        void hideLoading();

        void refreshList();

        void showEmpty();
    }

    interface Presenter extends Runnable {

        void loadNearbyStations();

        void stopRealTimeQuery();

        void release();

    }

}
