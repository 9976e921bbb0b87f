/*
 * Hosts the nearby-stations screen as the passive view of the contract: a header with the station
 * name and an expandable list of station groups with their lines. It forwards lifecycle changes,
 * refresh taps and permission results to the presenter, which is created in onActivityCreated. The
 * presenter is started by onStart and by un-hiding, and stopped by onStop and by hiding. It calls
 * back to switch between content and the tip panel, run the refresh animation and push lines into
 * the adapter. Group and child taps open stop or line detail screens and record analytics events.
 */
package com.meituan.android.quickpass.bus.home.nearby;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.quickpass.base.BaseFragment;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.entity.BusLineList;
import com.meituan.android.quickpass.bus.entity.StopInfo;
import com.meituan.android.quickpass.bus.line.LineDetailActivity;
import com.meituan.android.quickpass.bus.stop.BusStopActivity;
import com.meituan.android.quickpass.analytics.tracker.Analytics;
import com.meituan.android.quickpass.res.R;
import com.meituan.android.quickpass.util.CollectionUtils;
import com.meituan.android.quickpass.util.LocationUtils;
import com.meituan.android.quickpass.util.Logger;
import com.meituan.android.quickpass.util.TextViewUtils;

import java.util.List;

/**
 * Lint's InflateParams warning is suppressed because onCreateView inflates with a null parent.
 */
