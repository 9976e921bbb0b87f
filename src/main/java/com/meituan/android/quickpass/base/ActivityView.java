package com.meituan.android.quickpass.base;

import android.app.Activity;
import android.content.Context;

/**
 * View that receives data and exposes its context and activity.
 */
public interface ActivityView<T> {

  /**
   * Implemented by screens that receive one data object of type T.
   */
  void setData(T data);

  Context getContext();

  Activity getHostActivity();

}
