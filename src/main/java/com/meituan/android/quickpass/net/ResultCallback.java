/*
 * A base class whose hooks are all empty, so a subclass overrides only the ones it needs.
 * ApiClient calls onStart before sending and onFinish just before onResult or onError.
 */
package com.meituan.android.quickpass.net;

import android.app.Activity;

import com.meituan.android.quickpass.common.Callbacks;

import java.lang.ref.WeakReference;

/**
 * A request's callback that also hears when the request starts and finishes. When activityRef
 * is set, nothing is delivered once that activity is gone or finishing.
 */
public class ResultCallback implements Callbacks.ResultListener {
  public WeakReference<Activity> activityRef;

  public void onStart(int code) {
  }

  public void onFinish(int code) {
  }

  public void onSuccess(int code, Object result) {
  }

  @Override
  public void onError(int code, Exception e) {
  }

  @Override
  public void onResult(int code, Object result) {
    // Every success is passed on to onSuccess.
    onSuccess(code, result);
  }
}
