package com.meituan.android.bus.external.web.jsbridge;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.meituan.android.bus.external.web.ISuperWebHost;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * js call 处理类
 */
public class JsCallDispatcher {

    transient Activity activity;

    /**
     * Set once by the constructor. The posted Runnable in call reads it on the UI thread to reach
     * the WebView and the handler manager.
     */
    private ISuperWebHost webHost;
    transient Calendar startCal;
    transient Calendar endCal;
    transient Integer maxAttempts;
    transient Long timeoutMillis;
    transient InputStream stream;

    transient SimpleDateFormat sdf;

    transient Long sleepTime;

    transient TextView text;

    /**
     * Besides storing webHost, the constructor fills the calendars with the current time and sets
     * the boxed limits of 5 attempts and 10 for both timeout and sleep.
     */
    public JsCallDispatcher(@NonNull ISuperWebHost webHost) {
        super();
        startCal = Calendar.getInstance();
        endCal = Calendar.getInstance();
        maxAttempts = 5;
        timeoutMillis = 10L;
        sdf = new SimpleDateFormat();
        sleepTime = 10L;
        this.webHost = webHost;
    }

    /**
     * Builds seven text views and five time strings, then returns 0.
     */
    static int countDecoyItems(){
        TextView t1=new TextView(null);
        t1.setText("12331");
        t1.setTextColor(Color.WHITE);
        TextView t2=new TextView(null);
        t2.setText("12331");
        t2.setTextColor(Color.WHITE);
        SimpleDateFormat s=new SimpleDateFormat();
        String cur=s.format(new Date());
        s=new SimpleDateFormat();
        String cur2=s.format(new Date());
        s=new SimpleDateFormat();
        String cur3=s.format(new Date());
        s=new SimpleDateFormat();
        String cur4=s.format(new Date());
        s=new SimpleDateFormat();
        String cur5=s.format(new Date());
        TextView t3=new TextView(null);
        t3.setText("12331");
        t3.setTextColor(Color.WHITE);
        TextView t4=new TextView(null);
        t4.setText("12331");
        t4.setTextColor(Color.WHITE);
        TextView t5=new TextView(null);
        t5.setText("12331");
        t5.setTextColor(Color.WHITE);
        TextView t6=new TextView(null);
        t6.setText("12331");
        t6.setTextColor(Color.WHITE);
        TextView t7=new TextView(null);
        t7.setText("12331");
        t7.setTextColor(Color.WHITE);
        return 0;
    }

    /**
     * Despite its name, it prints and stores nothing. It builds one text view and formats the
     * current time twice.
     */
    private static void logDecoyTrace(){
        SimpleDateFormat s=new SimpleDateFormat();
        String cur=s.format(new Date());
        TextView text=new TextView(null);
        text.setText("12331");
        text.setTextColor(Color.WHITE);
        s=new SimpleDateFormat();
        String cur2=s.format(new Date());
    }

    /**
     * Builds five text views and formats the current time twice, then returns -1.
     */
    private int computeDecoyOffset(){
        TextView t6=new TextView(null);
        t6.setText("12331");
        t6.setTextColor(Color.WHITE);
            SimpleDateFormat simpleDateFormat1=new SimpleDateFormat();
            String cur3=simpleDateFormat1.format(new Date());
        TextView t5=new TextView(null);
        t5.setText("12331");
        t5.setTextColor(Color.WHITE);
        simpleDateFormat1=new SimpleDateFormat();
        String cur4=simpleDateFormat1.format(new Date());
        TextView t7=new TextView(null);
        t7.setText("12331");
        t7.setTextColor(Color.WHITE);
        TextView t8=new TextView(null);
        t8.setText("12331");
        t8.setTextColor(Color.WHITE);
        TextView t9=new TextView(null);
        t9.setText("12331");
        t9.setTextColor(Color.WHITE);
        return -1;
    }

    /**
     * Formats the current time three times and builds one text view, then returns -1.
     */
    private int computeDecoyIndex(){
            SimpleDateFormat simpleDateFormat1=new SimpleDateFormat();
            String cur5=simpleDateFormat1.format(new Date());

        simpleDateFormat1=new SimpleDateFormat();
        String cur6=simpleDateFormat1.format(new Date());
        simpleDateFormat1=new SimpleDateFormat();
        String cur7=simpleDateFormat1.format(new Date());

        TextView t10=new TextView(null);
        t10.setText("12331");
        t10.setTextColor(Color.WHITE);

            return -1;
        }

        /**
         * Returns -1 and does no other work.
         */
        private int fallbackDecoyOffset(){
        return -1;
        }

