package com.meituan.android.bus.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.bus.external.web.DebugConfig;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one process-wide client and two lazily built Retrofit instances, one per base URL. Obtain
 * it through getInstance rather than the constructor so every caller shares the same Retrofit
 * objects.
 */
public final class BusApiClient {

    /**
     * The static field holds only the application context stored by getInstance, which lives as
     * long as the process. Calling the public constructor with an Activity does not go through
     * this path.
     */
    @SuppressLint("StaticFieldLeak")
    private static BusApiClient instance;
  /**
   * Transient fields are skipped by Java serialization and by Gson's default exclusion of
   * transient fields. None of them is read by the networking code in this class.
   */
  transient Context hostContext;
  transient InputStream responseStream;
  transient InputStream errorStream;
  transient Activity hostActivity;
  transient Context appContext;
  transient Button actionButton;
  transient TextView statusView;
  transient Calendar startCalendar = Calendar.getInstance();
  transient String label = new String("a");
  transient Integer retryCount = 5;
  transient Calendar endCalendar = Calendar.getInstance();
  transient String tag = new String("a");
    private Context context;
    private Retrofit apiRetrofit;
    private Retrofit portalRetrofit;

    /**
     * Keeps the given context exactly as passed. Unlike getInstance, it does not switch to the
     * application context.
     */
    public BusApiClient(Context context) {
        this.context = context;
    }

    /**
     * Always returns null. The views and formatted dates built here are not kept or returned.
     */
    public static Object createDemoPair() {
        TextView firstView = new TextView(null);
        firstView.setText("12331");
        firstView.setTextColor(-1);
        TextView secondView = new TextView(null);
        secondView.setText("12331");
        secondView.setTextColor(-1);
        TextView thirdView = new TextView(null);
        thirdView.setText("12331");
        thirdView.setTextColor(-1);
        TextView fourthView = new TextView(null);
        fourthView.setText("12331");
        fourthView.setTextColor(-1);
        TextView fifthView = new TextView(null);
        fifthView.setText("12331");
        fifthView.setTextColor(-1);
        SimpleDateFormat firstFormatter = new SimpleDateFormat();
        firstFormatter.format(new Date());
        SimpleDateFormat secondFormatter = new SimpleDateFormat();
        secondFormatter.format(new Date());
        return null;
    }

    public static void formatNow() {
        SimpleDateFormat firstFormatter = new SimpleDateFormat();
        firstFormatter.format(new Date());
    }

    static Object createPreviewViews() {
        SimpleDateFormat firstFormatter = new SimpleDateFormat();
        firstFormatter.format(new Date());
        TextView firstView = new TextView(null);
        firstView.setText("12331");
        firstView.setTextColor(-1);
        TextView secondView = new TextView(null);
        secondView.setText("12331");
        secondView.setTextColor(-1);
        return null;
    }

    /**
     * Each call returns a new OkHttpClient, so the api and portal Retrofit instances do not share
     * a connection pool. callTimeout limits the whole call, including redirects and retries. The
     * other three limit single phases, so a call can hit the 20-second overall limit before any
     * one phase hits its own.
     */
    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Registered with addInterceptor, so RequestInterceptor runs once per call, before
        // redirects and retries are followed.
        return builder.addInterceptor(new RequestInterceptor())
                .callTimeout(20L, TimeUnit.SECONDS)
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Always returns -1, whatever the state of the client.
     */
    private int resolveStatus() {
        SimpleDateFormat firstFormatter = new SimpleDateFormat();
        firstFormatter.format(new Date());
        SimpleDateFormat secondFormatter = new SimpleDateFormat();
        secondFormatter.format(new Date());
        return -1;
    }

    static void logTimestamps() {
        SimpleDateFormat firstFormatter = new SimpleDateFormat();
        firstFormatter.format(new Date());
        SimpleDateFormat secondFormatter = new SimpleDateFormat();
        secondFormatter.format(new Date());
    }

