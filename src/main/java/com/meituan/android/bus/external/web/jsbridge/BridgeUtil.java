package com.meituan.android.bus.external.web.jsbridge;

/**
 * The yy:// protocol of the page's bridge script: replies come as "yy://return/<callbackId>/<data>".
 */
public class BridgeUtil {
    static final String RETURN_PREFIX = "yy://return/";
    /** Makes the page hand its message queue over through call("yy://return/_fetchQueue/<json>"). */
    public static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";

    static String parseCallbackId(String url) {
        String rest = url.substring(RETURN_PREFIX.length());
        int slash = rest.indexOf('/');
        return slash < 0 ? rest : rest.substring(0, slash);
    }

    static String parseResponseData(String url) {
        String rest = url.substring(RETURN_PREFIX.length());
        int slash = rest.indexOf('/');
        // The same URL gives data "[]"; a URL with no slash after the id gives null data.
        return slash < 0 ? null : rest.substring(slash + 1);
    }
}
