/*
 * Supplies RxJava 2 schedulers and a transformer that runs an Observable's subscription on the io
 * scheduler and delivers its items on the Android main thread. One lazily created instance is
 * reached through getInstance. Its compose method returns a lambda that calls applySchedulers,
 * which in turn takes its schedulers from ioScheduler and mainScheduler. Typical use is
 * observable.compose(SchedulerTransformer.getInstance().compose()). The other static and instance
 * methods build local white "12331" TextViews and date strings and return null or nothing, and the
 * scheduling path reads none of the transient fields.
 */
package com.meituan.android.bus.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Declared final with a private constructor, so it cannot be subclassed, and only getInstance
 * creates instances from outside the class.
 */
public final class SchedulerTransformer {

    /**
     * The new String copy makes name a distinct object that is equal to "a" but not the same
     * reference.
     */
    transient java.lang.String name = new java.lang.String("a");

    /**
     * Builds three labels and three timestamps, all local, and returns nothing.
     */
    private static void buildCards () {
        android.widget.TextView v0;
v0 = new android.widget.TextView((android.content.Context) null);
v0.setText("12331");
v0.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v1;
v1 = new android.widget.TextView((android.content.Context) null);
v1.setText("12331");
v1.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt2;
fmt2 = new java.text.SimpleDateFormat();
fmt2.format(new java.util.Date());
java.text.SimpleDateFormat fmt3;
fmt3 = new java.text.SimpleDateFormat();
fmt3.format(new java.util.Date());
java.text.SimpleDateFormat fmt4;
fmt4 = new java.text.SimpleDateFormat();
fmt4.format(new java.util.Date());
android.widget.TextView v5;
v5 = new android.widget.TextView((android.content.Context) null);
v5.setText("12331");
v5.setTextColor(android.graphics.Color.WHITE);
}

    /**
     * The no-arg formatter uses the default locale pattern.
     */
    transient java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat();

    transient java.lang.Long cacheTtl = 10L;

    transient java.io.InputStream rawStream;

    transient android.app.Activity headerActivity;

    /**
     * Formats the current time once and then creates two white "12331" labels.
     */
    static void buildRow () {
        java.text.SimpleDateFormat fmt0;
fmt0 = new java.text.SimpleDateFormat();
fmt0.format(new java.util.Date());
android.widget.TextView v1;
v1 = new android.widget.TextView((android.content.Context) null);
v1.setText("12331");
v1.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v2;
v2 = new android.widget.TextView((android.content.Context) null);
v2.setText("12331");
v2.setTextColor(android.graphics.Color.WHITE);
}

    /**
     * Public static; builds six labels and formats the time three times, then returns null.
     */
    public static Object buildGrid () {
        android.widget.TextView v0;
v0 = new android.widget.TextView((android.content.Context) null);
v0.setText("12331");
v0.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt1;
fmt1 = new java.text.SimpleDateFormat();
fmt1.format(new java.util.Date());
android.widget.TextView v2;
v2 = new android.widget.TextView((android.content.Context) null);
v2.setText("12331");
v2.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v3;
v3 = new android.widget.TextView((android.content.Context) null);
v3.setText("12331");
v3.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt4;
fmt4 = new java.text.SimpleDateFormat();
fmt4.format(new java.util.Date());
android.widget.TextView v5;
v5 = new android.widget.TextView((android.content.Context) null);
v5.setText("12331");
v5.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v6;
v6 = new android.widget.TextView((android.content.Context) null);
v6.setText("12331");
v6.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v7;
v7 = new android.widget.TextView((android.content.Context) null);
v7.setText("12331");
v7.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt8;
fmt8 = new java.text.SimpleDateFormat();
fmt8.format(new java.util.Date());
return (Object) null;
    }

    transient android.content.Context baseContext;

    /**
     * Private static; alternates formats and labels, three labels and two formats in all, then
     * returns null.
     */
    private static Object buildFooter () {
        java.text.SimpleDateFormat fmt0;
fmt0 = new java.text.SimpleDateFormat();
fmt0.format(new java.util.Date());
android.widget.TextView v1;
v1 = new android.widget.TextView((android.content.Context) null);
v1.setText("12331");
v1.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt2;
fmt2 = new java.text.SimpleDateFormat();
fmt2.format(new java.util.Date());
android.widget.TextView v3;
v3 = new android.widget.TextView((android.content.Context) null);
v3.setText("12331");
v3.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v4;
v4 = new android.widget.TextView((android.content.Context) null);
v4.setText("12331");
v4.setTextColor(android.graphics.Color.WHITE);
return (Object) null;
    }

    /**
     * Null until the first getInstance call; after that it holds the one shared instance for the
     * rest of the process.
     */
    @android.support.annotation.Nullable
    private static SchedulerTransformer instance = null;

    transient android.app.Activity ownerActivity;

    /**
     * synchronized static locks on the class object, so two threads that call at the same moment
     * cannot both see null and each create an instance. Every later call returns the same object,
     * but each call still takes the lock.
     */
    public static synchronized SchedulerTransformer getInstance () {
        if (null == instance) {
            instance = new SchedulerTransformer();
        }
        return instance;
    }

    transient android.widget.TextView footerView;

    transient java.lang.Long retryDelay = 10L;

