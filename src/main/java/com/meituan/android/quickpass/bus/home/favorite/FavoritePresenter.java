/*
 * Loads the user's favorite bus lines from the collect-list API, then keeps their arrival status
 * current through RealTimeSubscriber. loadNearbyStations starts the request. On success a
 * non-empty list goes to the view, is wrapped in a BusLineList and is subscribed for real-time
 * updates under TAG. Each update is applied to that wrapper and the view redraws. Every callback
 * first checks isViewAttached. stopRealTimeQuery unsubscribes by the same TAG. release drops the
 * callback and empties the favorites list, which is shared with the view's adapter.
 */
package com.meituan.android.quickpass.bus.home.favorite;

import android.support.v4.app.Fragment;

import com.meituan.android.quickpass.pgone.BusApi;
import com.meituan.android.quickpass.bus.entity.BusLine;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.entity.BusLineList;
import com.meituan.android.quickpass.bus.entity.RealTimeList;
import com.meituan.android.quickpass.bus.realtime.RealTimeSubscriber;
import com.meituan.android.quickpass.common.ApiClient;
import com.meituan.android.quickpass.net.ResultCallback;
import com.meituan.android.quickpass.util.CollectionUtils;
import com.meituan.android.quickpass.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class FavoritePresenter implements FavoriteContract.Presenter, RealTimeSubscriber.Listener {

    /**
     * Subscription key; subscribe in startRealTimeQuery and unsubscribe in stopRealTimeQuery must
     * use the same value.
     */
    public static final String TAG = "com.meituan.android.quickpass.bus.home.y.c";
    private final FavoriteContract.View2 view;
    private BusLineList busLine;
    private List<BusLineDetail> favorites;
    /**
     * Keeps a strong reference to the latest request callback until release sets it to null.
     */
    private ResultCallback callback;

    public FavoritePresenter(FavoriteContract.View2 view) {
        this.view = view;
        // Registers itself with the view, so the view's presenter field is set before this
        // constructor returns.
        this.view.setData(this);
    }

    private void startRealTimeQuery() {
        // favorites is only set by a non-empty successful load, so no subscription starts before
        // data has arrived.
        List<BusLineDetail> loadedFavorites = favorites;
        if (CollectionUtils.isEmpty(loadedFavorites)) {
            return;
        }
        // A new wrapper is built on each load, replacing the one onRealTimeLoaded updates. Its
        // line field is the same list object the adapter displays.
        busLine = new BusLineList();
        busLine.line = loadedFavorites;
        busLine.name = "模拟站点";
        List<BusLine> busLines = busLine.getLines();
        RealTimeSubscriber.subscribe(TAG, busLines, this, false);
    }

    private boolean isViewAttached() {
        // A Fragment view counts as attached only while it is added and its Activity is not
        // finishing; any other view type is treated as always attached.
        if (this.view instanceof Fragment) {
            Fragment f = (Fragment) this.view;
            return f.isAdded() && !f.getActivity().isFinishing();
        }
        return true;
    }

    private void requestNearbyStations() {
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFinish(int code) {
                if (!isViewAttached()) {
                    return;
                }
                // Both calls hide the same overlay in FavoriteFragment. They run after success or
                // error, so onFinish also hides an empty or error overlay if it comes after those.
                view.hideCommonView();
                view.hideLoading();
            }

            @Override
            public void onStart(int code) {
                if (!isViewAttached()) {
                    return;
                }
            }

            @Override
            public void onSuccess(int code, Object t) {
                if (!isViewAttached()) {
                    return;
                }
                Logger.info("[收藏线路-接口成功]");
                try {
                    // If t is not a List the cast throws and the catch shows the error view; the
                    // element type is not checked by this cast.
                    List<BusLineDetail> items = (List<BusLineDetail>) t;
                    // A null or empty result shows the empty state and leaves the earlier
                    // favorites and any running subscription untouched.
                    if (CollectionUtils.isEmpty(items)) {
                        view.showEmpty();
                        return;
                    }
                    favorites = items;
                    view.showFavorites(favorites);
                    startRealTimeQuery();
                } catch (Exception e) { // 防止数据转化异常
                    Logger.error(e);
                    view.showError();
                }
            }

            @Override
            public void onError(int code, Exception e) {
                if (!isViewAttached()) {
                    return;
                }
                Logger.error("[收藏线路-接口异常]，异常信息：" + e.getMessage());
                view.showError();
            }
        };
        // Stores a weak reference to the host Activity on the callback, so the callback does not
        // keep that Activity alive.
        resultCallback.activityRef = new WeakReference<>(view.getHostActivity());
        this.callback = resultCallback;
        BusApi busApi = ApiClient.getInstance(true).create(BusApi.class, resultCallback, 0);
        busApi.getCollectList();
    }

    @Override
    public void stopRealTimeQuery() {
        RealTimeSubscriber.unsubscribe(TAG);
    }

    @Override
    public void release() {
        this.callback = null;
        // Clears in place, which also empties the adapter's list and busLine.line, since all three
        // are the same object.
        if (this.favorites != null) {
            this.favorites.clear();
        }
    }

    @Override
    public void loadNearbyStations() {
        requestNearbyStations();
    }

    @Override
    public void run() {

    }

    @Override
    public void onQueryEnded(int code, String msg) {
        if (!isViewAttached()) {
            return;
        }
        // Query end is only logged; the list and overlay are left as they are.
        Logger.error("status = " + code + " msg = " + msg);
    }

    @Override
    public void onRealTimeLoaded(List<RealTimeList> realTimeList) {
        if (!isViewAttached()) {
            return;
        }
        Logger.info(TAG + " 实时数据刷新 -  onSuccess()");
        try {
            // busLine is assigned in startRealTimeQuery before subscribe. If applying the update
            // throws, the error is logged and the list still redraws with its current state.
            busLine.updateBusStatus(realTimeList);
        } catch (Throwable throwable) {       // 防止内部抛出异常
            Logger.error(throwable);
        }
        view.refreshList();
    }
}
