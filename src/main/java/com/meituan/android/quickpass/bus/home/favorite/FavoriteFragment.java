/*
 * Hosts the favorite bus lines list and drives FavoritePresenter through the fragment lifecycle.
 * onCreateView builds the RecyclerView and adapter. onActivityCreated creates the presenter.
 * onStart asks it to load favorites, and onStop halts real-time updates. The presenter answers
 * through showFavorites, refreshList, showEmpty, showError and the hide methods, so those rely on
 * onCreateView having run first. A shared ScrollView overlay shows empty and error messages and is
 * hidden when loading finishes. Row clicks arrive through ItemListener and open the line detail
 * screen.
 */
package com.meituan.android.quickpass.bus.home.favorite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meituan.android.quickpass.base.BaseFragment;
import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.line.LineDetailActivity;
import com.meituan.android.quickpass.analytics.tracker.Analytics;
import com.meituan.android.quickpass.res.R;
import com.meituan.android.quickpass.util.Logger;
import com.meituan.android.quickpass.util.TextViewUtils;

import java.util.List;

/**
 * Suppresses the lint warning for inflating the layout with a null root in onCreateView.
 */
@SuppressLint("InflateParams")
public class FavoriteFragment extends BaseFragment implements FavoriteContract.View2, FavoriteAdapter.ItemListener {

    private final static String TAG = "bilibili";
    private FavoriteContract.Presenter presenter;
    private RecyclerView recyclerView;
    /**
     * Overlay shared by the empty and error states; hideCommonView and hideLoading both hide this
     * same view.
     */
    private ScrollView scrollView;
    private FavoriteAdapter adapter;

    private void initViews(View contentView) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_quickpass_bus_favorite);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The Activity is the adapter's context, held weakly there. The listener is set before the
        // adapter is attached, so every row routes clicks here.
        adapter = new FavoriteAdapter(getActivity());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        scrollView = (ScrollView) contentView.findViewById(R.id.sv_quickpass_common_view);
    }

    @Override
    public void hideCommonView() {
        // The null check lets the presenter call this safely before onCreateView has assigned
        // scrollView.
        if (scrollView != null) {
            scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        try {
            // Unlike the hide methods there is no null check here; any failure is caught and only
            // logged, so the overlay may simply not appear.
            scrollView.setVisibility(View.VISIBLE);
            View rootLayout = scrollView.findViewById(R.id.rl_quickpass_common_view);
            TextViewUtils.showError(rootLayout, getResources().getString(R.string.quickpass_bus_common_error));
        } catch (Exception e) {
            Log.e(TAG, "showError: " + e.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        if (scrollView != null) {
            scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter constructor registers itself through setData, so presenter is assigned
        // twice. run has an empty body in FavoritePresenter.
        presenter = new FavoritePresenter(this);
        presenter.run();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, layout params from the XML root are ignored and the fragment framework
        // attaches the returned view.
        View rootView = inflater.inflate(R.layout.quickpass_bus_fragment_favorite, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release clears the presenter's favorites list in place. showFavorites handed that same
        // object to the adapter, so the adapter's list is already empty before adapter.clear nulls
        // its context.
        presenter.release();
        adapter.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start issues a fresh request, so coming back to the screen reloads favorites.
        // onStop stops the real-time polling that the load started.
        presenter.loadNearbyStations();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stopRealTimeQuery();
    }

    @Override
    public void refreshList() {
        // Full rebind after the presenter applies real-time data, so every row redraws with
        // whatever status its item now holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        try {
            // Same pattern as showError: the overlay is made visible and its inner layout is
            // filled with the no-favorites message.
            scrollView.setVisibility(View.VISIBLE);
            View rootLayout = scrollView.findViewById(R.id.rl_quickpass_common_view);
            TextViewUtils.showEmpty(rootLayout, getResources().getString(R.string.quickpass_bus_common_no_favorite));
        } catch (Exception e) {
            Log.e(TAG, "showError: " + e.getMessage());
        }
    }

    @Override
    public void onItemLongClick(View view) {

    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onItemClick(View view) {
        try {
            // A position past the end gives a null item from getItem. Any throwable from the
            // lookup, starting the detail screen or tracking is caught and logged, so a failed
            // click does nothing visible.
            int position = recyclerView.getChildAdapterPosition(view);
            BusLineDetail item = adapter.getItem(position);
            LineDetailActivity.start(getActivity(), item);
            Analytics.track(308, "", item.lineNo, "");
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    @Override
    public void setData(FavoriteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showFavorites(List<BusLineDetail> items) {
        // The adapter ignores null and keeps a reference to this list rather than a copy.
        adapter.setItems(items);
    }
}