@SuppressLint("InflateParams")
public class NearbyFragment
        extends BaseFragment
        implements View.OnClickListener,
        ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener,
        NearbyContract.NearbyView {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult reacts only to results
     * carrying this value.
     */
    private static final int    REQUEST_LOCATION_PERMISSION = 1;

    private TextView                locationText;
    private ImageView               refreshIcon;
    private ConstraintLayout        topLayout;
    private ExpandableListView      expandableListView;
    private ScrollView              scrollView;

    private NearbyStationAdapter    adapter;
    private Animator                refreshAnimator;
    private NearbyContract.Presenter presenter;

    /**
     * Mirrors the last onHiddenChanged value so onStart does not start the presenter while this
     * fragment stays hidden.
     */
    private boolean                 hidden = false;


    /**
     * Uses the fragment's own requestPermissions rather than the activity's, so the outcome is
     * delivered to this fragment's onRequestPermissionsResult, which refreshes on a grant.
     */
    private void requestLocationPermission(@Nullable View view) {
        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    /**
     * 打开定位设置页面
     */
    private void openLocationSettings(@Nullable View v) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(e);
            // No activity handled the location settings action, so the same intent is retried with
            // the general settings action; a failure there is only logged.
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                getActivity().startActivity(intent);
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }
    }

    /**
     * Opens the first group without animation, so the lines of the station named in the header are
     * visible right after showLines.
     */
    private void expandFirstGroup() {
        expandableListView.expandGroup(0, false);
    }


    /**
     * Handler for the reload action on the empty-result panel; it re-runs the full start path,
     * which rechecks location readiness before loading.
     */
    private void onRetryClick(@Nullable View v) {
        presenter.start();
    }


    /**
     * Only the update label gets the click listener; the refresh icon beside it is just the target
     * of the refresh animation.
     */
    private void initViews(@NonNull View view) {
        topLayout = view.findViewById(R.id.ll_quickpass_nearby_top_layout);
        locationText = view.findViewById(R.id.tv_quickpass_nearby_location);
        refreshIcon = view.findViewById(R.id.iv_quickpass_nearby_update);
        view.findViewById(R.id.tv_quickpass_nearby_update).setOnClickListener(this);

        expandableListView = view.findViewById(R.id.elv_quickpass_nearby_exp);
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnChildClickListener(this);
        adapter = new NearbyStationAdapter(getActivity());
        expandableListView.setAdapter(adapter);

        scrollView = view.findViewById(R.id.sv_quickpass_common_view);
    }

    @Override
    public void hideContent() {
        topLayout.setVisibility(View.GONE);
        expandableListView.setVisibility(View.GONE);
    }

    /**
     * Picks one of three panels. With location services off, a button opens settings. With
     * fine-location permission missing, a button requests it. Otherwise the search simply found
     * nothing, and a reload action calls start again.
     */
    @Override
    public void showLocationTip() {
        scrollView.setVisibility(View.VISIBLE);
        View view = scrollView.findViewById(R.id.rl_quickpass_common_view);
        if (!LocationUtils.isLocationEnabled(getContext())) {
            TextViewUtils.showTipView(view,
                    getResources().getString(R.string.quickpass_bus_common_no_location),
                    getResources().getString(R.string.quickpass_bus_open),
                    v -> openLocationSettings(v));
        } else if (ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            TextViewUtils.showTipView(view,
                    getResources().getString(R.string.quickpass_bus_common_no_location),
                    getResources().getString(R.string.quickpass_bus_granted),
                    v -> requestLocationPermission(v));
        } else {
            TextViewUtils.showActionView(view,
                    getResources().getString(R.string.quickpass_bus_nearby_station_empty_text),
                    "重新加载",
                    v -> onRetryClick(v));
        }
    }

    @Override
    public void showRefreshing() {
        // The animator is loaded and bound to the refresh icon on first use and reused afterwards,
        // so repeated refreshes restart the same instance.
        if (refreshAnimator == null) {
            refreshAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.quickpass_bus_refresh);
            refreshAnimator.setTarget(refreshIcon);
        }
        refreshAnimator.start();
    }

    @Override
    public void hideRefreshing() {
        // Null until the first showRefreshing, so a load that ends before any refresh leaves
        // nothing to cancel.
        if (refreshAnimator != null) {
            refreshAnimator.cancel();
        }
    }

    @Override
    public void hideCommonView() {
        if (scrollView != null) {
            scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The NearbyPresenter constructor hands itself back through setData, so this line is
        // what fills the presenter field. Nothing may use the presenter before this runs. onStart
        // comes after onActivityCreated in the fragment lifecycle, so its start() call already
        // sees a presenter.
        new NearbyPresenter(this);
        presenter.run();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Any failure in the cast, launch or tracking is caught and logged, and the method still
        // returns true, so the tap counts as handled either way.
        try {
            BusLineDetail detail = (BusLineDetail) adapter.getChild(groupPosition, childPosition);
            LineDetailActivity.start(getActivity(), detail);
            Analytics.track(305, "", detail.lineNo, "");
        } catch (Throwable t) {
            Logger.error(t);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_quickpass_nearby_update) {
            presenter.refresh();
            Analytics.track(303, "", "", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's root layout_ attributes are not applied; the fragment
        // manager adds the view to its container afterwards.
        View view = inflater.inflate(R.layout.quickpass_bus_fragment_nearbystation, null);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy empties the presenter's cached lines and drops its callback; the adapter is then
        // emptied as well.
        presenter.destroy();
        adapter.clear();
    }

    /**
     * Returning true marks the tap as handled, so the list does not expand or collapse the group;
     * the tap opens the stop screen instead.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        try {
            BusLineList list = (BusLineList) adapter.getGroup(groupPosition);
            BusStopActivity.start(getActivity(), list);

            // The tracked stop number is taken from the first line's stop list: the first stop
            // whose name equals the group name. For example, group "A" with stops "B", "A" gives
            // the second stop's number. With no match it stays empty. With no lines or no stops,
            // nothing is tracked.
            String stopNo = "";
            if (!CollectionUtils.isEmpty(list.line)) {
                BusLineDetail detail = list.line.get(0);
                if (!CollectionUtils.isEmpty(detail.stopInfoList)) {
                    for (StopInfo stop : detail.stopInfoList) {
                        if (TextUtils.equals(list.name, stop.stopName)) {
                            stopNo = stop.stopNo;
                            break;
                        }
                    }
                    Analytics.track(304, stopNo, "", "");
                }
            }
        } catch (Throwable t) {
            Logger.error(t);
        }
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Hiding releases location updates and the real-time subscription; showing again reruns
        // the full readiness check and load.
        if (hidden) {
            presenter.stop();
        } else {
            presenter.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this request code triggers a reload; a denial leaves the current panel
        // as it was.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.refresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped while hidden; onHiddenChanged(false) calls start instead.
        if (!hidden) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showContent() {
        topLayout.setVisibility(View.VISIBLE);
        expandableListView.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        // May be null once the fragment is detached; the presenter wraps it in a weak reference
        // for each request.
        return super.getActivity();
    }

    @Override
    public void setData(NearbyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showStationName(String name) {
        locationText.setText(name);
    }

    @Override
    public void showLines(List<BusLineList> lines) {
        adapter.setLines(lines);
        expandFirstGroup();
    }


}
