/*
 * Declares POST calls for nearby lines, keyword search, line details, realtime positions and the
 * latest stop, plus get, add and delete calls for favourite lines (collect) and stop notifications
 * (notify). Each method returns a Call that the caller must execute or enqueue. Requests with
 * arguments send them as form fields.
 */
package com.meituan.android.quickpass.pgone;

import com.meituan.android.quickpass.bus.entity.BusLineDetail;
import com.meituan.android.quickpass.bus.entity.BusLineList;
import com.meituan.android.quickpass.bus.entity.CollectInfo;
import com.meituan.android.quickpass.bus.entity.Notify;
import com.meituan.android.quickpass.bus.entity.RealTimeList;
import com.meituan.android.quickpass.bus.entity.StopInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the realtime bus service.
 */
public interface BusApi {

  /**
   * Takes no fields, so it needs no FormUrlEncoded annotation; Retrofit accepts Field parameters
   * only with that annotation.
   */
  @POST("/transformers/thor/realtime/bus/get/nearbybusinfo")
  Call<List<BusLineList>> getNearbyBuses();

  @FormUrlEncoded
  @POST("/transformers/thor/realtime/bus/get/businfo")
  Call<List<BusLineDetail>> searchBusLines(@Field("keyword") String keyword, @Field("scope") String scope);

  /**
   * All lines go in one string field, so the caller must pack several lines into that string.
   */
  @FormUrlEncoded
  @POST("/transformers/thor/realtime/bus/get/querylinedetail")
  Call<List<BusLineDetail>> getLineDetails(@Field("lines") String lines);

  /**
   * As with lines, all buses are packed into a single form field.
   */
  @FormUrlEncoded
  @POST("/transformers/thor/realtime/bus/get/bus/realtime")
  Call<List<RealTimeList>> getRealTimeBuses(@Field("buses") String buses);

  /**
   * direction is sent as an int form field, which Retrofit writes as decimal text.
   */
  @FormUrlEncoded
  @POST("/transformers/thor/realtime/bus/get/latestStop")
  Call<StopInfo> getLatestStop(@Field("lineNo") String lineNo, @Field("stopNo") String stopNo,
                               @Field("direction") int direction);

  @POST("/transformers/thor/realtime/bus/collect/list")
  Call<List<BusLineDetail>> getCollectList();

  @FormUrlEncoded
  @POST("/transformers/thor/realtime/bus/collect/get")
  Call<CollectInfo> getCollectInfo(@Field("lines") String lines);

  /**
   * The Object result type means no typed body is read from the response.
   */
  @FormUrlEncoded
  @POST("/transformers/thor/realtime/bus/collect/add")
  Call<Object> addCollect(@Field("lineNo") String lineNo, @Field("direction") int direction);

  @FormUrlEncoded
  @POST("/transformers/thor/realtime/bus/collect/delete")
  Call<Object> deleteCollect(@Field("lineNo") String lineNo, @Field("direction") int direction);

  /**
   * The lineNo, stopNo and direction triple identifies a notification for the get, add and delete
   * calls.
   */
  @FormUrlEncoded
  @POST("/transformers/thor/realtime/bus/notify/get")
  Call<Notify> getNotify(@Field("lineNo") String lineNo, @Field("stopNo") String stopNo,
                         @Field("direction") int direction);

  @FormUrlEncoded
  @POST("/transformers/thor/realtime/bus/notify/add")
  Call<Object> addNotify(@Field("lineNo") String lineNo, @Field("stopNo") String stopNo,
                         @Field("direction") int direction);

  @FormUrlEncoded
  @POST("/transformers/thor/realtime/bus/notify/delete")
  Call<Object> deleteNotify(@Field("lineNo") String lineNo, @Field("stopNo") String stopNo,
                            @Field("direction") int direction);

}
