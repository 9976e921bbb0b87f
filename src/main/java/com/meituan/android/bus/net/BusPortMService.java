/*
 * Retrofit interface whose call returns an RxJava Observable that emits the parsed home tab list.
 */
package com.meituan.android.bus.net;

import com.meituan.android.bus.home.TabInfo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Retrofit interface of the portal: the home page's tab list, cached for the next launch.
 */
public interface BusPortMService {
    /**
     * The leading slash makes the path absolute, so any path part of the base URL is dropped.
     */
    @GET("/portal/home/tabs")
    Observable<List<TabInfo>> getHomePageTabInfoList();
}
