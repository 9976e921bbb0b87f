/*
 * Single-method callback that receives one string result through onResult.
 */
package com.meituan.android.bus.external.web.jsbridge;

public interface JsResultCallback {
    /**
     * @param result  结果
     */
    void onResult(String result);
}
