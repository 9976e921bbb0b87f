package com.meituan.android.bus.net;

import com.meituan.android.bus.home.ad.AdData;
import com.meituan.android.bus.net.model.Response;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import reactive.core.AsyncResult;

/**
 * Retrofit interface. The leading "/" makes the path resolve from the host root, dropping any path
 * in the base URL. The configured converter serializes the Map as the request body.
 */
public interface CityResourceApi {

    /**
     * Queries the city resource configuration, keyed by resource name.
     */
    @POST("/thor/city/config/queryResourceCommonWithFactor")
    AsyncResult<Response<Map<String, AdData>>> fetchCityConfig(@Body Map<String, Object> bodyParams);
}
