/*
 * Holds the home screen's LiveData, the tab list and the splash-ad flag. It supplies the tab list
 * from a JSON cache in shared preferences, or from the bundled homepage.json when the cache yields
 * nothing. requestTabInfo fetches the list from the portal service. TabCacheSubscriber writes the
 * response only into the cache, not into the LiveData, so a fetched list shows up on the next
 * getCachedTabs call. One static Disposable is shared by all requests, so starting a request
 * cancels one still running.
 */
package com.meituan.android.bus.home;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.bus.app.widget.AppContextHolder;
import com.meituan.android.bus.config.BusConfig;
import com.meituan.android.bus.net.BusApiClient;
import com.meituan.android.bus.net.BusPortMService;
import com.meituan.android.bus.net.SchedulerTransformer;
import com.meituan.android.bus.utils.common.PanelHelper;
import com.meituan.android.bus.utils.common.SpUtils;
import com.meituan.android.bus.utils.common.StreamUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomePageVM extends ViewModel {
    /**
     * Static, so it spans every instance and call. It is set in onSubscribe and disposed by the
     * next requestTabInfo.
     */
    private static Disposable disposable;

    transient Activity hostActivity;
    transient InputStream cacheStream;
    transient InputStream assetStream;
    transient Activity ownerActivity;
    transient Button confirmButton;
    transient Context appContext;
    transient Button cancelButton;
    transient Button retryButton;
    transient TextView messageView;

    final MutableLiveData<List<TabInfo>> tabsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showSplashAdLiveData = new MutableLiveData<>();

    transient Calendar startCalendar = Calendar.getInstance();
    transient Integer defaultCount = 5;
    transient Long delayMillis = 10L;
    transient Long timeoutMillis = 10L;
    transient String placeholderText = new String("a");
    transient Calendar endCalendar = Calendar.getInstance();
    transient Integer pageSize = 5;

    /**
     * The same key is written by cacheTabs and read by getCachedTabs.
     */
    private static final String TAB_INFO_CACHE_KEY = "KEY_CACHE_TAB_INFO_LIST";

    public static void requestTabInfo(Context context) {
        if (null == context) {
            return;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The client and subscriber get the application context, so the subscriber holds no
        // activity.
        Context applicationContext = context.getApplicationContext();
        Observable<List<TabInfo>> observable = BusApiClient.getInstance(applicationContext).getPortalRetrofit()
                .create(BusPortMService.class)
                .getHomePageTabInfoList()
                .compose(SchedulerTransformer.getInstance().compose());
        TabCacheSubscriber subscriber = new TabCacheSubscriber(applicationContext);
        // With a LifecycleOwner the subscription is disposed by that owner's lifecycle. Any other
        // context, such as the application context, lets it run until completion or until the next
        // request disposes it.
        if (context instanceof LifecycleOwner) {
            observable.as(AutoDispose.<List<TabInfo>>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                    .subscribe(subscriber);
        } else {
            observable.subscribe(subscriber);
        }
    }

    Object buildLabels() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        TextView view1 = new TextView(null);
        view1.setText("12331");
        view1.setTextColor(-1);
        TextView view2 = new TextView(null);
        view2.setText("12331");
        view2.setTextColor(-1);
        return null;
    }

    public int formatDatesWithLabel() {
        TextView view = new TextView(null);
        view.setText("12331");
        view.setTextColor(-1);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    private static class TabCacheSubscriber implements Observer<List<TabInfo>> {

        private Context context;

        TabCacheSubscriber(Context context) {
            this.context = context;
        }

        private boolean shouldCacheTabs(List<TabInfo> data) {
            // In release mode any list is cached. Otherwise only lists of exactly 3 or 5 tabs are
            // saved; with 4 tabs the previous cache stays.
            return BusConfig.isReleaseMode() || (data.size() == 3 || data.size() == 5);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stored in the shared static field so the next requestTabInfo can cancel this
            // request.
            disposable = d;
        }

        @Override
        public void onNext(List<TabInfo> tabInfos) {
            cacheTabs(tabInfos);
        }

        public void cacheTabs(List<TabInfo> tabInfos) {
            if (shouldCacheTabs(tabInfos)) {
                try {
                    SpUtils.putString(context, TAB_INFO_CACHE_KEY, new Gson().toJson(tabInfos));
                } catch (Exception e) {
                    // Serialization or storage failures are reported to the crash reporter instead
                    // of reaching the Rx chain.
                    CrashReport.postCatchedException(e);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    List<TabInfo> getCachedTabs() {
        Context context = AppContextHolder.getContext();
        String tabs = SpUtils.getString(context, TAB_INFO_CACHE_KEY, "");
        List<TabInfo> tabInfos = null;
        try {
            // A null result or any exception from parsing falls back to the bundled asset.
            tabInfos = PanelHelper.fromJson(tabs, new TypeToken<List<TabInfo>>(){});
            if (tabInfos == null) {
                tabInfos = loadTabsFromAssets(context);
            }
        } catch (Exception e) {
            tabInfos = loadTabsFromAssets(context);
        }
        return tabInfos;
    }

    /**
     * Only IOException is caught here. A failed read returns null, which setupTabs treats as
     * having no tabs. The stream is closed in finally whether or not parsing succeeds.
     */
    private List<TabInfo> loadTabsFromAssets(Context context) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("homepage.json");
            String s = StreamUtils.readString(inputStream);
            return PanelHelper.fromJson(s, new TypeToken<List<TabInfo>>(){});
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
