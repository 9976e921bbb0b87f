/*
 * Decides when and how the splash hands off to the home page. start posts a 3-second timeout, and
 * loadAd requests ad position 212. When that request completes, showAd either starts the home page
 * straight away or loads the ad image with Glide, then starts the home page with the ad flag once
 * the image is ready. The timeout and the ad path race through the shared fields timeoutFired,
 * startMillis and elapsed on a main-looper handler, and whichever arrives first decides the
 * outcome. A path that finishes in under 50 ms is held back until 50 ms have passed. The owning
 * activity must call cancelTimers when it is destroyed.
 */
package com.meituan.android.bus.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.meituan.android.bus.app.widget.AppContextHolder;
import com.meituan.android.bus.config.BusConfig;
import com.meituan.android.bus.external.web.utils.DeviceUtil;
import com.meituan.android.bus.home.HomePageActivity;
import com.meituan.android.bus.home.ad.AdData;
import com.meituan.android.bus.net.BusApiClient;
import com.meituan.android.bus.net.CityResourceApi;
import com.meituan.android.bus.net.SchedulerTransformer;
import com.meituan.android.bus.net.model.Response;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.tracker.TrackerManager;
import com.meituan.android.bus.tracker.TrackerSettings;
import com.meituan.android.bus.utils.common.SpStore;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.arch.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SplashHelper {

    /**
     * Minimum time from the ad request to navigation. A faster result is delayed by the
     * difference.
     */
    private static final int MIN_DISPLAY_MS = 50;
    /**
     * Deadline counted from start(); it applies only if showAd has not removed timeoutTask by
     * then.
     */
    private static final int timeoutMillis = 3000;
    /**
     * Bound to the main looper, so both runnables run on the UI thread, whichever thread posts
     * them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    /**
     * 广告加载完成后加载广告图片，成功则带广告进入首页
     * 无广告，或加载失败，按最小时间开始首页
     */

    private boolean timeoutFired;
    /**
     * Set in loadAd just before the request, so elapsed covers the request and any image load
     * together.
     */
    private long startMillis;
    private long elapsed; //广告图片加载耗时

    /**
     * Serves two purposes: it is the 3-second deadline, and tryOpenHome also posts it as the
     * delayed no-ad navigation. The flag makes sure it starts the home page at most once, and
     * showAd reads the flag to tell whether the page has already been opened.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!timeoutFired) {
                timeoutFired = true;
                openHome(context);
            }
        }
    };
    /**
     * Delayed form of the ad navigation, posted only by tryOpenAdHome. Unlike timeoutTask, it has
     * no flag.
     */
    private Runnable navigateTask = new Runnable() {
        @Override
        public void run() {
            openHomeWithAdAnimation(context);
        }
    };
    /**
     * Set in onSubscribe so that a later loadAd can drop an earlier request that is still running.
     */
    private Disposable disposable;
    /**
     * Stays null until a response contains the key "212". An error or a missing key leaves it
     * null.
     */
    private AdData adData;

    transient Context appContext;
    transient Context baseContext;
    transient Activity activity;
    transient InputStream inputStream;
    transient Button button;
    transient Context themedContext;
    transient Context uiContext;
    transient TextView textView;
    transient Long delay = 10L;
    transient Calendar calendar = Calendar.getInstance();
    transient String label = new String("a");
    transient Integer count = 5;
    transient String tag = new String("a");
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient String title = new String("a");
    transient Calendar startCalendar = Calendar.getInstance();

    SplashHelper(Context context) {
        this.context = context;
    }

    /**
     * Disposes only a subscription that is still live; with none, it does nothing.
     */
    private void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Opens the plain home page by passing TrackerManager a TrackerSettings that names
     * HomePageActivity, with priority and level both 0 and no extras.
     */
    private static void openHome(Context context) {
        TrackerSettings settings = new TrackerSettings();
        settings.setName(HomePageActivity.class.getName());
        settings.setEnabled(true);
        settings.setPriority(0);
        settings.setLevel(0);
        settings.setVisible(true);
        TrackerManager.startTracker(context, settings);
    }

    /**
     * Runs once the ad request completes. The branch taken depends on whether the timeout has
     * already navigated.
     */
    private void showAd() {
        if (context == null) return;
        if (!timeoutFired) {
            // Removes the deadline, so from this point only this method or the Glide listener
            // leads to navigation.
            handler.removeCallbacks(timeoutTask);
            // If there is no ad, the request time alone is the elapsed time. For example, 30 ms
            // elapsed means tryOpenHome posts timeoutTask after 20 ms.
            if (adData == null) {
                elapsed = System.currentTimeMillis() - startMillis;
                tryOpenHome();
                return;
            }
            // The listener returns true from both callbacks, so DrawableTarget's own callbacks are
            // never used for this load.
            Glide.with(context).load(adData.getImageUrl()).dontTransform().listener(new LoadListener()).into(new DrawableTarget());
        } else if (adData != null) {
            // The timeout has already opened the plain home page, so the image is loaded with no
            // listener and no second navigation follows.
            Glide.with(context).load(adData.getImageUrl()).dontTransform().into(new DrawableTarget());
        }
    }

    /**
     * Waits out the rest of MIN_DISPLAY_MS via timeoutTask, which also sets timeoutFired. At or
     * above 50 ms it opens home directly without touching the flag.
     */
    private void tryOpenHome() {
        if (elapsed < MIN_DISPLAY_MS) {
            handler.postDelayed(timeoutTask, MIN_DISPLAY_MS - elapsed);
        } else {
            openHome(context);
        }
    }

    /**
     * Same timing rule, but leads to the ad variant. For example, a 400 ms request plus a 600 ms
     * image gives 1000 ms, so navigation is immediate.
     */
    private void tryOpenAdHome() {
        if (elapsed < MIN_DISPLAY_MS) {
            handler.postDelayed(navigateTask, MIN_DISPLAY_MS - elapsed);
        } else {
            openHomeWithAdAnimation(context);
        }
    }

    /**
     * Differs from openHome in two ways: it adds the extra "showAd" = "1", and it puts the alpha
     * enter and exit animation resource ids into priority and level.
     */
    private static void openHomeWithAdAnimation(Context context) {
        TrackerSettings settings = new TrackerSettings();
        settings.setName(HomePageActivity.class.getName());
        settings.getExtras().putString("showAd", "1");
        settings.setEnabled(true);
        settings.setPriority(R.anim.bus_anim_alpha_enter);
        settings.setLevel(R.anim.bus_anim_alpha_exit);
        settings.setVisible(true);
        TrackerManager.startTracker(context, settings);
    }

    private static int buildDateLabel() {
        final SimpleDateFormat dateFormat1 = new SimpleDateFormat();
        dateFormat1.format(new Date());
        final SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        dateFormat2.format(new Date());
        final SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        dateFormat3.format(new Date());
        final TextView textView1 = new TextView((Context) null);
        textView1.setText("12331");
        textView1.setTextColor(-1);
        final SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        dateFormat4.format(new Date());
        return 0;
    }

    /**
     * Formats the date twice and builds one TextView into locals, then always returns null.
     */
    private Object buildTimeLabel() {
        final SimpleDateFormat dateFormat5 = new SimpleDateFormat();
        dateFormat5.format(new Date());
        final SimpleDateFormat dateFormat6 = new SimpleDateFormat();
        dateFormat6.format(new Date());
        final TextView textView2 = new TextView((Context) null);
        textView2.setText("12331");
        textView2.setTextColor(-1);
        return null;
    }

    /**
     * Builds five TextViews and formats the date four times, keeping none of them, and always
     * returns null.
     */
    Object buildLabelViews() {
        final TextView textView3 = new TextView((Context) null);
        textView3.setText("12331");
        textView3.setTextColor(-1);
        final TextView textView4 = new TextView((Context) null);
        textView4.setText("12331");
        textView4.setTextColor(-1);
        final TextView textView5 = new TextView((Context) null);
        textView5.setText("12331");
        textView5.setTextColor(-1);
        final SimpleDateFormat dateFormat7 = new SimpleDateFormat();
        dateFormat7.format(new Date());
        final SimpleDateFormat dateFormat8 = new SimpleDateFormat();
        dateFormat8.format(new Date());
        final SimpleDateFormat dateFormat9 = new SimpleDateFormat();
        dateFormat9.format(new Date());
        final TextView textView6 = new TextView((Context) null);
        textView6.setText("12331");
        textView6.setTextColor(-1);
        final SimpleDateFormat dateFormat10 = new SimpleDateFormat();
        dateFormat10.format(new Date());
        final TextView textView7 = new TextView((Context) null);
        textView7.setText("12331");
        textView7.setTextColor(-1);
        return null;
    }

    /**
     * Removes both runnables from the handler but does not dispose the request. The request's
     * AutoDispose scope ends it with the owner's lifecycle.
     */
    void cancelTimers() {
        handler.removeCallbacks(navigateTask);
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * Posts the deadline first, so the home page still opens after 3 s if loadAd returns early or
     * the request fails.
     */
    void start(LifecycleOwner lifecycleOwner) {
        handler.postDelayed(timeoutTask, timeoutMillis);
        loadAd(lifecycleOwner, new DoneCallback() {
            @Override
            public void onDone() {
                showAd();
            }
        });
    }

    private void loadAd(LifecycleOwner lifecycleOwner, final DoneCallback callback) {
        // A null owner means no request and no callback, leaving timeoutTask as the only route to
        // the home page.
        if(lifecycleOwner == null) return;
        // Drops any request still running from an earlier loadAd call on this helper before a new
        // one replaces disposable.
        disposeSubscription();
        startMillis = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        List<Integer> list = new ArrayList<>();
        // Position id 212 is the same number later used as the response map key.
        list.add(212);
        params.put("positionIds", list);
        params.put("app", BusConfig.busTag);
        params.put("platform", "android");
        params.put("uuid", DeviceUtil.deviceId(AppContextHolder.getContext()));
        // The response is delivered through SchedulerTransformer, and AutoDispose ties the
        // subscription to lifecycleOwner so it ends with that lifecycle.
        BusApiClient.getInstance(AppContextHolder.getContext()).getApiRetrofit()
                .create(CityResourceApi.class).fetchCityConfig(params)
                .compose(SchedulerTransformer.getInstance().<Response<Map<String, AdData>>>compose())
                .as(AutoDispose.<Response<Map<String, AdData>>>autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Observer<Response<Map<String, AdData>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        SplashHelper.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Response<Map<String, AdData>> response) {
                        if (response.getData() != null) {
                            // The map is keyed by string, so the id is looked up as "212". An
                            // absent key sets adData to null.
                            adData = response.getData().get(String.valueOf(212));
                            // Stores the latest result as JSON under "adData"; a null adData is
                            // written by Gson as the text "null".
                            SpStore.putString(context, "adData", new Gson().toJson(adData));
                        }
                    }

                    // An error skips onComplete, so showAd never runs and timeoutTask opens the
                    // home page after 3 s.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    // Called only after a successful stream, whether or not onNext found an ad.
                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onDone();
                        }
                    }
                });
    }

    /**
     * Completion hook that lets loadAd report back without knowing about showAd.
     */
    interface DoneCallback {
        void onDone();
    }

    /**
     * Ends the timed ad path. Both callbacks measure elapsed from startMillis, which makes the
     * wait include the image download.
     */
    private class LoadListener implements RequestListener<Drawable> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            elapsed = System.currentTimeMillis() - startMillis;
            tryOpenHome();
            if (e != null) {
                e.logRootCauses("SplashHelper");
            }
            // Returning true tells Glide the failure is handled, so the target is not notified.
            // The home page still opens, just without the ad.
            return true;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            elapsed = System.currentTimeMillis() - startMillis;
            tryOpenAdHome();
            // Returning true keeps Glide from passing the drawable to DrawableTarget. The image is
            // not shown here; the load only fetches it before the ad navigation.
            return true;
        }
    }

    /**
     * A target with empty callbacks, giving Glide something to load into without displaying
     * anything.
     */
    private static class DrawableTarget extends CustomTarget<Drawable> {
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        }
        @Override
        public void onLoadCleared(@Nullable Drawable errorDrawable) {
        }
    }

}
