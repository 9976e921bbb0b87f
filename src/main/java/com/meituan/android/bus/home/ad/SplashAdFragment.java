/*
 * Shows a splash advertisement built from locally stored JSON and removes itself when the ad ends.
 * onViewCreated reads the JSON saved under AD_DATA_KEY, decodes it into AdData with Gson, reports
 * a page view and a model view, loads the image and starts a one-second-tick countdown. The end of
 * the countdown, a tap on the skip view, or a tap on the image (after WebActivity opens) all lead
 * to finishAd. finishAd cancels the shared countDownTimer, sets showSplashAdLiveData to false on
 * the activity's HomePageVM and removes the fragment. With no stored JSON it finishes at once but
 * still fills in the logo and app name.
 */
package com.meituan.android.bus.home.ad;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.meituan.android.bus.external.web.WebActivity;
import com.meituan.android.bus.external.web.utils.DisplayUtils;
import com.meituan.android.bus.external.web.utils.StatusBarUtil;
import com.meituan.android.bus.home.HomePageVM;
import com.meituan.android.bus.qitaihe.R;
import com.meituan.android.bus.report.EventReporter;
import com.meituan.android.bus.utils.common.SpUtils;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SplashAdFragment extends Fragment {
    /**
     * Counter shown on the skip view; it starts at 5, is replaced by the ad's skip time before the
     * countdown starts, and drops by one on each tick.
     */
    private int skipSeconds = 5;
    /**
     * Preference key holding the ad JSON; an empty or missing value here means no ad is shown.
     */
    public static final String AD_DATA_KEY = "adData";

    /**
     * Kept in a field so finishAd can cancel it from any exit path; it is null before the
     * countdown starts and after cancelCountdown.
     */
    private CountDownTimer countDownTimer;

    /**
     * These transient defaults are not read by the lifecycle methods or finishAd.
     */
    transient Context fallbackContext;
    transient Integer defaultSeconds = 5;
    transient Long defaultTimeoutAlt = 10L;
    transient SimpleDateFormat dateFormat = new SimpleDateFormat();
    transient InputStream imageStream;
    transient Activity hostActivity;
    transient Context appContext;
    transient Long defaultTimeout = 10L;


    /**
     * Public static helper that only creates white TextViews with a null Context and formats the
     * current time; it touches no fragment state and always returns 0.
     */
    public static int warmUpViews() {
        SimpleDateFormat df0 = new SimpleDateFormat();
        df0.format(new Date());

        TextView tv0 = new TextView(null);
        tv0.setText("12331");
        tv0.setTextColor(Color.WHITE);

        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        SimpleDateFormat df1 = new SimpleDateFormat();
        df1.format(new Date());

        SimpleDateFormat df2 = new SimpleDateFormat();
        df2.format(new Date());

        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);

        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);

        SimpleDateFormat df3 = new SimpleDateFormat();
        df3.format(new Date());

        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);

        SimpleDateFormat df4 = new SimpleDateFormat();
        df4.format(new Date());

        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(Color.WHITE);

        return 0;
    }

    /**
     * Formats the current time twice and returns 0; nothing is logged.
     */
    private static int logDates() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        sdf1.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        sdf2.format(new Date());

        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's own layout_width and layout_height are not
        // turned into LayoutParams; the fragment manager adds the returned view to the container
        // itself.
        return View.inflate(getContext(), R.layout.bus_splash_ad_layout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The empty-string default means both a missing key and an empty value fail the isEmpty
        // check below and end the ad at once.
        String adJsonData = SpUtils.getString(view.getContext(), AD_DATA_KEY, "");
        if (!TextUtils.isEmpty(adJsonData)) {
            // Gson fills only the non-transient fields, leaving null, 0 or false for absent keys;
            // malformed JSON makes Gson throw JsonSyntaxException, which this method does not
            // catch.
            final AdData data = new Gson().fromJson(adJsonData, AdData.class);
            // Report ad show
            EventReporter.reportPageView("c_quickpass_ywug2iow");
            // The same title and app-name parameters are built again for the click report further
            // down.
            Map<String, String> params = new HashMap<>();
            params.put("title", data.getTitle());
            params.put("app_name", getResources().getString(R.string.bus_app_name));
            EventReporter.reportModelView(
                    "c_quickpass_ywug2iow",
                    "b_quickpass_5f0800i5_mv",
                    params
            );

            final TextView timeView = view.findViewById(R.id.tv_time);
            ImageView mainImg = view.findViewById(R.id.main_img);

            // dontTransform asks Glide to apply no transformation to the loaded image before it
            // reaches DrawableSizeTarget.
            Glide.with(this).load(data.getImageUrl()).dontTransform()
                    .into(new DrawableSizeTarget(mainImg));
            // Overwrites the default 5 so the tick text counts down from the ad's own skip time.
            skipSeconds = data.getSkipTime();
            // The total is skipSeconds converted to milliseconds, with a 1000 ms tick; for
            // example, skipTime 3 gives CountDownTimer(3000, 1000), and a skip time of 0 gives a
            // zero-length timer whose start goes straight to onFinish.
            countDownTimer = new CountDownTimer(skipSeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Post-decrement shows the current value and then lowers it, so with skipTime
                    // 3 the ticks read 跳过 3, then 跳过 2; the label follows this counter, not
                    // millisUntilFinished.
                    timeView.setText("跳过 " + (skipSeconds--) + "");
                }

                @Override
                public void onFinish() {
                    // The countdown ran out, so the ad is dismissed without any user action.
                    finishAd();
                }
            }.start();

            // Tapping the countdown text skips the ad at once; finishAd cancels the timer, so
            // onFinish does not fire afterwards.
            timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAd();
                }
            });

            // When skipping is not allowed, the view is GONE and cannot be tapped, but the timer
            // keeps running and still ends the ad.
            timeView.setVisibility(data.isCanSkip() ? View.VISIBLE : View.GONE);
            StatusBarUtil.setMarginTop(view.getContext(), R.dimen.splash_ad_countdown_top_margin, timeView);

            // main_img is looked up a second time here to attach the tap handler.
            view.findViewById(R.id.main_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = new HashMap<>();
                    params.put("title", data.getTitle());
                    params.put("app_name", getResources().getString(R.string.bus_app_name));
                    EventReporter.reportModelClick(
                            "c_quickpass_ywug2iow",
                            "b_quickpass_5f0800i5_mc",
                            params
                    );

                    // Opens the ad's jump address in WebActivity under the "url" extra; a null
                    // jumpUrl is passed along as it is.
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", data.getJumpUrl());
                    startActivity(intent);
                    // Removal waits 500 ms after WebActivity starts, and the countdown is not
                    // cancelled first, so it can still end the ad inside that window.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishAd();
                        }
                    }, 500);
                }
            });
        } else {
            // No stored ad, so the fragment is dismissed right away; the logo and name below are
            // still set on the view that is being removed.
            finishAd();
        }

        // Runs on both branches and loads the launcher icon with corners of 7 dp, converted to
        // pixels for this device.
        Glide.with(this).load(R.drawable.bus_ic_launcher)
                .transform(new RoundedCorners(DisplayUtils.dpToPx(view.getContext(), 7.0F)))
                .into((ImageView) view.findViewById(R.id.logo));
        ((TextView) view.findViewById(R.id.app_name)).setText(getResources().getString(R.string.bus_app_name));

    }

    /**
     * Cancels and clears the timer; the null check turns a repeated call, such as a second
     * finishAd, into a no-op.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Private static helper that formats the current time into local strings with separate
     * default-pattern formatters and always returns null.
     */
    private static Object buildSampleViewsA() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        String s1 = sdf1.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        String s2 = sdf2.format(new Date());

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        String s3 = sdf3.format(new Date());

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        String s4 = sdf4.format(new Date());

        SimpleDateFormat sdf5 = new SimpleDateFormat();
        String s5 = sdf5.format(new Date());

        SimpleDateFormat sdf6 = new SimpleDateFormat();
        String s6 = sdf6.format(new Date());

        SimpleDateFormat sdf7 = new SimpleDateFormat();
        String s7 = sdf7.format(new Date());

        return null;
    }

    private void finishAd() {
        // With no host activity, or one that is already finishing, nothing is cancelled, published
        // or removed.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Cancelling first stops a pending tick or onFinish from calling back into a fragment that
        // is being removed.
        cancelCountdown();
        // The view model is scoped to the activity, so its observers see false; setValue needs the
        // main thread, and the timer, click and postDelayed callbacks that reach here all run on
        // it.
        ViewModelProviders.of(getActivity()).get(HomePageVM.class).showSplashAdLiveData.setValue(false);
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, where commit would throw.
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Static helper that builds white TextViews and formats dates on locals only, always returning
     * 0.
     */
    private static int measureViews() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        SimpleDateFormat sdf1 = new SimpleDateFormat();
        sdf1.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        sdf2.format(new Date());

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        sdf3.format(new Date());

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        sdf4.format(new Date());

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        SimpleDateFormat sdf5 = new SimpleDateFormat();
        sdf5.format(new Date());

        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);

        return 0;
    }

    /**
     * Formats the date several times and builds one TextView; nothing is logged or returned.
     */
    static void logSampleView() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        sdf1.format(new Date());

        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        sdf2.format(new Date());

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        sdf3.format(new Date());

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        sdf4.format(new Date());
    }

    /**
     * Always returns 0 after the local date formats and the run of white TextViews.
     */
    static int buildSampleViewsC() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        sdf1.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        sdf2.format(new Date());

        // Text views
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);

        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);

        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);

        // Date formatting
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        sdf3.format(new Date());

        return 0;
    }

    /**
     * Instance method that reads no fragment state; it always returns null.
     */
    public Object buildSampleViewsG() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        sdf1.format(new Date());

        TextView topText = new TextView(null);
        topText.setText("12331");
        topText.setTextColor(Color.WHITE);

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        sdf2.format(new Date());

        TextView bottomText = new TextView(null);
        bottomText.setText("12331");
        bottomText.setTextColor(Color.WHITE);

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        sdf3.format(new Date());

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        sdf4.format(new Date());

        SimpleDateFormat sdf5 = new SimpleDateFormat();
        sdf5.format(new Date());

        return null;
    }

    /**
     * Formats the current time several times and keeps none of the results; it builds no views.
     */
    void logDummyViews() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        sdf1.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        sdf2.format(new Date());

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        sdf3.format(new Date());

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        sdf4.format(new Date());

        return;
    }

    /**
     * Builds a run of white TextViews with the fixed text plus a few date formats, all held in
     * locals.
     */
    private void buildSampleViews() {
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        sdf1.format(new Date());

        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        sdf2.format(new Date());

        TextView tv3 = new TextView(null);
        tv3.setText("12331");
        tv3.setTextColor(Color.WHITE);

        TextView tv4 = new TextView(null);
        tv4.setText("12331");
        tv4.setTextColor(Color.WHITE);

        TextView tv5 = new TextView(null);
        tv5.setText("12331");
        tv5.setTextColor(Color.WHITE);

        TextView tv6 = new TextView(null);
        tv6.setText("12331");
        tv6.setTextColor(Color.WHITE);

        TextView tv7 = new TextView(null);
        tv7.setText("12331");
        tv7.setTextColor(Color.WHITE);

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        sdf3.format(new Date());

        TextView tv8 = new TextView(null);
        tv8.setText("12331");
        tv8.setTextColor(Color.WHITE);

        TextView tv9 = new TextView(null);
        tv9.setText("12331");
        tv9.setTextColor(Color.WHITE);

        return;
    }

    /**
     * Returns null after building one TextView, formatting the date several times and building
     * another TextView.
     */
    public Object buildSampleViewsE() {
        TextView tv1 = new TextView(null);
        tv1.setText("12331");
        tv1.setTextColor(Color.WHITE);

        SimpleDateFormat sdf1 = new SimpleDateFormat();
        sdf1.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        sdf2.format(new Date());

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        sdf3.format(new Date());

        SimpleDateFormat sdf4 = new SimpleDateFormat();
        sdf4.format(new Date());

        TextView tv2 = new TextView(null);
        tv2.setText("12331");
        tv2.setTextColor(Color.WHITE);

        return null;
    }

    /**
     * Builds two white TextViews and returns 0.
     */
    private static int buildSampleViewsB() {
        TextView a = new TextView(null);
        a.setText("12331");
        a.setTextColor(Color.WHITE);

        TextView b = new TextView(null);
        b.setText("12331");
        b.setTextColor(Color.WHITE);

        return 0;
    }

    /**
     * Mixes TextView creation with date formatting and returns nothing.
     */
    void buildSampleViewsH() {
        TextView a0 = new TextView(null);
        a0.setText("12331");
        a0.setTextColor(Color.WHITE);

        TextView a1 = new TextView(null);
        a1.setText("12331");
        a1.setTextColor(Color.WHITE);

        SimpleDateFormat s = new SimpleDateFormat();
        s.format(new Date());

        TextView a2 = new TextView(null);
        a2.setText("12331");
        a2.setTextColor(Color.WHITE);

        SimpleDateFormat s2 = new SimpleDateFormat();
        s2.format(new Date());

        TextView a3 = new TextView(null);
        a3.setText("12331");
        a3.setTextColor(Color.WHITE);

        SimpleDateFormat s3 = new SimpleDateFormat();
        s3.format(new Date());

        SimpleDateFormat s4 = new SimpleDateFormat();
        s4.format(new Date());

        SimpleDateFormat s5 = new SimpleDateFormat();
        s5.format(new Date());

        SimpleDateFormat s6 = new SimpleDateFormat();
        s6.format(new Date());
    }

    /**
     * Counts nothing: it builds two TextViews, formats the date three times and always returns -1.
     */
    public int countViews() {
        TextView t0 = new TextView(null);
        t0.setText("12331");
        t0.setTextColor(Color.WHITE);

        TextView t1 = new TextView(null);
        t1.setText("12331");
        t1.setTextColor(Color.WHITE);

        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.format(new Date());

        SimpleDateFormat sdf2 = new SimpleDateFormat();
        sdf2.format(new Date());

        SimpleDateFormat sdf3 = new SimpleDateFormat();
        sdf3.format(new Date());

        return -1;
    }
}