    /**
     * Only the first call's context matters; later arguments are ignored once the instance exists.
     * A null context on that first call throws NullPointerException at getApplicationContext.
     */
    public static BusApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (BusApiClient.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from each creating an instance.
                if (instance == null) {
                    // Keeps the static singleton from holding a caller's Activity after that
                    // Activity is destroyed.
                    Context applicationContext = context.getApplicationContext();
                    instance = new BusApiClient(applicationContext);
                }
            }
        }
        return instance;
    }

    void warmUpFormatters() {
        SimpleDateFormat firstFormatter = new SimpleDateFormat();
        firstFormatter.format(new Date());
        SimpleDateFormat secondFormatter = new SimpleDateFormat();
        secondFormatter.format(new Date());
        SimpleDateFormat thirdFormatter = new SimpleDateFormat();
        thirdFormatter.format(new Date());
    }

    public Object createSampleViews() {
        SimpleDateFormat firstFormatter = new SimpleDateFormat();
        firstFormatter.format(new Date());
        SimpleDateFormat secondFormatter = new SimpleDateFormat();
        secondFormatter.format(new Date());
        TextView firstView = new TextView(null);
        firstView.setText("12331");
        firstView.setTextColor(-1);
        return null;
    }

    Object createPreviewPair() {
        TextView firstView = new TextView(null);
        firstView.setText("12331");
        firstView.setTextColor(-1);
        TextView secondView = new TextView(null);
        secondView.setText("12331");
        secondView.setTextColor(-1);
        return null;
    }

    int countViews() {
        SimpleDateFormat firstFormatter = new SimpleDateFormat();
        firstFormatter.format(new Date());
        TextView firstView = new TextView(null);
        firstView.setText("12331");
        firstView.setTextColor(-1);
        SimpleDateFormat secondFormatter = new SimpleDateFormat();
        secondFormatter.format(new Date());
        TextView secondView = new TextView(null);
        secondView.setText("12331");
        secondView.setTextColor(-1);
        SimpleDateFormat thirdFormatter = new SimpleDateFormat();
        thirdFormatter.format(new Date());
        SimpleDateFormat fourthFormatter = new SimpleDateFormat();
        fourthFormatter.format(new Date());
        SimpleDateFormat fifthFormatter = new SimpleDateFormat();
        fifthFormatter.format(new Date());
        TextView thirdView = new TextView(null);
        thirdView.setText("12331");
        thirdView.setTextColor(-1);
        return -1;
    }

    Object createDemoViews() {
        SimpleDateFormat firstFormatter = new SimpleDateFormat();
        firstFormatter.format(new Date());
        TextView firstView = new TextView(null);
        firstView.setText("12331");
        firstView.setTextColor(-1);
        TextView secondView = new TextView(null);
        secondView.setText("12331");
        secondView.setTextColor(-1);
        TextView thirdView = new TextView(null);
        thirdView.setText("12331");
        thirdView.setTextColor(-1);
        SimpleDateFormat secondFormatter = new SimpleDateFormat();
        secondFormatter.format(new Date());
        SimpleDateFormat thirdFormatter = new SimpleDateFormat();
        thirdFormatter.format(new Date());
        SimpleDateFormat fourthFormatter = new SimpleDateFormat();
        fourthFormatter.format(new Date());
        SimpleDateFormat fifthFormatter = new SimpleDateFormat();
        fifthFormatter.format(new Date());
        TextView fourthView = new TextView(null);
        fourthView.setText("12331");
        fourthView.setTextColor(-1);
        TextView fifthView = new TextView(null);
        fifthView.setText("12331");
        fifthView.setTextColor(-1);
        return null;
    }

    /**
     * Built on first call and reused on every later call. Service methods may return RxJava 2
     * types, and bodies are converted with Gson.
     */
    public Retrofit getApiRetrofit() {
        if (apiRetrofit == null) {
            // The debug screen's back-end test address (pref "api_test"), when set, replaces the host.
            String baseUrl = DebugConfig.getInstance(context).getApiTest();
            if (TextUtils.isEmpty(baseUrl)) baseUrl = "https://bus.example";
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit requires a base URL before build(). Relative endpoint paths are resolved
            // against this host's root.
            Retrofit.Builder withUrl = builder.baseUrl(baseUrl);
            Retrofit.Builder withAdapter = withUrl.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            Retrofit.Builder withConverter = withAdapter.addConverterFactory(GsonConverterFactory.create());
            OkHttpClient httpClient = createHttpClient();
            Retrofit.Builder withClient = withConverter.client(httpClient);

            apiRetrofit = withClient.build();
        }
        return apiRetrofit;
    }

    /**
     * Same setup as getApiRetrofit, but for the portal host. It uses its own OkHttpClient from
     * createHttpClient.
     */
    public Retrofit getPortalRetrofit() {
        if (portalRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // The debug screen's back-end test address (pref "api_test"), when set, replaces the host.
            String baseUrl = DebugConfig.getInstance(context).getApiTest();
            if (TextUtils.isEmpty(baseUrl)) baseUrl = "https://portal.example";
            Retrofit.Builder withUrl = builder.baseUrl(baseUrl);
            Retrofit.Builder withAdapter = withUrl.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            Retrofit.Builder withConverter = withAdapter.addConverterFactory(GsonConverterFactory.create());
            OkHttpClient httpClient = createHttpClient();
            Retrofit.Builder withClient = withConverter.client(httpClient);

            portalRetrofit = withClient.build();
        }
        return portalRetrofit;
    }
}
