/*
 * Declares a Retrofit endpoint that POSTs a caller-built map as the JSON body and emits, through
 * an RxJava Observable, a Response wrapping a String-to-AdData map.
 */
package com.meituan.android.bus.net;

import com.meituan.android.bus.home.ad.AdData;
import com.meituan.android.bus.net.model.Response;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface CityResourceApi {

    /**
     * Queries the city resource configuration, keyed by resource name.
     */
    @POST("/thor/city/config/queryResourceCommonWithFactor")
    Observable<Response<Map<String, AdData>>> fetchCityConfig(@Body Map<String, Object> bodyParams);
}