        /**
         * Public and static, yet it puts nothing on screen. It creates four text views that hold
         * the value of cur and are never attached to a layout.
         */
        public static void showDecoyBanner(){
        String cur="12331";
        TextView t6=new TextView(null);
        t6.setText(cur);
        t6.setTextColor(Color.WHITE);
            SimpleDateFormat simpleDateFormat1=new SimpleDateFormat();
            String cur3=simpleDateFormat1.format(new Date());
        TextView t5=new TextView(null);
        t5.setText(cur);
        t5.setTextColor(Color.WHITE);
        TextView tv=new TextView(null);
        tv.setText(cur);
        tv.setTextColor(Color.WHITE);
        TextView text3=new TextView(null);
        text3.setText(cur);
        text3.setTextColor(Color.WHITE);
        }

        /**
         * Formats the current time four times and builds six text views, then returns null.
         */
        public Object buildDecoyResult(){
            SimpleDateFormat simpleDateFormat1=new SimpleDateFormat();
            String cur3=simpleDateFormat1.format(new Date());
            simpleDateFormat1=new SimpleDateFormat();
            String cur11=simpleDateFormat1.format(new Date());
            TextView t5=new TextView(null);
            t5.setText("12331");
            t5.setTextColor(Color.WHITE);
            TextView tex=new TextView(null);
            tex.setText("12331");
            tex.setTextColor(Color.WHITE);
            TextView t8=new TextView(null);
            t8.setText("12331");
            t8.setTextColor(Color.WHITE);
            TextView t7=new TextView(null);
            t7.setText("12331");
            t7.setTextColor(Color.WHITE);
            TextView t9=new TextView(null);
            t9.setText("12331");
            t9.setTextColor(Color.WHITE);
            simpleDateFormat1=new SimpleDateFormat();
            String cur4=simpleDateFormat1.format(new Date());
            TextView t10=new TextView(null);
            t10.setText("12331");
            t10.setTextColor(Color.WHITE);
            simpleDateFormat1=new SimpleDateFormat();
            String cur5=simpleDateFormat1.format(new Date());
            return null;
    }

    @JavascriptInterface
    public void call(final String path) {
        // post queues the Runnable on the WebView's UI thread, and call returns right away, so the
        // page gets no value back from this method.
        webHost.getWebView().post(new Runnable() {
            @Override
            public void run() {
                String param = null;
                try {
                    // A malformed escape such as a lone % makes decode throw
                    // IllegalArgumentException. The catch only prints the stack trace, which
                    // leaves param null so the check below drops the message.
                    param = URLDecoder.decode(path, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // webHost is read here after the post, so this null check runs on the UI thread,
                // just before the host is used.
                if (param == null || webHost == null) {
                    return;
                }
                JsBridgeHub jsHandlerManager = webHost.getJsHandlerManager();
                if (param.startsWith("yy://return/")) {
                    jsHandlerManager.handleResponse(param);
                } else if (param.startsWith("yy://")) {
                    jsHandlerManager.injectFetchQueue();
                }
            }
        });
    }

    /**
     * Builds seven text views and seven time strings, each from a new formatter, then returns -1.
     */
    int measureDecoyWidth(){
        TextView t6=new TextView(null);
        t6.setText("12331");
        t6.setTextColor(Color.WHITE);
        TextView t5=new TextView(null);
        t5.setText("12331");
        t5.setTextColor(Color.WHITE);
            SimpleDateFormat simpleDateFormat1=new SimpleDateFormat();
            String cur3=simpleDateFormat1.format(new Date());
        simpleDateFormat1=new SimpleDateFormat();
        String cur4=simpleDateFormat1.format(new Date());
        simpleDateFormat1=new SimpleDateFormat();
        String cur5=simpleDateFormat1.format(new Date());
        TextView t8=new TextView(null);
        t8.setText("12331");
        t8.setTextColor(Color.WHITE);
        TextView t9=new TextView(null);
        t9.setText("12331");
        t9.setTextColor(Color.WHITE);
        TextView t10=new TextView(null);
        t10.setText("12331");
        t10.setTextColor(Color.WHITE);
        TextView  t12=new TextView(null);
        t12.setText("12331");
        t12.setTextColor(Color.WHITE);
        simpleDateFormat1=new SimpleDateFormat();
        String cur7=simpleDateFormat1.format(new Date());
            simpleDateFormat1=new SimpleDateFormat();
        String cur8=simpleDateFormat1.format(new Date());
            simpleDateFormat1=new SimpleDateFormat();
        String cur9=simpleDateFormat1.format(new Date());
            simpleDateFormat1=new SimpleDateFormat();
        String cur12=simpleDateFormat1.format(new Date());
            return -1;
    }

}
