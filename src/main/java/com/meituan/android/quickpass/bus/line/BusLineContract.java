/*
 * Defines the contract between the bus line screen's presenter and its view. The view forwards
 * user actions and lifecycle events to the Presenter. The Presenter pushes header text, the stop
 * list, vehicle status, the collected flag and per-stop alert state back through View2. View2 also
 * receives stop-selection callbacks from VerticalBusStopView and is tied to its presenter through
 * ActivityView.
 */
package com.meituan.android.quickpass.bus.line;

import com.meituan.android.quickpass.base.ActivityView;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.entity.BusStatus;
import com.meituan.android.quickpass.bus.entity.RealTimeList;
import com.meituan.android.quickpass.bus.entity.StopInfo;

import java.util.List;

public class BusLineContract {

    interface Presenter {

        /**
         * Interface fields are implicitly static and final, so this is a shared null constant
         * naming the absent-detail case.
         */
        BusLineDetail NO_DETAIL = null;

        void onInit();

        void unsubscribe();

        void onAlertClicked();

        void onStopSelected(int position);

        BusLineDetail getLineDetail();

        void onResume();

        void onPause();

        void onDirectionSwitched();

        void onCollectClicked();

        void onStopClicked(int position);

        /**
         * Implementations read the stored detail in onInit and most other calls, so this has to
         * run first.
         */
        void onDetailLoaded(BusLineDetail detail);

        void reload();

        void onPageSelected(int position);

        void onStopLongPressed(int position);
    }

    interface View2 extends VerticalBusStopView.OnStopSelectListener, ActivityView<Presenter> {
        void initTitleBar();

        void setTitle(String title);

        void setLineInfo(String subtitle);

        void setCollected(boolean collected);

        void showToast(String msg);

        void startRefreshAnimation();

        void stopRefreshAnimation();

        void setLineName(String lineNo);

        void showStatus(List<BusStatus.StatusDetail> statusDetails);

        /**
         * The int is the selected stop index, and realTimeList may be null when no data matches
         * the current direction.
         */
        void showStops(List<StopInfo> stopInfoListByDirection, RealTimeList realTimeList, int i, boolean scrollCenter);

        void setStopAdded(boolean stopAdded);

        void enableDirectionButton();

        void showNotificationDialog();

        void showNoOppositeDirection();

    }
}
