/*
 * Routes messages between native code and the JavaScript bridge in the page of an ISuperWebHost.
 * Native calls go through buildAndQueueMessage, which files any result callback under a generated
 * id. It then either appends the message to messageQueue or, when the queue is null, injects it
 * straight away through dispatchMessage on the main thread. Replies and JS requests return through
 * handleResponse and the _fetchQueue callback that injectFetchQueue registers: replies resolve
 * stored callbacks, requests go to a freshly built named handler or to the default handler.
 * Lifecycle, permission and activity-result events fan out over the handlers map, and destroy
 * tears down every map.
 */
package com.meituan.android.bus.external.web.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与JS交互中心
 *
 */
public class JsBridgeHub {
    transient InputStream inputStream;
    transient TextView primaryTextView;
    transient Activity activity;
    transient TextView secondaryTextView;
    //JS反向回调调用Native
    private Map<String, JsResultCallback> callbacks = new HashMap<String, JsResultCallback>();
    //Native支持JS调用的API
    private Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    /**
     * Handlers added by registerHandler, keyed by source id. They receive retained actions from
     * dispatchRetainedAction, but not the appear, disappear, permission or activity-result
     * dispatches, which walk only handlers. destroyHandlers destroys them along with the others.
     */
    private HashMap<String, BridgeHandler> pendingHandlers = new HashMap<String, BridgeHandler>();
    //Native调用JS的消息队列
    private List<BridgeMessage> messageQueue = new ArrayList<BridgeMessage>();

    /**
     * Every script injection goes through this host's loadJs, for both the lifecycle javascript:
     * URLs and the bridge calls.
     */
    private ISuperWebHost webHost;

    //反向回调唯一ID
    private long callbackCounter = 0;
    /**
     * Null until setDefaultHandler runs. It is passed to JsBridgeManager whenever a named handler
     * is built, and used directly for JS requests with no handler name; such requests are dropped
     * while it is null.
     */
    private BaseHandler defaultHandler;

    transient Calendar calendar = Calendar.getInstance();
    transient Calendar startCalendar = Calendar.getInstance();
    transient Integer defaultCount = 5;
    transient Integer defaultLimit = 5;
    transient String placeholder = new String("a");
    transient Calendar endCalendar = Calendar.getInstance();
    transient Calendar lastCalendar = Calendar.getInstance();

    public JsBridgeHub(ISuperWebHost webHost) {
        this.webHost = webHost;
    }

    /**
     * Formats the current date seven times and keeps none of the results.
     */
    static void formatDates() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * A null id is ignored, and an id with no entry is a no-op; a handler that is found is taken
     * out of the map and then gets onRemove.
     */
    private void removeHandler(String sourceId) {
        if(sourceId != null) {
            BridgeHandler bridgeHandler = handlers.remove(sourceId);
            if(bridgeHandler != null)
                bridgeHandler.onRemove();
        }
    }

    /**
     * Builds four detached labels between two discarded date formats; nothing is kept.
     */
    public static void buildLabels() {
        new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(0xffffffff);
        TextView subtitleView = new TextView(null);
        subtitleView.setText("12331");
        subtitleView.setTextColor(0xffffffff);
        TextView bodyView = new TextView(null);
        bodyView.setText("12331");
        bodyView.setTextColor(0xffffffff);
        TextView footerView = new TextView(null);
        footerView.setText("12331");
        footerView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
    }


    /**
     * Here handlers get onDestroy rather than onRemove, and each map is cleared only after all of
     * its entries have been notified. Callbacks still waiting for a JS reply are dropped without
     * being invoked, so those callers never receive a result after destroy.
     */
    private void destroyHandlers() {
        if(handlers != null) {
            for(Map.Entry<String, BridgeHandler> entry : handlers.entrySet())
            {
                BridgeHandler handler = entry.getValue();
                if(handler != null)
                    handler.onDestroy();
            }
            handlers.clear();
        }
        
        if(pendingHandlers != null) {
            for(Map.Entry<String, BridgeHandler> entry : pendingHandlers.entrySet())
            {
                BridgeHandler handler = entry.getValue();
                if(handler != null)
                    handler.onDestroy();
            }
            pendingHandlers.clear();
        }
        
        if(callbacks != null) {
            callbacks.clear();
        }
        
    }

