/*
 * Holds the listener type that ApiClient uses to return a request's parsed result or its failure.
 */
package com.meituan.android.quickpass.common;

public class Callbacks {

  /**
   * Receives, on the main thread, the parsed answer of a request made through ApiClient, with
   * the request's code.
   */
  public interface ResultListener {
    void onResult(int code, Object result);

    void onError(int code, Exception e);
  }
}
