/*
 * Drives the nearby-stations screen. It checks that location services and permission are available
 * and keeps device location updates feeding the shared location holder. It then requests nearby
 * bus lines and subscribes to real-time data for the first station's lines. start and refresh both
 * lead to loadNearbyStations, whose callback switches the view between content and the tip panel.
 * A successful load triggers queryRealTimeStatus, and the results arrive in onRealTimeLoaded. stop
 * releases the subscription and location updates. Each network and real-time callback first checks
 * that the fragment is still attached.
 */
package com.meituan.android.quickpass.bus.home.nearby;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.meituan.android.quickpass.bus.entity.BusLine;
import com.meituan.android.quickpass.bus.entity.BusLineList;
import com.meituan.android.quickpass.bus.entity.RealTimeList;
import com.meituan.android.quickpass.bus.realtime.RealTimeSubscriber;
import com.meituan.android.quickpass.common.ApiClient;
import com.meituan.android.quickpass.net.ResultCallback;
import com.meituan.android.quickpass.pgone.BusApi;
import com.meituan.android.quickpass.pgone.LocationHolder;
import com.meituan.android.quickpass.util.CollectionUtils;
import com.meituan.android.quickpass.util.LocationUtils;
import com.meituan.android.quickpass.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class NearbyPresenter
        implements NearbyContract.Presenter, RealTimeSubscriber.Listener {

    /**
     * Key under which the real-time subscription is registered and later removed, and a prefix for
     * log lines.
     */
    public static final String TAG;

    static {
        TAG = "com.meituan.android.quickpass.bus.home.xzzx.c";
    }

    /**
     * Result of the last successful load; only its first group is used for real-time subscription
     * and updates.
     */
    private List<BusLineList> busLines;

    private final NearbyContract.NearbyView view;
    private ResultCallback callback;

    /**
     * Set by refresh and cleared in the callback's onFinish, so a second refresh while one is
     * loading returns early; start does not touch it.
     */
    private boolean loading = false;
    /**
     * Starts true and is cleared after the first real-time result, so the first group is sorted
     * once per presenter.
     */
    private boolean needSort = true;


    public NearbyPresenter(NearbyContract.NearbyView view) {
        this.view = view;
        this.view.setData(this);
    }


    /**
     * The activity is read only after isAdded passes, by short-circuit; a view that is not a
     * fragment is always treated as attached.
     */
    private boolean isViewAttached() {
        if (view instanceof Fragment) {
            return ((Fragment) view).isAdded() && !((Fragment) view).getActivity().isFinishing();
        }
        return true;
    }

    private boolean locating = false;
    // 监听定位变化的Listener
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Each fix is only stored in the location holder; nothing here reloads stations when
            // the position changes.
            if (location != null) {
                LocationHolder.getInstance().setLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Nothing
        }

        @Override
        public void onProviderEnabled(String provider) {
            // Nothing
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Nothing
        }
    };

    /**
     * 停止定位更新
     */
    private void stopLocationUpdates() {
        // Reset first, so a later start registers the listener again even if removal throws.
        locating = false;
        try {
            LocationManager locationManager = (LocationManager) view.getContext().
                    getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载附近的线路信息
     */
    private void loadNearbyStations() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart(int id) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideCommonView();
            }

            @Override
            public void onFinish(int id) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideRefreshing();
                loading = false;
            }

            @Override
            public void onError(int id, Exception e) {
                if (!isViewAttached()) {
                    return;
                }

                Logger.error("[附近站点-接口异常]，异常信息：" + e.getMessage());
                view.hideContent();
                view.showLocationTip();
            }

            @Override
            @SuppressWarnings("all")
            public void onSuccess(int id, Object result) {
                if (!isViewAttached()) {
                    return;
                }

                Logger.info("[附近站点-接口成功]");
                try {
                    // The cast is unchecked. A result that is not a list, or elements of another
                    // type failing at get(0), is caught. Like an empty or null list, it ends in
                    // the tip panel, as on an error.
                    List<BusLineList> lines = (List<BusLineList>) result;
                    if (!CollectionUtils.isEmpty(lines)) {
                        busLines = lines;
                        // 展示View
                        view.showContent();
                        // 展示开头的地址
                        view.showStationName(lines.get(0).name);
                        // 展示线路信息
                        view.showLines(busLines);
                        // 查询实时信息
                        queryRealTimeStatus();
                        return;
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
                view.hideContent();
                view.showLocationTip();
            }
        };
        // The callback holds only a weak reference to the host activity, so a pending request does
        // not keep it reachable.
        callback.activityRef = new WeakReference<>(view.getHostActivity());
        this.callback = callback;
        ApiClient.getInstance(true)
                .create(BusApi.class, callback, 0)
                .getNearbyBuses();
    }

    private void queryRealTimeStatus() {
        // Subscribes only the first station's lines, under TAG and with this presenter as
        // listener; nothing happens when no lines are cached.
        List<BusLineList> lines = busLines;
        if (CollectionUtils.isEmpty(lines)) {
            return;
        }
        List<BusLine> lineNos = lines.get(0).getLines();
        RealTimeSubscriber.subscribe(TAG, lineNos, this, false);
    }




    /**
     * 判断定位是否开启并且权限打开了
     */
    private boolean isLocationReady() {
        // Checks coarse-location permission. As a side effect, it starts location updates when
        // both checks pass, so start also begins locating.
        boolean locationEnabled = LocationUtils.isLocationEnabled(view.getContext());
        boolean permissionEnabled = ContextCompat.checkSelfPermission(view.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (locationEnabled && permissionEnabled) {
            // 有位置信息
            startLocationUpdates();
        }
        return locationEnabled && permissionEnabled;
    }

    /**
     * 开始定位更新
     */
    private void startLocationUpdates() {
        if (locating) {
            return;
        }
        LocationManager locationManager = (LocationManager) view.getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough; with neither, locating stays false, so a
        // later call tries again.
        if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locating = true;
        try {
            Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location passiveLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            // The last known fix is chosen network first, then GPS, then passive. For example, a
            // null network fix with a GPS fix keeps GPS. If both are null, passive is used; it may
            // also be null, and then nothing is stored.
            Location location = gpsLocation;
            if (networkLocation != null) {  // 优先使用网络定位
                location = networkLocation;
            } else if (gpsLocation == null) {    // 如果GPS和网络定位都没有就按照被动定位
                location = passiveLocation;
            }
            if (location != null) {
                LocationHolder.getInstance().setLocation(location);
            }
            // The GPS request has its own try, so a failure there still lets the network request
            // below register.
            try {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        5 * 1000, 5.0f, locationListener);  // 每5秒或移动5米或更多来更新一次
            } catch (Exception e) {
                e.printStackTrace();
            }
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    5 * 1000, 5.0f, locationListener);  // 每5秒或移动5米或更多来更新一次
        } catch (Exception e) {
            // Any other failure, such as the network request throwing, resets locating so the next
            // start or refresh retries.
            locating = false;
            e.printStackTrace();
        }
    }


    @Override
    public void stop() {
        RealTimeSubscriber.unsubscribe(TAG);
        stopLocationUpdates();
    }

    @Override
    public void destroy() {
        // The cached list is emptied in place rather than replaced, so any holder of the same list
        // object sees it empty.
        callback = null;
        if (busLines != null) {
            busLines.clear();
        }
    }

    @Override
    public void refresh() {
        // Unlike start, this skips the readiness check. It tries to start locating, shows the
        // animation, removes the current real-time subscription and reloads.
        if (loading) {
            return;
        }
        loading = true;
        startLocationUpdates();
        view.showRefreshing();
        RealTimeSubscriber.unsubscribe(TAG);
        loadNearbyStations();
    }

    @Override
    public void run() {

    }


    @Override
    public void start() {
        // On success it loads without the refresh animation or the loading flag. Otherwise it
        // shows the tip panel, which itself chooses between the settings, permission and reload
        // prompts.
        if (isLocationReady()) {
            loadNearbyStations();
        } else {
            view.showLocationTip();
        }
    }

    @Override
    public void onQueryEnded(int status, String msg) {
        if (!isViewAttached()) {
            return;
        }

        Logger.error("status = " + status + " msg = " + msg);
    }

    @Override
    public void onRealTimeLoaded(List<RealTimeList> list) {
        if (!isViewAttached()) {
            return;
        }

        Logger.info(TAG + " 实时数据刷新 -  onSuccess()");
        try {
            List<BusLineList> lines = busLines;
            if (CollectionUtils.isEmpty(lines)) {
                return;
            }
            BusLineList line = lines.get(0);
            line.updateBusStatus(list);
            if (needSort) {
                line.sort();
                needSort = false;
            }
        } catch (Throwable t) {
            Logger.error(t);
        }
        // Runs even when applying or sorting failed, so the list redraws with whatever state the
        // group reached; it is skipped only when no lines are cached.
        view.notifyDataChanged();

    }
}
