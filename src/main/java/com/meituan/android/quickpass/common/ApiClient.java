/*
 * Sends the module's HTTP requests through one shared Retrofit instance and reports each outcome
 * to a ResultListener, tagged with a code the caller chooses. retrofit() builds that instance
 * lazily and builds it again whenever the resolved host changes, and every request passes through
 * the addCommonParams interceptor. create() wraps the Retrofit service in a dynamic proxy, so
 * calling an API method sends the request at once, either synchronously or by enqueuing it, and
 * returns its Call. Every outcome goes through deliver(), which drops it for a gone listener or
 * activity, turns a non-2xx answer into an error and calls onFinish before the result.
 */
package com.meituan.android.quickpass.common;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.quickpass.RealTimeBusManager;
import com.meituan.android.quickpass.bilibili.BusConstants;
import com.meituan.android.quickpass.core.QuickPassManager;
import com.meituan.android.quickpass.net.ResultCallback;
import com.meituan.android.quickpass.pgone.LocationHolder;
import com.meituan.android.quickpass.util.QuickPassStore;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The module's request layer. create() binds a Retrofit API to a listener and a request code:
 * calling a method of the returned API sends that request with the common parameters and the
 * last location, and hands the parsed answer to the listener on the main thread. The host is the
 * debug setting api_test when set, else Config.host.
 */
public class ApiClient {
  /**
   * Serves as Retrofit's callback executor, so enqueued results are posted to the main thread.
   */
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  /**
   * Both fields are shared by all instances and are guarded by the synchronized retrofit();
   * baseUrl records the host that the current retrofit was built for.
   */
  private static Retrofit retrofit;
  private static String baseUrl;
  /**
   * When false, the proxy runs each call with execute() on the calling thread, blocks there and
   * delivers the result on that same thread.
   */
  private final boolean async;

  private ApiClient(boolean async) {
    this.async = async;
  }

  /**
   * Returns a new object on every call; only the async flag differs, because the Retrofit instance
   * is static.
   */
  public static ApiClient getInstance(boolean async) {
    return new ApiClient(async);
  }

  static String getHost() {
    // Read on every call, so a changed debug setting takes effect the next time retrofit() runs.
    String test = QuickPassManager.getContext().getSharedPreferences("bus_debug_config", Context.MODE_PRIVATE)
        .getString("api_test", "");
    return TextUtils.isEmpty(test) ? RealTimeBusManager.getHost() : test;
  }

  private static synchronized Retrofit retrofit() {
    String host = getHost();
    // Example: after api_test is cleared, getHost() returns the production host, the equals check
    // fails, and a fresh client and Retrofit are built for that host.
    if (retrofit == null || !host.equals(baseUrl)) {
      baseUrl = host;
      OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ApiClient::addCommonParams).build();
      // HttpUrl.get throws IllegalArgumentException when the host is not a valid http or https
      // URL, so a malformed api_test fails here.
      retrofit = new Retrofit.Builder().baseUrl(HttpUrl.get(host))
          .client(client)
          .addConverterFactory(GsonConverterFactory.create(QuickPassManager.gson))
          .callbackExecutor(MAIN::post)
          .build();
    }
    return retrofit;
  }

  private static okhttp3.Response addCommonParams(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    // The parameters are appended to whatever query the API method already produced.
    HttpUrl.Builder url = request.url().newBuilder()
        .addQueryParameter(BusConstants.ParamKeys.KEY_CITY_ID, RealTimeBusManager.getCityId())
        .addQueryParameter(BusConstants.ParamKeys.KEY_APP, RealTimeBusManager.getAppName())
        .addQueryParameter(BusConstants.ParamKeys.KEY_UUID, QuickPassStore.getUuid(QuickPassManager.getContext()))
        .addQueryParameter(BusConstants.ParamKeys.KEY_SDK_VERSION, QuickPassManager.SDK_VERSION)
        .addQueryParameter(BusConstants.ParamKeys.KEY_PLATFORM, "android");
    Location location = LocationHolder.getInstance().getLocation();
    if (location != null) {
      // Sent as latitude,longitude: 39.9 and 116.4 become "39.9,116.4". The parameter is left out
      // when no location has been recorded.
      url.addQueryParameter(BusConstants.ParamKeys.KEY_LOCATION, location.getLatitude() + "," + location.getLongitude());
    }
    return chain.proceed(request.newBuilder().url(url.build()).build());
  }

  /**
   * The listener is held weakly, so a result whose listener is gone is dropped.
   */
  @SuppressWarnings("unchecked")
  public <T> T create(Class<T> api, Callbacks.ResultListener listener, int code) {
    T service = retrofit().create(api);
    WeakReference<Callbacks.ResultListener> ref = new WeakReference<>(listener);
    return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api}, (proxy, method, args) -> {
      // equals, hashCode and toString go straight to the service, without sending anything or
      // touching the listener.
      if (method.getDeclaringClass() == Object.class) {
        return method.invoke(service, args);
      }
      // The service returns an unsent Call; the proxy sends it below and then returns it to the
      // caller.
      Call<Object> call = (Call<Object>) method.invoke(service, args);
      // onStart fires on the calling thread before the request leaves.
      if (listener instanceof ResultCallback) {
        ((ResultCallback) listener).onStart(code);
      }
      if (!async) {
        try {
          // execute() does not throw on HTTP error codes, so those reach deliver() as unsuccessful
          // responses; network and parse failures land in the catch.
          deliver(ref, code, call.execute(), null);
        } catch (Exception e) {
          deliver(ref, code, null, e);
        }
        return call;
      }
      call.enqueue(new Callback<Object>() {
        @Override
        public void onResponse(Call<Object> call, Response<Object> response) {
          deliver(ref, code, response, null);
        }

        @Override
        public void onFailure(Call<Object> call, Throwable t) {
          // A Throwable that is not an Exception, such as an Error, is wrapped so that onError
          // always receives an Exception.
          deliver(ref, code, null, t instanceof Exception ? (Exception) t : new Exception(t));
        }
      });
      return call;
    });
  }

  private static void deliver(WeakReference<Callbacks.ResultListener> ref, int code, Response<Object> response,
                              Exception error) {
    Callbacks.ResultListener listener = ref.get();
    // When the listener has been collected, nothing at all is called, not even onFinish.
    if (listener == null) {
      return;
    }
    // This check applies only when the callback was given an activity. A finishing or collected
    // activity also suppresses onFinish.
    if (listener instanceof ResultCallback && ((ResultCallback) listener).activityRef != null) {
      Activity activity = ((ResultCallback) listener).activityRef.get();
      if (activity == null || activity.isFinishing()) {
        return;
      }
    }
    if (error == null && !response.isSuccessful()) {
      // Example: a 404 answer becomes an IOException with the message "HTTP 404" and goes to
      // onError instead of onResult.
      error = new IOException("HTTP " + response.code());
    }
    // onFinish always comes before onResult or onError, so a callback can end its progress state
    // before it handles the answer.
    if (listener instanceof ResultCallback) {
      ((ResultCallback) listener).onFinish(code);
    }
    if (error == null) {
      // body() may be null for an empty 2xx response, and it is passed on as it is.
      listener.onResult(code, response.body());
    } else {
      listener.onError(code, error);
    }
  }
}
