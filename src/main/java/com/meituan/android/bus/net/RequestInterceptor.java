/*
 * OkHttp interceptor that passes each request down the chain unchanged and returns the response it
 * gets back.
 */
package com.meituan.android.bus.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Runs once per call of both Retrofit clients; it sends the request on as it stands.
 */
class RequestInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Calling proceed is what lets the request reach the network or later interceptors.
        return chain.proceed(request);
    }
}
