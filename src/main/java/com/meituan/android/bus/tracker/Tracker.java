/*
 * Declares the event reporter's calls. Data goes in through submitReport or reportEvent, start,
 * stop and flush drive sending, and handleResult takes the server's reply.
 */
package com.meituan.android.bus.tracker;

import com.meituan.android.bus.tracker.model.ReportData;
import com.meituan.android.bus.tracker.model.ReportResult;

/**
 * @description 数据上报事件监听
 */
public interface Tracker {

    /**
     * 处理上报请求返回结果
     */
    void handleResult(ReportResult result);

    // 提交上报数据
    <T> void submitReport(ReportData<T> data);

    // 上报
    void reportEvent(ReportData reportData);

    void flush();

    void start();

    void stop();

    boolean isActive();
}
