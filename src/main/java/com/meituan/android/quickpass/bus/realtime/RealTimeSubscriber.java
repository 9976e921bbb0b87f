/*
 * Keeps one repeating real-time query per key until that key is unsubscribed. subscribe serializes
 * the lines once and starts a Poll. Each Poll runs a request, passes results to its listener, and
 * in onFinish posts itself again on the main-thread handler. unsubscribe removes the pending post
 * and sets stopped, so callbacks from a request already in flight are ignored.
 */
package com.meituan.android.quickpass.bus.realtime;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.quickpass.bus.entity.BusLine;
import com.meituan.android.quickpass.bus.entity.RealTimeList;
import com.meituan.android.quickpass.common.ApiClient;
import com.meituan.android.quickpass.core.QuickPassManager;
import com.meituan.android.quickpass.net.ResultCallback;
import com.meituan.android.quickpass.pgone.BusApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Polls the real-time buses of some lines under a key, every INTERVAL_MS after the previous answer,
 * until the key is unsubscribed. Results arrive on the main thread.
 */
public class RealTimeSubscriber {
  public static final long INTERVAL_MS = 10_000;
  /**
   * The handler is bound to the main looper, so every repeated run is posted to the main thread.
   */
  private static final Handler HANDLER = new Handler(Looper.getMainLooper());
  /**
   * This is a plain HashMap, so subscribe and unsubscribe should stay on one thread, the main one
   * in BusStopActivity.
   */
  private static final Map<String, Poll> POLLS = new HashMap<>();

  public interface Listener {
    void onRealTimeLoaded(List<RealTimeList> list);

    void onQueryEnded(int code, String msg);
  }

  /**
   * Replaces any polling under the same key and queries at once.
   */
  public static void subscribe(String key, List<BusLine> lines, Listener listener, boolean showProgress) {
    // The previous Poll under the key is stopped first; otherwise it would keep rescheduling
    // itself alongside the new one.
    unsubscribe(key);
    // The lines are turned into JSON once, so later changes to the list are not picked up.
    Poll poll = new Poll(QuickPassManager.gson.toJson(lines), listener);
    POLLS.put(key, poll);
    // The first query runs immediately; every later query is scheduled from onFinish.
    poll.run();
  }

  public static void unsubscribe(String key) {
    Poll poll = POLLS.remove(key);
    if (poll != null) {
      // removeCallbacks only cancels a pending delay. The flag is what silences a request that is
      // already running.
      poll.stopped = true;
      HANDLER.removeCallbacks(poll);
    }
  }

  private static class Poll extends ResultCallback implements Runnable {
    final String buses;
    final Listener listener;
    boolean stopped;

    Poll(String buses, Listener listener) {
      this.buses = buses;
      this.listener = listener;
    }

    @Override
    public void run() {
      // A new API call is built each round, with this Poll as its callback.
      ApiClient.getInstance(true).create(BusApi.class, this, 0).getRealTimeBuses(buses);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int code, Object result) {
      if (!stopped) {
        // The result is cast without a check, so the API must deliver a List<RealTimeList>.
        listener.onRealTimeLoaded((List<RealTimeList>) result);
      }
    }

    @Override
    public void onError(int code, Exception e) {
      if (!stopped) {
        listener.onQueryEnded(code, e.getMessage());
      }
    }

    @Override
    public void onFinish(int code) {
      if (!stopped) {
        // Because the next run is posted only after an answer, a 3-second reply gives about 13
        // seconds between request starts. Errors are retried the same way.
        HANDLER.postDelayed(this, INTERVAL_MS);
      }
    }
  }
}