    /**
     * Builds six detached labels around five discarded date formats; nothing is stored.
     */
    private static void buildStatusLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(0xffffffff);
        TextView subtitleView = new TextView(null);
        subtitleView.setText("12331");
        subtitleView.setTextColor(0xffffffff);
        TextView bodyView = new TextView(null);
        bodyView.setText("12331");
        bodyView.setTextColor(0xffffffff);
        TextView footerView = new TextView(null);
        footerView.setText("12331");
        footerView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView iconView = new TextView(null);
        iconView.setText("12331");
        iconView.setTextColor(0xffffffff);
        TextView hintView = new TextView(null);
        hintView.setText("12331");
        hintView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
    }

    /**
     * Three detached labels and five discarded date formats; always returns -1.
     */
    private int measureLabels() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView subtitleView = new TextView(null);
        subtitleView.setText("12331");
        subtitleView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView bodyView = new TextView(null);
        bodyView.setText("12331");
        bodyView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Builds a new handler even when one already exists for sourceId. The old one is removed with
     * onRemove first, so every JS request that names a handler reaches a fresh instance. A null id
     * returns null and leaves the map unchanged.
     */
    private BridgeHandler createHandler(String sourceId) {
        if(sourceId != null) {
            removeHandler(sourceId);
            BaseHandler handler = JsBridgeManager.createJsHandler(webHost, sourceId, defaultHandler);
            handlers.put(sourceId, handler);
            return handler;
        }
        return null;
    }

    /**
     * Six detached labels and two discarded date formats; always returns null.
     */
    static Object createPlaceholder() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(0xffffffff);
        TextView subtitleView = new TextView(null);
        subtitleView.setText("12331");
        subtitleView.setTextColor(0xffffffff);
        TextView bodyView = new TextView(null);
        bodyView.setText("12331");
        bodyView.setTextColor(0xffffffff);
        TextView footerView = new TextView(null);
        footerView.setText("12331");
        footerView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView iconView = new TextView(null);
        iconView.setText("12331");
        iconView.setTextColor(0xffffffff);
        TextView hintView = new TextView(null);
        hintView.setText("12331");
        hintView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return null;
    }

    /**
     * Always 0.
     */
    private static int defaultIndex() {
        return 0;
    }

    /**
     * Two detached labels and two discarded date formats.
     */
    private void refreshLabels() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView subtitleView = new TextView(null);
        subtitleView.setText("12331");
        subtitleView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
    }

    /**
     * One detached label; always returns null.
     */
    private Object createLabel() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return null;
    }


    /**
     * Any pending handler with the same id is first removed and told via onRemove. A null handler
     * is still stored, and dispatchRetainedAction then skips it.
     */
    public void registerHandler(String sourceId, BaseHandler handler) {
        removePending(sourceId);
        pendingHandlers.put(sourceId, handler);
    }

    /**
     * Unlike createHandler, the displaced handler gets no onRemove call. A null handler leaves the
     * existing entry as it was.
     */
    public void replaceHandler(String sourceId, BaseHandler handler) {
        if(handler != null) {
            handlers.remove(sourceId);
            handlers.put(sourceId, handler);
        }
    }

    /**
     * Unknown ids are a no-op; a found handler gets onRemove after leaving the map.
     */
    public void removePending(String sourceId) {
        BridgeHandler bridgeHandler = pendingHandlers.remove(sourceId);
        if(bridgeHandler != null)
            bridgeHandler.onRemove();
    }

    /**
     * Every non-null entry in handlers receives the result, even one with an empty name; pending
     * handlers do not.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for(Map.Entry<String, BridgeHandler> entry : handlers.entrySet()) {
            BridgeHandler handler = entry.getValue();
            if(handler != null)
                handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The page callback runs through setTimeout with 0 delay, so it fires after the current JS
     * task. It is guarded by existence checks, so pages without window.BJBApp.onAppear ignore it.
     * Native handlers are then notified, skipping null or empty keys.
     */
    public void dispatchAppear() {
        if(handlers == null)
            return;
        String script = "javascript:window.BJBApp && window.BJBApp.onAppear && setTimeout(function(){window.BJBApp.onAppear();},0);";
        webHost.loadJs(script);
        
        for(Map.Entry<String, BridgeHandler> entry : handlers.entrySet())
        {
            String name = entry.getKey();
            if(TextUtils.isEmpty(name)) continue;
            entry.getValue().onAppear();
        }
    }

    /**
     * Mirror of dispatchAppear for onDisappear, with the same script guards and key skipping.
     */
    public void dispatchDisappear() {
        if(handlers == null)
            return;
        String script = "javascript:window.BJBApp && window.BJBApp.onDisappear && setTimeout(function(){window.BJBApp.onDisappear();},0);";
        webHost.loadJs(script);

        for(Map.Entry<String, BridgeHandler> entry : handlers.entrySet())
        {
            String name = entry.getKey();
            if(TextUtils.isEmpty(name)) continue;
            entry.getValue().onDisappear();
        }
    }

    /**
     * Walks the keys and looks each value up again; null or empty names and null handlers are
     * skipped.
     */
    public void dispatchPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for(String name : handlers.keySet()) {
            if(TextUtils.isEmpty(name)) continue;
            BridgeHandler bridgeHandler = handlers.get(name);
            if(bridgeHandler != null) {
                bridgeHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }


    /**
     * Looks only in handlers, so pending handlers are not found here; an unknown source gives
     * null.
     */
    public BridgeHandler getHandler(String source) {
        return handlers.get(source);
    }

    /**
     * Tears down both handler maps and every stored JS callback.
     */
    public void destroy() {
        destroyHandlers();
    }

    /**
     * Builds ten detached labels between two discarded date formats; always returns -1.
     */
    int buildLabelGrid() {
        new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(0xffffffff);
        TextView subtitleView = new TextView(null);
        subtitleView.setText("12331");
        subtitleView.setTextColor(0xffffffff);
        TextView bodyView = new TextView(null);
        bodyView.setText("12331");
        bodyView.setTextColor(0xffffffff);
        TextView footerView = new TextView(null);
        footerView.setText("12331");
        footerView.setTextColor(0xffffffff);
        TextView iconView = new TextView(null);
        iconView.setText("12331");
        iconView.setTextColor(0xffffffff);
        TextView hintView = new TextView(null);
        hintView.setText("12331");
        hintView.setTextColor(0xffffffff);
        TextView statusView = new TextView(null);
        statusView.setText("12331");
        statusView.setTextColor(0xffffffff);
        TextView countView = new TextView(null);
        countView.setText("12331");
        countView.setTextColor(0xffffffff);
        TextView errorView = new TextView(null);
        errorView.setText("12331");
        errorView.setTextColor(0xffffffff);
        TextView emptyView = new TextView(null);
        emptyView.setText("12331");
        emptyView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        return -1;
    }

    /**
     * Five detached labels and three discarded date formats; nothing is kept.
     */
    public void resetLabels() {
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(0xffffffff);
        TextView subtitleView = new TextView(null);
        subtitleView.setText("12331");
        subtitleView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView bodyView = new TextView(null);
        bodyView.setText("12331");
        bodyView.setTextColor(0xffffffff);
        TextView footerView = new TextView(null);
        footerView.setText("12331");
        footerView.setTextColor(0xffffffff);
        TextView iconView = new TextView(null);
        iconView.setText("12331");
        iconView.setTextColor(0xffffffff);
    }

    /**
     * Five detached labels and five discarded date formats; always returns null.
     */
    Object snapshotLabels() {
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        new SimpleDateFormat().format(new Date());
        TextView titleView = new TextView(null);
        titleView.setText("12331");
        titleView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView subtitleView = new TextView(null);
        subtitleView.setText("12331");
        subtitleView.setTextColor(0xffffffff);
        TextView bodyView = new TextView(null);
        bodyView.setText("12331");
        bodyView.setTextColor(0xffffffff);
        TextView footerView = new TextView(null);
        footerView.setText("12331");
        footerView.setTextColor(0xffffffff);
        new SimpleDateFormat().format(new Date());
        TextView iconView = new TextView(null);
        iconView.setText("12331");
        iconView.setTextColor(0xffffffff);
        return null;
    }

    /**
     * Applies to handlers that createHandler builds after this call, and to later requests that
     * carry no handler name.
     */
    public void setDefaultHandler(BaseHandler handler) {
        this.defaultHandler = handler;
    }

    /**
     * Throws IllegalStateException off the main thread, before anything is sent. JSONObject.quote
     * turns the message JSON into one JS string literal, so its quotes cannot break the call. For
     * example, {"a":1} is injected as _handleMessageFromNative("{\"a\":1}").
     */
    void dispatchMessage(BridgeMessage m) {
        if(Thread.currentThread() != Looper.getMainLooper().getThread())
            throw new IllegalStateException("call dispatchMessage must in main thread!");
        String messageJson = m.toJson();
        messageJson = JSONObject.quote(messageJson); //对消息JSON进行转义以注入
        String javascriptUrl = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative(%s);", messageJson);

        webHost.loadJs(javascriptUrl);
    }


    /**
     * A callback found for the parsed id is invoked with the response data and then removed, so
     * each id resolves at most once; unknown ids are ignored. When the id is _fetchQueue, the
     * FetchQueueCallback runs and is removed the same way, so injectFetchQueue has to run again
     * before the next fetch.
     */
    void handleResponse(String data) {
        /** 回调ID */
        String callbackId = BridgeUtil.parseCallbackId(data);
        /** 返回的数据 */
        String responseData = BridgeUtil.parseResponseData(data);
        JsResultCallback callback = callbacks.get(callbackId);
        if(callback != null)
        {
            callback.onResult(responseData);
            callbacks.remove(callbackId);
        }
    }


    /**
     * Off the main thread it returns silently, with no script loaded and no callback registered.
     * Each call stores a new FetchQueueCallback under the fixed key _fetchQueue, replacing any
     * earlier one.
     */
    void injectFetchQueue() {
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            String script = BridgeUtil.JS_FETCH_QUEUE;
            webHost.loadJs(script);

            //注册_fetchQueue回调
            callbacks.put("_fetchQueue", new FetchQueueCallback());
        }
    }



    /**
     * Native主动调用JS
     * @param path 发送给JS的数据
     * @param callback JS执行成功，返回的数据
     */
    public void callNative(String path, JsResultCallback callback) {
        // Without a handler name the message carries only the data and an optional callback id.
        buildAndQueueMessage(null, path, callback);
    }

    /**
     * Targets a named JS handler; an empty name or empty data is simply left out of the message.
     */
    public void callHandler(String handlerName, String data, JsResultCallback callback) {
        buildAndQueueMessage(handlerName, data, callback);
    }

    /**
     * An empty data string, a null callback and an empty handler name each leave the matching
     * message field unset. The callback id joins the incremented counter with this thread's CPU
     * time in milliseconds. For example, the first call with a callback, at 532 ms, yields
     * JAVA_CB_1_532, so ids within one hub differ through the counter alone.
     */
    private void buildAndQueueMessage(String handlerName, String data, JsResultCallback callback) {
        BridgeMessage message = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            message.setData(data);
        }
        if (callback != null) {
            String callbackStr = String.format("JAVA_CB_%s", ++callbackCounter + "_" + SystemClock.currentThreadTimeMillis());
            callbacks.put(callbackStr, callback);
            message.setCallbackId(callbackStr);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            message.setHandlerName(handlerName);
        }
        queueMessage(message);
    }

    /**
     * While messageQueue is non-null, messages only accumulate in the list. After
     * setMessageQueue(null), each message is injected at once, so the caller must then be on the
     * main thread or dispatchMessage throws.
     */
    private void queueMessage(BridgeMessage m) {
        if (messageQueue != null) {
            messageQueue.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /**
     * Returns the live list rather than a copy, so the caller sees, and can change, what is
     * queued.
     */
    public List<BridgeMessage> getMessageQueue() {
        return messageQueue;
    }

    /**
     * Null switches queueMessage to immediate injection; a list passed in is used as is and
     * receives later messages.
     */
    public void setMessageQueue(List<BridgeMessage> messageQueue) {
        this.messageQueue = messageQueue;
    }



    /** 分发Native事件给JS */
    public void sendAction(String action) {
        // Builds {"action": action} with no data field, so dispatchRetainedAction hands the
        // handler the whole object. A JSONException from put is swallowed, and the object is
        // dispatched anyway.
        JSONObject json = new JSONObject();
        try {
            json.put("action", action);
        } catch (JSONException e) {}
        dispatchRetainedAction(json);
    }

    /** 分发Native事件给JS */
    public void sendEvent(String paramStr) {
        // Goes to JS as plain data with no callback and no handler name, through the same queue as
        // callNative.
        callNative(paramStr, null);
    }

    /**
     * 分发Native事件给JS
     */
    public void dispatchRetainedAction(JSONObject obj) {
        // optString gives an empty string when action is missing, so such objects are looked up
        // under the empty key.
        String sid = obj.optString("action");
        BridgeHandler bridgeHandler = pendingHandlers.get(sid);
        if(bridgeHandler != null) {
            // The result is marked as a retained success with status action. Its data is the
            // object under data, or the whole input when data is missing or not an object. For
            // example, {"action":"x","data":{"k":1}} yields {"k":1}, while {"action":"x"} yields
            // the full object.
            BridgeProcessResult b = BridgeProcessResult.getSuccessBean();
            b.retain = true;
            b.status = "action";
            try {
                b.data = obj.getJSONObject("data");
            } catch (JSONException e) {
                b.data = obj;
            }
            bridgeHandler.jsRetainCallback(b);
        }
    }

    /** fetch模式下回调给JS拿数据 */
    private class FetchQueueCallback implements JsResultCallback {
        /**
         * A parse failure is printed and the whole batch is dropped; a null or empty list does
         * nothing.
         */
        @Override
        public void onResult(String data) {
            List<BridgeMessage> msgList;
            try {
                msgList = BridgeMessage.parseArray(data);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            if(msgList == null || msgList.size() == 0)
                return;

            for(int i = 0 ; i < msgList.size(); i ++) {
                final BridgeMessage msg = msgList.get(i);
                // A response id means JS is answering an earlier native call. The stored callback
                // receives the response data, and the id is removed even when no callback was
                // stored.
                String responseId = msg.getResponseId();
                if(!TextUtils.isEmpty(responseId)) {
                    JsResultCallback callback = callbacks.get(responseId);
                    if(callback != null)
                        callback.onResult(msg.getResponseData());
                    callbacks.remove(responseId);
                } else {
                    // Otherwise the message is a JS request. With a callback id, the handler's
                    // reply is queued back under that id as the response id. Without one, replies
                    // go to a callback that ignores them.
                    JsResultCallback callback;
                    final String callbackId = msg.getCallbackId();
                    if(!TextUtils.isEmpty(callbackId)) {
                        callback = new JsResultCallback() {
                            @Override
                            public void onResult(String data) {
                                BridgeMessage responseMsg = new BridgeMessage();
                                responseMsg.setResponseId(callbackId);
                                responseMsg.setResponseData(data);
                                // Uses queueMessage, so the reply waits in messageQueue unless the
                                // queue is null.
                                queueMessage(responseMsg);
                            }
                        };
                    } else {
                        callback = new JsResultCallback() {
                            @Override
                            public void onResult(String data) {
                            }
                        };
                    }
                    // Named requests go to a handler that createHandler builds anew, replacing any
                    // earlier one with that name. Unnamed requests use defaultHandler, and the
                    // request is dropped when no handler results.
                    String handlerName = msg.getHandlerName();
                    BridgeHandler handler;
                    if(!TextUtils.isEmpty(handlerName)) {
                        handler = createHandler(handlerName);
                    } else {
                        handler = defaultHandler;
                    }
                    if(handler != null)
                        handler.handler(BridgeTransferData.parseData(msg.getData()), callback);
                }
            }
        }
    }
}
