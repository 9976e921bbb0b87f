/*
 * Abstract base for tracking events: the two-argument constructor records the creation time, takes
 * the next value of a static counter shared across the process as seq, and stores type and cid.
 * valLab holds free-form string tags.
 */
package com.meituan.android.bus.tracker.model.lx;

import android.support.annotation.Keep;

import com.meituan.android.bus.app.widget.AppContextHolder;
import com.meituan.android.bus.tracker.report.ReportCache;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
@Keep
public abstract class BaseEvent {

    private String type;

    private String cid;

    private long timestamp;

    /**
     * 消息序列号
     */
    private long seq;

    /**
     * value标签,业务可自由扩展
     */
    private Map<String, String> valLab;

    /**
     * Sentinel -1 means not yet loaded, and the constructor then calls ReportCache.loadCacheSeq
     * before incrementing. If that call leaves it at -1 the first event gets seq 0; if it sets 41
     * the event gets 42.
     */
    public static long cacheSeq = -1L;

    /**
     * Fails fast so no event can exist without timestamp, seq and cid.
     */
    public BaseEvent() {
        throw new UnsupportedOperationException("please call Event(String cid, String type)");
    }

    public BaseEvent(String type, String cid) {
        timestamp = System.currentTimeMillis();
        valLab = new HashMap<String, String>();
        if (cacheSeq == -1) {
            ReportCache.loadCacheSeq(AppContextHolder.getContext());
        }
        cacheSeq++;
        this.seq = cacheSeq;
        this.cid = cid;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getCid() {
        return cid;
    }

    public long getSeq() {
        return seq;
    }

    /**
     * Returns this for chaining; a repeated key replaces the earlier value, and getValLab returns
     * null for an absent key.
     */
    public BaseEvent setValLab(String key, String value) {
        valLab.put(key, value);
        return this;
    }

    public String getValLab(String key) {
        return valLab.get(key);
    }
}