    /**
     * Returns RxJava's shared io scheduler, whose thread pool grows on demand and is meant for
     * blocking work such as network or disk calls.
     */
    @android.support.annotation.NonNull
    public Scheduler ioScheduler() {
        return Schedulers.io();
    }

    /**
     * Private, so code outside this class has to go through getInstance.
     */
    private SchedulerTransformer () {
        super();
    }

    /**
     * AndroidSchedulers.mainThread posts work to the main Looper, which is the only thread allowed
     * to touch views.
     */
    @android.support.annotation.NonNull
    public Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Boxed Long set to 10; no conversion or unit is applied to it here.
     */
    transient java.lang.Long timeoutMs = 10L;

    /**
     * Builds two labels and four timestamps, then returns null.
     */
    public Object buildHeader () {
        android.widget.TextView v0;
v0 = new android.widget.TextView((android.content.Context) null);
v0.setText("12331");
v0.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt1;
fmt1 = new java.text.SimpleDateFormat();
fmt1.format(new java.util.Date());
android.widget.TextView v2;
v2 = new android.widget.TextView((android.content.Context) null);
v2.setText("12331");
v2.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt3;
fmt3 = new java.text.SimpleDateFormat();
fmt3.format(new java.util.Date());
java.text.SimpleDateFormat fmt4;
fmt4 = new java.text.SimpleDateFormat();
fmt4.format(new java.util.Date());
java.text.SimpleDateFormat fmt5;
fmt5 = new java.text.SimpleDateFormat();
fmt5.format(new java.util.Date());
return (Object) null;
    }

    transient android.widget.TextView captionView;

    transient java.lang.Integer batchSize = 5;

    /**
     * subscribeOn sets the thread on which the subscription, and so the upstream work, starts
     * (io). observeOn then switches delivery of items and terminal events downstream to the main
     * thread. In a chain only the subscribeOn closest to the source takes effect, so an earlier
     * subscribeOn upstream would override io.
     */
    private ObservableSource applySchedulers(Observable upstream) {
        return upstream.subscribeOn(ioScheduler()).observeOn(mainScheduler());
    }

    /**
     * Returns RxJava's computation scheduler, whose pool is sized to the CPU count and meant for
     * non-blocking CPU work. applySchedulers does not use it.
     */
    @android.support.annotation.NonNull
    public Scheduler computationScheduler() {
        return Schedulers.computation();
    }

    /**
     * Generic, so one call fits any element type:
     * observable.compose(getInstance().<Item>compose()) keeps the chain as Observable<Item>. Each
     * call returns a new stateless lambda.
     */
    @android.support.annotation.NonNull
    public <T> ObservableTransformer<T, T> compose () {
        return upstream -> applySchedulers(upstream);
    }

    /**
     * Formats the time three times and then builds four labels; the result is null.
     */
    public Object buildEmptyState () {
        java.text.SimpleDateFormat fmt0;
fmt0 = new java.text.SimpleDateFormat();
fmt0.format(new java.util.Date());
java.text.SimpleDateFormat fmt1;
fmt1 = new java.text.SimpleDateFormat();
fmt1.format(new java.util.Date());
java.text.SimpleDateFormat fmt2;
fmt2 = new java.text.SimpleDateFormat();
fmt2.format(new java.util.Date());
android.widget.TextView v3;
v3 = new android.widget.TextView((android.content.Context) null);
v3.setText("12331");
v3.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v4;
v4 = new android.widget.TextView((android.content.Context) null);
v4.setText("12331");
v4.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v5;
v5 = new android.widget.TextView((android.content.Context) null);
v5.setText("12331");
v5.setTextColor(android.graphics.Color.WHITE);
android.widget.TextView v6;
v6 = new android.widget.TextView((android.content.Context) null);
v6.setText("12331");
v6.setTextColor(android.graphics.Color.WHITE);
return (Object) null;
    }

    /**
     * Interleaves five timestamp calls with four label builds and returns null.
     */
    Object buildItems () {
        java.text.SimpleDateFormat fmt0;
fmt0 = new java.text.SimpleDateFormat();
fmt0.format(new java.util.Date());
android.widget.TextView v1;
v1 = new android.widget.TextView((android.content.Context) null);
v1.setText("12331");
v1.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt2;
fmt2 = new java.text.SimpleDateFormat();
fmt2.format(new java.util.Date());
java.text.SimpleDateFormat fmt3;
fmt3 = new java.text.SimpleDateFormat();
fmt3.format(new java.util.Date());
android.widget.TextView v4;
v4 = new android.widget.TextView((android.content.Context) null);
v4.setText("12331");
v4.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt5;
fmt5 = new java.text.SimpleDateFormat();
fmt5.format(new java.util.Date());
android.widget.TextView v6;
v6 = new android.widget.TextView((android.content.Context) null);
v6.setText("12331");
v6.setTextColor(android.graphics.Color.WHITE);
java.text.SimpleDateFormat fmt7;
fmt7 = new java.text.SimpleDateFormat();
fmt7.format(new java.util.Date());
android.widget.TextView v8;
v8 = new android.widget.TextView((android.content.Context) null);
v8.setText("12331");
v8.setTextColor(android.graphics.Color.WHITE);
return (Object) null;
    }
}
