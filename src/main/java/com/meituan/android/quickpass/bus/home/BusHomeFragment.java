/*
 * Builds the bus home screen. It inflates the layout, styles the title bar from the stored Config,
 * wires the search and back clicks, and shows a nearby tab and a favorites tab in a ViewPager
 * linked to a TabLayout. onViewCreated runs initViews and then constructs a
 * BusHomeLifecycleListener, whose constructor calls setData on this fragment, so listener is set
 * before start and before onDestroy uses it. Tab selection, resume and search clicks send
 * analytics events with fixed ids, and hidden-state changes are passed on to added child
 * fragments.
 */
package com.meituan.android.quickpass.bus.home;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.quickpass.RealTimeBusManager;
import com.meituan.android.quickpass.analytics.tracker.Analytics;
import com.meituan.android.quickpass.base.BaseFragment;
import com.meituan.android.quickpass.bus.entity.Config;
import com.meituan.android.quickpass.bus.home.favorite.FavoriteFragment;
import com.meituan.android.quickpass.bus.home.nearby.NearbyFragment;
import com.meituan.android.quickpass.bus.search.BusSearchActivity;
import com.meituan.android.quickpass.res.R;

import java.util.ArrayList;
import java.util.List;

public class BusHomeFragment extends BaseFragment implements BusHomeCallbacks.BusHomeListenerSource {

  /**
   * Assigned only through setData. onDestroy calls it without a check, so it relies on
   * onViewCreated having run first.
   */
  private BusHomeCallbacks.HomeLifecycleListener listener;
  private List<PageTab> tabs = new ArrayList<>();
  private TabLayout tabLayout;
  private ViewPager viewPager;
  private FragmentPagerAdapter pagerAdapter;

  private void initViews() {
    View rootView = getView();
    // getView is null before onCreateView has returned a view; in that case nothing is wired.
    if (rootView == null) {
      return;
    }

    setupTitleBar(rootView);

    rootView.findViewById(R.id.rl_quickpass_search).setOnClickListener(v -> onSearchClick(v));

    rootView.findViewById(R.id.iv_quickpass_back).setOnClickListener(v -> onBackClick(v));

    TextView tvTitle = rootView.findViewById(R.id.tv_quickpass_title);
    tvTitle.setText(getString(R.string.quickpass_bus_home_title));
    tvTitle.setVisibility(View.VISIBLE);
    setupTabs(rootView);
  }

  private void onBackClick(View view) {
    getActivity().finish();
  }

  private int getStatusBarHeight() {
    // Looks up the platform dimension status_bar_height by name. getIdentifier returns 0 when it
    // is absent, and then the height is 0.
    Resources resources = getResources();
    int resourceId = resources.getIdentifier("status_bar_height",
        "dimen", "android");
    if (resourceId > 0) {
      return resources.getDimensionPixelSize(resourceId);
    }
    return 0;
  }

  private void onSearchClick(View view) {
    BusSearchActivity.start(getContext());
    // Event 310 is sent with empty extra fields, after the search screen is started.
    Analytics.track(310, "", "", "");
  }

  private void setupTabs(View rootView) {
    // Clearing first stops a repeated setup from doubling the tabs.
    tabs.clear();
    tabs.add(new PageTab(getString(R.string.quickpass_bus_home_nearby), Fragment
        .instantiate(getContext(), NearbyFragment.class.getName())));
    tabs.add(new PageTab(getString(R.string.quickpass_bus_home_favorite), Fragment
        .instantiate(getContext(), FavoriteFragment.class.getName())));
    tabLayout = rootView.findViewById(R.id.tl_quickpass_tab);
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 (nearby) tracks 301 and position 1 (favorites) tracks 306. Unselection and
        // reselection send nothing.
        switch (tab.getPosition()) {
          case 0:
            Analytics.track(301, "", "", "");
            break;
          case 1:
            Analytics.track(306, "", "", "");
            break;
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    viewPager = rootView.findViewById(R.id.tl_quickpass_viewpage);
    // Built on the child fragment manager, so the tab fragments belong to this fragment rather
    // than to the activity.
    pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
      @Override
      public int getCount() {
        return tabs.size();
      }

      @Override
      public Fragment getItem(int position) {
        return tabs.get(position).fragment;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
      }
    };

    viewPager.setAdapter(pagerAdapter);
    // setupWithViewPager creates tabs from getPageTitle, so the order of the tabs list sets both
    // each label and its page.
    tabLayout.setupWithViewPager(viewPager);
  }

  int dpToPx(int dp) {
    // Rounds density times dp, so 16 dp at density 2.75 gives 44 px.
    return Math.round(getResources().getDisplayMetrics().density * dp);
  }

  private void setupTitleBar(View rootView) {

    View topLayout = rootView.findViewById(R.id.ll_quickpass_top_layout);
    // From API 21 onward, the top layout's top padding grows by the status bar height, keeping its
    // content below the bar.
    if (Build.VERSION.SDK_INT >= 21) {

      topLayout.setPadding(topLayout.getPaddingLeft(), topLayout.getPaddingTop() + getStatusBarHeight(),
          topLayout.getPaddingRight(), topLayout.getPaddingBottom());
    }

    ImageView ivBack = rootView.findViewById(R.id.iv_quickpass_back);
    View layoutTitleBar = rootView.findViewById(R.id.ll_quickpass_title);
    TextView tvTitle = rootView.findViewById(R.id.tv_quickpass_title);
    // 兼容老资源
    if (layoutTitleBar == null) {
      layoutTitleBar = rootView.findViewById(R.id.title_bar);
    }
    // Any missing view leaves the layout's default title bar as it is.
    if (ivBack == null || layoutTitleBar == null || tvTitle == null) {
      return;
    }
    // Config is null until RealTimeBusManager.init has run, and then no styling is applied.
    Config config = RealTimeBusManager.getConfig();
    if (config == null) {
      return;
    }
    layoutTitleBar.setVisibility(config.homePageNeedTitleBar ? View.VISIBLE : View.GONE);
    // For each of these fields, 0 means unset and keeps the value from the layout.
    if (config.backRes != 0) {
      ivBack.setImageResource(config.backRes);
    }
    if (config.titleBarColor != 0) {
      layoutTitleBar.setBackgroundColor(config.titleBarColor);
    }
    if (config.titleBarHeight != 0) {
      ViewGroup.LayoutParams params = layoutTitleBar.getLayoutParams();
      params.height = config.titleBarHeight;
      layoutTitleBar.setLayoutParams(params);
    }
    if (config.titleColor != 0) {
      tvTitle.setTextColor(config.titleColor);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // Inflates with a null parent, so the root's layout_ attributes from XML are not applied, and
    // container goes unused.
    return View.inflate(getContext(), R.layout.quickpass_bus_activity_home, null);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    listener.onHomeDestroyed();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Child fragments are not told on their own when this fragment is hidden or shown, so each one
    // that is added gets the call passed on.
    for (Fragment fragment : getChildFragmentManager().getFragments()) {
      if (fragment.isAdded()) {
        fragment.onHiddenChanged(hidden);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    trackPageShow();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
    // The listener registers itself through setData in its constructor, so the reference need not
    // be kept, and listener is non-null on the next line.
    new BusHomeLifecycleListener(this);
    listener.start();
  }

  public void trackPageShow() {
    Analytics.track(309, "", "", "");
  }

  @Override
  @Nullable
  public Activity getHostActivity() {
    return super.getActivity();
  }

  @Override
  public void setData(BusHomeCallbacks.HomeLifecycleListener listener) {
    this.listener = listener;
  }
}
