/*
 * Hosts the home screen: a bottom tab bar, a container for the selected tab's page, and an
 * optional splash ad overlay. onCreate sets the layout and then wires HomePageVM. The intent's
 * "params" bundle sets the splash flag, and the tab LiveData is seeded from the cached list. The
 * tab observer builds a TabBarView and shows the tab marked selected. onTabChanged hides every
 * page except the splash ad, then shows or adds the chosen one, found by its tab text as fragment
 * tag. A location task runs between onStart and onStop. A second back press within 2 s refreshes
 * the tab config in the background and finishes the screen.
 */
package com.meituan.android.bus.home;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.bus.app.widget.BaseStatusBarActivity;
import com.meituan.android.bus.external.web.WebFragment;
import com.meituan.android.bus.external.web.location.BusLocationManager;
import com.meituan.android.bus.external.web.location.LocationTask;
import com.meituan.android.bus.external.web.utils.StatusBarUtil;
import com.meituan.android.bus.external.web.utils.ToastUtils;
import com.meituan.android.bus.home.ad.SplashAdFragment;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.tracker.FinishReceiver;
import com.meituan.android.quickpass.bus.home.BusHomeFragment;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomePageActivity extends BaseStatusBarActivity implements TabBarView.TabChangeListener {
    private TabBarView tabManager;
    transient TextView hintView;
    private HomePageVM viewModel;
    transient Context hostContext;
    transient InputStream configStream;
    //退出时的时间
    private long mExitTime = 0L;

    /**
     * The same instance is passed to execute in onStart and to remove in onStop, so removal
     * targets the task that was registered.
     */
    private LocationTask mLocationTask = new LocationTask(false);
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient String placeholderText = new String("a");
    transient Calendar startCalendar = Calendar.getInstance();
    transient String defaultText = new String("a");
    transient Calendar endCalendar = Calendar.getInstance();

    static int prepareLabelsAndCount() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        return 0;
    }

    private static Object createLabelWithDate() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    static void prepareThreeLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
    }

    private void renderDateLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
    }

    public static int createSingleLabel() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        return 0;
    }

    private static void prepareFourLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
    }

    private void renderTwoLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
    }

    static Object buildLabelsWithDates() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    private void renderFiveLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
    }

    private void renderSingleLabel() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
    }

    private static int formatDatesAroundLabel() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return 0;
    }

    private Object buildDateLabelBatch() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return null;
    }

    public void renderSixLabels() {
        new SimpleDateFormat().format(new Date());
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        TextView view3 = new TextView(null);
        view3.setText("12331");
        view3.setTextColor(-1);
        TextView view4 = new TextView(null);
        view4.setText("12331");
        view4.setTextColor(-1);
        TextView view5 = new TextView(null);
        view5.setText("12331");
        view5.setTextColor(-1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_home_page);
        StatusBarUtil.setTransparentStatusBar(this);
        // Must follow setContentView, because the observers registered there look up views by id.
        initViewModel();
    }

    private void initViewModel() {
        // ViewModelProviders returns the same HomePageVM for this activity across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(HomePageVM.class);
        Bundle bundle = getIntent().getBundleExtra("params");
        // Only the exact string "1" under "showAd" shows the ad; a missing bundle, a missing key
        // or any other value sets the flag to false.
        if (bundle != null && TextUtils.equals(bundle.getString("showAd"), "1")) {
            viewModel.showSplashAdLiveData.setValue(true);
            Fragment fragment = Fragment.instantiate(this, SplashAdFragment.class.getName());
            // The splash fragment is put in its own container, and onTabChanged skips it when
            // hiding pages.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.splash_ad_body, fragment)
                    .commitAllowingStateLoss();
        } else {
            viewModel.showSplashAdLiveData.setValue(false);
        }
        // Runs setupTabs for each value the LiveData delivers.
        Observer<List<TabInfo>> tabsObserver = new Observer<List<TabInfo>>() {
            @Override
            public void onChanged(@Nullable List<TabInfo> tabInfos) {
                setupTabs(tabInfos);
            }
        };
        Observer<Boolean> splashObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                View view = findViewById(R.id.splash_ad_body);
                // A null value is treated as hidden.
                view.setVisibility(show != null && show ? View.VISIBLE : View.GONE);
            }
        };
        // Observers bound to this activity receive values only once it is started, so the values
        // set in this method reach them after onStart.
        viewModel.showSplashAdLiveData.observe(this, splashObserver);
        viewModel.tabsLiveData.observe(this, tabsObserver);
        // Seeded after both observers are registered. getCachedTabs reads the saved JSON and falls
        // back to the bundled asset.
        viewModel.tabsLiveData.setValue(viewModel.getCachedTabs());
    }

    @Override
    protected void onStart() {
        super.onStart();
        BusLocationManager.getInstance(this).execute(mLocationTask);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusLocationManager.getInstance(this).remove(mLocationTask);
    }

    private void setupTabs(List<TabInfo> tabInfos) {
        // Null means neither the cache nor the bundled asset produced a list. Null or empty, the
        // screen is left without a tab bar.
        if (tabInfos == null || tabInfos.isEmpty()) {
            return;
        }
        tabManager = new TabBarView(findViewById(R.id.bottom_navigation_container),
                tabInfos,
                getSupportFragmentManager());
        tabManager.setListener(this);
        // Stays 0 when no tab is marked selected. If several are, each gets a page from
        // showFragment and the last one sets the index; flags false, true, true give pages for
        // tabs 1 and 2 and index 2.
        int selectedIndex = 0;
        for (int i = 0; i < tabInfos.size(); i++) {
            TabInfo info = tabInfos.get(i);
            if (info.selected) {
                showFragment(info);
            }
            if (info.selected) {
                selectedIndex = i;
            }
            // Tabs are added in list order, so position i matches the index passed to changeTab.
            tabManager.addTab(info, i);
        }
        // Runs only after the loop, so every index it can receive refers to a tab already added.
        tabManager.changeTab(selectedIndex);
    }

    @CheckResult
    private Fragment createFragment(TabInfo content) {
        // Only the id "1" (REAL_BUS) gets the native bus page; every other id becomes a web page
        // built from the tab's url.
        if (TextUtils.equals(content.id, TabInfo.REAL_BUS)) {
            return new BusHomeFragment();
        } else {
            // Only the four named query parameters are copied; a missing one is stored as null. A
            // query of notitlebar=1 with no titlebarstyle gives notitlebar "1" and titlebarstyle
            // null. translucent is always "1".
            Uri uri = Uri.parse(content.url);
            Bundle bundle = new Bundle();
            bundle.putString("url", uri.getQueryParameter("url"));
            bundle.putString("notitlebar", uri.getQueryParameter("notitlebar"));
            bundle.putString("onErrorNoTitleBar", uri.getQueryParameter("onErrorNoTitleBar"));
            bundle.putString("titlebarstyle", uri.getQueryParameter("titlebarstyle"));
            bundle.putString("translucent", "1");
            return Fragment.instantiate(this, WebFragment.class.getName(), bundle);
        }
    }

    private void showFragment(TabInfo tab) {
        Fragment fragment = createFragment(tab);
        if (fragment != null) {
            // Committed at once, so that changeTab finds it by its tag instead of adding another.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment, tab.text)
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onTabChanged(TabInfo info, int tabIndex) {
        // Each hide is its own transaction. Committed transactions run in commit order, so all
        // hides are applied before the show or add committed below.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof SplashAdFragment) {
                continue;
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(f)
                    .commitAllowingStateLoss();
        }
        // Pages are keyed by tab text, so two tabs with the same text resolve to the same
        // fragment.
        Fragment selected = getSupportFragmentManager().findFragmentByTag(info.text);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (selected != null && selected.isAdded()) {
            transaction.show(selected);
        } else {
            // A fragment found by tag but not added is reused and added again; only a missing one
            // is created.
            selected = selected == null ? createFragment(info) : selected;
            transaction.add(R.id.fragment_container,
                    selected,
                    info.text);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // While the splash ad is showing, back is swallowed; a null flag counts as not showing.
        if (viewModel != null && viewModel.showSplashAdLiveData.getValue() != null
                && viewModel.showSplashAdLiveData.getValue()) {
            return;
        }
        // Runs only when checkExit reports a second press within the window.
        if (checkExit()) {
            BusLocationManager.getInstance(this).removeAll();
            // The application context is not a LifecycleOwner, so this request is not tied to this
            // activity and can finish after it closes. Its result goes into the tab cache read on
            // the next launch.
            HomePageVM.requestTabInfo(getApplicationContext());
            FinishReceiver.sendFinishBroadcast(this);
            finish();
        }
    }

    public boolean checkExit() {
        // First press at 10000 ms with mExitTime 0: the difference of 10000 exceeds 2000, so the
        // hint is shown, 10000 is stored and false is returned. A press at 11500 gives 1500, so
        // true is returned. A gap of exactly 2000 also counts as a second press.
        if (System.currentTimeMillis() - mExitTime > 2000L) {
            ToastUtils.showToast(this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tabManager exists only after setupTabs received a non-empty list.
        if (tabManager != null) {
            tabManager.unregisterReceiver2();
        }
    }

    @Override
    protected void initStatusBar() {

    }
}
